/*
 * Syncs the gift-wrapping params carried by a RequestParamInfo through the query and update sides
 * of the context's use case provider. execute passes its data as info and breedId as data, and a
 * null info does nothing.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.business.handlebar.util.syncGiftWrappingParam
import com.telvilia.mobile.domain.sdp.dto.RequestParamInfo

object ValidateGiftWrappingCommand : HandleBarCommand() {

    /**
     * Only info is read here. Each call fetches the use case provider again for query and for
     * update.
     */
    fun validateGiftWrapping(executor: HandleBarExecutor, context: HandleBarContext, info: RequestParamInfo?, data: Any?) {
        info?.let {
            it.syncGiftWrappingParam(
                getUseCaseProvider(context).query,
                getUseCaseProvider(context).update
            )
        }
    }

    override fun execute(executor: HandleBarExecutor, context: HandleBarContext, data: RequestParamInfo?, breedId: Any?) {
        validateGiftWrapping(executor, context, data, breedId)
    }
}
