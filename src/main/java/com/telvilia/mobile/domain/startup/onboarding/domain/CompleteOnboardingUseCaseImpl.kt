/*
 * Records through the repository that onboarding has been shown, deferring the write until the
 * returned Completable is subscribed.
 */
package com.telvilia.mobile.domain.startup.onboarding.domain

import com.telvilia.mobile.domain.startup.onboarding.repository.OnboardingRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

import io.reactivex.rxjava3.core.Completable

class CompleteOnboardingUseCaseImpl(
    private val repository: OnboardingRepository
) : CompleteOnboardingUseCase {

    private fun markOnboardingDisplayed() {
        repository.setOnboardingDisplayed()
    }

    override fun invoke(params: VoidRequest): Completable {
        // fromAction does nothing at call time, and each subscription repeats the repository
        // write.
        return Completable.fromAction {
            markOnboardingDisplayed()
        }
    }
}
