/*
 * Ties the cached binding to a lifecycle owner that the subclass supplies. On the first read it
 * builds the binding. Unless the lifecycle is already destroyed, it caches the binding and adds an
 * observer. On destroy, that observer clears the cache on the main thread after 250 ms.
 */
package com.telvilia.mobile.domain.livestream.util

import android.os.Handler
import android.os.Looper
import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding
import kotlin.reflect.KProperty

/**
 * ActivityMainBinding 같은 ViewBinding을 lazy하게 클래스에 위임시켜서 view를 초기화하는 코드용
 */
abstract class LifecycleViewBindingProperty<R: Any, V: ViewBinding> (
        private val bindingFactory: (R) -> V
): LazyViewBindingProperty<R, V>(bindingFactory) {
    override fun getValue(thisRef: R, property: KProperty<*>): V {
        cachedBinding?.let { return it as V }

        val lifecycle = getLifecycleOwner(thisRef).lifecycle
        val currentState = lifecycle.currentState
        // isAtLeast(INITIALIZED) is false only in DESTROYED. In that state the binding saved in
        // the soft reference by an earlier clear is returned before a new one is built.
        if (!currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
            cachedRef?.get()?.let { return it as V }
        }
        val viewBinding = bindingFactory(thisRef)
        // A binding built after destroy is returned but neither cached nor observed, so each later
        // read builds a new one.
        if (lifecycle.currentState != Lifecycle.State.DESTROYED) {
            lifecycle.addObserver(ClearOnDestroyLifecycleObserver(this))
            cachedBinding = viewBinding
        }
        return viewBinding
    }

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    private class ClearOnDestroyLifecycleObserver(
            private val property: LifecycleViewBindingProperty<*, *>
    ) : LifecycleObserver {

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        @MainThread
        fun onDestroy(owner: LifecycleOwner) {
            mainHandler.postDelayed({ property.clear() }, 250)
        }

        companion object {
            private val mainHandler = Handler(Looper.getMainLooper())
        }
    }
}
