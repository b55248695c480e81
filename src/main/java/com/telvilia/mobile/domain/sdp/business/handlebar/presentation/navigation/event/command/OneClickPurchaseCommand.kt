/*
 * Runs a one-click purchase for EVENT_CHECKOUT_ONE_CLICK_PURCHASE. It follows CheckoutCommand in
 * using the injected ICheckout when present and the lazily built default otherwise. Before
 * invoking the checkout, it tags the request params with a source value read from the handlebar
 * config.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.BaseCommandContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.BaseExecutor
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.business.handlebar.util.getOneClickPurchaseSource
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ICheckout
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent

class OneClickPurchaseCommand(private val checkout: ICheckout?, private val defaultOperation: Lazy<ICheckout>) : HandleBarCommand() {
    override val event: HandleBarEvent
        get() = HandleBarEvent.EVENT_CHECKOUT_ONE_CLICK_PURCHASE

    fun oneClickPurchase(executor: HandleBarExecutor, context: HandleBarContext, eventInfo: EventInfo?, event: Any?) {
        // The lazy default is resolved only when no checkout was injected.
        val oneClickPurchaseCheckout = checkout ?: defaultOperation.value
        val eventUrl = eventInfo?.url
        val eventParams = eventInfo?.params
        // Writes into the params map taken from eventInfo, replacing any existing "source" entry.
        // When eventInfo or its params is null, no source is added and null params are passed on.
        eventParams?.put("source", context.getConfig().getOneClickPurchaseSource())
        oneClickPurchaseCheckout.invokeWithDefaults(eventUrl, eventParams)
    }

    override fun execute(executor: BaseExecutor, context: BaseCommandContext<*>, event: Any?, params: Any?) {
        oneClickPurchase(
                executor = executor as HandleBarExecutor,
                context = context as HandleBarContext,
                eventInfo = event as EventInfo?,
                event = params
        )
    }
}
