/*
 * Exposes the repository's stream of guided search updates. Each call returns whatever Flowable
 * the repository's subscribe gives, and that stream may emit null updates.
 */
package com.telvilia.mobile.domain.search.domain.impl.guidedsearchbar

import com.telvilia.mobile.domain.search.data.repository.contract.guidedsearch.GuidedSearchRepository
import com.telvilia.mobile.domain.search.domain.contract.guidedsearchbar.SubscribeGuidedSearchUseCase
import com.telvilia.mobile.domain.search.dto.GuidedSearchUpdate
import io.reactivex.rxjava3.core.Flowable

class SubscribeGuidedSearchUseCaseImpl(private val guidedSearchRepository: GuidedSearchRepository) : SubscribeGuidedSearchUseCase {
    override fun invoke(): Flowable<GuidedSearchUpdate?> = guidedSearchRepository.subscribe()
}
