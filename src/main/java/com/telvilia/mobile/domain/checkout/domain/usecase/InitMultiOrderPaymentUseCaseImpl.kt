package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutOrderRepository
import com.telvilia.mobile.domain.checkout.dto.MixedOrderResult
import com.telvilia.mobile.domain.checkout.dto.MultiOrderPaymentState

/**
 * Initializes multi-order payment state.
 *
 * This use case prepares the payment queue from the mixed order result
 * and stores both in the repository.
 */
internal class InitMultiOrderPaymentUseCaseImpl(
    private val orderRepository: CheckoutOrderRepository
) : InitMultiOrderPaymentUseCase {

    /**
     * Replaces any earlier run rather than merging with it. The completed list starts empty and
     * the index points at the first order.
     */
    override fun invoke(mixedOrderResult: MixedOrderResult): MultiOrderPaymentState {
        val state = MultiOrderPaymentState(
            orders = mixedOrderResult.orders,
            currentIndex = 0,
            completedOrders = emptyList(),
            status = MultiOrderPaymentState.Status.IN_PROGRESS
        )

        // Both values are stored before the state is returned, so later use cases read this run.
        orderRepository.setMixedOrderResult(mixedOrderResult)
        orderRepository.setMultiOrderPaymentState(state)

        return state
    }

}
