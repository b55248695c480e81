/*
 * Turns each onTick from a ChronometerSubscriber source into a fresh elapsed-realtime reading and
 * pushes it to every registered subscriber. The last reading is cached so new subscribers get a
 * value straight away, before the next tick.
 */
package com.telvilia.mobile.commonui.rds.chronometer

import com.telvilia.mobile.common.event.time.ChronometerSubscriber
import com.telvilia.mobile.common.util.file.CurrentTimeProvider

import java.util.Collections
import java.util.WeakHashMap

class ElapsedRealtimeChronometerImpl(
    private val timeProvider: CurrentTimeProvider
) : ElapsedRealtimeChronometer, ChronometerSubscriber {
    /**
     * Seeded at construction, so subscribers that join before the first tick still get a real
     * reading.
     */
    private var lastElapsedRealtime: Long = timeProvider.getElapsedRealtime()
    /**
     * Weak keys mean the set does not keep subscribers alive. Dropped subscribers vanish without
     * an unsubscribe call.
     */
    private val subscribers = Collections.newSetFromMap(
        Collections.synchronizedMap(WeakHashMap<ElapsedRealtimeChronometer.Subscriber, Boolean>())
    )

    override fun onTick() {
        this.lastElapsedRealtime = timeProvider.getElapsedRealtime()
        subscribers.forEach {
            it.onElapsedRealtimeTick(lastElapsedRealtime)
        }
    }

    override fun subscribe(subscriber: ElapsedRealtimeChronometer.Subscriber) {
        // The cached value is delivered before adding, so the subscriber is up to date immediately
        // rather than after the next tick.
        subscriber.onElapsedRealtimeTick(lastElapsedRealtime)
        subscribers.add(subscriber)
    }

    override fun unsubscribe(subscriber: ElapsedRealtimeChronometer.Subscriber) {
        subscribers.remove(subscriber)
    }
}
