/*
 * Converts SizeUnit token values to screen pixels with the context's display metrics, and falls
 * back to the unscaled value when that lookup cannot be made.
 */
package com.telvilia.mobile.platform.rds.token.wrapper.util

import android.content.Context
import android.util.TypedValue

import com.telvilia.mobile.platform.rds.token.map.Dp
import com.telvilia.mobile.platform.rds.token.map.Px
import com.telvilia.mobile.platform.rds.token.map.SizeUnit
import com.telvilia.mobile.platform.rds.token.map.Sp

import kotlin.math.roundToInt

/**
 * 디스플레이 픽셀에 따라서 px 값을 구합니다.
 *
 * */
private fun Context?.dpToPx(dp: Float): Float {
    if (this != null) {
        try {
            return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, dp, this.resources.displayMetrics
            )
        } catch (ex: Exception) {
            // pass
        }
    }
    // A null context or a failed conversion returns the dp value unchanged, as if density were 1.
    return dp
}

/**
 * 디스플레이 픽셀에 따라서 px 값을 구합니다.
 *
 * */
private fun Context?.spToPx(sp: Float): Float {
    var px = sp
    if (this != null) {
        try {
            px = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_SP, sp, this.resources.displayMetrics
            )
        } catch (ex: Exception) {
            // pass
        }
    }
    // Same fallback as dpToPx: the raw sp value is kept when there is no context or an exception.
    return px
}

/**
 * Rounds to the nearest pixel; e.g. Dp(1.5f) at density 2.0 gives 3.0, then 3.
 */
fun SizeUnit.roundToPx(context: Context): Int = toPixels(context).roundToInt()

/**
 * Px and any other SizeUnit pass their raw value through with no scaling.
 */
fun SizeUnit.toPixels(context: Context): Float = when (this) {
    is Dp -> context.dpToPx(value)
    is Sp -> context.spToPx(value)
    is Px -> value
    else -> value
}
