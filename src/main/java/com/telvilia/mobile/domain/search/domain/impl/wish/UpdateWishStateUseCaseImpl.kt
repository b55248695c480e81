/*
 * Writes a new wish state for one vendor item into the shared WishStateRepository;
 * ToggleWishUseCaseImpl calls it after a successful toggle, passing the state with its favorite
 * flag flipped.
 */
package com.telvilia.mobile.domain.search.domain.impl.wish

import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO
import com.telvilia.mobile.domain.search.data.repository.contract.wish.WishStateRepository
import com.telvilia.mobile.domain.search.domain.contract.wish.UpdateWishStateUseCase

class UpdateWishStateUseCaseImpl constructor(
    private val wishStateRepository: WishStateRepository
) : UpdateWishStateUseCase {

    override fun invoke(vendorItemId: String, addToWishVO: WishDynamicViewVO) {
        wishStateRepository.updateWishState(vendorItemId, addToWishVO)
    }
}
