/*
 * Returns the group freeze count held in FilterGroupItemRepository, the value that
 * UpdateFilterGroupFreezeCountUseCaseImpl writes there with 0 in place of null.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter

import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterGroupItemRepository
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterGroupFreezeCountUseCase

class GetFilterGroupFreezeCountUseCaseImpl(
        private val filterGroupItemRepository: FilterGroupItemRepository
) : GetFilterGroupFreezeCountUseCase {
    override fun invoke(): Int {
        return filterGroupItemRepository.filterGroupFreezeCount
    }

}
