/*
 * Reacts to an option change. Given an ActionInfo, it first reloads the handlebar through
 * ReloadCommand and then, if the action carries a URL, posts that URL to the view model. execute
 * is the generic entry point and casts its arguments before delegating to changeOption.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.BaseCommandContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.BaseExecutor
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

object ChangeOptionCommand : HandleBarCommand() {

    fun changeOption(executor: HandleBarExecutor, context: HandleBarContext, actionInfo: ActionInfo?, event: Any?) {
        actionInfo ?: return

        // reload handlebar when option is changed
        ReloadCommand.execute(executor, executor.context, null, null)
        // This runs after the reload. A null event, a null URL or an empty string posts nothing,
        // so only a non-empty URL reaches postUrlOf.
        actionInfo.event?.url?.takeIf { it.isNotEmpty() }?.let { context.model.postUrlOf(it) }
    }

    override fun execute(executor: BaseExecutor, context: BaseCommandContext<*>, event: Any?, params: Any?) {
        changeOption(
                executor = executor as HandleBarExecutor,
                context = context as HandleBarContext,
                actionInfo = event as ActionInfo?,
                event = params
        )
    }
}
