/*
 * Implements the intent-subscription use case by returning the home section repository's
 * subscribeIntent result as it is, with no mapping.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.domain.home.data.repository.HomeSectionRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

class SubscribeIntentUseCaseImpl(
    private val homeSectionRepository: HomeSectionRepository
) : SubscribeIntentUseCase {
    override fun invoke(params: VoidRequest) = homeSectionRepository.subscribeIntent()
}
