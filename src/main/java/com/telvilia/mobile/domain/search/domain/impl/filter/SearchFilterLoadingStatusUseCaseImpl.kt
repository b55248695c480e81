/*
 * Returns the repository's filter loading status wrapped in a Single.
 */
package com.telvilia.mobile.domain.search.domain.impl.filter

import com.telvilia.mobile.domain.search.data.repository.contract.filter.SearchFilterRepository
import com.telvilia.mobile.domain.search.domain.contract.filter.SearchFilterLoadingStatusUseCase

import io.reactivex.rxjava3.core.Single

class SearchFilterLoadingStatusUseCaseImpl(
    private val searchFilterRepository: SearchFilterRepository
) : SearchFilterLoadingStatusUseCase {

    /**
     * The status is read when invoke runs, not at subscription, so later subscribers see that
     * snapshot.
     */
    override fun invoke() = Single.just(searchFilterRepository.getFilterLoadingStatus())
}
