package com.telvilia.mobile.platform.featureflag

import com.telvilia.mobile.platform.featureflag.Utils.FeatureFlagLifecycle
import com.telvilia.mobile.platform.featureflag.Utils.LogType
import com.telvilia.mobile.platform.featureflag.logger.FallbackLogger
import com.telvilia.mobile.platform.featureflag.model.FeatureFlagJson
import com.telvilia.mobile.platform.featureflag.model.FeatureFlagListVO
import java.util.concurrent.TimeUnit

/**
 * Holds the feature flags fetched from the server, polls for changes and answers flag lookups.
 */
internal interface FeatureFlagDataManager {
    var customerQueryRule: Map<String, Any?>?
    var initCallback: ((Boolean) -> Unit)?
    var fallbackLogger: FallbackLogger?

    fun sendTrackingLog(key: String, lifecycleType: FeatureFlagLifecycle, sendImmediately: Boolean)

    fun setPollingInterval(interval: Long, unit: TimeUnit)

    fun pollingFeatureFlagList()

    fun stopPolling()

    fun pollingFeatureFlagListdelay()

    fun requestPollingFeatureFlagList()

    fun firstRequestFeatureFlagList()

    fun processFirstFeatureFlagList(response: FeatureFlagListVO)

    fun <T> getFeatureFlagValue(key: String, type: FeatureFlagLifecycle, logType: LogType, cls: Class<T>): T?

    fun getStringValue(key: String, type: FeatureFlagLifecycle, logType: LogType): String?

    fun getJsonValue(key: String, type: FeatureFlagLifecycle, logType: LogType): FeatureFlagJson

    fun updateFeatureFlagSnapCache(response: FeatureFlagListVO?)

    fun initFeatureFlagFromServer(response: FeatureFlagListVO)

    fun initFromFallbackCache()
}
