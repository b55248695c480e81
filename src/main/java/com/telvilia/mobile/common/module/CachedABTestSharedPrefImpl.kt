/*
 * Caches A/B test options and feature flags in shared preferences so later reads come from local
 * storage. The update methods copy current values from the test manager or the feature flags into
 * preferences, and the getters read them back. Until an update method has run, a getter sees only
 * its default: false or an empty string.
 */
package com.telvilia.mobile.common.module

import android.content.Context
import com.telvilia.mobile.abtest.extentions.ABTestManager
import com.telvilia.mobile.common.abtest.dto.ABTestExtraInfo
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.multisourcemap.featureflagmap.getFeatureFlag
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class CachedABTestSharedPrefImpl @Inject constructor(@ApplicationContext private val context: Context, private val abTestManager: ABTestManager) : CachedABTestSharedPref {

    private val sharedPref = CoupangSharedPref.getInstance(context)

    companion object {
        const val LAZY_AMP_NETWORK_ERROR_MONITORING_KEY = "LAZY_AMP_NETWORK_ERROR_MONITORING_KEY"

        const val PRODUCT_DETAIL_SIMILAR_BUTTON_EXPOSED_COUNT = "PRODUCT_DETAIL_SIMILAR_BUTTON_EXPOSED_COUNT"
        //앱 시작 속도 실험
        const val STARTUP_TIME_EXPERIMENT = "STARTUP_TIME_EXPERIMENT"
        const val STARTUP_REMOVE_FACEBOOK_KEY = "STARTUP_REMOVE_FACEBOOK_KEY"
    }

    override fun getStartupTimeExperiment(): CommonFeatureFlag.StartupTimeExperiment {
        val gson = Gson()
        // Reads the JSON text that updateStartupTimeExperiment stored under the same key; an empty
        // string is the default when nothing was stored.
        val experimentRawData = sharedPref.getString(STARTUP_TIME_EXPERIMENT, "")
        return gson.fromJson(experimentRawData, object : TypeToken<CommonFeatureFlag.StartupTimeExperiment>(){})
    }

    override fun isDebugLogEnabled(): Boolean {
        return isOptionEqual(CachedABTestSharedPref.Info.DEBUG_LOGGING.value.testId, "B")
    }

    override fun isNetworkErrorMonitoringEnable(): Boolean {
        return sharedPref.getBoolean(LAZY_AMP_NETWORK_ERROR_MONITORING_KEY, false)
    }

    /**
     * Looks up the tag for the test index and compares case-insensitively, so a stored "b" matches
     * "B"; a missing key yields "", which never equals a non-empty option.
     */
    private fun isOptionEqual(index: Int, option: String): Boolean {
        val key = ABTestExtraInfo.tagFor(index)
        return sharedPref.getString(key, "").equals(option, true)
    }

    /**
     * Removes these keys first, then stores the current debug-logging option, which is the value
     * isDebugLogEnabled later compares against "B".
     */
    override fun updateExtraInfo() {
        sharedPref.remove("LAZY_INIT_APP_KEY")
        sharedPref.remove("LAZY_DEBUG_LOG_KEY")

        sharedPref.remove(ABTestExtraInfo.tagFor(23914))

        saveTestOption(ABTestExtraInfo(CachedABTestSharedPref.Info.DEBUG_LOGGING.value.testId, 0))

    }

    override fun updateLazyNetworkErrorMonitoringEnable() {
        // Copies the current feature-flag value into preferences so isNetworkErrorMonitoringEnable
        // returns it afterward.
        sharedPref.commitBoolean(LAZY_AMP_NETWORK_ERROR_MONITORING_KEY, CommonFeatureFlag.isNetworkErrorMonitoringEnabled())
    }

    override fun clearSimilarButtonExposed() {
        sharedPref.commitInt(PRODUCT_DETAIL_SIMILAR_BUTTON_EXPOSED_COUNT, 0)
    }

    /**
     * 해당 테스트에 대한 옵션을 저장한다.
     *
     * @param info 테스트에 대한 부가 정보
     */
    private fun saveTestOption(info: ABTestExtraInfo) {
        val tag = info.tag
        val option = abTestManager.getOption(info.source)
        sharedPref.setString(tag, option)
    }

    override fun updateStartupTimeExperiment() {
        // Stores the raw flag text that getStartupTimeExperiment later parses as JSON.
        sharedPref.commitString(STARTUP_TIME_EXPERIMENT, CommonFeatureFlag.startupTimeNegativeExperimentKey.getFeatureFlag())
    }
}
