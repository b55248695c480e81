/*
 * Declares the onboarding check: it takes no input and returns a Single that emits either
 * NeedOnboarding or PassOnboarding.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain

import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.foundation.arch.VoidRequest

interface CheckOnboardingUseCase : SingleUseCase<VoidRequest, CheckOnboardingUseCase.CheckOnboardingResponse> {

    sealed class CheckOnboardingResponse : UseCaseContract.Response {
        object NeedOnboarding : CheckOnboardingResponse()

        object PassOnboarding : CheckOnboardingResponse()
    }
}
