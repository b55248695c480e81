/*
 * Starts checkout for EVENT_CHECKOUT by handing the event's URL and params to an ICheckout. The
 * injected checkout wins when present. Otherwise the lazily built default is used, so the default
 * is constructed only the first time a checkout runs without an injected one.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.BaseCommandContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.BaseExecutor
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ICheckout
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent

class CheckoutCommand(private val checkout: ICheckout?, private val defaultOperation: Lazy<ICheckout>) : HandleBarCommand() {
    override val event: HandleBarEvent
        get() = HandleBarEvent.EVENT_CHECKOUT

    /**
     * Unlike the cart commands, there is no early return here. A null eventInfo still triggers
     * checkout, with both URL and params passed as null to invokeWithDefaults.
     */
    fun checkout(executor: HandleBarExecutor, context: HandleBarContext, eventInfo: EventInfo?, event: Any?) {
        (checkout ?: defaultOperation.value).invokeWithDefaults(eventInfo?.url, eventInfo?.params)
    }

    override fun execute(executor: BaseExecutor, context: BaseCommandContext<*>, event: Any?, params: Any?) {
        checkout(
                executor = executor as HandleBarExecutor,
                context = context as HandleBarContext,
                eventInfo = event as EventInfo?,
                event = params
        )
    }
}
