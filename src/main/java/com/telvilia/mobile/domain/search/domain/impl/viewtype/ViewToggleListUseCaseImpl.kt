/*
 * Returns the view toggle list last stored in the shared repository; the view type logging use
 * case uses it to find tracking entries.
 */
package com.telvilia.mobile.domain.search.domain.impl.viewtype

import com.telvilia.mobile.common.dto.widget.ViewToggleVO
import com.telvilia.mobile.domain.search.data.repository.contract.viewtype.ViewTypeRepository
import com.telvilia.mobile.domain.search.domain.contract.viewtype.ViewToggleListUseCase

internal class ViewToggleListUseCaseImpl(
    private val viewTypeRepository: ViewTypeRepository
) : ViewToggleListUseCase {

    override fun getViewToggleList(): List<ViewToggleVO>? {
        // Returns null when the repository holds no list, which the logging use case treats as
        // nothing to log.
        return viewTypeRepository.viewToggleList
    }
}
