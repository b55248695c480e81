/*
 * A LiveData that holds no value of its own and attaches each observer to every source array
 * element. The observer then receives changes from all of the sources.
 */
package com.telvilia.mobile.domain.mlp.common

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

open class LiveDataFromArray<T>(
    private val sources: Array<LiveData<*>>,
) : LiveData<T>() {

    public override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Each source gets a new wrapping observer. The unchecked cast means values from any
        // source reach the observer typed as T.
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
