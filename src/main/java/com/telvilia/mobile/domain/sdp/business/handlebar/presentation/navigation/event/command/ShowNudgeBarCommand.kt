/*
 * Forwards the snack bar parameters to the model's nudge bar display, passing a null value through
 * rather than skipping it as the snack bar command does.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.dto.SnackBarParamVO

object ShowNudgeBarCommand : HandleBarCommand<SnackBarParamVO?>() {

    override fun execute(executor: HandleBarExecutor, context: HandleBarContext, vo: SnackBarParamVO?, data: Any?) {
        context.model.showNudgeBar(vo)
    }

}
