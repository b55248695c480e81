/*
 * Formats a countdown as two-digit numbers each followed by a localized unit suffix, leaving out
 * hours and minutes when they are zero.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.domain.cart.R
import com.telvilia.mobile.foundation.util.date.DateVO

object DefaultCountdownFormatter: CountdownFormatter {
    override fun format(
        date: DateVO,
        resourceWrapper: ResourceWrapper
    ): String {
        val timeStr = StringBuilder()
        // Hours and minutes are checked separately, so 1h 0m 5s yields the hour part then the
        // second part with no minute part.
        if (date.hours > 0) {
            timeStr.append(String.format("%02d", date.hours))
                .append(resourceWrapper.getString(R.string.cart_count_down_helper_hour))
        }

        if (date.minutes > 0) {
            timeStr.append(String.format("%02d", date.minutes))
                .append(resourceWrapper.getString(R.string.cart_count_down_helper_minute))
        }

        // Seconds are always written, so a zero countdown still gives 00 followed by the seconds
        // suffix.
        timeStr.append(String.format("%02d", date.seconds))
            .append(resourceWrapper.getString(R.string.cart_count_down_helper_second))
        return timeStr.toString()
    }
}
