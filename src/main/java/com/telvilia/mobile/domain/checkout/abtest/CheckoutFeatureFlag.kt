/*
 * Exposes checkout feature flags read through FeatureFlagClient. The enum pairs each flag's key
 * string with a numeric id, and the companion getters look the key up on every access, so nothing
 * is cached here. Boolean getters fall back to false when the client has no value. The
 * negative-TTI flag is read as JSON, either for one delay field or serialized as a whole map.
 */
package com.telvilia.mobile.domain.checkout.abtest

import com.telvilia.mobile.common.multisourcemap.featureflagmap.StringFeatureFlagMapKey
import com.telvilia.mobile.common.network.data.extractor.gson.GsonSerializer
import com.telvilia.mobile.platform.featureflag.FeatureFlagClient

class CheckoutFeatureFlag {

    /**
     * FF name :: FFXxxFeatureFlag, format :: CamelCase
     */
    @Suppress("EnumEntryName")
    enum class CheckoutFF(val ffKey: String, val ffId: Int) {
        FFAOSCheckoutApiValidation("FF-AOS-Checkout-Api-Validation", 281),
        FFNativeCheckoutAlternativePayment("FF-Native-LinePay", 404),
        FFMobileCheckoutCellphoneVerification("FF-Mobile-Checkout-cellPhoneVerification", 402),
        FFNativeAPPRating("FF-Native-APP-Rating", 962),
        FFNativeCsPageUrl("FF-NATIVE-CS-PAGE-URL", 3341), // app CS 주소
        FFCheckoutNegativeTTI("FF-TTI-Negative-Experiment-Checkout", 7197),
    }

    companion object {

        /**
         * Created once with the companion and returned unchanged by mercuryCustomerCxCFlag.
         */
        private val mercuryCustomerCxKey = StringFeatureFlagMapKey("mercury_customer_cx")

        /**
         * The value is cast to a non-null String, so a null or non-string result throws here
         * instead of reaching the caller.
         */
        val csPageUrl: String
            get() = FeatureFlagClient.getInstance()
                .getValue(CheckoutFF.FFNativeCsPageUrl.ffKey, String::class.java) as String

        /**
         * Yields -1 when the flag has no JSON; otherwise reads delayTime, passing -1 as the
         * fallback to getLong.
         */
        val negativeTtiDelayTime: Long
            get() = FeatureFlagClient.getInstance()
                .getJson(CheckoutFF.FFCheckoutNegativeTTI.ffKey)
                ?.getLong("delayTime", -1L) ?: -1L

        /**
         * A new serializer is built on each read, and parsedMap is passed as null when the flag
         * has no JSON.
         */
        val serializeNegativeTtiFlag: String
            get() {
                val serializer = GsonSerializer()
                val featureDataJson = FeatureFlagClient.getInstance()
                    .getJson(CheckoutFF.FFCheckoutNegativeTTI.ffKey)
                return serializer.serialize(featureDataJson?.parsedMap)
            }

        val mercuryCustomerCxCFlag: StringFeatureFlagMapKey
            get() = mercuryCustomerCxKey

        val isAlternativePaymentEnabled: Boolean
            get() = FeatureFlagClient.getInstance().getBooleanValue(CheckoutFF.FFNativeCheckoutAlternativePayment.ffKey, false)

        val isApiValidationEnabled: Boolean
            get() = FeatureFlagClient.getInstance().getBooleanValue(CheckoutFF.FFAOSCheckoutApiValidation.ffKey, false)

        val isCellphoneVerificationEnabled: Boolean
            get() = FeatureFlagClient.getInstance().getBooleanValue(CheckoutFF.FFMobileCheckoutCellphoneVerification.ffKey, false)

        val isAppRatingEnabled: Boolean
            get() = FeatureFlagClient.getInstance().getBooleanValue(CheckoutFF.FFNativeAPPRating.ffKey, false)
    }
}
