/*
 * Subscribes one web-event id to loyalty refresh events, and to "travel.refresh" only when
 * onRefresh is given. On each ON_RESUME it scans the events stored under that id and calls the
 * listener or onRefresh. The id is dropped on ON_DESTROY, so the observer must be attached to a
 * lifecycle for events to be handled.
 */
package com.telvilia.mobile.domain.travel.tdp.presenter

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.telvilia.mobile.common.event.webevent.IWebEventId
import com.telvilia.mobile.common.event.webevent.LoyaltyWebEventType
import com.telvilia.mobile.common.event.webevent.WebEventManager

class LoyaltyEventObserver @JvmOverloads constructor(private val listener: LoyaltyEventListener,
                           private val onRefresh: (() -> Unit)? = null) : LifecycleObserver {

    /**
     * One id is kept for the object's whole life: subscription, lookup and unsubscription must all
     * use it.
     */
    private val webEventId: IWebEventId

    init {
        val eventStore = WebEventManager.getWebEventStore()
        webEventId = eventStore.newId()

        eventStore.subscribeWebEvents(webEventId, LoyaltyWebEventType.LOYALTY_REFRESH.value)
        if (onRefresh != null) {
            eventStore.subscribeWebEvents(webEventId, "travel.refresh")
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        handlePendingEvents()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        WebEventManager.getWebEventStore().unsubscribeAllWebEvents(webEventId)
    }

    // Reacts to the most recent loyalty and travel refresh events received while in the background
    private fun handlePendingEvents() {
        val webEventList = WebEventManager.getWebEventStore()
                .getWebEventList(webEventId)!!

        // Only the newest loyalty refresh counts; an earlier "register" followed by another reason
        // calls nothing.
        val loyaltyRegisteredEvent = webEventList.findLast { LoyaltyWebEventType.LOYALTY_REFRESH.value == it?.eventName }
        if (loyaltyRegisteredEvent != null && "register" == loyaltyRegisteredEvent.parameters?.get("reason")) {
            listener.onLoyaltyRegistered()
        }

        // Any stored travel refresh triggers onRefresh once per resume, however many were
        // received.
        val refreshEvent = webEventList.findLast { "travel.refresh" == it?.eventName }
        if (refreshEvent != null) {
            onRefresh?.invoke()
        }
    }
}
