/*
 * Hands a transform from item to item to the repository's updateItems; since the transform takes
 * and returns Any, any type checks must happen inside it.
 */
package com.telvilia.mobile.domain.search.domain.impl.commonlist

import com.telvilia.mobile.common.data.repository.CommonListRepository
import com.telvilia.mobile.domain.search.domain.contract.commonlist.UpdateCommonListUseCase

class UpdateCommonListUseCaseImpl constructor(
    private val commonListRepository: CommonListRepository,
) : UpdateCommonListUseCase {
    override fun invoke(update: (Any) -> Any) = commonListRepository.updateItems(update)
}
