/*
 * Formats counts for display in three ways: plain digit grouping, a shared number style, and a
 * short form that scales large numbers down by ten thousand or a hundred million and adds a unit
 * suffix.
 */
package com.telvilia.mobile.domain.livestream.util

import com.telvilia.mobile.foundation.util.NumberUtil
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

object NumberFormatter {
    private val tenThousand by lazy { BigDecimal(10000) }
    private val hundredMillion by lazy { BigDecimal(100000000) }

    fun formatGrouped(value: Long): String {
        return DecimalFormat("#,###").format(value.toDouble())
    }

    fun formatNumber(num: Number): String = NumberUtil.stringFormatNumber(num.toDouble())


    fun formatKorean(num: Number): String {
        val numDecimal = BigDecimal(num.toDouble())
        // Numbers below 10000 are shown as they are. For example, 123456 is divided by 10000 to
        // get 12.3456, which is rounded HALF_UP to 12.3 before the suffix is added.
        if (numDecimal < tenThousand) return formatNumber(num)

        val divider = when {
            numDecimal < hundredMillion -> tenThousand
            else -> hundredMillion
        }

        val unit = when {
            numDecimal < hundredMillion -> "만"
            else -> "억"
        }
        val result = when {
            numDecimal < hundredMillion -> formatNumber(numDecimal.divide(divider, 1, RoundingMode.HALF_UP))
            else -> formatNumber(numDecimal.divide(divider, 1, RoundingMode.HALF_UP))
        }

        return when {
            // Adds ".0" when the formatted number has no decimal point, so scaled results keep one
            // decimal place.
            result.isNotEmpty() && result.indexOf('.') == -1 -> "$result.0$unit"
            else -> "$result$unit"
        }

    }


    fun formatNumericString(numStr: String): String {
        val num = numStr.toDoubleOrNull() ?: return numStr
        return formatKorean(num)
    }
}
