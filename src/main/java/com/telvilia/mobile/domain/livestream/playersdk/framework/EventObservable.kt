/*
 * Holds an owner that emits events and a synchronized, duplicate-free list of observers.
 * Subclasses forward owner callbacks to all observers, and release() detaches from that owner and
 * empties the list.
 */
package com.telvilia.mobile.domain.livestream.playersdk.framework

import java.util.Collections

abstract class EventObservable<E, O>(
    private val owner: E
) {
    private val observers = Collections.synchronizedList(mutableListOf<O>())

    abstract fun detachOwner(owner: E)

    fun addObserver(observer: O) {
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    protected fun notifyAllObservers(func: (O) -> Unit) {
        observers.forEach {
            func(it)
        }
    }

    fun release() {
        detachOwner(owner)
        observers.clear()
    }
}
