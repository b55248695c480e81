/*
 * Wraps a fragment as a one-argument function: each DeliveryFeePolicyDTO it receives is passed,
 * with that fragment, to forwardDeliveryFeeRule.
 */
package com.telvilia.mobile.domain.cart.presentation.view

private class CartPaginationFragmentPrepareObserving61(
    private val receiver: CartPaginationFragment,
) : kotlin.jvm.functions.Function1<com.telvilia.mobile.domain.cart.dto.DeliveryFeePolicyDTO, kotlin.Unit> {
    override fun invoke(p1: com.telvilia.mobile.domain.cart.dto.DeliveryFeePolicyDTO) =
        CartPaginationFragment.forwardDeliveryFeeRule(receiver, p1)
}
