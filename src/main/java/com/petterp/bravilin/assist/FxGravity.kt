package com.petterp.bravilin.assist

/** Where the window starts on screen. */
enum class FxGravity {
  DEFAULT
}
