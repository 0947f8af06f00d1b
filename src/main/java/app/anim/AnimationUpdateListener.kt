/*
 * Passes ValueAnimator frames to one update chosen by the kind fixed at construction: a corner
 * radius on a ClippableRoundedCornerLayout, the scrim-close step of a DrawerLayout, a redraw of a
 * DeterminateDrawable, or an X/Y move of a PositionAnimation. Kind 0 and the position branch read
 * the animated value as a Float, so the animator must produce floats.
 */
package app.anim

import android.animation.ValueAnimator
import androidx.drawerlayout.widget.DrawerLayout
import app.math.FloatInterpolator
import com.google.android.material.internal.ClippableRoundedCornerLayout
import com.google.android.material.navigation.DrawerLayoutUtils
import com.google.android.material.progressindicator.DeterminateDrawable

class AnimationUpdateListener(
    val target: Any,
    val kind: Int,
) : ValueAnimator.AnimatorUpdateListener {

    /**
     * kind picks the update and the type target must have. A mismatched target throws
     * ClassCastException.
     */
    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (kind) {
            0 -> (target as ClippableRoundedCornerLayout).updateCornerRadius(valueAnimator.animatedValue as Float)
            // A scrim-close listener is fetched from DrawerLayoutUtils on every frame, and this
            // frame's animator is handed to it.
            1 -> DrawerLayoutUtils.getScrimCloseAnimatorUpdateListener(target as DrawerLayout).onAnimationUpdate(valueAnimator)
            2 -> (target as DeterminateDrawable<*>).invalidateSelf()
            else -> {
                // Any kind other than 0, 1 or 2, negative values included, lands here.
                val animation = target as PositionAnimation
                val fraction = (valueAnimator.animatedValue as Float)
                // An axis whose start equals its end stays at start without calling the
                // interpolator; otherwise FloatInterpolator gets end, start, the frame's fraction
                // and start, in that order.
                val curX = animation.startX.let { startX ->
                    if (startX == animation.endX) startX
                    else FloatInterpolator.interpolate(animation.endX, startX, fraction, startX)
                }
                val curY = animation.startY.let { startY ->
                    if (startY == animation.endY) startY
                    else FloatInterpolator.interpolate(animation.endY, startY, fraction, startY)
                }
                // With no view attached, the computed position is dropped.
                animation.view?.updateXY(
                    curX,
                    curY,
                )
            }
        }
    }
}
