/*
 * Returns the countdown bottom sheet data the order repository currently holds, read synchronously
 * on each call with no transformation.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutOrderRepository
import com.telvilia.mobile.domain.checkout.dto.CountdownBottomSheetDataInfo

class GetCountDownBottomSheetDataUseCaseImpl(private val orderRepository: CheckoutOrderRepository) : GetCountDownBottomSheetDataUseCase {

    override fun invoke(): CountdownBottomSheetDataInfo = orderRepository.countDownBottomSheetDataInfo
}
