/*
 * Formats a countdown as zero-padded hours, minutes and seconds joined by colons, such as
 * 01:05:09.
 */
package com.telvilia.mobile.domain.cart.presentation.view.util

import com.telvilia.mobile.common.presentation.view.util.resource.ResourceWrapper
import com.telvilia.mobile.foundation.util.date.DateVO

object ColonCountdownFormatter : CountdownFormatter {
    override fun format(date: DateVO, resourceWrapper: ResourceWrapper): String {
        // %02d pads but never truncates, so 125 hours gives 125.
        val hStr = String.format("%02d", date.hours)
        val mStr = String.format("%02d", date.minutes)
        val sStr = String.format("%02d", date.seconds)
        return "$hStr:$mStr:$sStr"
    }
}
