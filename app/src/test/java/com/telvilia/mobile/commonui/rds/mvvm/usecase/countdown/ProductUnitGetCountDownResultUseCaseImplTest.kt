/*
 * Checks the countdown use case, which maps each tick from the repository to the time left and the
 * matching timer state. A fake repository emits fixed tick times and ignores start, stop and
 * destroy.
 */
package com.telvilia.mobile.commonui.rds.mvvm.usecase.countdown

import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerStateVO
import com.telvilia.front.datamodel.common.definition.rds.business.CountDownTimerVO
import com.telvilia.mobile.commonui.rds.mvvm.data.repository.CountDownRepository
import io.reactivex.rxjava3.core.Flowable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ProductUnitGetCountDownResultUseCaseImplTest {

    private class FixedTicks(private vararg val ticks: Long) : CountDownRepository {
        override fun startCountDown(nRemainSeconds: Int) {}
        override fun destroyCountDown() {}
        override fun stopCountDown(nStopSeconds: Int) {}
        override fun getTickTime(): Flowable<Long> = Flowable.fromArray(*ticks.toTypedArray())
    }

    /**
     * The states are listed out of order, so the test also shows that the state is chosen by start
     * time rather than by list position.
     */
    private val timer = CountDownTimerVO(
        countDownMillis = 60_000,
        smallWidthThreshold = 3,
        stateList = listOf(
            CountDownTimerStateVO(state = "LATE", startTime = 70_000),
            CountDownTimerStateVO(state = "EARLY", startTime = 10_000),
            CountDownTimerStateVO(state = "MIDDLE", startTime = 30_000)
        )
    )

    @Test
    fun eachTickGivesTheTimeLeftAndTheNearestStateNotBelowIt() {
        val results = ProductUnitGetCountDownResultUseCaseImpl(FixedTicks(15_000, 45_000, 80_000))
            .invoke(timer, baseTime = 10_000)
            .toList().blockingGet()

        // Time left is countdown plus base minus tick: 60,000 + 10,000 - 15,000 gives 55,000,
        // whose smallest state start at or above it is LATE at 70,000. Likewise 25,000 gives
        // MIDDLE and -10,000 gives EARLY.
        assertEquals(listOf(55_000L, 25_000L, -10_000L), results.map { it.leftTime })
        assertEquals(listOf("LATE", "MIDDLE", "EARLY"), results.map { it.countDownTimerStateVO?.state })
        assertEquals(3, results.first().smallWidthThreshold)
    }

    @Test
    fun timeLeftAboveEveryStateGivesNoState() {
        val result = ProductUnitGetCountDownResultUseCaseImpl(FixedTicks(10_000))
            .invoke(CountDownTimerVO(countDownMillis = 90_000, stateList = timer.stateList), baseTime = 10_000)
            .blockingFirst()

        // A time left of 90,000 is above the highest start of 70,000, so no state matches.
        assertEquals(90_000L, result.leftTime)
        assertNull(result.countDownTimerStateVO)
    }
}
