/*
 * Reads the current view type from the shared view type repository, the same state that the set
 * and reset use cases write.
 */
package com.telvilia.mobile.domain.search.domain.impl.viewtype

import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.domain.search.data.repository.contract.viewtype.ViewTypeRepository
import com.telvilia.mobile.domain.search.domain.contract.viewtype.CurrentViewTypeUseCase

internal class CurrentViewTypeUseCaseImpl(
    private val viewTypeRepository: ViewTypeRepository
) : CurrentViewTypeUseCase {

    /**
     * Nothing is cached here, so each call sees the latest set or reset.
     */
    override fun getCurrentViewType(): CommonViewType =
        viewTypeRepository.currentViewType
}
