/*
 * A lookup-table interpolator that returns the table's first entry for input at or below 0 and its
 * last entry for input at or above 1, and otherwise delegates to LookupTableInterpolator.
 */
package com.telvilia.mobile.commonui.widget.tooltip

import com.telvilia.mobile.commonui.widget.progressbar.smoothprogressbar.LookupTableInterpolator

internal class ToolTipTwiceBounceInterpolator(private val table: FloatArray) : LookupTableInterpolator(table) {

    override fun getInterpolation(input: Float): Float {
        return when {
            input >= 1F -> {
                table[table.size - 1]
            }
            input <= 0F -> {
                table[0]
            }
            else -> super.getInterpolation(input)
        }
    }
}
