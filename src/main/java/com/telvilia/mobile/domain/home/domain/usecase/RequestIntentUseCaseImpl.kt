/*
 * Forwards the intent data to HomeSectionRepository.requestIntent and returns its Completable
 * unchanged, so completion and errors come straight from the repository.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.domain.home.data.repository.HomeSectionRepository
import com.telvilia.mobile.domain.home.dto.IntentData
import io.reactivex.rxjava3.core.Completable

class RequestIntentUseCaseImpl(private val homeSectionRepository: HomeSectionRepository) : RequestIntentUseCase {
    override fun invoke(intentData: IntentData): Completable {
        return homeSectionRepository.requestIntent(intentData)
    }
}
