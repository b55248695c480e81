/*
 * Returns the throttle auto-retry popup data that the order repository holds at call time, passing
 * through null when none is stored.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutOrderRepository
import com.telvilia.mobile.domain.checkout.dto.AutoRetryPopupDTO

internal class GetThrottleAutoRetryPopupDataUseCaseImpl(
        private val orderRepository: CheckoutOrderRepository
) : GetThrottleAutoRetryPopupDataUseCase {

    override operator fun invoke(): AutoRetryPopupDTO? = orderRepository.throttleAutoRetryPopupData
}
