/*
 * Adds a list of new items to the common list repository; the list is untyped, so elements of any
 * kind are passed on unchecked.
 */
package com.telvilia.mobile.domain.search.domain.impl.commonlist

import com.telvilia.mobile.common.data.repository.CommonListRepository
import com.telvilia.mobile.domain.search.domain.contract.commonlist.InsertCommonListUseCase

class InsertCommonListUseCaseImpl constructor(
    private val commonListRepository: CommonListRepository,
) : InsertCommonListUseCase {
    override fun invoke(list: List<*>) = commonListRepository.insertNewItems(list)
}
