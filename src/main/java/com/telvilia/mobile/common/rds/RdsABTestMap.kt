/*
 * Declares the RDS A/B tests as enum entries that carry their test numbers, lifecycle and log type
 * through the ABTestMapKey getters, and exposes a companion check per test.
 */
package com.telvilia.mobile.common.rds

import com.telvilia.mobile.abtest.extentions.ABTestInfo
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMapKey
import com.telvilia.mobile.common.multisourcemap.abtestmap.InternalABTestMapKey
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB

enum class RdsABTestMap(
    private val numbers: Set<Int>,
    private val lifeCycle: ABTestInfo.LifeCycle,
    private val logType: ABTestInfo.LogType
) : ABTestMapKey {
    TC_FIX_RDS_IMAGE_ISSUE(
        setOf(97888),
        ABTestInfo.LifeCycle.APPLICATION,
        ABTestInfo.LogType.ON_QUERY
    );

    /**
     * Built once per entry when the enum is initialized, so every getKeySet call returns the same
     * set.
     */
    private val keySet: Set<InternalABTestMapKey> = createKeySet()

    override fun getNumbers(): Set<Int> = numbers
    override fun getLifeCycle(): ABTestInfo.LifeCycle = lifeCycle
    override fun getLogType(): ABTestInfo.LogType = logType
    override fun getKeySet(): Set<InternalABTestMapKey> = keySet

    companion object {
        /**
         * Asks isB about TC_FIX_RDS_IMAGE_ISSUE, the entry for test 97888.
         */
        fun isFixRdsImageIssueEnabled(): Boolean = isB(TC_FIX_RDS_IMAGE_ISSUE)
    }
}
