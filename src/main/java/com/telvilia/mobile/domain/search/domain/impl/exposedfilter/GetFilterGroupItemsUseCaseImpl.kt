/*
 * Exposes the repository's filter group list stream unchanged; the return type is Observable<*>,
 * so subscribers have to cast each emission to the type they expect.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter

import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterGroupItemRepository
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterGroupItemsUseCase
import io.reactivex.rxjava3.core.Observable

class GetFilterGroupItemsUseCaseImpl(
        private val filterGroupItemRepository: FilterGroupItemRepository
) : GetFilterGroupItemsUseCase {
    override fun invoke(): Observable<*> {
        return filterGroupItemRepository.filterGroupListStream
    }
}
