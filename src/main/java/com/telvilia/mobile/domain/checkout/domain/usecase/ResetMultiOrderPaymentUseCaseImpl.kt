package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutOrderRepository
import com.telvilia.mobile.foundation.arch.VoidRequest

/**
 * Resets multi-order payment state.
 *
 * This use case clears the payment state and the stored mixed order result.
 */
internal class ResetMultiOrderPaymentUseCaseImpl(
    private val orderRepository: CheckoutOrderRepository
) : ResetMultiOrderPaymentUseCase {

    /**
     * After this, the other multi-order use cases throw "Payment not initialized" until init runs
     * again.
     */
    override fun invoke(params: VoidRequest) {
        orderRepository.setMultiOrderPaymentState(null)
        orderRepository.setMixedOrderResult(null)
    }

}
