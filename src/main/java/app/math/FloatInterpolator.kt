package app.math

object FloatInterpolator {
    /** The point [fraction] of the way along the span from [from] to [to], counted from [origin]. */
    @JvmStatic
    fun interpolate(to: Float, from: Float, fraction: Float, origin: Float): Float = origin + (to - from) * fraction
}
