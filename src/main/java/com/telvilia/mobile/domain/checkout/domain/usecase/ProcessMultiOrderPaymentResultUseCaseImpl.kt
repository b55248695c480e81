/*
 * Records the payment result for the current order and sets the next status of the multi-order
 * payment, using the state stored in the repository. It does not move the index; while the status
 * stays IN_PROGRESS, the next order is reached through MoveToNextMultiOrderUseCaseImpl.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutOrderRepository
import com.telvilia.mobile.domain.checkout.dto.MultiOrderPaymentState
import com.telvilia.mobile.domain.checkout.dto.MultiOrderPaymentState.Status
import com.telvilia.mobile.domain.checkout.dto.OrderPaymentResult

/**
 * Processes multi-order payment result.
 *
 * This use case records the current order result and determines
 * the next status of the multi-order payment.
 */
internal class ProcessMultiOrderPaymentResultUseCaseImpl(
    private val orderRepository: CheckoutOrderRepository
) : ProcessMultiOrderPaymentResultUseCase {

    override fun invoke(param: ProcessMultiOrderPaymentResultParam): MultiOrderPaymentState {
        val state = orderRepository.getMultiOrderPaymentState()
            ?: throw IllegalStateException("Payment not initialized")

        // Throws when the stored state has no order at currentIndex.
        val currentOrder = state.currentOrder
            ?: throw IllegalStateException("No current order at index ${state.currentIndex}")

        val paymentResult = OrderPaymentResult(
            state.currentIndex,
            currentOrder,
            param.isSuccess,
            when {
                // A successful payment has no failure reason, and isCancelled is read only when
                // the payment failed.
                param.isSuccess -> null
                param.isCancelled -> OrderPaymentResult.FailureReason.USER_CANCELLED
                else -> OrderPaymentResult.FailureReason.PAYMENT_FAILED
            }
        )

        val updatedCompletedOrders = state.completedOrders + paymentResult

        // The order of the checks matters. For example, with three orders, if the first succeeds
        // the status is IN_PROGRESS; if the second then fails, updatedCompletedOrders holds an
        // earlier success, so the status is FINISHED_PARTIAL_SUCCESS and the third order is never
        // tried.
        val newStatus = when {
            !param.isSuccess && updatedCompletedOrders.any { it.isSuccess } ->
                Status.FINISHED_PARTIAL_SUCCESS
            !param.isSuccess ->
                Status.FINISHED_FAILED
            // A success while more orders remain falls through to IN_PROGRESS.
            param.isSuccess && !state.hasNext ->
                Status.FINISHED_SUCCESS
            else ->
                Status.IN_PROGRESS
        }

        val updatedState = state.copy(
            completedOrders = updatedCompletedOrders,
            status = newStatus
        )

        orderRepository.setMultiOrderPaymentState(updatedState)
        return updatedState
    }

}
