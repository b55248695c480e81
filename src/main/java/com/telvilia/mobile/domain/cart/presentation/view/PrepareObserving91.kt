/*
 * Adapts showCcidTooltip into a Function1 whose argument is the ShowCcidTooltip case nested in
 * CartCcidTooltipUseCase.CartCcidResult.
 */
package com.telvilia.mobile.domain.cart.presentation.view

import com.telvilia.mobile.domain.cart.domain.contract.CartCcidTooltipUseCase
import kotlin.jvm.internal.FunctionReferenceImpl

/** Bound reference to CartPaginationFragment.showCcidTooltip. */
internal class `CartPaginationFragment$prepareObserving$91`(receiver: Any?) : FunctionReferenceImpl(1, receiver, CartPaginationFragment::class.java, "showCcidTooltip", "showCcidTooltip(Lcom/telvilia/mobile/domain/cart/domain/contract/CartCcidTooltipUseCase\$CartCcidResult\$ShowCcidTooltip;)V", 0), Function1<CartCcidTooltipUseCase.CartCcidResult.ShowCcidTooltip, Unit> {

    /**
     * Only that nested case is accepted, so other results must be filtered out before calling; the
     * descriptor writes the nesting with $ separators.
     */
    override fun invoke(p0: CartCcidTooltipUseCase.CartCcidResult.ShowCcidTooltip) {
        (this.receiver as CartPaginationFragment).showCcidTooltip(p0)
    }
}
