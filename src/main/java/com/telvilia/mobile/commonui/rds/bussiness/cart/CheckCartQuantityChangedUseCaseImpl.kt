/*
 * Reports whether a vendor item's cart quantity has changed and resets that flag, passing both
 * calls straight to the repository that holds the per-item state.
 */
package com.telvilia.mobile.commonui.rds.bussiness.cart

import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CartQuantityChangeRepository

/**
 * 장바구니 수량 변경 확인 UseCase 구현체
 */
class CheckCartQuantityChangedUseCaseImpl(
    private val repository: CartQuantityChangeRepository,
) : CheckCartQuantityChangedUseCase {
    override fun clearChanged(vendorItemId: String) {
        repository.clearChanged(vendorItemId)
    }

    override fun invoke(vendorItemId: String): Boolean {
        return repository.isChanged(vendorItemId)
    }
}
