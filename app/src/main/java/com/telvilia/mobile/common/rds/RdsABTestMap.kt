package com.telvilia.mobile.common.rds

import com.telvilia.mobile.abtest.extentions.ABTestInfo
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMapKey
import com.telvilia.mobile.common.multisourcemap.abtestmap.InternalABTestMapKey
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB

/**
 * Each entry is an A/B test key holding its experiment numbers, lifecycle and log type. keySet is
 * built once per entry when the enum is initialized.
 */
enum class RdsABTestMap(
    override val numbers: Set<Int>,
    override val lifeCycle: ABTestInfo.LifeCycle,
    override val logType: ABTestInfo.LogType
) : ABTestMapKey {
    TC_FIX_RDS_IMAGE_ISSUE(
        setOf(97888),
        ABTestInfo.LifeCycle.APPLICATION,
        ABTestInfo.LogType.ON_QUERY
    );

    override val keySet: Set<InternalABTestMapKey> = createKeySet()

    companion object {
        // True only when this test resolves to group B.
        fun isFixRdsImageIssueEnabled(): Boolean = isB(TC_FIX_RDS_IMAGE_ISSUE)
    }
}
