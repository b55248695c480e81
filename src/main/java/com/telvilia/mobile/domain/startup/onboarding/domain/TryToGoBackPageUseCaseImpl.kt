/*
 * Implements a double back press check. A second back attempt within the waiting time allows
 * leaving, while a first or late attempt stores the current time and asks for the finish message.
 */
package com.telvilia.mobile.domain.startup.onboarding.domain

import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.BackTryTimeRepository
import com.telvilia.mobile.domain.startup.splash.mvvm.data.repository.CurrentTimeRepository

import io.reactivex.rxjava3.core.Single

class TryToGoBackPageUseCaseImpl(
    private val backTryTimeRepository: BackTryTimeRepository,
    private val currentTimeRepository: CurrentTimeRepository
) : TryToGoBackPageUseCase {

    override fun invoke(
        params: TryToGoBackPageUseCase.Request
    ): Single<TryToGoBackPageUseCase.Response> {
        val lastBackPressedTime = backTryTimeRepository.getBackTryTime()
        val currentTimeMilliSeconds = currentTimeRepository.getCurrentTimeMilliSeconds()
        // With waitingTime 2000, a previous press at 10000 and now 11500, the elapsed 1500 is
        // within the window, so the result is CanGoBackPage and the stored time stays unchanged.
        return if (lastBackPressedTime != null &&
            params.waitingTime >= currentTimeMilliSeconds - lastBackPressedTime
        ) {
            Single.just(TryToGoBackPageUseCase.Response.CanGoBackPage)
        } else {
            backTryTimeRepository.setBackTryTime(currentTimeMilliSeconds)
            Single.just(TryToGoBackPageUseCase.Response.ShowOnboardingFinishMessage)
        }
    }
}
