/*
 * Hands the repository's search home subscription to callers as is, with no mapping, filtering or
 * scheduling of its own.
 */
package com.telvilia.mobile.domain.search.domain.impl.searchhome

import com.telvilia.mobile.domain.search.data.repository.contract.searchhome.SearchHomeRepository
import com.telvilia.mobile.domain.search.domain.contract.searchhome.SubscribeSearchHomeUseCase

class SubscribeSearchHomeUseCaseImpl(private val searchHomeRepository: SearchHomeRepository) : SubscribeSearchHomeUseCase {

    override fun invoke() = searchHomeRepository.subscribeSearchHome()
}
