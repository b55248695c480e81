/*
 * Handles updated request parameters by running ValidateEGiftQuantityCommand and then
 * ValidateGiftWrappingCommand on them, then triggering the attached action's URL if non-empty and
 * sending its logging. A null parameter info does nothing, and missing action info skips only the
 * action step.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.dto.RequestParamInfo

object UpdateRequestParamsCommand : HandleBarCommand<RequestParamInfo?>() {

    override fun execute(executor: HandleBarExecutor, context: HandleBarContext, requestParamInfo: RequestParamInfo?, data: Any?) {
        requestParamInfo?.also {
            ValidateEGiftQuantityCommand.execute(executor, executor.context, it, null)
            ValidateGiftWrappingCommand.execute(executor, executor.context, it, null)
            it.actionInfo?.also { actionInfo ->
                actionInfo.event?.url?.takeIf { url -> url.isNotEmpty() }?.also { url ->
                    context.model.triggerAction(url)
                }
                // Logging is sent even when the URL is null or empty.
                ComponentLogFacade.sendLog(actionInfo.logging)
            }
        }
    }

}
