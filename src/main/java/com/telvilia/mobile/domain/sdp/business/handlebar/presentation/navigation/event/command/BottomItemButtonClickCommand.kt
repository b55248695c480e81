/*
 * Handles a bottom button click by running ValidateEGiftQuantityCommand with the current benefit
 * type and action. It then retags the shared model's source with the action's URL.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command

import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarCommand
import com.telvilia.mobile.domain.sdp.business.handlebar.presentation.navigation.event.command.base.HandleBarExecutor
import com.telvilia.mobile.domain.sdp.business.handlebar.util.findSharedModel
import com.telvilia.mobile.domain.sdp.dto.RequestParamInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.RdsButtonWrapper

object BottomItemButtonClickCommand : HandleBarCommand<RdsButtonWrapper>() {

    fun onButtonClick(
        executor: HandleBarExecutor,
        context: HandleBarContext,
        rdsButtonWrapper: RdsButtonWrapper?,
        extra: Any?
    ) {
        // A null wrapper is treated the same as a false openSignUpNudge flag.
        if (rdsButtonWrapper?.openSignUpNudge != true) {
            return
        }

        val rdsBottomInfo = getUseCaseProvider(context).query.invoke().getBenefitItem()
        // A missing benefit item gives an empty benefitType, but validation still runs.
        val benefitType = rdsBottomInfo?.type ?: ""
        val benefitTypeMap = mapOf("benefitType" to benefitType)
        // The action comes from a second query of the provider, not from the rdsBottomInfo read
        // above.
        val paramInfo = RequestParamInfo(
            benefitTypeMap,
            getUseCaseProvider(context).query.invoke().getBenefitItem()?.action
        )
        ValidateEGiftQuantityCommand.execute(executor, executor.context, paramInfo, null)
        // The source tag changes only when the URL is non-blank and a shared model is found.
        paramInfo.actionInfo?.event?.url?.let {
            if (it.isNotBlank()) {
                context.model.findSharedModel()?.changeSourceTag(it)
            }
        }
    }

    override fun execute(
        executor: HandleBarExecutor,
        context: HandleBarContext,
        data: RdsButtonWrapper?,
        extra: Any?
    ) {
        onButtonClick(executor, context, data, extra)
    }
}
