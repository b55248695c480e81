/*
 * Function object that hands each discount bottom sheet value it receives to the fragment's
 * showPreviewDiscountDetails method.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.common.bottomsheet.CartWowDiscountBottomSheetVO

class PreviewDiscountDetailsObserver(private val fragment: CartPaginationFragment) : Function1<CartWowDiscountBottomSheetVO, Unit> {
    override fun invoke(p1: CartWowDiscountBottomSheetVO) = fragment.showPreviewDiscountDetails(p1)
}
