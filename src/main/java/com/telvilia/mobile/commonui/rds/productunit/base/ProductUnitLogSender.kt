/*
 * Contract through which product unit views send impression, click and general logging events,
 * each tied to a source view.
 */
package com.telvilia.mobile.commonui.rds.productunit.base

import android.view.View
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler

interface ProductUnitLogSender {

    fun sendImpressionLog(
        srcView: View,
        loggingVO: LoggingVO
    )

    /**
     * The logging value may be null, and innerViewType and childPosition default to null when
     * omitted.
     */
    fun sendClickLog(
        view: View,
        logging: LoggingVO?,
        innerViewType: TrackingEventHandler.InnerViewType? = null,
        childPosition: Int? = null,
    )

    fun sendLoggingEvent(
        view: View,
        logging: LoggingVO
    )
}
