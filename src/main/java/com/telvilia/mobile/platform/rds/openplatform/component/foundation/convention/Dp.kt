/*
 * Wraps a density-independent float size. It converts to pixels by multiplying by the display
 * density and orders by its raw float.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention

/**
 * # DP
 * Represents density-independent pixel value
 * 디바이스 해상도에 상관없이 동일한 사이즈에 대한 값
 *
 * @property value Float 값
 */
@kotlin.jvm.JvmInline
value class Dp constructor(val value: Float): SizeUnit, Comparable<Dp> {

    constructor(value: Int) : this(value.toFloat())

    override fun toPx_0zG8LIg(density: Density): Float = toPx(density).value

    fun toPx(density: Density): Px {
        // Only positive values are scaled. Dp(16) at density 2 gives Px(32), while zero and
        // negatives pass through unchanged, so Dp(-2) stays Px(-2f).
        return if (value > 0) {
            Px(value * density.density)
        } else {
            Px(value)
        }
    }

    override fun compareTo(other: Dp): Int {
        return value.compareTo(other.value)
    }

    fun compareValue(value: Float): Int {
        return this.value.compareTo(value)
    }

    /**
     * Lets a Dp be compared with an Int directly, such as Dp(8f) > 4, by comparing its float to
     * the integer.
     */
    operator fun compareTo(value: Int): Int = compareToInt(value)

    fun compareToInt(value: Int): Int {
        return this.value.compareTo(value)
    }

    override fun toString(): String {
        // -2 and -1 stand for the wrap_content and match_parent directives
        return when {
            value.isNaN() -> "NaN"
            value.isInfinite() -> "Infinity"
            value == -2.0f -> "wrap_content"
            value == -1.0f -> "match_parent"
            else -> "$value.dp"
        }
    }

    companion object {
        private val zero = Dp(0f)
    }
}
