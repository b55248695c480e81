/*
 * Wraps a signed dp offset whose raw value stays private and is reached only through ordering,
 * text and pixel conversion.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention

@kotlin.jvm.JvmInline
value class OffsetDp constructor(private val value: Float) : Comparable<OffsetDp> {

    override fun compareTo(other: OffsetDp): Int {
        return value.compareTo(other.value)
    }

    /**
     * Unlike Dp, negatives are scaled too, so OffsetDp(-4f) at density 2 gives Px(-8f).
     */
    fun toPx(density: Density): Px {
        return Px(value * density.density)
    }

    override fun toString(): String {
        return when {
            value.isNaN() -> "$value"
            value.isInfinite() -> "$value"
            else -> "$value.dpOffset"
        }
    }

    companion object
}
