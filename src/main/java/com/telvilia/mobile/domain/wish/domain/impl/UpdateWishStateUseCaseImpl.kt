/*
 * Stores a new wish state for a vendor item by forwarding the id and WishDynamicViewVO to
 * WishStateRepository.updateWishState. ToggleWishUseCaseImpl calls it through
 * UpdateWishStateUseCase after a successful request.
 */
package com.telvilia.mobile.domain.wish.domain.impl

import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO
import com.telvilia.mobile.domain.wish.common.domain.UpdateWishStateUseCase
import com.telvilia.mobile.domain.wish.data.repository.WishStateRepository

class UpdateWishStateUseCaseImpl(
    private val wishStateRepository: WishStateRepository
) : UpdateWishStateUseCase {

    override operator fun invoke(vendorItemId: String, addToWishVO: WishDynamicViewVO) = wishStateRepository.updateWishState(vendorItemId, addToWishVO)
}
