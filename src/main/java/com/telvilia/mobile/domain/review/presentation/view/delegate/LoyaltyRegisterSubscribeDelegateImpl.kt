/*
 * Watches the web event store for loyalty sign-up outcomes so a caller can react when the loyalty
 * popup closes. subscribeLoyaltyRegisterWebEvent must run first: it takes a fresh id, registers
 * that id for four loyalty event names and keeps it. The other two methods do nothing while no id
 * is kept.
 */
package com.telvilia.mobile.domain.review.presentation.view.delegate

import com.telvilia.mobile.common.event.webevent.IWebEventId
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType
import com.telvilia.mobile.common.event.webevent.WebEventManager

class LoyaltyRegisterSubscribeDelegateImpl : LoyaltyRegisterSubscribeDelegate {
    private var webEventId: IWebEventId? = null
    override fun onDismissLoyaltyPopup(onSuccessCallback: () -> Unit) {
        webEventId?.let {
            val eventStore = WebEventManager.getWebEventStore()
            // Scans the events recorded for the kept id. The first event with any of the four
            // names runs the callback once, and return@let ends the scan, so later matches are
            // ignored. If nothing matches, the callback never runs.
            eventStore.getWebEventList(it).forEach { webEvent ->
                if (webEvent.eventName == LoyaltyWebEventType.LOYALTY_REGISTER_SUCCESS.value ||
                    webEvent.eventName == LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.value ||
                    webEvent.eventName == LoyaltyWebEventType.LOYALTY_REFRESH.value ||
                    webEvent.eventName == LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.value
                ) {
                    onSuccessCallback()
                    return@let
                }
            }
        }
    }

    override fun subscribeLoyaltyRegisterWebEvent() {
        val eventStore = WebEventManager.getWebEventStore()
        val id = eventStore.newId()
        eventStore.subscribeWebEvents(
            id,
            LoyaltyWebEventType.LOYALTY_REFRESH.value,
            LoyaltyWebEventType.LOYALTY_REFRESH_OPTIONAL.value,
            LoyaltyWebEventType.LOYALTY_REGISTER_SUCCESS.value,
            LoyaltyWebEventType.LOYALTY_CLOSE_WITHOUT_SIGN_UP.value
        )
        webEventId = id
    }

    override fun unsubscribeLoyaltyRegisterWebEvent() {
        webEventId?.let {
            val eventStore = WebEventManager.getWebEventStore()
            eventStore.unsubscribeAllWebEvents(it)
        }
    }
}
