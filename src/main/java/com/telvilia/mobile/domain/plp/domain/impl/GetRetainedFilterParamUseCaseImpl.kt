/*
 * Formats the retained filter as groupId:value, adding @SEARCH for product searches, or returns an
 * empty string when no filter is retained.
 */
package com.telvilia.mobile.domain.plp.domain.impl

import com.telvilia.mobile.domain.plp.data.repository.RetainFilterRepository
import com.telvilia.mobile.domain.plp.domain.contract.GetRetainedFilterParamUseCase

class GetRetainedFilterParamUseCaseImpl(
        private val repository: RetainFilterRepository
) : GetRetainedFilterParamUseCase {
    override fun invoke(navigators: List<Any>, isSearchProduct: Boolean): String {
        // For example, groupId 3 and value 10 on a product search give "3:10@SEARCH".
        return repository.filter
                ?.let { filter -> "${filter.groupId}:${filter.value}${if (isSearchProduct) "@SEARCH" else ""}" }
                .orEmpty()
    }
}
