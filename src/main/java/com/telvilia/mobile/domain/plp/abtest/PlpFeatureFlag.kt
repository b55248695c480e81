/*
 * Reads PLP feature flags from FeatureFlagClient by key: two boolean flags default to false, and
 * the TTI experiment flag is read as JSON for both a delay value and a serialized copy. @JvmStatic
 * exposes each reader to Java as a static method.
 */
package com.telvilia.mobile.domain.plp.abtest

import androidx.annotation.VisibleForTesting
import com.telvilia.mobile.common.network.data.extractor.gson.GsonSerializer
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient

object PlpFeatureFlag {

    @VisibleForTesting
    enum class FeatureFlag(val key: String) {
        RDS_PLP_MIGRATION_STEP1("FF-RDS-Android-PLP-Step1"),
        RETAIN_ROCKET_JIKGU_FILTER("FF-Retain-Rocket-Jikgu-Filter-PLP"),
        PLP_TTI_NEGATIVE("FF-TTI-Negative-Experiment-PLP")
    }

    @JvmStatic
    fun isRdsPlpMigrationStep1Enabled(): Boolean =
        FeatureFlagClient.getInstance().getBooleanValue(FeatureFlag.RDS_PLP_MIGRATION_STEP1.key, false)

    @JvmStatic
    fun isRetainRocketJikguFilterEnabled(): Boolean =
        FeatureFlagClient.getInstance().getBooleanValue(FeatureFlag.RETAIN_ROCKET_JIKGU_FILTER.key, false)

    /**
     * Yields -1 when the flag has no JSON, and getLong's default of -1 otherwise applies to a
     * missing delayTime.
     */
    @JvmStatic
    fun getTtiDelayTime(): Long =  FeatureFlagClient.getInstance().getJson(FeatureFlag.PLP_TTI_NEGATIVE.key)?.getLong("delayTime", -1) ?: -1

    /**
     * When the flag has no JSON, null is what gets passed to serialize.
     */
    @JvmStatic
    fun getTtiFlagJson(): String = GsonSerializer().serialize(FeatureFlagClient.getInstance().getJson(FeatureFlag.PLP_TTI_NEGATIVE.key)?.parsedMap)
}
