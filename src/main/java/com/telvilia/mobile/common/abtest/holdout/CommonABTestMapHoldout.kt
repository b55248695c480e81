/*
 * Wraps a HoldoutChecker keyed by CommonABTestMap to give a general holdout check plus a fixed
 * check for the update-ad-marker test.
 */
package com.telvilia.mobile.common.abtest.holdout

import com.telvilia.mobile.abtest.extentions.ABTestInfo.Value
import com.telvilia.mobile.common.module.CommonABTestMap
import javax.inject.Inject

class CommonABTestMapHoldout @Inject constructor(
    private val holdoutChecker: HoldoutChecker<CommonABTestMap>
) {
    fun isHoldout(
        key: CommonABTestMap,
        assignments: List<Value>
    ): Boolean {
        return holdoutChecker.checkHoldoutStatus(key, assignments)
    }

    /**
     * Asks the checker about UPDATE_AD_MARKER with group B as the only value.
     */
    fun isUpdateAdMarkerHoldout(): Boolean {
        return isHoldout(CommonABTestMap.UPDATE_AD_MARKER, listOf(Value.B))
    }
}
