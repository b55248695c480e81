/*
 * Moves the stored multi-order payment state either to the next order or, after the last order, to
 * a final status. The current state is read from the repository and written back. This throws if
 * no payment has been initialized.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutOrderRepository
import com.telvilia.mobile.domain.checkout.dto.MultiOrderPaymentState
import com.telvilia.mobile.domain.checkout.dto.MultiOrderPaymentState.Status
import com.telvilia.mobile.foundation.arch.VoidRequest

/**
 * Moves to the next order in the multi-order payment queue.
 *
 * When no order is left, the payment is finished instead.
 */
internal class MoveToNextMultiOrderUseCaseImpl(
    private val orderRepository: CheckoutOrderRepository
) : MoveToNextMultiOrderUseCase {

    override fun invoke(params: VoidRequest): MultiOrderPaymentState {
        val state = orderRepository.getMultiOrderPaymentState()
            ?: throw IllegalStateException("Payment not initialized")

        // A state that is already finished is returned unchanged and is not written again, so
        // repeated calls after the end do nothing.
        if (state.status != Status.IN_PROGRESS) {
            return state
        }

        // At the last order, FINISHED_SUCCESS is chosen if any order succeeded and FINISHED_FAILED
        // otherwise.
        if (!state.hasNext) {
            val finalState = state.copy(
                status = if (state.hasAnySuccess) {
                    Status.FINISHED_SUCCESS
                } else {
                    Status.FINISHED_FAILED
                }
            )
            orderRepository.setMultiOrderPaymentState(finalState)
            return finalState
        }

        // For example, currentIndex 0 with a next order gives 1, and completedOrders stays as it
        // was.
        val nextState = state.copy(
            currentIndex = state.currentIndex + 1,
            status = Status.IN_PROGRESS
        )
        orderRepository.setMultiOrderPaymentState(nextState)
        return nextState
    }

}
