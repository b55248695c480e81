/*
 * Looks up the cached wish state for one vendor item through WishStateRepository and returns it
 * unchanged.
 */
package com.telvilia.mobile.domain.search.domain.impl.wish

import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO
import com.telvilia.mobile.domain.search.data.repository.contract.wish.WishStateRepository
import com.telvilia.mobile.domain.search.domain.contract.wish.GetWishStateUseCase

class GetWishStateUseCaseImpl constructor(
    private val wishStateRepository: WishStateRepository
) : GetWishStateUseCase {

    override fun invoke(vendorItemId: String): WishDynamicViewVO? {
        // A null result passes straight through, and ToggleWishUseCaseImpl reads it as "not
        // favorite" and leaves the cache alone.
        return wishStateRepository.getWishState(vendorItemId)
    }
}
