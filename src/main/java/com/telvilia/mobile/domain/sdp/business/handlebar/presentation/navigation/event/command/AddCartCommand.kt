/*
 * Passes the URL and params of an EventInfo to an IAddCart callback supplied when the command is
 * built.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation.IAddCart
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent

class AddCartCommand(private val addCart: IAddCart?) : HandleBarCommand<EventInfo>() {

    /**
     * START and END events for this command are reported under EVENT_CART_ADD.
     */
    override val event: HandleBarEvent get() = HandleBarEvent.EVENT_CART_ADD

    /**
     * A null eventInfo or a null addCart makes this a no-op. A null url is sent as an empty
     * string, while params are passed on unchanged.
     */
    fun addToCart(executor: HandleBarExecutor, context: HandleBarContext, eventInfo: EventInfo?, extra: Any?) {
        eventInfo?.let {
            addCart?.invoke(it.url ?: "", it.params)
        }
    }

    override fun execute(executor: HandleBarExecutor, context: HandleBarContext, data: EventInfo?, extra: Any?) {
        addToCart(executor, context, data, extra)
    }
}
