/*
 * Turns each repository tick into a countdown result that holds the remaining time and the state
 * matching it. The remaining time counts down from the timer's duration by the time elapsed since
 * the caller's base time.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown

import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerStateVO
import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerVO
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CountDownResultModel
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CountDownRepository
import io.reactivex.rxjava3.core.Flowable

class ProductUnitGetCountDownResultUseCaseImpl(
    private val countDownRepository: CountDownRepository
) : ProductUnitGetCountDownResultUseCase{

    override fun invoke(countDownTimerVO: CountDownTimerVO, baseTime: Long): Flowable<CountDownResultModel> {
        return countDownRepository.getTickTime().map {
            return@map buildCountDownResult(it, baseTime, countDownTimerVO)
        }
    }

    private fun buildCountDownResult(
        tickTime: Long,
        baseTime: Long,
        countDownTimerVO: CountDownTimerVO,
    ): CountDownResultModel {
        // Example: countDownMillis 10000, baseTime 2000 and tick 5000 give 10000 - 3000 = 7000
        // left; the value goes negative once elapsed time exceeds the duration.
        val calculateTickTime = countDownTimerVO.countDownMillis - (tickTime - baseTime)

        return CountDownResultModel(
            leftTime = calculateTickTime,
            smallWidthThreshold = countDownTimerVO.smallWidthThreshold,
            countDownTimerStateVO = findCurrentStateVO(calculateTickTime, countDownTimerVO)
        )
    }

    private fun findCurrentStateVO(millisInFuture: Long, countDownTimerVO: CountDownTimerVO): CountDownTimerStateVO? {
        return if (countDownTimerVO.stateList.isNullOrEmpty()) {
            null
        } else {
            // After sorting ascending, find returns the smallest startTime at or above the
            // remaining time: with startTimes 3000 and 8000 and 7000 left, the 8000 state wins,
            // and null results when all are below.
            countDownTimerVO.stateList.orEmpty().sortedBy { it.startTime }.find { millisInFuture <= it.startTime }
        }
    }
}
