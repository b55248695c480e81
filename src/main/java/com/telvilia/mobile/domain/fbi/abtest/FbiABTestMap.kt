/*
 * Declares A/B test keys as enum entries, each carrying its test numbers, lifecycle and log type.
 * The companion turns every entry into one ABTestInfo set, held after first creation, and offers a
 * static check for the cart-id logging test.
 */
package com.telvilia.mobile.domain.fbi.abtest

import com.telvilia.mobile.abtest.extentions.ABTestInfo
import com.telvilia.mobile.common.multisourcemap.abtestmap.ABTestMapKey
import com.telvilia.mobile.common.multisourcemap.abtestmap.InternalABTestMapKey
import com.telvilia.mobile.common.multisourcemap.abtestmap.isOn
import com.telvilia.mobile.common.multisourcemap.abtestmap.toABTestInfoSet

enum class FbiABTestMap(
    override val numbers: Set<Int>,
    override val lifeCycle: ABTestInfo.LifeCycle,
    override val logType: ABTestInfo.LogType,
) : ABTestMapKey {
    TC_APPLY_CART_ID_LOGGING(setOf(97199), ABTestInfo.LifeCycle.APPLICATION, ABTestInfo.LogType.ON_QUERY),
    /**
     * The semicolon ends the entry list, so the members below can follow it.
     */
    ;

    override val keySet: Set<InternalABTestMapKey> = createKeySet()

    companion object {
        // Built once from all entries, so each getAbTestInfoSet call returns this same set.
        private val abTestInfoSet: Set<ABTestInfo> = values().toABTestInfoSet()

        fun getAbTestInfoSet() = abTestInfoSet

        @JvmStatic
        fun isApplyCartIdLogging() = TC_APPLY_CART_ID_LOGGING.isOn()
    }
}
