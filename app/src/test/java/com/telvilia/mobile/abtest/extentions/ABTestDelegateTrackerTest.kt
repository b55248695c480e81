/*
 * Checks which keys the AB test tracker sends through the interactor's history tracking. A fake
 * delegate lists keys 1 to 3, with 1 and 2 as the on-query logging keys and an empty fallback set.
 * A fake interactor records each sent key and keeps its callback so a test can fail it later.
 */
package com.telvilia.mobile.abtest.extentions

import android.app.Application
import com.telvilia.mobile.abtest.dto.ABTestItem
import com.telvilia.mobile.abtest.extentions.interfaces.IABTestDelegate
import com.telvilia.mobile.abtest.extentions.interfaces.IABTestInteractor
import com.telvilia.mobile.abtest.extentions.request.ABTestTrackResponseCallback
import com.telvilia.mobile.abtest.request.ABTestResponseCallback
import org.junit.Assert.assertEquals
import org.junit.Test

class ABTestDelegateTrackerTest {
    private val delegate = object : IABTestDelegate {
        override val keyListOfAllAbTest = listOf(1, 2, 3)
        override val fallbackOptionKeys = mutableSetOf<Int>()
        override val keyListForOnQueryLogging = listOf(1, 2)
        override fun init(application: Application, abTestInfoList: List<ABTestInfo>, checkValidation: Boolean) {}
        override fun getABTestItem(key: Int) = ABTestItem(key, "A")
        override fun onGetABListResponse(time: String?, result: List<ABTestItem>?) {}
        override fun trackABData(key: Int) {}
        override fun clearLogHistory() {}
        override fun getABTestInfo(key: Int): ABTestInfo? = null
        override fun getAllABTestItemsWithoutLog(): Collection<ABTestItem> = emptyList()
    }

    /**
     * Holds the keys passed to trackABDataByHistory in call order; each callback is kept at the
     * same index as its key.
     */
    private val sent = mutableListOf<Int>()
    private val callbacks = mutableListOf<ABTestTrackResponseCallback>()
    private val interactor = object : IABTestInteractor {
        override fun requestABTest(callback: ABTestResponseCallback) {}
        override fun trackABData(key: Int) {}
        override fun trackABDataByHistory(key: Int, callback: ABTestTrackResponseCallback) {
            sent.add(key)
            callbacks.add(callback)
        }
    }

    @Test
    fun tracksOnQueryKeysOnceAndRetriesAfterAFailure() {
        val tracker = ABTestDelegateTracker(delegate, interactor)

        // Key 1 twice and key 3 once: only the first call sends, because the repeat is dropped and
        // 3 is not an on-query key.
        tracker.trackTestKey(1)
        tracker.trackTestKey(1)
        tracker.trackTestKey(3)
        assertEquals(listOf(1), sent)

        // Failing the first send lets the same key be sent again.
        callbacks[0].fail(Exception("offline"))
        tracker.trackTestKey(1)
        assertEquals(listOf(1, 1), sent)
    }

    @Test
    fun fallbackKeysAreNotTracked() {
        // Filling the fallback set with all three keys means key 2 sends nothing, although it is
        // an on-query key.
        ABTestManager(delegate).initFallbackOptionKeys()
        val tracker = ABTestDelegateTracker(delegate, interactor)

        tracker.trackTestKey(2)
        assertEquals(setOf(1, 2, 3), delegate.fallbackOptionKeys)
        assertEquals(emptyList<Int>(), sent)
    }
}
