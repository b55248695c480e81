/*
 * Forwards a changed bundle option string to the model's updateBundleOption.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor

object BundleOptionChangedCommand : HandleBarCommand<String>() {

    /**
     * A null or empty option is ignored, so the model keeps its current bundle option.
     */
    fun onOptionChanged(executor: HandleBarExecutor, context: HandleBarContext, option: String?, extra: Any?) {
        if (!option.isNullOrEmpty()) {
            context.model.updateBundleOption(option)
        }
    }

    override fun execute(executor: HandleBarExecutor, context: HandleBarContext, data: String?, extra: Any?) {
        onOptionChanged(executor, context, data, extra)
    }
}
