/*
 * Hands back the repository's Flowable of wish state for one vendor item as is, adding no
 * filtering, threading or error handling, so subscribers see exactly what the repository emits.
 */
package com.telvilia.mobile.domain.search.domain.impl.wish

import com.telvilia.mobile.common.dto.widget.dynamicview.WishDynamicViewVO
import com.telvilia.mobile.domain.search.data.repository.contract.wish.WishStateRepository
import com.telvilia.mobile.domain.search.domain.contract.wish.ObserveWishStateUseCase

import io.reactivex.rxjava3.core.Flowable

class ObserveWishStateUseCaseImpl constructor(
    private val wishStateRepository: WishStateRepository
) : ObserveWishStateUseCase {

    override fun invoke(vendorItemId: String): Flowable<WishDynamicViewVO> {
        return wishStateRepository.observeWishState(vendorItemId)
    }
}
