/*
 * Handles the cart restock event by passing the event info's URL to the restock handler given at
 * construction.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.IRestock
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent

internal class RestockCommand(private val restockHandler: IRestock?) : HandleBarCommand<EventInfo?>() {

    override fun getEvent() = HandleBarEvent.EVENT_CART_RESTOCK

    override fun execute(executor: HandleBarExecutor, context: HandleBarContext, eventInfo: EventInfo?, data: Any?) {
        // A null eventInfo still invokes the handler, with a null URL; a null handler makes the
        // command do nothing.
        restockHandler?.invoke(eventInfo?.url)
    }

}
