/*
 * Passes countdown bottom sheet data straight to the order repository's setter; the call returns
 * nothing and does no checks or conversion of its own.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase

import com.telvilia.mobile.domain.checkout.data.repository.CheckoutOrderRepository
import com.telvilia.mobile.domain.checkout.dto.CountdownBottomSheetDataInfo

class SaveCountDownBottomSheetDataUseCaseImpl(private val orderRepository: CheckoutOrderRepository) : SaveCountDownBottomSheetDataUseCase {

    override fun invoke(data: CountdownBottomSheetDataInfo) {
        orderRepository.setCountDownBottomSheetDataInfo(data)
    }
}
