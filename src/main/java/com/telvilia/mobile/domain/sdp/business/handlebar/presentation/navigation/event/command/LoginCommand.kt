/*
 * Handles EVENT_LOGIN by posting a URL, passed to execute as the event payload, to the handlebar
 * view model. The payload must be a String or null; anything else fails the cast in execute with
 * ClassCastException.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.BaseCommandContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.BaseExecutor
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent

object LoginCommand : HandleBarCommand() {
    override val event: HandleBarEvent
        get() = HandleBarEvent.EVENT_LOGIN

    fun login(executor: HandleBarExecutor, context: HandleBarContext, decodedUrl: String?, event: Any?) {
        // The URL is handed over as is. Unlike ChangeOptionCommand there is no null or empty
        // check, so a null URL reaches postUrl.
        context.model.postUrl(decodedUrl)
    }

    override fun execute(executor: BaseExecutor, context: BaseCommandContext<*>, event: Any?, params: Any?) {
        login(
                executor = executor as HandleBarExecutor,
                context = context as HandleBarContext,
                decodedUrl = event as String?,
                event = params
        )
    }
}
