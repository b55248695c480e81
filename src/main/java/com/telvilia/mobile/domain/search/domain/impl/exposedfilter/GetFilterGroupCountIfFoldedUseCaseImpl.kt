/*
 * Passes the repository's folded filter group count through unchanged. It is the same number
 * GetFilterClickLoggingInfoUseCaseImpl uses when isFolded is true.
 */
package com.telvilia.mobile.domain.search.domain.impl.exposedfilter

import com.telvilia.mobile.domain.search.data.repository.contract.exposedfilter.FilterGroupItemRepository
import com.telvilia.mobile.domain.search.domain.contract.exposedfilter.GetFilterGroupCountIfFoldedUseCase

class GetFilterGroupCountIfFoldedUseCaseImpl(
    private val filterGroupItemRepository: FilterGroupItemRepository
) : GetFilterGroupCountIfFoldedUseCase {
    override fun invoke(): Int {
        return filterGroupItemRepository.getFilterGroupCountIfFolded()
    }
}
