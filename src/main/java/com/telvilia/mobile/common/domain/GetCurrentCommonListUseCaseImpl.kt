/*
 * Returns the repository's current common list directly; this use case adds no logic of its own.
 */
package com.telvilia.mobile.common.domain

import com.telvilia.mobile.common.data.repository.CommonListRepository

class GetCurrentCommonListUseCaseImpl(
    private val commonListRepository: CommonListRepository
) : GetCurrentCommonListUseCase {

    override fun invoke() = commonListRepository.getCommonList()
}
