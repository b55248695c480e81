/*
 * Applies a picked option: for a non-null item it updates the option picker model through the use
 * case provider, reloads the bottom button, then triggers the item's action URL if non-empty and
 * sends the action's logging. A null item does nothing.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.dto.OptionPickerItem

@Deprecated("remove after 41599 launched")
internal object OptionChangeCommand : HandleBarCommand<OptionPickerItem?>() {

    override fun execute(executor: HandleBarExecutor, context: HandleBarContext, item: OptionPickerItem?, data: Any?) {
        item?.also {
            context.getUseCaseProvider().update.updateOptionPickerModel(it)
            // Runs after the model update, so the reload reads the newly picked options.
            ReloadCommand.execute(executor, executor.context, null, null)
            it.action?.also { action ->
                action.event?.url?.takeIf { url -> url.isNotEmpty() }?.also { url ->
                    context.model.triggerAction(url)
                }
                // Logging is sent even when the URL is null or empty.
                ComponentLogFacade.sendLog(action.logging)
            }
        }
    }

}
