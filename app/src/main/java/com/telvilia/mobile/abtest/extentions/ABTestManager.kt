/*
 * Implements IABTestManager by passing each call to the delegate, adding only value conversion,
 * null guards and fallback-key setup. The option checks fetch the item for the key from the
 * delegate and read its letter predicates. getValue turns that item into an ABTestInfo.Value.
 * initFallbackOptionKeys copies the keys the delegate holds at the time of the call, so a key
 * added later is not in the fallback set.
 */
package com.telvilia.mobile.abtest.extentions

import android.app.Application
import com.telvilia.mobile.abtest.dto.ABTestItem
import com.telvilia.mobile.abtest.extentions.interfaces.IABTestDelegate
import com.telvilia.mobile.abtest.extentions.interfaces.IABTestManager

open class ABTestManager(private val abTestDelegate: IABTestDelegate) : IABTestManager {

    /**
     * The checks run in order and the first match wins; an item that matches none of them,
     * including one with a null option, gives UNKNOWN.
     */
    override fun changeToValue(item: ABTestItem) =
            when {
                item.isA -> ABTestInfo.Value.A
                item.isB -> ABTestInfo.Value.B
                item.isC -> ABTestInfo.Value.C
                item.isD -> ABTestInfo.Value.D
                item.isE -> ABTestInfo.Value.E
                item.isF -> ABTestInfo.Value.F
                item.isNotApplicable -> ABTestInfo.Value.NOT_APPLICABLE
                else -> ABTestInfo.Value.UNKNOWN
            }

    fun clearLogHistory() {
        abTestDelegate.clearLogHistory()
    }

    override fun getABTestInfo(key: Int): ABTestInfo? = abTestDelegate.getABTestInfo(key)

    override val allABTestItemsWithoutLog get() = abTestDelegate.getAllABTestItemsWithoutLog()

    override val keyListForOnQueryLogging: List<Int> get() = abTestDelegate.keyListForOnQueryLogging

    override val keyListOfAllAbTest get() = abTestDelegate.keyListOfAllAbTest

    /**
     * A null option is returned as an empty string, so callers never get null here.
     */
    override fun getOption(key: Int) = abTestDelegate.getABTestItem(key).option ?: ""

    override fun getValue(key: Int): ABTestInfo.Value = changeToValue(abTestDelegate.getABTestItem(key))

    /**
     * Clearing first leaves the fallback set equal to the current key list with no keys from an
     * earlier call; the delegate tracker never tracks a key in this set.
     */
    override fun initFallbackOptionKeys() {
        val fallbackOptionKeys = abTestDelegate.fallbackOptionKeys
        fallbackOptionKeys.clear()
        fallbackOptionKeys.addAll(abTestDelegate.keyListOfAllAbTest)
    }

    override fun initWithABTestInfo(application: Application, abTestInfoList: List<ABTestInfo>, checkValidation : Boolean) {
        abTestDelegate.init(application, abTestInfoList, checkValidation)
    }

    override fun isA(key: Int) = abTestDelegate.getABTestItem(key).isA

    override fun isB(key: Int) = abTestDelegate.getABTestItem(key).isB

    override fun isC(key: Int) = abTestDelegate.getABTestItem(key).isC

    override fun isD(key: Int) = abTestDelegate.getABTestItem(key).isD

    override fun isE(key: Int) = abTestDelegate.getABTestItem(key).isE

    override fun isF(key: Int) = abTestDelegate.getABTestItem(key).isF

    override fun isG(key: Int) = abTestDelegate.getABTestItem(key).isG

    override fun isNotApplicable(key: Int) = abTestDelegate.getABTestItem(key).isNotApplicable

    override fun onGetABListResponse(time: String?, result: List<ABTestItem>?) {
        // A response missing either the time or the item list is dropped and never reaches the
        // delegate.
        if (time == null || result == null) return

        abTestDelegate.onGetABListResponse(time, result)
    }

    override fun trackABData(key: Int) {
        abTestDelegate.trackABData(key)
    }

}
