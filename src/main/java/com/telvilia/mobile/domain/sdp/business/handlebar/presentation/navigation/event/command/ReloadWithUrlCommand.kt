/*
 * Reloads the bottom button through ReloadCommand and then triggers a non-empty URL as an action
 * on the model; a null URL skips both steps, while an empty one still reloads.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor

internal object ReloadWithUrlCommand : HandleBarCommand<String?>() {

    override fun execute(executor: HandleBarExecutor, context: HandleBarContext, url: String?, data: Any?) {
        url?.also {
            ReloadCommand.execute(executor, executor.context, null, null)
            if (it.isNotEmpty()) {
                context.model.triggerAction(it)
            }
        }
    }

}
