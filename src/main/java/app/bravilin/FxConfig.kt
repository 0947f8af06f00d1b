/*
 * Holds the floating-window settings given at construction and decides, per Activity class,
 * whether that activity is filtered, caching each answer. defaultConfig returns a builder preset
 * with defaults for both this class and FxConfigBase. Callers change its fields and then call
 * build(), as FloatTextService does.
 */
package app.bravilin

import android.app.Activity
import android.app.Application
import app.move.MoveHelper
import com.petterp.bravilin.assist.FxAdsorbDirection
import com.petterp.bravilin.assist.FxDisplayMode
import com.petterp.bravilin.assist.FxGravity
import com.petterp.bravilin.assist.FxScopeType

class FxConfig(
  val tag: String,
  val context: Application,
  val blackFilterList: ArrayList<String>,
  val whiteInsertList: ArrayList<String>,
  val useWhiteList: Boolean,
  var scope: FxScopeType,
  val enableLog: Boolean,
) : FxConfigBase() {

  /**
   * Keyed by Activity class. Once a class has an entry, later changes to the contents of either
   * list no longer affect it.
   */
  val activityCache = mutableMapOf<Class<out Activity>, Boolean>()

  fun isFilteredActivity(activity: Activity): Boolean {
    val activityClass = activity::class.java
    // With useWhiteList on, a class is filtered unless its full class name is in blackFilterList.
    // With it off, a class is filtered only if its name is in whiteInsertList.
    return activityCache.getOrPut(activityClass) {
      val className = activityClass.name
      (useWhiteList && className !in blackFilterList) ||
        (!useWhiteList && className in whiteInsertList)
    }
  }

  companion object {

    fun defaultConfig() =
      FxConfigBuilder().apply {
        // FxConfig
        this.tag = "FX_DEFAULT_TAG"
        this.enableLog = true
        this.keepAlive = true
        this.whiteInsertList = arrayListOf()
        this.blackFilterList = arrayListOf()
        this.scope = FxScopeType.APP
        // FxConfigBase
        this.tagSuffix = ""
        this.moveHelper = MoveHelper()
        this.adsorbDirection = FxAdsorbDirection.LEFT_OR_RIGHT
        this.gravity = FxGravity.DEFAULT
        this.displayMode = FxDisplayMode.Normal
        this.adsorbEnabled = true
        this.autoHide = true
        this.hiddenActivities = arrayListOf()
      }
  }
}
