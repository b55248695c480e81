package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutOrderRepository
import com.telvilia.mobile.domain.checkout.dto.MultiOrderFinalResult
import com.telvilia.mobile.foundation.arch.VoidRequest

/**
 * Gets final multi-order payment result.
 *
 * This use case splits all completed order results
 * into successful and failed ones.
 */
internal class GetMultiOrderFinalResultUseCaseImpl(
    private val orderRepository: CheckoutOrderRepository
) : GetMultiOrderFinalResultUseCase {

    /**
     * Throws when no state is stored, before init or after reset. Every completed result lands in
     * exactly one list and keeps its completion order.
     */
    override fun invoke(params: VoidRequest): MultiOrderFinalResult {
        val state = orderRepository.getMultiOrderPaymentState()
            ?: throw IllegalStateException("Payment not initialized")

        return MultiOrderFinalResult(
            state.completedOrders.filter { it.isSuccess },
            state.completedOrders.filter { !it.isSuccess }
        )
    }

}
