/*
 * Decides whether onboarding is needed. The check runs lazily when the Single is subscribed. When
 * onboarding is needed, its data is loaded first and only then is NeedOnboarding emitted, so a
 * failed load arrives as an error. Otherwise PassOnboarding is emitted at once.
 */
package com.telvilia.mobile.domain.startup.splash.mvvm.domain

import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.domain.startup.onboarding.repository.OnboardingRepository
import com.telvilia.mobile.foundation.arch.VoidRequest
import io.reactivex.rxjava3.core.Single

class CheckOnboardingUseCaseImpl(
    private val onboardingRepository: OnboardingRepository
) : CheckOnboardingUseCase {

    override fun invoke(params: VoidRequest): Single<CheckOnboardingResponse> {
        return Single.fromCallable { checkNeedOnboarding() }
            .flatMap {
                if (it) onboardingRepository.getOnboardingData()
                    .map { CheckOnboardingResponse.NeedOnboarding }
                else Single.just(CheckOnboardingResponse.PassOnboarding)
            }
    }

    private fun checkNeedOnboarding(): Boolean {
        // The A/B test check runs before the repository is asked.
        CommonABTestMap.checkOnboardingAbTest()
        return onboardingRepository.needToDisplayOnboarding()
    }

}
