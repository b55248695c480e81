/*
 * Stores the given auto-retry popup data in CheckoutOrderRepository's throttleAutoRetryPopupData,
 * replacing any earlier value, so later readers of that repository see the latest data.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutOrderRepository
import com.telvilia.mobile.domain.checkout.dto.AutoRetryPopupDTO

class SaveThrottleAutoRetryPopupDataUseCaseImpl(
    private val orderRepository: CheckoutOrderRepository
) : SaveThrottleAutoRetryPopupDataUseCase {

    override fun invoke(data: AutoRetryPopupDTO) {
        orderRepository.throttleAutoRetryPopupData = data
    }
}
