/*
 * Routes events to receivers registered per event class, kept in a synchronized map of
 * synchronized lists. sendEvent looks up the event's exact runtime class, so receivers registered
 * for a superclass get nothing.
 */
package com.telvilia.mobile.domain.livestream.playersdk.eventcenter

import java.util.Collections

class EventCenter : IEventCenter {

    private val eventMap: MutableMap<Class<*>, MutableList<IReceiver>>

    init {
        eventMap = Collections.synchronizedMap(mutableMapOf())
    }

    override fun register(event: Class<*>, receiver: IReceiver) {
        if (!eventMap.containsKey(event)) {
            eventMap[event] = Collections.synchronizedList(mutableListOf())
        }
        eventMap[event]?.apply {
            // A receiver already in the list makes the method return early, so each receiver is
            // stored once per class.
            add(if (contains(receiver)) return else receiver)
        }
    }

    override fun release() {
        eventMap.apply {
            values.forEach {
                it.clear()
            }
            clear()
        }
    }

    override fun sendEvent(event: Event) {
        eventMap[event.javaClass]?.apply {
            forEach {
                it.receive(event)
            }
        }
    }

    override fun unRegister(event: Class<*>, receiver: IReceiver) {
        eventMap[event]?.remove(receiver)
    }


}
