/*
 * Fetches onboarding data from the repository and wraps each emitted value in this use case's
 * Response; errors from the repository's Single pass through unchanged.
 */
package com.telvilia.mobile.domain.startup.onboarding.domain

import com.telvilia.mobile.domain.startup.onboarding.repository.OnboardingRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

import io.reactivex.rxjava3.core.Single

class GetOnboardingUseCaseImpl(
    private val repository: OnboardingRepository
) : GetOnboardingUseCase {

    override fun invoke(params: VoidRequest): Single<GetOnboardingUseCase.Response> =
        repository.getOnboardingData()
            .map { GetOnboardingUseCase.Response(it) }
}
