/*
 * Collects scroll offsets for one home session. On send, it logs the first, last and maximum
 * offsets as strings, then resets for the next session. updateScrollOffset must be called for each
 * position before sendHomeScrollInfoLogging, and the reset happens whether or not an event is
 * sent.
 */
package com.telvilia.mobile.domain.home.monitoring.logger

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.home.monitoring.schema.HomePageInformationScroll
import kotlin.math.max
import kotlin.math.min

class HomeScrollInfoLoggerImpl : HomeScrollInfoLogger {

    companion object {
        private const val DEFAULT_FIRST_OFFSET = -1
    }

    private var firstOffset = DEFAULT_FIRST_OFFSET
    private var lastOffset: Int = 0
    private var maxOffset: Int = 0
    private var minOffset: Int = Int.MAX_VALUE

    override fun sendHomeScrollInfoLogging() {
        if(hasValidScroll()) {
            val event = HomePageInformationScroll.Builder("home","home" ,"home_page_information")
                .setLastScrollPosition(lastOffset.toString())
                .setMaxScrollPosition(maxOffset.toString())
                .setStartScrollPosition(firstOffset.toString())
                .build()

            FluentLogger.createEventBuilder().withModel(event).send()
        }
        reset()
    }

    private fun hasValidScroll(): Boolean {
        // Needs at least one update and two different offsets. For example, updates 0, 0, 0 leave
        // max equal to min, so nothing is logged, while 0, 120, 80 logs start 0, last 80 and max
        // 120.
        return firstOffset != DEFAULT_FIRST_OFFSET && maxOffset != minOffset
    }

    private fun reset() {
        firstOffset = DEFAULT_FIRST_OFFSET
        lastOffset = 0
        maxOffset = 0
        minOffset = Int.MAX_VALUE
    }

    override fun updateScrollOffset(offset: Int) {
        if(firstOffset == DEFAULT_FIRST_OFFSET) firstOffset = offset
        maxOffset = max(offset, maxOffset)
        minOffset = min(offset, minOffset)
        lastOffset = offset
    }
}
