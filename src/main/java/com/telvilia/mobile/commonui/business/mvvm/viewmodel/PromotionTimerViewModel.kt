/*
 * Exposes a promotion CountDownTimerVO to the UI as LiveData of CountDownResultModel, and
 * delegates all timer work to the injected use-case provider. Every result passes through
 * unchanged after its state name is normalised into currentStyle. Start and stop calls are
 * forwarded by count-down code, and clearing the view model destroys the provider's count-down use
 * case.
 */
package com.telvilia.mobile.commonui.business.mvvm.viewmodel

import androidx.lifecycle.LiveData
import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerVO
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CountDownResultModel
import com.telvilia.mobile.commonui.rds.mvvm.usecase.ProductUnitCountDownUseCaseProvider
import com.telvilia.mobile.commonui.widget.DefaultCountDownTimerStatusStyle
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.toLiveData

class PromotionTimerViewModel(
    private val useCaseProvider: ProductUnitCountDownUseCaseProvider
) : AutoDisposeViewModel() {
    companion object {
        const val TAG: String = "PromotionTimerViewModel"
    }

    /**
     * Name of the current timer state style.
     *
     * @see DefaultCountDownTimerStatusStyle
     */
    private var currentStyle: String? = null

    /**
     * Unlike the business-timer view model, the offset comes from the caller instead of the
     * timer's startTime. Subscription happens on the io scheduler, so currentStyle is written from
     * that thread.
     */
    fun getCountDownResult(
        timerVO: CountDownTimerVO,
        timeOffset: Long
    ): LiveData<CountDownResultModel> =
        useCaseProvider.getCountDownResultUseCase(timerVO, timeOffset)
            .subscribeOn(schedulers.io)
            .map {
                currentStyle = it.countDownTimerStateVO?.state
                updateStyle(it.countDownTimerStateVO?.state)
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
     * Maps a state string onto a DefaultCountDownTimerStatusStyle name and stores it. A null state
     * is looked up as "SECOND". An unknown name makes valueOf throw IllegalArgumentException,
     * which is caught and replaced by SECOND; for example, state "ABC" yields "SECOND".
     */
    private fun updateStyle(state: String?) {
        val style = try {
            DefaultCountDownTimerStatusStyle.valueOf(state ?: "SECOND")
        } catch (e: IllegalArgumentException) {
            DefaultCountDownTimerStatusStyle.SECOND
        }

        if (style.name != currentStyle) {
            currentStyle = style.name
        }
    }

    /**
     * Destroys the provider's count-down use case once base clearing has run.
     */
    override fun onCleared() {
        super.onCleared()
        useCaseProvider.destroyCountDownUseCase()
    }
}
