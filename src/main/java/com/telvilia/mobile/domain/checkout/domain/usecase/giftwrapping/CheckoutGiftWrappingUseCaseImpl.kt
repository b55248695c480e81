/*
 * Passes the gift-wrapping info map straight to the repository's assemblePostData, returning
 * nothing and doing no checks of its own.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.giftwrapping

import com.telvilia.mobile.domain.checkout.data.repository.giftwrapping.GiftWrappingRepository

class CheckoutGiftWrappingUseCaseImpl(
    private val repository: GiftWrappingRepository
) : CheckoutGiftWrappingUseCase {

    override fun invoke(info: Map<String, Any>) {
        repository.assemblePostData(info)
    }
}
