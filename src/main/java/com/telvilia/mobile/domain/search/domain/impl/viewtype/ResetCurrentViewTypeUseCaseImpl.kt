/*
 * Resets the stored view type only when a filter reset is a full clear.
 */
package com.telvilia.mobile.domain.search.domain.impl.viewtype

import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.search.data.repository.contract.viewtype.ViewTypeRepository
import com.telvilia.mobile.domain.search.domain.contract.viewtype.ResetCurrentViewTypeUseCase

/**
 * FilterResetType에 따라 CurrentViewType 초기화
 *
 */

internal class ResetCurrentViewTypeUseCaseImpl(
    private val viewTypeRepository: ViewTypeRepository
) : ResetCurrentViewTypeUseCase {

    override operator fun invoke(filterResetType: FilterResetType) {
        // Any other FilterResetType leaves the repository's current view type as it was last set.
        if (FilterResetType.CLEAR_ALL == filterResetType) {
            // NONE is stored instead of null, so later reads of the current view type still get a
            // value.
            viewTypeRepository.setCurrentViewType(CommonViewType.NONE)
        }
    }
}
