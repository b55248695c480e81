/*
 * Holds a countdown's remaining time, width threshold, current display state and corner radius,
 * all derived by fromCountDownTimer from a timer definition and the milliseconds already elapsed.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.model

import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerStateVO
import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerVO
import com.telvilia.mobile.foundation.dto.VO

data class CountDownResultModel(
    val leftTime: Long = 0,
    val smallWidthThreshold: Int,
    val countDownTimerStateVO: CountDownTimerStateVO? = null,
    val cornerRadius: Float = Float.NaN
): VO {
    companion object {
        // Picks the earliest state whose start time is not below the remaining time; a negative radius becomes NaN.
        fun fromCountDownTimer(countDownTimerVO: CountDownTimerVO, elapsedMillis: Long): CountDownResultModel {
            // Not clamped, so leftTime goes negative once elapsedMillis passes countDownMillis.
            val leftTime = countDownTimerVO.countDownMillis - elapsedMillis
            val smallWidthThreshold = countDownTimerVO.smallWidthThreshold
            // A null list or null entries are dropped; with leftTime 6000 and starts 9000, 3000,
            // 7000, sorting gives 3000, 7000, 9000 and 7000 is picked; if every start is below
            // leftTime the state is null.
            val countDownTimerState = (countDownTimerVO.stateList ?: emptyList()).filterNotNull().sortedBy { it.startTime }.firstOrNull { it.startTime >= leftTime }
            // A NaN input also fails the check and stays NaN, while zero is kept.
            val cornerRadius = countDownTimerVO.cornerRadius.takeIf { it >= 0f } ?: Float.NaN
            return CountDownResultModel(leftTime = leftTime, smallWidthThreshold = smallWidthThreshold, countDownTimerStateVO = countDownTimerState, cornerRadius = cornerRadius)
        }
    }
}
