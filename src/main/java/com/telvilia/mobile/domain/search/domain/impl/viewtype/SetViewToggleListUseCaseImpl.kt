/*
 * Replaces the repository's view toggle list with the given one, which ViewToggleListUseCase later
 * reads back.
 */
package com.telvilia.mobile.domain.search.domain.impl.viewtype

import com.telvilia.mobile.common.dto.widget.ViewToggleVO
import com.telvilia.mobile.domain.search.data.repository.contract.viewtype.ViewTypeRepository
import com.telvilia.mobile.domain.search.domain.contract.viewtype.SetViewToggleListUseCase

internal class SetViewToggleListUseCaseImpl(
    private val viewTypeRepository: ViewTypeRepository
) : SetViewToggleListUseCase {

    override operator fun invoke(viewToggleList: List<ViewToggleVO?>) {
        // The old list is replaced, not merged, and an empty list replaces it as well.
        viewTypeRepository.viewToggleList = viewToggleList
    }
}
