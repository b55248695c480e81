/*
 * Exposes SDP feature flag keys and reads flag values from the shared FeatureFlagClient instance.
 * The four private keys are built once in the companion and handed out through getters. The
 * negative-TTI and black-out banner methods instead query the client on each call, so their
 * results follow whatever the client holds at that moment.
 */
package com.telvilia.mobile.domain.sdp.interfaces.featureflag

import com.telvilia.mobile.common.multisourcemap.featureflagmap.BooleanFeatureFlagMapKey
import com.telvilia.mobile.common.multisourcemap.featureflagmap.IntFeatureFlagMapKey
import com.telvilia.mobile.common.network.data.extractor.gson.GsonSerializer
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient
import com.telvilia.mobile.platform.featureflag.Utils.LogType

class SdpFeatureFlag {

    companion object {

        private val discountItemPaddingLeftFlag = IntFeatureFlagMapKey(
                "FF-SDP-discountItemPaddingLeft"
        )

        private val deliveryItemVerticalAlignFlag = IntFeatureFlagMapKey(
                "FF-SDP-deliveryItemVerticalAlign"
        )

        private val abnormalApiCheckFlag = BooleanFeatureFlagMapKey(
                "FF-Android-SDP-Enbale-Abnormal-Api-Check"
        )

        private val cartTtiImprovementFlag = BooleanFeatureFlagMapKey(
                "FF-Android-SDP-Enable-Cart-TTI-Improvement"
        )

        fun getDeliveryItemVerticalAlignFlag() = deliveryItemVerticalAlignFlag

        fun getDiscountItemPaddingLeftFlag() = discountItemPaddingLeftFlag

        fun getAbnormalApiCheckFlag() = abnormalApiCheckFlag

        fun getCartTtiImprovementFlag() = cartTtiImprovementFlag

        fun getNegativeTtiDelayTime(): Long {
            val json = FeatureFlagClient.getInstance().getJson(SdpFF.SdpNegativeTti.getFfKey())
            // Yields -1 both when no JSON is set for the key and, through the getLong fallback,
            // when delayTime is absent, so callers can treat -1 as unset.
            return json?.getLong("delayTime", -1L) ?: -1L
        }

        fun serializeNegativeTtiJson(): String {
            val serializer = GsonSerializer()
            val json = FeatureFlagClient.getInstance().getJson(SdpFF.SdpNegativeTti.getFfKey())
            return serializer.serialize(json?.getParsedMap())
        }

        /**
         * Only the exact string "B" counts, so null or any other variant gives false, and the read
         * is logged manually.
         */
        fun isBlackOutTopBannerVariantB() = FeatureFlagClient.getInstance().getValue(
            SdpFF.SdpBlackOutTopBanner.getFfKey(),
            String::class.java,
            logType = LogType.MANUAL) == "B"
    }
}
