/*
 * Wraps a pixel measurement as a float and converts it to other size units through a Density:
 * dividing by density gives Dp, dividing further by font scale gives Sp, and converting to Px
 * returns the value unchanged.
 */
package com.telvilia.mobile.platform.rds.openplatform.component.foundation.convention

import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.roundToInt

@kotlin.jvm.JvmInline
value class Px constructor(val value: Float): SizeUnit, Comparable<Px> {

    constructor(value: Int) : this(value.toFloat())

    override fun compareTo(other: Px): Int {
        return value.compareTo(other.value)
    }

    operator fun compareTo(value: Int): Int = compareToInt(value)

    fun compareToInt(value: Int): Int {
        return this.value.compareTo(value)
    }

    override fun toString(): String {
        return when {
            value.isInfinite() -> "Infinity"
            value.isNaN() -> "NaN"
            else -> "$value.px"
        }
    }

    fun toDp(density: Density): Dp {
        return Dp(value / density.density)
    }

    override fun toPx_0zG8LIg(density: Density): Float = toPx(density).value

    fun toPx(density: Density): Px {
        return this
    }

    /**
     * Reverses Sp.toPx, so 30px at density 2 and font scale 1.5 gives 10sp.
     */
    fun toSp(density: Density): Sp {
        return Sp(value / density.density / density.fontScale)
    }

    // Fractions of a pixel are dropped.
    fun toInt(): Int = value.toInt()

    // Values within float error of .5 are nudged up before rounding
    fun round(): Int {
        // For example, 2.49996 has a fraction within 0.0001 of .5, so it becomes 2.50006 and
        // rounds to 3.
        val decimalPart = value - floor(value)

        return if (abs(0.5f - decimalPart) < 0.0001f) {
            (value + 0.0001f).roundToInt()
        } else {
            value.roundToInt()
        }
    }
}
