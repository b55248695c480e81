/*
 * A fan-out LiveData whose sources are added one at a time. observe and observeForever attach the
 * observer only to the sources present at that moment, so a source must be added before
 * observation for its changes to arrive.
 */
package com.telvilia.mobile.domain.mlp.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

open class LiveDataGroup<T> : LiveData<T>() {

    private val sources: MutableList<LiveData<*>> = mutableListOf()

    fun addSource(source: LiveData<*>?) {
        // Null sources are ignored, so callers can pass an optional LiveData directly.
        source ?: return
        sources.add(source)
    }

    public override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        sources.forEach { liveData ->
            (liveData as LiveData<T>).observe(owner, Observer<T> { observer.onChanged(it) })
        }
    }

    public override fun observeForever(observer: Observer<in T>) {
        sources.forEach { liveData ->
            (liveData as LiveData<T>).observeForever(Observer<T> { observer.onChanged(it) })
        }
    }
}
