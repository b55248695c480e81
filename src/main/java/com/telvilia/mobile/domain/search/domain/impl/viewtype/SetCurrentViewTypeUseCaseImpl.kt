/*
 * Stores a new current view type in the shared repository, where the current and convert use cases
 * later read it.
 */
package com.telvilia.mobile.domain.search.domain.impl.viewtype

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.search.data.repository.contract.viewtype.ViewTypeRepository
import com.telvilia.mobile.domain.search.domain.contract.viewtype.SetCurrentViewTypeUseCase

internal class SetCurrentViewTypeUseCaseImpl(
    private val viewTypeRepository: ViewTypeRepository
) : SetCurrentViewTypeUseCase {

    override operator fun invoke(type: CommonViewType?) {
        // A null type is ignored and the previous value is kept; resetting is done by storing NONE
        // instead.
        if (type != null) {
            viewTypeRepository.setCurrentViewType(type)
        }
    }

}
