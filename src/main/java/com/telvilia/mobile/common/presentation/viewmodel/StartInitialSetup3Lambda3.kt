/*
 * Acts on a Boolean flag: when it is true, gets the view model's event handler use case and
 * invokes it with PerformNextStepForCurrentInteraction; when false, nothing happens.
 */
package com.telvilia.mobile.common.presentation.viewmodel

import com.telvilia.mobile.common.domain.aichat.AiChatEventHandlerUseCase

class StartInitialSetup3Lambda3(
    private val viewModel: AIChatBottomSheetViewModel
) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(shouldPerformNextStep: Boolean) {
        if (shouldPerformNextStep) {
            AIChatBottomSheetViewModel.getEventHandlerUseCase(viewModel)
                .invoke(AiChatEventHandlerUseCase.AiChatEvent.PerformNextStepForCurrentInteraction)
        }
    }
}
