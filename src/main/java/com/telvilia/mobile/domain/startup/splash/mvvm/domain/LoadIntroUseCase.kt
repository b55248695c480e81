/*
 * Declares the intro load as an observable use case: the request only says whether to include
 * GAID, and callers receive a stream of IntroResponse values describing progress, dialogs, success
 * or termination.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain

import com.telvilia.mobile.foundation.arch.ObservableUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface LoadIntroUseCase : ObservableUseCase<LoadIntroUseCase.IntroRequest, LoadIntroUseCase.IntroResponse> {
    data class IntroRequest(val includeGAID: Boolean) : UseCaseContract.Request

    /**
     * Sealed, so a when over responses can be exhaustive; cases without data are singleton
     * objects, while dialog, termination and unknown cases carry their values.
     */
    sealed class IntroResponse : UseCaseContract.Response {
        object ShowProgress : IntroResponse()

        object DismissProgress : IntroResponse()

        object ShowForcedUpdateDialog : IntroResponse()

        object ShowOptionalUpdateDialog : IntroResponse()

        object ShowRetryDialog : IntroResponse()

        /**
         * Every field has a default, so the dialog can be built with no arguments.
         */
        data class ShowInspectionDialog(
            val title: String? = null,
            val notice: String? = null,
            val isClosingFlag: Boolean = false
        ) : IntroResponse()

        object Success : IntroResponse()

        data class ShowMsgAndTerminateApp(val message: String) : IntroResponse()

        data class Unknown(val url: String, val message: String) : IntroResponse()
    }
}
