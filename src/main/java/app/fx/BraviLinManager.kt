/*
 * Keeps at most one FxControl: install cancels the one before and stores the new one, which
 * control() returns, throwing until install has run. show inflates config.layoutId, adds it as a
 * non-focusable overlay window anchored top-left, hands the view and params to config.moveHelper
 * for dragging, and registers the control in ServiceRegistry under config.tag; cancel removes the
 * view and that entry. A second show while a view is held does nothing.
 */
package app.fx

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.bravilin.FxConfig
import app.runtime.ServiceRegistry

/**
 * Shows the floating window of an FxConfig as an overlay over other apps. A showing window stands
 * in ServiceRegistry.runningServices under its tag.
 */
object BraviLinManager {
  private var control: FxControl? = null

  @JvmStatic
  fun install(config: FxConfig): FxControl {
    control?.cancel()
    return FxControl(config).also { control = it }
  }

  @JvmStatic
  fun control(): FxControl = control ?: throw IllegalStateException("no floating window installed")
}

class FxControl(val config: FxConfig) {
  private var holder: FxHolder? = null
  private val windowManager = config.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

  fun show() {
    if (holder != null) return
    val view = LayoutInflater.from(config.context).inflate(config.layoutId, null)
    // TYPE_APPLICATION_OVERLAY needs the overlay permission granted; without it addView throws.
    val params = WindowManager.LayoutParams(
      WindowManager.LayoutParams.WRAP_CONTENT,
      WindowManager.LayoutParams.WRAP_CONTENT,
      WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
      WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
      PixelFormat.TRANSLUCENT,
    )
    params.gravity = Gravity.TOP or Gravity.START
    windowManager.addView(view, params)
    // attach comes after addView because its moves call updateViewLayout on the added view.
    config.moveHelper.attach(view, params, windowManager, config)
    holder = FxHolder(view)
    ServiceRegistry.runningServices[config.tag] = this
  }

  fun cancel() {
    holder?.let { windowManager.removeView(it.getChildView()) }
    holder = null
    ServiceRegistry.runningServices.remove(config.tag)
  }

  fun getManager(): FxControl = this

  fun getHolder(): FxHolder? = holder
}

class FxHolder(private val childView: View) {
  fun getChildView(): View = childView
}
