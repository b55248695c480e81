/*
 * Opens the cart interstitial page for EVENT_CART_OPEN_INTERSTITIAL_PAGE by passing the event's
 * URL and params to an injected ICartInterstitial. execute casts its untyped arguments to the
 * handlebar executor, context and EventInfo, so other types throw ClassCastException.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.BaseCommandContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.BaseExecutor
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.ICartInterstitial
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent

class OpenInterstitialPageCommand(private val cartInterstitial: ICartInterstitial?) : HandleBarCommand() {
    override val event: HandleBarEvent
        get() = HandleBarEvent.EVENT_CART_OPEN_INTERSTITIAL_PAGE

    fun openInterstitialPage(executor: HandleBarExecutor, context: HandleBarContext, eventInfo: EventInfo?, event: Any?) {
        eventInfo ?: return
        // Runs only for a non-null eventInfo and is skipped when no handler was injected. The URL
        // goes through unchanged and may be null, unlike ChangeOptionInCartCommand, which sends an
        // empty string instead.
        cartInterstitial?.invoke(eventInfo.url, eventInfo.params)
    }

    override fun execute(executor: BaseExecutor, context: BaseCommandContext<*>, event: Any?, params: Any?) {
        openInterstitialPage(
                executor = executor as HandleBarExecutor,
                context = context as HandleBarContext,
                eventInfo = event as EventInfo?,
                event = params
        )
    }
}
