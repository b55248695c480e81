/*
 * Hands the detail URL to the search repository and returns its flow unchanged; the star
 * projection leaves emitted elements untyped for callers.
 */
package com.telvilia.mobile.domain.search.domain.impl.search

import com.telvilia.mobile.domain.search.data.repository.contract.search.SearchRepository
import com.telvilia.mobile.domain.search.domain.contract.search.LoadAsyncProductEntityDetailUseCase
import kotlinx.coroutines.flow.Flow

class LoadAsyncProductEntityDetailUseCaseImpl(
    private val searchRepository: SearchRepository
) : LoadAsyncProductEntityDetailUseCase {

    override fun invoke(detailUrl: String): Flow<*> {
        return searchRepository.getAsyncEntityDetailFlow(detailUrl)
    }
}
