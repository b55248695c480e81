/*
 * Passes the search home data string, which may be null, to the repository for update. Handling of
 * null is left to the repository.
 */
package com.telvilia.mobile.domain.search.domain.impl.searchhome

import com.telvilia.mobile.domain.search.data.repository.contract.searchhome.SearchHomeRepository
import com.telvilia.mobile.domain.search.domain.contract.searchhome.UpdateSearchHomeUseCase

class UpdateSearchHomeUseCaseImpl(private val searchHomeRepository: SearchHomeRepository) : UpdateSearchHomeUseCase {

    override fun invoke(searchHomeData: String?) = searchHomeRepository.updateSearchHome(searchHomeData)
}
