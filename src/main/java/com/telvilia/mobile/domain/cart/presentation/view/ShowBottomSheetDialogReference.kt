/*
 * Wraps CartPaginationFragment.showBottomSheetDialog as a Function1 over a non-null
 * CartFreshRecoVO, bound to one fragment instance.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowBottomSheetDialogReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    CartPaginationFragment::class.java,
    "showBottomSheetDialog",
    "showBottomSheetDialog(Lcom/telvilia/mobile/domain/cart/business/interstitial/dto/CartFreshRecoVO;)V",
    0
), Function1<CartFreshRecoVO, Unit> {
    /**
     * Casts the stored receiver and calls the fragment directly, not through reflection.
     */
    override fun invoke(vo: CartFreshRecoVO) {
        (receiver as CartPaginationFragment).showBottomSheetDialog(vo)
    }
}
