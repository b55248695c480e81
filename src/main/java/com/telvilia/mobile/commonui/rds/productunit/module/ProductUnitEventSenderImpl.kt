/*
 * Turns a product unit's custom actions into ViewEvents for a list's event sender. Each event is
 * tagged with the current entity and, on request, the root item position. The setters can replace
 * any field after construction, and events read whatever values are set at send time.
 */
package com.telvilia.mobile.commonui.rds.productunit.module

import android.view.View

import com.telvilia.mobile.common.dto.product.ProductBaseEntity
import com.telvilia.mobile.commonui.rds.productunit.base.ProductUnitEventSender
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventSender

open class ProductUnitEventSenderImpl(
    private var eventSender: ViewEventSender? = null,
    private var rootItemPosition: Int = -1,
    private var entity: ProductBaseEntity? = null
): ProductUnitEventSender {

    /**
     * With no sender set, nothing is sent. When passRootItemPosition is false, the event carries
     * -1, the same value used when no position was ever set.
     */
    override fun sendEventLog(customActionContent: String, srcView: View, passRootItemPosition: Boolean) {
        eventSender?.send(ViewEvent(
            customActionContent, srcView, entity, if (passRootItemPosition) rootItemPosition else -1
        ))
    }

    fun setEntity(entity: ProductBaseEntity?) {
        this.entity = entity
    }

    fun setRootItemPosition(rootItemPosition: Int) {
        this.rootItemPosition = rootItemPosition
    }

    fun setEventSender(eventSender: ViewEventSender?) {
        this.eventSender = eventSender
    }
}
