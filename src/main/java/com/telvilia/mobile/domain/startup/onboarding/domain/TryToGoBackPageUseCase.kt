/*
 * Declares the contract for deciding whether a back press may leave the current page, given a
 * waiting time, with two possible outcomes.
 */
package com.telvilia.mobile.domain.startup.onboarding.domain

import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface TryToGoBackPageUseCase :
    SingleUseCase<TryToGoBackPageUseCase.Request, TryToGoBackPageUseCase.Response> {

    /**
     * waitingTime is compared with the milliseconds elapsed since the previous back attempt.
     */
    data class Request(val waitingTime: Long) : UseCaseContract.Request

    sealed class Response : UseCaseContract.Response {
        object CanGoBackPage : Response()
        object ShowOnboardingFinishMessage : Response()
    }
}
