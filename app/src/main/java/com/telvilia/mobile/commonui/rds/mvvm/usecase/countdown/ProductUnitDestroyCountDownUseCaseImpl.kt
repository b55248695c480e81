/*
 * Forwards a destroy request straight to the repository, taking no arguments and returning
 * nothing.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown

import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CountDownRepository

class ProductUnitDestroyCountDownUseCaseImpl(
    private val countDownRepository: CountDownRepository
) : ProductUnitDestroyCountDownUseCase {

    override fun invoke() {
        countDownRepository.destroyCountDown()
    }
}
