/*
 * Converts between dp and pixels with the context's screen density, using a density of 1 when the
 * context or its metrics are null.
 */
package com.telvilia.mobile.rds.units.gnbbar.utils

import android.content.Context

object DisplayUtil {
    fun dpToPx(context: Context?, dp: Float): Int {
        val d = context?.resources?.displayMetrics?.density ?: 1F
        // Adding 0.5 before truncating rounds to the nearest pixel: 10 dp at density 2.75 gives
        // 27.5 + 0.5 = 28.
        return (dp * d + 0.5F).toInt()
    }

    fun pxToDp(context: Context?, pxValue: Float): Int {
        val d = context?.resources?.displayMetrics?.density ?: 1F
        return (pxValue / d + 0.5F).toInt()
    }
}
