package app.anim

/**
 * A move of [view] from (startX, startY) to (endX, endY), driven frame by frame by a position
 * animator (AnimationUpdateListener).
 */
class PositionAnimation(
    val view: Target?,
    val startX: Float,
    val endX: Float,
    val startY: Float,
    val endY: Float,
) {
    /** What the animation moves. */
    fun interface Target {
        fun updateXY(x: Float, y: Float)
    }
}
