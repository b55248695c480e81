/*
 * Writes the countdown bottom sheet display number onto the order repository's property as given,
 * with no range check or conversion.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutOrderRepository

class SaveCountDownBottomSheetDisplayNumberUseCaseImpl(private val orderRepository: CheckoutOrderRepository) :
    SaveCountDownBottomSheetDisplayNumberUseCase {

    override fun invoke(data: Int) {
        orderRepository.countDownBottomSheetDataDisplayNumber = data
    }
}
