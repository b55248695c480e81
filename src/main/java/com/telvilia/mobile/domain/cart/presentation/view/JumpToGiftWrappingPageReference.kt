/*
 * Binds CartPaginationFragment.jumpToGiftWrappingPage to a receiver as a function of a nullable
 * ValidateCartVO.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.dto.vo.ValidateCartVO
import kotlin.jvm.internal.FunctionReferenceImpl

internal class JumpToGiftWrappingPageReference(receiver: Any) : FunctionReferenceImpl(
    1,
    receiver,
    CartPaginationFragment::class.java,
    "jumpToGiftWrappingPage",
    "jumpToGiftWrappingPage(Lcom/telvilia/mobile/domain/cart/dto/vo/ValidateCartVO;)V",
    0
), Function1<ValidateCartVO?, Unit> {
    /**
     * A null vo is forwarded unchanged, and handling it is left to the fragment.
     */
    override fun invoke(vo: ValidateCartVO?) {
        (receiver as CartPaginationFragment).jumpToGiftWrappingPage(vo)
    }
}
