/*
 * Forwards a cart option change to an injected IChangeOptionInCart handler, passing the event's
 * URL and params. The command is tied to EVENT_CART_CHANGE_OPTION_IN_CART. execute casts the
 * untyped event to EventInfo and the executor and context to their handlebar types, so any other
 * types raise ClassCastException.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.BaseCommandContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.BaseExecutor
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.IChangeOptionInCart
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent

class ChangeOptionInCartCommand(private val changeOptionInCart: IChangeOptionInCart?) : HandleBarCommand() {
    override val event: HandleBarEvent
        get() = HandleBarEvent.EVENT_CART_CHANGE_OPTION_IN_CART

    fun changeOptionInCart(executor: HandleBarExecutor, context: HandleBarContext, eventInfo: EventInfo?, event: Any?) {
        eventInfo ?: return
        // A missing URL is sent as an empty string, so the handler always gets a non-null URL. If
        // no handler was injected, the call is skipped without error.
        changeOptionInCart?.invoke(eventInfo.url ?: "", eventInfo.params)
    }

    override fun execute(executor: BaseExecutor, context: BaseCommandContext<*>, event: Any?, params: Any?) {
        changeOptionInCart(
                executor = executor as HandleBarExecutor,
                context = context as HandleBarContext,
                eventInfo = event as EventInfo?,
                event = params
        )
    }
}
