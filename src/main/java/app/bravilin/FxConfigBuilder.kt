/*
 * Gathers floating-window settings in mutable fields and turns them into an FxConfig on build();
 * the fields inherited from FxConfigBase are copied onto the new config after it is constructed.
 */
package app.bravilin

import android.app.Application
import com.petterp.bravilin.assist.FxScopeType

/** Collects the settings of a floating window; build() makes its FxConfig. */
class FxConfigBuilder : FxConfigBase() {
  var tag: String = ""
  var enableLog = false
  var whiteInsertList: ArrayList<String> = ArrayList()
  var blackFilterList: ArrayList<String> = ArrayList()
  var useWhiteList = false
  var scope: FxScopeType = FxScopeType.APP
  /**
   * Must be assigned before build(), since reading an unset lateinit there throws
   * UninitializedPropertyAccessException.
   */
  lateinit var context: Application

  fun build(): FxConfig {
    val config = FxConfig(tag, context, blackFilterList, whiteInsertList, useWhiteList, scope, enableLog)
    // From here on each value comes from FxConfigBase and is not a constructor argument, so it
    // reaches the config only through its own assignment line.
    config.moveHelper = moveHelper
    config.adsorbDirection = adsorbDirection
    config.gravity = gravity
    config.displayMode = displayMode
    config.layoutId = layoutId
    config.adsorbEnabled = adsorbEnabled
    config.keepAlive = keepAlive
    config.autoHide = autoHide
    config.hiddenActivities = hiddenActivities
    config.tagSuffix = tagSuffix
    return config
  }
}
