/*
 * Answers feature on/off questions for the MLP screens from constants, remote values read through
 * FeatureFlagClient, A/B checks in CommonABTest and CommonABTestMap, and per-landing extras read
 * from MlpContext. Every isRolledOutFeatureN getter resolves to true, either directly or through a
 * chain of calls to other such getters. Most extras-based getters compare a key with != false, so
 * the feature is on unless the landing supplies Boolean false. The only state is the lazily
 * resolved feature-flag map, so the getters can be called in any order.
 */
package com.telvilia.mobile.domain.mlp.common

import android.content.Context
import android.os.Build
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.domain.mlp.MlpFeatureFlag
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient
import dagger.hilt.android.EntryPointAccessors

object MlpConfig {
    // Resolved through the Hilt entry point; null when it cannot be obtained
    private val featureFlagMap: FeatureFlagMap? by lazy {
        // runCatching turns any failure here, such as the looked-up object not being a Context,
        // into null. Because lazy computes the value once, a null result is kept for the life of
        // the process and is never retried.
        runCatching {
            val context = ModuleManager.get(CommonModule.APPLICATION_CONTEXT) as Context
            EntryPointAccessors.fromApplication(context, MlpEntryPoint::class.java).getFeatureFlagMap()
        }.getOrNull()
    }

    private fun isRolledOutFeatureInternal(): Boolean = isRolledOutFeature26()

    fun isRolledOutFeature1(): Boolean = true

    fun isRolledOutFeature2(): Boolean = true

    fun isRolledOutFeature3(): Boolean = true

    fun isRolledOutFeature4(): Boolean = true

    fun isRolledOutFeature5(): Boolean = isRolledOutFeatureInternal()

    fun isRolledOutFeature6(): Boolean = true

    /**
     * Delegates to isRolledOutFeature66, which returns true. isRolledOutFeature11 and
     * isRolledOutFeature81 delegate here, so all three hang on that one getter.
     */
    fun isRolledOutFeature7(): Boolean = isRolledOutFeature66()

    /**
     * Reads the remote flag on every call with false as the default, so the feature stays off
     * whenever the client has no value for this key.
     */
    fun isEnhanceDefaultBgEnabled(): Boolean = FeatureFlagClient.getInstance().getBooleanValue("mlp_tc_enhance_default_bg", false)

    fun isRolledOutFeature8(): Boolean = true

    /**
     * The on branch yields true and the off branch false, so the result is whichever branch
     * FeatureControl.runFeature picks for this key.
     */
    fun isMlp2360Enabled(): Boolean = FeatureControl.runFeature("MLP-2360", featureOn@{ true }, featureOff@{ false })

    fun isRolledOutFeature9(): Boolean = true

    fun isRolledOutFeature10(): Boolean = true

    fun isRolledOutFeature11(): Boolean = isRolledOutFeature7()

    fun isRolledOutFeature12(): Boolean = true

    fun isRolledOutFeature13(): Boolean = isRolledOutFeature44()

    fun isRolledOutFeature14(): Boolean = true

    fun isRolledOutFeature15(): Boolean = isRolledOutFeature66()

    fun isRolledOutFeature16(): Boolean = true

    fun isRolledOutFeature17(): Boolean = true

    fun isMainProductInFeedEnabled(): Boolean = CommonABTest.isMainProductInFeedEnabled()

    fun isRolledOutFeature18(): Boolean = true

    /**
     * Needs the experiment gate and an extras value that is not exactly false. Null extras, a
     * missing key or a non-Boolean value all count as on. For example, MLP_2820_2 = false gives
     * false, while extras without that key give true.
     */
    fun isMlp2820Variant2Enabled(): Boolean = isMlpContextExperimentEnabled() && MlpContext.getExtras()?.get("MLP_2820_2") != false

    fun isRolledOutFeature19(): Boolean = true

    fun isInstanceWowPriceEnabled(): Boolean = CommonABTest.isInstanceWowPriceEnabled()

    fun isRolledOutFeature20(): Boolean = true

    fun isMlp2820Variant1Enabled(): Boolean = isMlpContextExperimentEnabled() && MlpContext.getExtras()?.get("MLP_2820_1") != false

    fun isRolledOutFeature21(): Boolean = true

    fun isMlpAbTestEnabled(): Boolean = CommonABTestMap.isMlpAbTestEnabled()

    /**
     * Returns false when the flag map could not be resolved or has no entry for the MlpFeatureFlag
     * key. Only a stored true enables it.
     */
    fun isMlpFeatureFlagEnabled(): Boolean = featureFlagMap?.get(MlpFeatureFlag.getKey()) ?: false

    /**
     * Unlike the other MLP_2820 variants, this one is opt-in. It is true only when the extras hold
     * Boolean true, so missing extras or a missing key give false.
     */
    fun isMlp2820Variant3Enabled(): Boolean = isMlpContextExperimentEnabled() && MlpContext.getExtras()?.get("MLP_2820_3") == true

    fun isRolledOutFeature22(): Boolean = true

    /**
     * Both parts must hold. The landing extras can only switch the tracker off with an explicit
     * false; they can never switch it on past a failing A/B check.
     */
    fun isPageTrackerEnabled(): Boolean = CommonABTest.isMlpPageTrackerEnabled() && MlpContext.getExtras()?.get("fc_enable_page_tracker") != false

    fun isRolledOutFeature23(): Boolean = isRolledOutFeature38()

    fun isRolledOutFeature24(): Boolean = true

    fun isRolledOutFeature25(): Boolean = true

    fun isRolledOutFeature26(): Boolean = true

    fun isRolledOutFeature27(): Boolean = isRolledOutFeature40()

    fun isRolledOutFeature28(): Boolean = true

    fun isRolledOutFeature29(): Boolean = true

    fun isRolledOutFeature30(): Boolean = true

    /**
     * Either source can enable it: the A/B check, or the extras key set to the string Y. A Boolean
     * true under that key does not match, because the comparison is against a String.
     */
    fun isMultipleCardEnabled(): Boolean = CommonABTest.isMultipleCardEnabled() || MlpContext.getExtras()?.get("fc_multiple_card") == "Y"

    fun isRolledOutFeature31(): Boolean = true

    fun isRolledOutFeature32(): Boolean = true

    fun isRolledOutFeature33(): Boolean = true

    fun isRolledOutFeature34(): Boolean = true

    fun isRolledOutFeature35(): Boolean = true

    fun isRolledOutFeature36(): Boolean = true

    fun isRolledOutFeature37(): Boolean = true

    fun isRolledOutFeature38(): Boolean = true

    fun isRolledOutFeature39(): Boolean = true

    fun isEnhancePaginatingEnabled(): Boolean = MlpContext.getExtras()?.get("fc_enhance_paginating") != false

    fun isRolledOutFeature40(): Boolean = true

    fun isRolledOutFeature41(): Boolean = isRolledOutFeature63()

    fun isRolledOutFeature42(): Boolean = true

    fun isRolledOutFeature43(): Boolean = isRolledOutFeature75()

    fun isRolledOutFeature44(): Boolean = true

    fun isRolledOutFeature45(): Boolean = isRolledOutFeature63()

    fun isRolledOutFeature46(): Boolean = true

    fun isRolledOutFeature47(): Boolean = true

    /**
     * Compares the running platform level. A device on API 33 gets true; one on API 34 or newer
     * gets false.
     */
    fun isBelowApi34(): Boolean = Build.VERSION.SDK_INT < 34

    fun isUnifyFallbackEnabled(): Boolean = FeatureFlagClient.getInstance().getBooleanValue("mlp_tc_unify_fallback", false)

    fun isRolledOutFeature48(): Boolean = isRolledOutFeature56()

    fun isRolledOutFeature49(): Boolean = true

    fun isWowSignupNudgeEnabled(): Boolean = CommonABTest.isWowSignupNudgeEnabled()

    fun isRolledOutFeature50(): Boolean = isRolledOutFeature68()

    /**
     * The || short-circuits. When the prefetch-context-track flag is true, the v2 flag is not
     * read; otherwise the result is the v2 flag, defaulting to false.
     */
    fun isEhPrefetchContextEnabled(): Boolean = isPrefetchContextTrackEnabled() || FeatureFlagClient.getInstance().getBooleanValue("mlp_tc_eh_prefetch_context_v2", false)

    fun isRolledOutFeature51(): Boolean = isRolledOutFeature63()

    fun isRolledOutFeature52(): Boolean = true

    fun isPrefetchContextTrackEnabled(): Boolean = FeatureFlagClient.getInstance().getBooleanValue("mlp_tc_prefetch_context_track", false)

    fun isRolledOutFeature53(): Boolean = true

    fun isRolledOutFeature54(): Boolean = true

    fun isMlp2834Variant1Enabled(): Boolean = isMlpContextExperimentEnabled() && MlpContext.getExtras()?.get("MLP_2834_1") != false

    fun isRolledOutFeature55(): Boolean = true

    fun isEnhanceRangePinEnabled(): Boolean = MlpContext.getExtras()?.get("fc_enhance_range_pin") != false

    fun isRolledOutFeature56(): Boolean = true

    fun isRolledOutFeature57(): Boolean = true

    fun isRolledOutFeature58(): Boolean = true

    fun isRolledOutFeature59(): Boolean = true

    fun isRolledOutFeature60(): Boolean = true

    fun isRolledOutFeature61(): Boolean = true

    fun isRolledOutFeature62(): Boolean = true

    fun isRolledOutFeature63(): Boolean = true

    fun isRolledOutFeature64(): Boolean = true

    fun isRolledOutFeature65(): Boolean = true

    fun isRolledOutFeature66(): Boolean = true

    fun isRolledOutFeature67(): Boolean = true

    /**
     * Gives -1 as the marker for an unset long, the same number MlpNudgeSnoozeRepository uses for
     * having no snooze.
     */
    fun getUnsetLongValue(): Long = -1L

    fun isRolledOutFeature68(): Boolean = true

    fun isRolledOutFeature69(): Boolean = true

    fun isRolledOutFeature70(): Boolean = true

    fun isRolledOutFeature71(): Boolean = true

    /**
     * Returns 0 when the remote value is not set, so callers must treat 0 as the unset case rather
     * than as a real timeout.
     */
    fun getPrefetchRequestTimeout(): Int = FeatureFlagClient.getInstance().getInt("mlp_prefetch_request_timeout", 0)

    fun isRolledOutFeature72(): Boolean = true

    fun isRolledOutFeature73(): Boolean = true

    fun getGoldboxTrafficInterceptor(): String? = FeatureFlagClient.getInstance().getString("mlp_goldbox_traffic_interceptor")

    fun isMlp2834LinkedEnabled(): Boolean = isMlp2834Enabled()

    fun isRolledOutFeature74(): Boolean = isRolledOutFeature100()

    fun isImproveApiFailEnabled(): Boolean = FeatureFlagClient.getInstance().getBooleanValue("mlp_tc_improve_api_fail", false)

    fun isRolledOutFeature75(): Boolean = true

    fun isRolledOutFeature76(): Boolean = isRolledOutFeature40()

    fun isRolledOutFeature77(): Boolean = true

    fun isRolledOutFeature78(): Boolean = true

    fun isRolledOutFeature79(): Boolean = true

    fun isDeviceNudgeOptInViaDialogEnabled(): Boolean = FeatureFlagClient.getInstance().getBooleanValue("device-nudge-opt-in-via-dialog", false)

    fun isRolledOutFeature80(): Boolean = true

    fun isRolledOutFeature81(): Boolean = isRolledOutFeature7()

    fun isRolledOutFeature82(): Boolean = true

    fun isRolledOutFeature83(): Boolean = true

    fun isRolledOutFeature84(): Boolean = true

    fun isMlp2360LinkedEnabled(): Boolean = isMlp2360Enabled()

    /**
     * isMlpContextExperimentEnabled returns true, so this reduces to the extras check: enabled
     * unless MLP_2834 is explicitly false.
     */
    fun isMlp2834Enabled(): Boolean = isMlpContextExperimentEnabled() && MlpContext.getExtras()?.get("MLP_2834") != false

    fun isRolledOutFeature85(): Boolean = true

    fun isRolledOutFeature86(): Boolean = true

    /**
     * Unlike the other remote boolean flags here, this one defaults to true, so URL validation
     * stays on when the flag is missing.
     */
    fun isUrlValidationEnabled(): Boolean = FeatureFlagClient.getInstance().getBooleanValue("mlp_tc_url_validation", true)

    fun isRolledOutFeature87(): Boolean = isRolledOutFeature28()

    fun isRolledOutFeature88(): Boolean = true

    fun isRolledOutFeature89(): Boolean = isRolledOutFeature100()

    fun isRolledOutFeature90(): Boolean = isRolledOutFeature61()

    fun isRolledOutFeature91(): Boolean = true

    fun isRolledOutFeature92(): Boolean = true

    fun isRolledOutFeature93(): Boolean = isRolledOutFeature88()

    fun isRolledOutFeature94(): Boolean = true

    fun isRolledOutFeature95(): Boolean = true

    fun isRolledOutFeature96(): Boolean = true

    fun isRolledOutFeature97(): Boolean = true

    fun isRolledOutFeature98(): Boolean = isRolledOutFeature28()

    fun isFullscreenPopupCrashEnabled(): Boolean = FeatureFlagClient.getInstance().getBooleanValue("mlp_tc_fullscreen_popup_crash", false)

    fun isRolledOutFeature99(): Boolean = true

    fun isRolledOutFeature100(): Boolean = true

    fun isStaggeredGridColumnSwapFixed(): Boolean = CommonABTest.isStaggeredGridColumnSwapFixed()

    fun isRolledOutFeature101(): Boolean = true

    fun isMlp2871Variant1Enabled(): Boolean = MlpContext.getExtras()?.get("MLP_2871_1") != false

    fun isRolledOutFeature102(): Boolean = true

    fun isRolledOutFeature103(): Boolean = isRolledOutFeature25()

    fun isRolledOutFeature104(): Boolean = true

    fun isMlgwForceFallbackEnabled(): Boolean = CommonABTest.isMlgwForceFallbackEnabled()

    fun isRolledOutFeature105(): Boolean = true

    fun isRolledOutFeature106(): Boolean = isRolledOutFeature61()

    fun isMlsdpForceFallbackEnabled(): Boolean = CommonABTest.isMlsdpForceFallbackEnabled()

    fun isRolledOutFeature107(): Boolean = true

    /**
     * A constant true, so each getter that ANDs with it depends only on its own extras check.
     */
    fun isMlpContextExperimentEnabled(): Boolean = true

    fun isRolledOutFeature108(): Boolean = true

    fun isRolledOutFeature109(): Boolean = true

    fun isRolledOutFeature110(): Boolean = true
}
