/*
 * Starts the one-click purchase screen for a handlebar operation through a remote intent builder.
 * invoke needs both a URL in the name scheme and a body. From the body it takes the checkout URL,
 * the two post bodies, the source and the quantity picker flag, and from the view model, when
 * present, the product id and the loyalty popup scheme. Nothing starts unless a product id can be
 * resolved, a missing URL or body is logged as unavailable, and a cart refresh follows on request
 * whatever happened before.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.presentation.operation

import android.content.Context
import com.telvilia.mobile.common.abtest.schema.CspUnavailableEvent
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.checkout.common.deeplink.OneClickPurchaseRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.GiftCardInfo
import com.telvilia.mobile.domain.sdp.interfaces.usecase.ICheckout
import com.telvilia.mobile.domain.sdp.monitoring.log.availablelog.SDPAvailabilityLogger
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.util.parseThemeSafely
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.net.URLDecoder

/**
 * Handlebar Operation 에서 "원클릭 구매기능" 이벤트 처리를 담당하는 유닛
 */
class OneClickPurchase @AssistedInject constructor(
    private val context: Context,
    private val deviceUser: DeviceUser,
    private val linkParser: LinkParser,
    private val intentBuilder: OneClickPurchaseRemoteIntentBuilder,
    @Assisted private val productDetailSharedViewModel: ProductDetailSharedViewModel?,
    private val cartService: ICartService
): ICheckout {
    /**
     * Dagger injects the rest, and callers pass only the nullable view model.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            productDetailSharedViewModel: ProductDetailSharedViewModel?
        ): OneClickPurchase
    }

    // relative checkout URLs are resolved against the API host
    private fun buildCheckoutUrl(args: MutableMap<String, Any?>): String {
        // The value is turned into text and URL-decoded, and the result is kept as it is only when
        // it starts with http. For example, "%2Fcheckout" decodes to "/checkout" and gets the host
        // prefix, while an encoded absolute URL is returned decoded.
        val decoded = URLDecoder.decode(args["checkoutUrl"].toString(), "UTF-8")
        return if (decoded.startsWith("http")) decoded else "https://mobile-api.example" + decoded
    }

    /**
     * Returns null both when the key is absent and when the value is not a Boolean, so a string
     * "true" counts as missing.
     */
    private fun getBooleanValue(args: MutableMap<String, Any?>, key: String): Boolean? {
        return args[key]?.let { it as? Boolean }
    }

    /**
     * Follows the same rule as the boolean lookup: a value that is not a Map gives null.
     */
    private fun getMapValue(args: MutableMap<String, Any?>, key: String): Map<String, Any?>? {
        return args[key]?.let { it as? Map<String, Any?> }
    }

    /**
     * The view model's landing URL takes precedence. Only when that chain yields null is
     * landProductId read from checkoutBody, and a non-string value there gives null.
     */
    private fun resolveProductId(args: MutableMap<String, Any?>) : String? {
        return productDetailSharedViewModel?.getDataStore()?.getLandingParam()?.buildLandingUrl()
            ?: run {
                (args["checkoutBody"] as? Map<String, Any?>)?.let { checkoutBody ->
                    checkoutBody["landProductId"] as? String
                }
            }
    }

    override fun invoke(
        name: String?,
        body: MutableMap<String, Any?>?,
        isNeedRefreshCart: Boolean,
        themeParameter: String?,
        businessType: String?,
        giftCardInfo: GiftCardInfo?
    ) {
        val extraHeaders = parseThemeSafely(themeParameter)
            .takeIf { it == Theme.RLUX }
            ?.let { businessType?.takeIf { it.isNotEmpty() } }
            ?.let { hashMapOf("x-cp-pt-business-type" to it) }

        val url = linkParser.getValueFromScheme(name, "url")
        // Both values must be present to continue. The else branch logs each missing one
        // separately, so a call with neither logs two events.
        if (url != null && body != null) {
            val params = body
            // A null result here skips the screen launch without logging anything, leaving only
            // the optional refresh at the end.
            resolveProductId(params)?.let { productId ->
                val resolvedUrl = linkParser.appendQueryParameter(url, "sid", deviceUser.sid ?: "null") ?: url
                val checkoutUrl = buildCheckoutUrl(params)
                val popupLoyaltyScheme = productDetailSharedViewModel?.getLandingEventInfo()?.url ?: ""
                val checkoutPostData = getMapValue(params, "checkoutBody")
                // A mutable copy is made so the flag added below does not change the map held
                // inside the caller's body.
                val oneClickPostData = getMapValue(params, "oneClickCheckoutBody")?.toMutableMap()
                // remove takes source out of the caller's map, so a reused body no longer carries
                // it. A missing or non-string value falls back to SDP.
                val source = params.remove("source") as? String ?: "SDP"

                // Only a true flag is copied into the one-click body. False or absent leaves that
                // body as it was, and nothing is added when the body itself is null.
                getBooleanValue(params, "hideQuantityPicker")
                    .takeIf { it == true }
                    ?.let { oneClickPostData?.put("hideQuantityPicker", it) }

                intentBuilder
                    .checkoutRequestUrl(checkoutUrl)
                    .setExtraHeaders(extraHeaders)
                    .oneClickPurchaseRequestUrl(resolvedUrl)
                    .productId(productId)
                    .source(source)
                    .popupLoyaltyScheme(popupLoyaltyScheme)
                    .checkoutPostData(CheckoutLandingPostDataDTO(checkoutPostData))
                    .oneClickPurchasePostData(CheckoutLandingPostDataDTO(oneClickPostData))
                    .startForResult(
                        ActivityUtil.findActivity(context),
                        120
                    )
            }
        } else {
            if (url == null) {
                SDPAvailabilityLogger.logUnavailableEvent(CspUnavailableEvent.EventType.ACTIONABLE, "purchaseButton", "noOneClickPurchaseUrl")
            }
            if (body == null) {
                SDPAvailabilityLogger.logUnavailableEvent(CspUnavailableEvent.EventType.ACTIONABLE, "purchaseButton", "noOneClickCheckoutBody")
            }
        }

        // As in Checkout, the refresh runs regardless of which branch ran above.
        if (isNeedRefreshCart) {
            refreshCart(cartService)
        }
    }
}
