/*
 * Reports A/B test assignments after holdout adjustment, and finds the holdout entry that covers a
 * given test. getABAssignments and checkHoldoutStatus read current values from ABTestMap and pass
 * them through checkValueWithHoldout. getHoldout reads holdout entries from AdSharedPref and
 * caches them in two fields for ten seconds. An exception in either assignment method is swallowed
 * and becomes an empty string or false.
 */
package com.telvilia.mobile.domain.advertising.abtest

import com.telvilia.mobile.abtest.extentions.ABTestInfo
import com.telvilia.mobile.common.abtest.holdout.Holdout
import com.telvilia.mobile.common.abtest.holdout.HoldoutChecker
import com.telvilia.mobile.common.abtest.holdout.HoldoutStatus
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMapKey
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref
import com.telvilia.mobile.domain.advertising.dto.HoldoutInfo
import javax.inject.Inject

class ABKeyMapHoldoutChecker @Inject constructor(
    private val adSharedPref: AdSharedPref,
    private val abTestMap: ABTestMap
) : HoldoutChecker<ABTestMapKey> {
    /**
     * Holds the cached holdout entries and the wall-clock time they were read. A null value,
     * including a null result from AdSharedPref, forces a reload on the next getHoldout call.
     */
    private var holdoutInfo: HoldoutInfo? = null
    private var holdoutInfoFetchTime: Long = 0

    /**
     * Appends "key:value," for every key of every test, so two keys give "k1:v1,k2:v2," and the
     * caller strips the trailing comma. Any throw returns "" and the partial text is dropped.
     */
    override fun getABAssignments(): String = try {
        StringBuilder().also { sb ->
            AdABTestMapKey.entries.forEach { abTest ->
                abTest.keySet.forEach { key ->
                    val abTestValue =
                        checkValueWithHoldout(abTest, listOf(abTestMap.get(key)))
                    sb.append("$key:$abTestValue,")
                }
            }
        }.toString()
    } catch (e: Throwable) {
        ""
    }

    override fun checkHoldoutStatus(key: ABTestMapKey, assignments: List<ABTestInfo.Value>): Boolean {
        return try {
            val abTestValues = key.keySet.map { abTestMap.get(it) }
            // Returns true when any holdout-adjusted value for the test's keys equals the name of
            // one of the accepted assignments. A lookup failure counts as not enabled.
            checkValueWithHoldout(key, abTestValues).any { it in assignments.map { it.name } }
        } catch (e: Throwable) {
            false
        }
    }

    @Suppress("NestedBlockDepth")
    override fun getHoldout(key: ABTestMapKey): Holdout? {
        val now = System.currentTimeMillis()
        // Reloads when nothing is cached or the copy is older than the interval. For a read at
        // 1000 ms, a call at 11000 ms reuses it because 10000 is not greater than the interval,
        // while a call at 11001 ms reloads.
        if (holdoutInfo == null || (now - holdoutInfoFetchTime) > HOLDOUT_INFO_REFRESH_INTERVAL_MS) {
            holdoutInfo = adSharedPref.getHoldoutInfo()
            holdoutInfoFetchTime = now
        }

        // Entries are checked in stored order, and within each entry in-progress comes before
        // in-validation, which comes before launched. The first match returns even when its
        // holdoutKey is null, so later entries are not consulted.
        holdoutInfo?.keys?.forEach { data ->
            // inProgressKeys 체크
            if (key.numbers.any { data.inProgressKeys?.contains(it) == true }) {
                // fromId can yield null for an unknown id, in which case the Holdout carries no
                // key.
                return data.holdoutKey?.let { Holdout(HoldoutStatus.IN_PROGRESS, AdABTestMapKey.fromId(it.toInt())) }
            }
            // inValidationKeys 체크
            if (key.numbers.any { data.inValidationKeys?.contains(it) == true }) {
                return data.holdoutKey?.let { Holdout(HoldoutStatus.IN_VALIDATION, AdABTestMapKey.fromId(it.toInt())) }
            }
            // launchedKeys 체크
            if (key.numbers.any { data.launchedKeys?.contains(it) == true }) {
                return data.holdoutKey?.let { Holdout(HoldoutStatus.LAUNCHED, AdABTestMapKey.fromId(it.toInt())) }
            }
        }

        return null
    }

    companion object {
        /**
         * Ten seconds, as an Int that is widened when compared with the Long elapsed time.
         */
        private const val HOLDOUT_INFO_REFRESH_INTERVAL_MS = 10_000
    }
}
