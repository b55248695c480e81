/*
 * Wraps a caller's callback in an EventObserver and attaches it to event-carrying LiveData or a
 * LiveEvent; posting wraps a raw value in Event.
 */
package com.telvilia.mobile.foundation.arch

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> LiveData<Event<T>>.observeEvent(owner: LifecycleOwner, onEventUnhandled: (T) -> Unit) {
    observe(owner, EventObserver(onEventUnhandled))
}

fun <T> LiveEvent<T>.observeLiveEvent(owner: LifecycleOwner, onEventUnhandled: (T) -> Unit) {
    observe(owner, EventObserver(onEventUnhandled))
}

/**
 * JvmName gives this top-level overload its own JVM method name; it only delegates to the
 * extension.
 */
@JvmName("observeLiveEventOf")
fun <T> observeLiveEvent(liveEvent: LiveEvent<T>, owner: LifecycleOwner, onEventUnhandled: (T) -> Unit) {
    liveEvent.observeLiveEvent(owner, onEventUnhandled)
}

fun <T> MutableLiveData<Event<T>>.postEvent(data: T) {
    // postValue can be called from background threads.
    postValue(Event(data))
}
