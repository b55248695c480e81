/*
 * Defines a contract for receiving elapsed-realtime tick values, with a no-op implementation.
 */
package com.telvilia.mobile.commonui.rds.chronometer

/**
 * Delivers elapsed realtime ticks to registered subscribers.
 */
interface ElapsedRealtimeChronometer {
    fun subscribe(subscriber: Subscriber)
    fun unsubscribe(subscriber: Subscriber)

    fun interface Subscriber {
        fun onElapsedRealtimeTick(elapsedRealtime: Long)
    }

    /**
     * Subscribing here never produces ticks, since both calls do nothing.
     */
    object Dummy : ElapsedRealtimeChronometer {
        override fun subscribe(subscriber: Subscriber) { /* Empty */
        }

        override fun unsubscribe(subscriber: Subscriber) { /* Empty */
        }
    }
}
