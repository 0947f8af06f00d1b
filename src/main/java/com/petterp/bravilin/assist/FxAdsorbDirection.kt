package com.petterp.bravilin.assist

/** The screen edges the window snaps to. */
enum class FxAdsorbDirection {
  LEFT_OR_RIGHT
}
