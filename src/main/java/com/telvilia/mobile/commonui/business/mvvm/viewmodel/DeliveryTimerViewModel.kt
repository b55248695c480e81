/*
 * Exposes a delivery CountDownTimerVO to the UI as LiveData of CountDownResultModel, with all
 * timer work done by the injected use-case provider. Results pass through unchanged, start and
 * stop are forwarded by count-down code, and the provider's use case is destroyed on clear.
 */
package com.telvilia.mobile.commonui.business.mvvm.viewmodel

import androidx.lifecycle.LiveData
import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerVO
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CountDownResultModel
import com.telvilia.mobile.commonui.rds.mvvm.usecase.ProductUnitCountDownUseCaseProvider
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.toLiveData

class DeliveryTimerViewModel(
    private val useCaseProvider: ProductUnitCountDownUseCaseProvider
) : AutoDisposeViewModel() {
    companion object {
        const val TAG: String = "DeliveryTimerViewModel"
    }

    /**
     * The caller supplies timeOffset, which goes straight to the provider. The upstream is
     * subscribed on the io scheduler, and the map step returns each result as is.
     */
    fun getCountDownResult(
        blueCountDown: CountDownTimerVO,
        timeOffset: Long
    ): LiveData<CountDownResultModel> =
        useCaseProvider.getCountDownResultUseCase(blueCountDown, timeOffset)
            .subscribeOn(schedulers.io)
            .map {
                it
            }
            .toLiveData()

    fun startCountDown(countDownCode: Int) {
        useCaseProvider.startCountDownUseCase(countDownCode)
    }

    fun stopCountDown(countDownCode: Int) {
        useCaseProvider.stopCountDownUseCase(countDownCode)
    }
    /**
     * Destroys the provider's count-down use case after the base class has cleared.
     */
    override fun onCleared() {
        super.onCleared()
        useCaseProvider.destroyCountDownUseCase()
    }
}
