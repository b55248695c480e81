/*
 * LiveData that drops the first value each new observer would receive, so subscribers see only
 * later changes and not a replayed current value. Every observer is wrapped, and a flag set to
 * false at wrap time makes dispatchValue swallow one delivery. Wrappers are tracked weakly by
 * identity hash, so a stale wrapper with the same id can be detached.
 */
package com.telvilia.mobile.domain.mlp.simplelogin

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.telvilia.mobile.domain.mlp.monitor.logger.MlpSchemaLogger
import com.telvilia.mobile.foundation.util.L
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap

class NonStickyLiveData<T>(initialValue: T) : MutableLiveData<T>() {
    companion object {
        private fun <T> dispatchValue(
            data: NonStickyLiveData<T>,
            id: Int,
            observer: Observer<in T>,
            t: T?
        ) {
            // A false flag marks the first delivery, which is dropped and the flag removed. The
            // missing entry reads as null afterwards, so every later value goes through.
            if (data.observerFlags[id] == false) data.observerFlags.remove(id) else observer.onChanged(t)
        }
    }

    private val observerFlags = ConcurrentHashMap<Int, Boolean>()

    private val wrapperObservers = ConcurrentHashMap<Int, WeakReference<Observer<in T>>>()

    init {
        value = initialValue
    }

    private fun identityIdOf(observer: Observer<in T>) = System.identityHashCode(observer)

    private fun wrapObserver(observer: Observer<in T>): Observer<T> {
        val observerId = identityIdOf(observer)
        observerFlags[observerId] = false
        return Observer<T> {
            dispatchValue(this@NonStickyLiveData, observerId, observer, it)
        }.apply {
            trackWrapper(this)
        }
    }

    private fun trackWrapper(observer: Observer<in T>) {
        L.debug("NonStickyLiveData", "wrapperObservers size: ${wrapperObservers.size}")
        val id = identityIdOf(observer)
        // If a tracked wrapper has the same id, it is detached and a conflict event is logged
        // before the new wrapper takes its place.
        wrapperObservers.remove(id)?.get()?.let {
            MlpSchemaLogger.getInstance().logEvent(null, eventId = "nonStickyLiveDataConflictId")
            super.removeObserver(it)
        }
        wrapperObservers[id] = WeakReference(observer)
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, wrapObserver(observer))
    }

    override fun observeForever(observer: Observer<in T>) {
        super.observeForever(wrapObserver(observer))
    }

    /**
     * LiveData calls this with the wrapper when a lifecycle owner is destroyed, which also drops
     * that wrapper's tracking entry.
     */
    override fun removeObserver(observer: Observer<in T>) {
        wrapperObservers.remove(identityIdOf(observer))
        super.removeObserver(observer)
    }
}
