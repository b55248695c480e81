/*
 * Reads search result page feature flags and experiment values from the FeatureFlagClient
 * singleton on every call, so nothing is cached here. Boolean flags default to false when unset,
 * and both experiment helpers read the JSON stored under SEARCH_HOME_TTI_NEGATIVE.
 */
package com.telvilia.mobile.domain.search.features

import com.telvilia.mobile.common.network.data.extractor.gson.GsonSerializer
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient
import com.telvilia.mobile.platform.featureflag.Utils.FeatureFlagLifecycle

object SearchResultPageFeatures {
    const val BRICK_CAROUSEL_GFC = "SPE-8615"

    /**
     * Uses the APPLICATION lifecycle with a false default, as the guided search check below does.
     */
    fun isWishBottomSheetEnabled(): Boolean {
        return FeatureFlagClient.getInstance()
            .getBooleanValue("SDPE-Android-FSP-WishBottomSheet", false, FeatureFlagLifecycle.APPLICATION)
    }

    fun isGuidedSearchAnimationDisabled(): Boolean {
        return FeatureFlagClient.getInstance().getBooleanValue(
            "SDPE-Search-GuidedSearch-Animation-Disable-On-Exposed-Filter-Selected",
            false,
            FeatureFlagLifecycle.APPLICATION
        )
    }

    const val SEARCH_HOME_TTI_NEGATIVE = "FF-TTI-Negative-Experiment-SRP"

    @JvmStatic
    fun getExperimentJson(): String {
        val context = GsonSerializer()
        // If no JSON exists for the key, the ?. chain hands null to serialize.
        return context.serialize(FeatureFlagClient.getInstance().getJson(SEARCH_HOME_TTI_NEGATIVE)?.getParsedMap())
    }

    @JvmStatic
    fun getDelayTime(): Long {

        // -1 is returned when no JSON exists and is also the default passed to getLong for a
        // missing delayTime.
        return FeatureFlagClient.getInstance()
            .getJson(SEARCH_HOME_TTI_NEGATIVE)
            ?.getLong("delayTime",-1) ?: -1

    }
}
