package com.petterp.bravilin.assist

/** How the window reacts to touch. */
enum class FxDisplayMode {
  Normal
}
