/*
 * Forwards impression, click and generic logging calls from a product unit to ViewEventLogHelper,
 * always supplying the stored event sender. Only click logs also receive the stored entity. The
 * sender, entity and root position can each be replaced through setters after construction.
 */
package com.telvilia.mobile.commonui.rds.productunit.module

import android.view.View

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitLogSender
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender
import com.telvilia.mobile.commonui.widget.commonlist.eventhandler.TrackingEventHandler
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper

open class ProductUnitLogSenderImpl(
    private var eventSender: ViewEventSender? = null,
    private var rootItemPosition: Int = -1,
    private var entity: CommonListEntity? = null
): ProductUnitLogSender {

    /**
     * Passes the current sender exactly as stored, which may be null. How a null sender is handled
     * is left to the helper.
     */
    override fun sendImpressionLog(srcView: View, loggingVO: LoggingVO) {
        ViewEventLogHelper.sendImpressionLog(eventSender, srcView, loggingVO)
    }

    override fun sendClickLog(
        view: View,
        logging: LoggingVO?,
        innerViewType: TrackingEventHandler.InnerViewType?,
        childPosition: Int?
    ) {
        // The optional inner view type and child position are forwarded unchanged, together with
        // whichever entity was set last.
        ViewEventLogHelper.sendClickLog(eventSender, view, logging, entity, innerViewType, childPosition)
    }

    override fun sendLoggingEvent(view: View, logging: LoggingVO) {
        ViewEventLogHelper.sendLoggingEvent(eventSender, view, logging)
    }

    fun setEntity(entity: CommonListEntity?) {
        this.entity = entity
    }

    fun setRootItemPosition(rootItemPosition: Int) {
        this.rootItemPosition = rootItemPosition
    }

    /**
     * The change affects the next send call, because every send method reads this field at call
     * time.
     */
    fun setEventSender(eventSender: ViewEventSender?) {
        this.eventSender = eventSender
    }
}
