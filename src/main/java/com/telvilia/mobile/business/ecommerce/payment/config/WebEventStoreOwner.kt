/*
 * Collects web events for the payment module from the shared WebEventManager store under one
 * subscription id. subscribe registers a new id for the given event names, getWebEvent drains what
 * arrived as JSON, and unsubscribe drops that id's subscriptions.
 */
package com.telvilia.mobile.business.ecommerce.payment.config

import com.telvilia.mobile.common.event.webevent.IWebEventId
import com.telvilia.mobile.common.event.webevent.WebEventManager
import com.telvilia.mobile.paybox.foundation.config.IWebEventStoreOwner
import com.google.gson.Gson

/**
 * WebEventStoreOwner
 * IWebEventStoreOwner 구현
 */
class WebEventStoreOwner : IWebEventStoreOwner {

    private var webEventId: IWebEventId? = null

    override fun subscribe(vararg ids: String) {
        val id = WebEventManager.getEventStore().newId()
        WebEventManager.getEventStore().subscribeWebEvents(id, *ids)
        webEventId = id
    }

    override fun getWebEvent(): String? {
        // Returns null before subscribe, when nothing has arrived, or when Gson serialization
        // throws. Events are cleared when read, so each one is returned at most once.
        val id = webEventId ?: return null
        val webEvents = WebEventManager.getEventStore().getAndClearWebEventList(id)
        if (webEvents.isEmpty()) {
            return null
        }
        return runCatching { Gson().toJson(webEvents) }.getOrNull()
    }

    override fun unsubscribe() {
        webEventId?.let { id -> WebEventManager.getEventStore().unsubscribeAllWebEvents(id) }
    }
}
