/*
 * Forwards a selection change to the repository, keyed by the item's vendor item id.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping

import com.telvilia.mobile.domain.checkout.data.repository.giftwrapping.GiftWrappingRepository
import com.telvilia.mobile.domain.checkout.presentation.event.giftwrapping.GiftWrappingSelectInfo

class SelectGiftWrappingItemUseCaseImpl(
    private val giftWrappingRepository: GiftWrappingRepository
) : SelectGiftWrappingItemUseCase {

    override fun invoke(info: GiftWrappingSelectInfo) {
        // A null selected flag counts as false, so the item is sent as not selected.
        giftWrappingRepository.selectItem(
            isSelect = info.item.selected == true,
            id = info.item.vendorItemId
        )
    }
}
