/*
 * Binds a HorizontalWidgetImpressionHandler to a lifecycle. The observer added at construction
 * flushes impression tracking on every pause and clears the handler's horizontal item list on
 * destroy.
 */
package com.telvilia.mobile.domain.cart.mornitoring.logger

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler

class HorizontalWidgetImpressionLoggingProcessor(
    lifecycleOwner: LifecycleOwner,
    val impressionHandler: HorizontalWidgetImpressionHandler
) {
    init {
        lifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_PAUSE -> {
                    // Runs on every ON_PAUSE, so a screen paused twice tracks twice.
                    impressionHandler.doImpressionTracking()
                }
                Lifecycle.Event.ON_DESTROY -> {
                    impressionHandler.clearHorizontalItemList()
                }
                else -> Unit
            }
        })
    }
}
