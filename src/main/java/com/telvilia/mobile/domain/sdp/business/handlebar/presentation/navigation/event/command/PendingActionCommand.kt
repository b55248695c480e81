/*
 * Stores the given action info as the model's pending action value, replacing any earlier one; a
 * null value clears it, and the action itself is not run here.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo

object PendingActionCommand : HandleBarCommand<ActionInfo>() {

    override fun execute(executor: HandleBarExecutor, context: HandleBarContext, actionInfo: ActionInfo?, data: Any?) {
        context.model.getPendingAction().value = actionInfo
    }

}
