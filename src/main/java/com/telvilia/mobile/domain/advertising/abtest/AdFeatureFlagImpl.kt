/*
 * Answers advertising feature-flag questions from fixed rules, values stored in AdSharedPref and a
 * remote flag client. Two static helpers in the companion can be used without injection.
 */
package com.telvilia.mobile.domain.advertising.abtest

import android.content.Context
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.common.sharedpref.AdSharedPref
import com.telvilia.mobile.domain.advertising.util.AdFeatureFlag
import com.telvilia.mobile.domain.advertising.util.ImageQualityUtil
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient
import javax.inject.Inject

class AdFeatureFlagImpl @Inject constructor(
    private val adSharedPref: AdSharedPref,
    @Suppress("UNUSED_PARAMETER") private val advertisingABTest: AdvertisingABTest
) : AdFeatureFlag {
    override fun extendEnrichedLogging(id: String): Boolean {
        // Extended enriched logging is on only for the exact string "13"; any other id, such as
        // "013", returns false.
        return id == "13"
    }

    /**
     * When the block-all flag is set, every SDP top ad call is blocked. Otherwise a call is
     * blocked only if its trace id is in the stored blacklist, so a null id is blocked only if
     * that list contains null.
     */
    override fun blockSdpTopAdsCall(sdpTraceId: String?): Boolean =
        adSharedPref.getSdpTopBannerBlockAll() || adSharedPref.getSdpTopBannerBlacklist().contains(sdpTraceId)

    companion object {
        // Reads a remote boolean flag, passing true as the fallback value.
        fun isDcoVideoPlayerEnabled(): Boolean =
            FeatureFlagClient.getInstance().getBooleanValue("FF-SSVA-DCO-VIDEO-PLAYER", true)

        // Delegates to ImageQualityUtil.optimizeUrl, which takes url before height.
        fun getQualityImageUrl(
            context: Context,
            height: Int?,
            url: String
        ): String {
            return ImageQualityUtil.optimizeUrl(
                context,
                url,
                height
            )
        }
    }
}
