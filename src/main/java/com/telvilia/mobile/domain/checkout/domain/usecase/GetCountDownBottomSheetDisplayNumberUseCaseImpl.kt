/*
 * Returns the order repository's current display number for the countdown bottom sheet, read
 * synchronously on each call.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutOrderRepository

class GetCountDownBottomSheetDisplayNumberUseCaseImpl(private val orderRepository: CheckoutOrderRepository) : GetCountDownBottomSheetDisplayNumberUseCase {

    override fun invoke(): Int = orderRepository.countDownBottomSheetDataDisplayNumber
}
