/*
 * Wraps a font-scaled size as a float; converting to pixels multiplies by both font scale and
 * density, so 10sp at font scale 1.5 and density 2 is 30px.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention

@kotlin.jvm.JvmInline
value class Sp constructor(val value: Float) : SizeUnit, Comparable<Sp> {

    constructor(value: Int) : this(value.toFloat())

    override fun toPx_0zG8LIg(density: Density): Float = toPx(density).value

    fun toPx(density: Density): Px {
        return Px(value * density.fontScale * density.density)
    }

    override fun compareTo(other: Sp): Int {
        return value.compareTo(other.value)
    }

    operator fun compareTo(value: Int): Int = compareToInt(value)

    fun compareToInt(value: Int): Int {
        return this.value.compareTo(value)
    }

    /**
     * Positive and negative infinity both print as Infinity, with no unit suffix.
     */
    override fun toString(): String {
        return when {
            value.isInfinite() -> "Infinity"
            value.isNaN() -> "NaN"
            else -> "$value.sp"
        }
    }
}
