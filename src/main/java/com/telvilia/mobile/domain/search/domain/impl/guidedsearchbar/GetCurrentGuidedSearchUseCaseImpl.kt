/*
 * Returns the guided search value object that the repository currently holds, or null when it
 * holds none. It only reads this value and never changes it.
 */
package com.telvilia.mobile.domain.search.domain.impl.guidedsearchbar

import com.telvilia.mobile.common.dto.search.GuidedSearchVO
import com.telvilia.mobile.domain.search.data.repository.contract.guidedsearch.GuidedSearchRepository
import com.telvilia.mobile.domain.search.domain.contract.guidedsearchbar.GetCurrentGuidedSearchUseCase

class GetCurrentGuidedSearchUseCaseImpl(private val guidedSearchRepository: GuidedSearchRepository) : GetCurrentGuidedSearchUseCase {
    override fun invoke(): GuidedSearchVO? = guidedSearchRepository.guidedSearchVO
}
