/*
 * Turns the extras Bundle of the one-click purchase screen into a OneTouchPurchaseIntentDTO. Two
 * extras are required: the one-click request URL and the product ID. If either is missing, the
 * page is logged as unavailable through CheckoutAvailabilityLogger and null is returned. The
 * required URL always gets oneClickStyle=C appended. The separator depends on the
 * ADD_BOTTOM_DIRECT_PURCHASE_TO_RDS2 feature flag. Optional extras are copied as read, and
 * serializable extras of the wrong type become null.
 */
package com.telvilia.mobile.domain.checkout.util

import android.os.Bundle
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.module.CommonFeatureControl
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.domain.checkout.availablelog.CheckoutAvailabilityLogger
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.domain.checkout.dto.onetouch.OneTouchPurchaseIntentDTO
import com.telvilia.mobile.foundation.util.UrlUtil

class OneTouchPurchaseIntentUtil {

    companion object {

        /**
         * ADD_BOTTOM_DIRECT_PURCHASE_TO_RDS2 기능 여부에 따라 oneClickStyle=C 쿼리 파라미터를 URL 에 붙이는 헬퍼.
         */
        private fun buildOneClickPurchaseUrl(oneClickPurchaseRequestUrl: String): String {
            // When the feature is on, the separator comes from UrlUtil.getQuerySeparator. When it
            // is off, & is always used, so a URL with no query, such as path/buy, becomes
            // path/buy&oneClickStyle=C.
            return FeatureControl.runFeatureOrDefault(
                CommonFeatureControl.ADD_BOTTOM_DIRECT_PURCHASE_TO_RDS2.featureId,
                { oneClickPurchaseRequestUrl + UrlUtil.getQuerySeparator(oneClickPurchaseRequestUrl) + "oneClickStyle=C" },
                { oneClickPurchaseRequestUrl + "&oneClickStyle=C" }
            )
        }

        fun parseOneTouchIntent(bundle: Bundle?): OneTouchPurchaseIntentDTO? {
            val checkoutRequestUrl = bundle?.getString("checkoutRequestUrl")
            val popupLoyaltyScheme = bundle?.getString("popupLoyaltyScheme")
            // Bundle.getLong and getInt return 0 for a missing key, so these are null only when
            // the bundle is null.
            val vendorItemId = bundle?.getLong("vendorItemId")
            val quantity = bundle?.getInt("quantity")
            val eventSource = bundle?.getString("source")
            // A null bundle also reaches this branch, so a missing bundle is logged as
            // invalidOneClickScheme.
            val rawOneTouchRequestUrl = bundle?.getString("oneClickPurchaseRequestUrl")
                ?: run {
                    CheckoutAvailabilityLogger.logWithPage(
                        eventType = CspUnavailableEvent.EventType.RENDER,
                        pageName = "oneClickPurchasePage",
                        item = "invalidOneClickScheme",
                        source = CspUnavailableEvent.Source.NATIVE,
                        screenName = "OneTouchPurchaseActivity"
                    )
                    return null
                }
            val oneTouchRequestUrl = buildOneClickPurchaseUrl(rawOneTouchRequestUrl)
            // The bundle is known to be non-null here because the earlier return handled the null
            // case.
            val productId = bundle.getString("productId")
                ?: run {
                    CheckoutAvailabilityLogger.logWithPage(
                        eventType = CspUnavailableEvent.EventType.RENDER,
                        pageName = "oneClickPurchasePage",
                        item = "noOneclickExtraProductId",
                        source = CspUnavailableEvent.Source.NATIVE,
                        screenName = "OneTouchPurchaseActivity"
                    )
                    return null
                }

            // A value missing or of another type gives null instead of throwing.
            val checkoutPostData = bundle.getSerializable("checkoutPostData") as? CheckoutLandingPostDataDTO
            val checkoutOneClickPostData = bundle.getSerializable("oneClickPurchasePostData") as? CheckoutLandingPostDataDTO
            val extraHeaders = bundle.getSerializable("extra_headers") as? HashMap<String, String>
            return OneTouchPurchaseIntentDTO(
                checkoutRequestUrl = checkoutRequestUrl,
                oneClickPurchaseRequestUrl = oneTouchRequestUrl,
                popupLoyaltyScheme = popupLoyaltyScheme,
                oneClickPurchaseProductId = productId,
                eventSource = eventSource,
                vendorItemId = vendorItemId,
                quantity = quantity,
                checkoutPostData = checkoutPostData,
                oneClickPurchasePostData = checkoutOneClickPostData,
                extraHeaders = extraHeaders
            )
        }
    }
}
