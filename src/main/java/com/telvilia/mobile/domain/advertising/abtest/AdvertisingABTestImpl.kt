/*
 * Answers advertising A/B questions by mapping each one to an AdABTestMapKey and a list of
 * accepted groups. Most checks go through ABKeyMapHoldoutChecker, so holdout rules shape their
 * results. getEnableOptForInitGroup and shouldDisablePreviousImageQuality read groups directly
 * through the isB, isC and isD helpers.
 */
package com.telvilia.mobile.domain.advertising.abtest

import com.telvilia.mobile.abtest.extentions.ABTestInfo
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.multisourcemap.abtestmap.isC
import com.telvilia.mobile.common.multisourcemap.abtestmap.isD
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import javax.inject.Inject

class AdvertisingABTestImpl @Inject constructor(
    private val abTestMap: ABTestMap,
    private val abKeyMapHoldoutChecker: ABKeyMapHoldoutChecker
) : AdvertisingABTest {
    /**
     * Strips the single trailing comma left by the checker, so "k1:v1,k2:v2," becomes
     * "k1:v1,k2:v2". An empty result, including the one returned on error, stays empty.
     */
    override fun getABAssignments(): String = StringBuilder().also {
        it.append(abKeyMapHoldoutChecker.getABAssignments())
        if (it.endsWith(',')) it.deleteCharAt(it.lastIndex)
    }.toString()

    /**
     * Enabled only for group C, after holdout adjustment.
     */
    override fun isMclpSystemFontSizeEnabled(): Boolean =
        checkHoldout(AdABTestMapKey.MCLP_SYSTEM_FONT_SIZE, listOf(ABTestInfo.Value.C))

    override fun isUETimerLogEnable(): Boolean {
        return false
    }

    /**
     * Groups B, C, D and E all enable the star rating; any other value, such as A, does not.
     */
    override fun isSRPV3StarRatingEnabled(): Boolean =
        checkHoldout(AdABTestMapKey.SRP_VISIBILITY_V3_STARRATING, listOf(ABTestInfo.Value.B, ABTestInfo.Value.C, ABTestInfo.Value.D, ABTestInfo.Value.E))

    /**
     * Checks B, then C, then D and returns the first match. A key reporting none of them falls
     * back to A.
     */
    override fun getEnableOptForInitGroup(): ABTestInfo.Value {
        return when {
            isB(AdABTestMapKey.DCO_START_UP_INITIAL_TASK_OPT) -> ABTestInfo.Value.B
            isC(AdABTestMapKey.DCO_START_UP_INITIAL_TASK_OPT) -> ABTestInfo.Value.C
            isD(AdABTestMapKey.DCO_START_UP_INITIAL_TASK_OPT) -> ABTestInfo.Value.D
            else -> ABTestInfo.Value.A
        }
    }

    private fun checkHoldout(key: AdABTestMapKey, validValues: List<ABTestInfo.Value>): Boolean {
        return abKeyMapHoldoutChecker.checkHoldoutStatus(key, validValues)
    }

    override fun isABEnable(id: Int, enableGroup: List<ABTestInfo.Value>): Boolean {
        // An id with no matching AdABTestMapKey returns false without consulting the checker.
        val eABTest = AdABTestMapKey.fromId(id) ?: return false
        return abKeyMapHoldoutChecker.isABEnabled(eABTest, enableGroup)
    }

    override fun shouldDisablePreviousImageQuality(): Boolean {
        // Returns true when either DCO image test is in group B. It reads raw groups, not
        // holdout-adjusted ones.
        return isB(AdABTestMapKey.IMAGE_CROP_FOR_DCO) || isB(AdABTestMapKey.IMAGE_QUALITY_FOR_DCO)
    }
}
