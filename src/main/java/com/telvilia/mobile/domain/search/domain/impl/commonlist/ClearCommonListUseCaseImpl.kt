/*
 * Clears the common list by delegating to the repository; the expression body returns whatever
 * clear() returns.
 */
package com.telvilia.mobile.domain.search.domain.impl.commonlist

import com.telvilia.mobile.common.data.repository.CommonListRepository
import com.telvilia.mobile.domain.search.domain.contract.commonlist.ClearCommonListUseCase

class ClearCommonListUseCaseImpl constructor(
    private val commonListRepository: CommonListRepository,
) : ClearCommonListUseCase {
    override fun invoke() = commonListRepository.clear()
}
