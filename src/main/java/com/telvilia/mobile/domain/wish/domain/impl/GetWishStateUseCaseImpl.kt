/*
 * Looks up the wish state for one vendor item id by delegating to WishStateRepository and returns
 * its nullable WishDynamicViewVO unchanged.
 */
package com.telvilia.mobile.domain.wish.domain.impl

import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO
import com.telvilia.mobile.domain.wish.common.domain.GetWishStateUseCase
import com.telvilia.mobile.domain.wish.data.repository.WishStateRepository

class GetWishStateUseCaseImpl(
    private val wishStateRepository: WishStateRepository
) : GetWishStateUseCase {

    override operator fun invoke(vendorItemId: String): WishDynamicViewVO? = wishStateRepository.getWishState(vendorItemId)
}
