/*
 * Shared mutable settings for floating windows: movement, snapping, gravity, display mode, layout,
 * visibility flags and a logger. fxLog is lateinit. initLogger must therefore run before
 * setEnableFx is called with a value different from the current one, or that call throws
 * UninitializedPropertyAccessException.
 */
package app.bravilin

import app.codec.ResourceCodecAdapter
import app.move.MoveHelper
import com.petterp.bravilin.assist.FxAdsorbDirection
import com.petterp.bravilin.assist.FxDisplayMode
import com.petterp.bravilin.assist.FxGravity

abstract class FxConfigBase {
  lateinit var fxLog: ResourceCodecAdapter
  var moveHelper: MoveHelper = MoveHelper()
  var adsorbDirection: FxAdsorbDirection = FxAdsorbDirection.LEFT_OR_RIGHT
  var gravity: FxGravity = FxGravity.DEFAULT
  var displayMode: FxDisplayMode = FxDisplayMode.Normal
  var layoutId = 0
  var adsorbEnabled = true
  var screenOffset = 0
  var keepAlive = true
  var autoHide = true
  var hiddenActivities: ArrayList<String> = ArrayList()
  private var enableFx = false
  var tagSuffix: String = ""
  var layerId = 0
  var hasBeenShown = false

  fun initLogger(tag: String) {
    // tagSuffix is read when this runs, so set it first. For example, tag "system" with suffix "a"
    // gives "Fx-system-a".
    val logTag = "Fx-$tag-$tagSuffix"
    fxLog = ResourceCodecAdapter(logTag, 14)
  }

  fun setEnableFx(enabled: Boolean) {
    // Passing the current value returns before fxLog is touched, so only real changes are logged.
    if (enableFx==enabled) return
    enableFx = enabled
    this.fxLog.logWarning("update enableFx: [$enabled]")
  }
}
