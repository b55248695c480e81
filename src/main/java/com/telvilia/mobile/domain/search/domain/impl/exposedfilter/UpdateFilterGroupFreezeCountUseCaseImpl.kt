/*
 * Stores a new group freeze count in FilterGroupItemRepository, where
 * GetFilterGroupFreezeCountUseCaseImpl reads it back.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter

import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterGroupItemRepository
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.UpdateFilterGroupFreezeCountUseCase

class UpdateFilterGroupFreezeCountUseCaseImpl(
        private val filterGroupItemRepository: FilterGroupItemRepository
) : UpdateFilterGroupFreezeCountUseCase {
    override fun invoke(count: Int?) {
        // A null count is stored as 0.
        filterGroupItemRepository.filterGroupFreezeCount = count ?: 0
    }
}
