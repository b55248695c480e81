/*
 * Delivers each set or posted value at most once: setting a value raises a pending flag, and the
 * wrapping observer forwards a value only if it can atomically clear that flag. With several
 * observers only the first to clear it is notified, hence the warning.
 */
package com.telvilia.mobile.domain.sdp.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.telvilia.mobile.foundation.util.L
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            L.w("SingleLiveEvent", "Multiple observers registered but only one will be notified of changes.")
        }

        // compareAndSet makes the flag a one-shot, so an observer attached after the value was
        // consumed gets nothing.
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun postValue(value: T?) {
        pending.set(true)
        super.postValue(value)
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }

    companion object
}
