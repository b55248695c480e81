/*
 * Forwards six lifecycle events of the observed owner, ON_CREATE through ON_DESTROY, to a
 * HandleBarCallback. Each event is wrapped in the object returned by
 * handleBarResponse.obtainLifecycleEvent. HandleBarBuilderImpl registers it on each fragment it
 * builds with a callback, passing HandleBarResponseImpl, so the caller's callback receives
 * lifecycle notices as HandleBarResponse values. ON_ANY is not handled.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.view.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarCallback
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarResponse

class HandleBarLifecycleObserver(
    private val callback: HandleBarCallback,
    private val handleBarResponse: HandleBarResponse) : LifecycleObserver {

    /**
     * Each handler sends only its own event, so the callback sees them in the order the lifecycle
     * dispatches them.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onCreate() {
        callback.invoke(handleBarResponse.obtainLifecycleEvent(Lifecycle.Event.ON_CREATE))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        callback.invoke(handleBarResponse.obtainLifecycleEvent(Lifecycle.Event.ON_START))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        callback.invoke(handleBarResponse.obtainLifecycleEvent(Lifecycle.Event.ON_RESUME))
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        callback.invoke(handleBarResponse.obtainLifecycleEvent(Lifecycle.Event.ON_PAUSE))
    }
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        callback.invoke(handleBarResponse.obtainLifecycleEvent(Lifecycle.Event.ON_STOP))
    }

    /**
     * This is the last call the callback receives from this observer for the fragment.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        callback.invoke(handleBarResponse.obtainLifecycleEvent(Lifecycle.Event.ON_DESTROY))
    }

}
