/*
 * Wraps a click handler, dropping clicks that arrive within the interval after the last accepted
 * one.
 */
package com.telvilia.mobile.commonui.util

import android.view.View
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.tti.SystemElapsedTimeProvider
import com.telvilia.mobile.foundation.util.net.RelativeTimeProvider
import com.telvilia.mobile.rds.extension.OnClickListener

class ThrottleClickListener(
    private val doClick: (view: View, vo: ActionVO<*>?) -> Boolean,
    private val intervalMillis: Long = 500,
    private val timeProvider: RelativeTimeProvider = SystemElapsedTimeProvider()
) : OnClickListener {

    /**
     * Because this starts at zero, the first click passes once the clock exceeds intervalMillis.
     */
    private var lastClickTime: Long = 0L

    override fun onClick(view: View, vo: ActionVO<*>?): Boolean {
        val currentTime = timeProvider.getTime()
        // With 500 ms and a click accepted at 1000, a click at 1500 is dropped and reported as
        // handled; one at 1501 passes.
        val result = if (lastClickTime + intervalMillis < currentTime) {
            lastClickTime = currentTime
            doClick.invoke(view, vo)
        } else true

        return result
    }
}
