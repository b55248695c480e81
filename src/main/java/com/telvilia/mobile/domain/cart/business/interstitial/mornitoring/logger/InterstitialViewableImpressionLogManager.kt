/*
 * Ties the visible-item provider and the impression logger to a lifecycle owner. Scroll events and
 * pauses prompt the provider, and destruction disposes the logger's subscriptions. The manager
 * registers itself as an observer when it is constructed, so no separate attach call is needed.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.logger

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.RecyclerView

import com.telvilia.mobile.domain.cart.business.interstitial.mornitoring.dto.InterstitialViewableImpressionLogConfig

class InterstitialViewableImpressionLogManager(
    private val viewableItemProvider: InterstitialViewableItemProvider,
    private val viewableImpressionLogger: InterstitialViewableImpressionLogger,
    private val lifecycleOwner: LifecycleOwner

) : LifecycleObserver {


    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Does nothing before the owner reaches STARTED, so early calls are ignored.
     */
    fun flushIfStarted() {
        if (lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            viewableItemProvider.notifyViewableItems()
        }
    }

    fun setConfig(config: InterstitialViewableImpressionLogConfig) {
        viewableImpressionLogger.setConfig(config)
    }

    /**
     * A null RecyclerView keeps whatever the provider already holds. The logger is then subscribed
     * to the provider's subject with the 50 ms sampleDuration.
     */
    fun onListScrolled(rv: RecyclerView?) {
        rv?.let {
            viewableItemProvider.setRecyclerView(it)
        }
        viewableImpressionLogger.subscribeVisibleItemList(
            sampleDuration = sampleDuration,
            subject = viewableItemProvider.getViewableItemSubject()
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        viewableImpressionLogger.disposeSubscriptions()
    }

    /**
     * Unlike flushIfStarted, this notifies the provider unconditionally.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        viewableItemProvider.notifyViewableItems()
    }

    companion object {
        const val sampleDuration: Long = 50L
    }
}
