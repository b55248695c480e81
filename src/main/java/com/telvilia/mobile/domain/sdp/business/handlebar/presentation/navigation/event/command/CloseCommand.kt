/*
 * Handles a close event by telling the handlebar view model to show its loading state. It is a
 * stateless singleton. execute casts the executor, context and event to handlebar types before
 * delegating, so mismatched types throw ClassCastException.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.BaseCommandContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.BaseExecutor
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo

object CloseCommand : HandleBarCommand() {

    fun close(executor: HandleBarExecutor, context: HandleBarContext, eventInfo: EventInfo?, event: Any?) {
        // showLoading is called even when eventInfo is null, since nothing here checks it.
        context.model.showLoading()
    }

    override fun execute(executor: BaseExecutor, context: BaseCommandContext<*>, event: Any?, params: Any?) {
        close(
                executor = executor as HandleBarExecutor,
                context = context as HandleBarContext,
                eventInfo = event as EventInfo?,
                event = params
        )
    }
}
