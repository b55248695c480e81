/*
 * Binds showBenefitBottomSheetDialog of a given CartPaginationFragment as a function that accepts
 * a nullable CartWowBenefitVO.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartWowBenefitVO
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * The signature string is the JVM descriptor of the target, with one CartWowBenefitVO argument and
 * a void return.
 */
internal class ShowBenefitBottomSheetDialogReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    CartPaginationFragment::class.java,
    "showBenefitBottomSheetDialog",
    "showBenefitBottomSheetDialog(Lcom/telvilia/mobile/domain/cart/business/interstitial/dto/CartWowBenefitVO;)V",
    0
), Function1<CartWowBenefitVO?, Unit> {
    override fun invoke(vo: CartWowBenefitVO?) {
        (receiver as CartPaginationFragment).showBenefitBottomSheetDialog(vo)
    }
}
