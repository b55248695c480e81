/*
 * Tracks paying a list of orders one at a time: currentIndex points into totalOrders, and
 * completedOrders collects each outcome, from which the success count is derived.
 */
package com.telvilia.mobile.domain.checkout.dto

import java.io.Serializable

data class MultiOrderPaymentState(
        val totalOrders: List<OrderResult>,
        val currentIndex: Int,
        val completedOrders: List<OrderPaymentResult>,
        val status: Status,
) : Serializable {
    enum class Status {
        IN_PROGRESS,
        FINISHED_SUCCESS,
        FINISHED_PARTIAL_SUCCESS,
        FINISHED_FAILED,
    }

    val currentOrder: OrderResult?
        get() = totalOrders.getOrNull(currentIndex)

    /**
     * False at the last index, and also for an empty list, where size - 1 is -1.
     */
    val hasNext: Boolean
        get() = currentIndex < totalOrders.size - 1

    val successCount: Int
        get() = completedOrders.count { it.isSuccess }

    val hasAnySuccess: Boolean
        get() = successCount > 0
}
