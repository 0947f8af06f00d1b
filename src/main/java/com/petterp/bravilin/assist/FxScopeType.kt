package com.petterp.bravilin.assist

/** Where the window shows: in the app's activities, or over other apps. */
enum class FxScopeType {
  APP, SYSTEM
}
