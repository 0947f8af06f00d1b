package app.rand

import java.util.Random

/**
 * Supplies the Random to draw from.
 */
abstract class RandomSource {
  abstract val random: Random
}
