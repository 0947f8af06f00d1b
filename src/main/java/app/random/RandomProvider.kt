/*
 * Each read of random returns the calling thread's ThreadLocalRandom, not a shared instance.
 */
package app.random

import java.util.Random
import java.util.concurrent.ThreadLocalRandom
import app.rand.RandomSource

class RandomProvider : RandomSource() {
  override val random: Random
    get() = ThreadLocalRandom.current()
}
