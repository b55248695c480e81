/*
 * Passes the given timer id straight to the repository to stop that countdown, with no checks
 * here.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown

import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CountDownRepository

class ProductUnitStopCountDownUseCaseImpl(
    private val countDownRepository: CountDownRepository
) : ProductUnitStopCountDownUseCase {

    override fun invoke(timerId: Int) {
        countDownRepository.stopCountDown(timerId)
    }
}
