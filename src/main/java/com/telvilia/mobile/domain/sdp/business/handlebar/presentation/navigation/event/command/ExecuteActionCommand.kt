/*
 * Posts an ActionInfo to the handlebar view model as an action to run. LoginSuccessCommand also
 * calls this object directly to replay an action held while login was pending, wrapping the call
 * in START and END events that use this object's event.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.BaseCommandContext
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.BaseExecutor
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

object ExecuteActionCommand : HandleBarCommand() {

    fun executeAction(executor: HandleBarExecutor, context: HandleBarContext, actionInfo: ActionInfo?, event: Any?) {
        // A null action is dropped without calling postAction.
        actionInfo ?: return
        context.model.postAction(actionInfo)
    }

    /**
     * A null event passes the cast to ActionInfo?, but a payload of any other type throws
     * ClassCastException.
     */
    override fun execute(executor: BaseExecutor, context: BaseCommandContext<*>, event: Any?, params: Any?) {
        executeAction(
                executor = executor as HandleBarExecutor,
                context = context as HandleBarContext,
                actionInfo = event as ActionInfo?,
                event = params
        )
    }
}
