package app.move

import android.animation.ValueAnimator
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.children
import app.anim.AnimationUpdateListener
import app.anim.PositionAnimation
import app.bravilin.FxConfigBase
import com.petterp.bravilin.assist.FxAdsorbDirection

/** Moves the floating window with the user's finger. */
class MoveHelper {
  private var downX = 0f
  private var downY = 0f
  private var startX = 0
  private var startY = 0
  private var dragging = false

  /**
   * Handles the touches of [view] and all views in it. A press that moves past the touch slop
   * drags the window shown with [params]; a shorter one stays a tap. On release the window goes
   * to the nearer side edge when [config] asks for it.
   */
  fun attach(view: View, params: WindowManager.LayoutParams, windowManager: WindowManager, config: FxConfigBase) {
    val slop = ViewConfiguration.get(view.context).scaledTouchSlop
    val screen = view.resources.displayMetrics
    val target = PositionAnimation.Target { x, y ->
      params.x = x.toInt()
      params.y = y.toInt()
      // An animation frame may come after the window is closed.
      if (view.isAttachedToWindow) windowManager.updateViewLayout(view, params)
    }
    val listener = View.OnTouchListener { touched, event ->
      when (event.actionMasked) {
        MotionEvent.ACTION_DOWN -> {
          downX = event.rawX
          downY = event.rawY
          startX = params.x
          startY = params.y
          dragging = false
        }
        MotionEvent.ACTION_MOVE -> {
          val dx = event.rawX - downX
          val dy = event.rawY - downY
          if (!dragging && Math.hypot(dx.toDouble(), dy.toDouble()) > slop) {
            dragging = true
            touched.isPressed = false
          }
          val maxY = (screen.heightPixels - view.height).coerceAtLeast(0).toFloat()
          if (dragging) target.updateXY(startX + dx, (startY + dy).coerceIn(0f, maxY))
        }
        MotionEvent.ACTION_UP ->
          if (dragging && config.adsorbEnabled && config.adsorbDirection == FxAdsorbDirection.LEFT_OR_RIGHT) {
            val x = params.x.toFloat()
            val y = params.y.toFloat()
            val endX = if (x + view.width / 2f < screen.widthPixels / 2f) 0f else (screen.widthPixels - view.width).toFloat()
            ValueAnimator.ofFloat(0f, 1f).apply {
              addUpdateListener(AnimationUpdateListener(PositionAnimation(target, x, endX, y, y), 3))
              start()
            }
          }
      }
      dragging
    }
    listen(view, listener)
  }

  private fun listen(view: View, listener: View.OnTouchListener) {
    view.setOnTouchListener(listener)
    if (view is ViewGroup) view.children.forEach { listen(it, listener) }
  }
}
