/*
 * Shows a snack bar through the model for the given view object; a null value is ignored, so
 * showSnackBar only receives a non-null object.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor

internal object ShowSnackBarCommand : HandleBarCommand<SnackbarVO?>() {

    override fun execute(executor: HandleBarExecutor, context: HandleBarContext, vo: SnackbarVO?, data: Any?) {
        vo?.also {
            context.model.showSnackBar(it)
        }
    }

}
