/*
 * Answers home-screen experiment and feature-flag questions by asking the FeatureFlagClient
 * singleton on every call, with no caching in this object. Variant checks compare a string flag to
 * one letter. The negative-experiment JSON flag is read either whole, as a serialized map, or for
 * its single delayTime field.
 */
package com.telvilia.mobile.domain.home.abtest

import com.telvilia.mobile.common.multisourcemap.featureflagmap.BooleanFeatureFlagMapKey
import com.telvilia.mobile.common.network.data.extractor.gson.GsonSerializer
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient
import com.telvilia.mobile.platform.featureflag.Utils.FeatureFlagLifecycle
import com.telvilia.mobile.platform.featureflag.Utils.LogType

object HomeFeatureFlag {
    const val RDS_GW_MIGRATION_SETP2 = "FF-RDS-Android-GW-Step2"

    @JvmStatic
    fun serializeNegativeExperimentFlag(): String {
        val serializer = GsonSerializer()
        return serializer.serialize(FeatureFlagClient.getInstance().getJson("FF-TTI-Negative-Experiment-Home")?.parsedMap)
    }

    @JvmStatic
    fun getNegativeExperimentDelayTime(): Long {
        // Returns -1 when the JSON flag is absent, and passes -1 as the fallback for a missing
        // delayTime.
        return FeatureFlagClient.getInstance().getJson("FF-TTI-Negative-Experiment-Home")?.getLong("delayTime", -1L) ?: -1L
    }

    @JvmStatic
    fun isGwM1BannerVariantB(): Boolean {
        // Any value other than exactly "B", including null, counts as not being in variant B.
        return "B" == FeatureFlagClient.getInstance().getValue("gw_m1_banner_ab", String::class.java, FeatureFlagLifecycle.APPLICATION, LogType.ON_QUERY)
    }

    @JvmStatic
    fun isGwStep2Enabled(): Boolean {
        return FeatureFlagClient.getInstance().getBooleanValue(RDS_GW_MIGRATION_SETP2, false)
    }

    val permissionPopupFlagKey = BooleanFeatureFlagMapKey("FF-Parity-GW-Permission-Popup")

    @JvmStatic
    fun isPreloadWidgetsEnabled(): Boolean = (isPreloadWidgetsVariantB() || isPreloadWidgetsVariantC())

    @JvmStatic
    fun isPreloadWidgetsVariantB(): Boolean = FeatureFlagClient.getInstance()
        .getString("TTI-home-preload-widgets-viewholders", FeatureFlagLifecycle.APPLICATION) == "B"

    @JvmStatic
    fun isPreloadWidgetsVariantC(): Boolean = FeatureFlagClient.getInstance()
        .getString("TTI-home-preload-widgets-viewholders", FeatureFlagLifecycle.APPLICATION) == "C"
}
