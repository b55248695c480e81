/*
 * Collects one-click purchase launch parameters through chained setters and writes them as extras
 * onto an Intent aimed at the "/one_click_purchase_v2" deep link, which is handed to
 * BaseRemoteIntentBuilder. Each setter stores one value in a private field and returns this
 * builder via apply, so callers can chain the setters in any order. configureIntent then copies
 * every field into the Intent it is given. Fields that are never set still travel with their
 * defaults, so the receiver sees 0, an empty string, "A" or null rather than a missing extra.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.deeplink

import android.content.Intent
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder
import com.telvilia.mobile.common.landing.intentbuilder.IntentLink
import com.telvilia.mobile.domain.checkout.common.deeplink.OneClickPurchaseRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import java.io.Serializable

class OneClickPurchaseRemoteIntentBuilderImpl :
        BaseRemoteIntentBuilder<OneClickPurchaseRemoteIntentBuilder>(IntentLink("/one_click_purchase_v2").deepLink),
        OneClickPurchaseRemoteIntentBuilder {
    /**
     * Zero is the default when vendorItemId is never called, and it is still written as a Long
     * extra under "vendorItemId".
     */
    private var vendorItemId: Long = 0L
    private var quantity: Int = 0

    private var checkoutPostData: CheckoutLandingPostDataDTO? = null
    private var oneClickPurchasePostData: CheckoutLandingPostDataDTO? = null

    private var checkoutRequestUrl: String? = null

    private var oneClickPurchaseRequestUrl: String = ""
    private var productId: String = ""
    /**
     * Starts as an empty string, not null, so an unset source arrives as ""; only an explicit
     * source(null) makes the extra null.
     */
    private var source: String? = ""
    private var extraHeaders: HashMap<*, *>? = null
    /**
     * An unset style is sent as "A".
     */
    private var style: String = "A"
    private var popupLoyaltyScheme: String? = null

    private var fallback: Serializable? = null

    override fun configureIntent(intent: Intent) {
        intent.putExtra("checkoutRequestUrl", checkoutRequestUrl)
        // Unlike the other camelCase keys, this extra uses "extra_headers"; every key string here
        // must match what the receiving side reads, so renaming one silently drops that value.
        intent.putExtra("extra_headers", extraHeaders)
        intent.putExtra("popupLoyaltyScheme", popupLoyaltyScheme)
        intent.putExtra("oneClickPurchaseRequestUrl", oneClickPurchaseRequestUrl)
        intent.putExtra("productId", productId)
        intent.putExtra("source", source)
        intent.putExtra("vendorItemId", vendorItemId)
        intent.putExtra("quantity", quantity)
        intent.putExtra("fallback", fallback)
        intent.putExtra("style", style)
        intent.putExtra("checkoutPostData", checkoutPostData)
        intent.putExtra("oneClickPurchasePostData", oneClickPurchasePostData)
    }

    override fun checkoutPostData(checkoutPostData: CheckoutLandingPostDataDTO?) = apply { this.checkoutPostData = checkoutPostData }

    override fun checkoutRequestUrl(checkoutRequestUrl: String) = apply { this.checkoutRequestUrl = checkoutRequestUrl }

    override fun fallback(fallback: Serializable?) = apply { this.fallback = fallback }

    override fun oneClickPurchasePostData(oneClickPurchasePostData: CheckoutLandingPostDataDTO?) = apply { this.oneClickPurchasePostData = oneClickPurchasePostData }

    override fun oneClickPurchaseRequestUrl(oneClickPurchaseRequestUrl: String) = apply { this.oneClickPurchaseRequestUrl = oneClickPurchaseRequestUrl }

    override fun popupLoyaltyScheme(popupLoyaltyScheme: String) = apply { this.popupLoyaltyScheme = popupLoyaltyScheme }

    override fun productId(productId: String) = apply { this.productId = productId }

    override fun quantity(quantity: Int) = apply { this.quantity = quantity }

    override fun setExtraHeaders(extraHeaders: HashMap<*, *>?) = apply { this.extraHeaders = extraHeaders }

    override fun source(source: String?) = apply { this.source = source }

    override fun style(style: String) = apply { this.style = style }

    override fun vendorItemId(vendorItemId: Long) = apply { this.vendorItemId = vendorItemId }
}
