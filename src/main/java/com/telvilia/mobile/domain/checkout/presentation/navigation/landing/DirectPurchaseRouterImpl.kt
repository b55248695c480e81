/*
 * Sends a direct purchase to one of three destinations: the checkout screen, an interstitial
 * landing, or one-click purchase. Each method gets a builder or helper from its injected Provider
 * at call time and starts the screen from the stored context. Only the interstitial path parses
 * anything. It decodes a JSON "context" string from the request body to decide the fresh-item slot
 * and the gift-wrapping flag. On failure it logs the error and starts nothing.
 */
package com.telvilia.mobile.domain.checkout.presentation.navigation.landing

import android.content.Context
import android.content.Intent
import com.telvilia.mobile.common.domain.purchase.DirectPurchaseRouter
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.checkout.common.deeplink.CheckoutRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.deeplink.OneClickPurchaseRemoteIntentBuilder
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingDTO
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.exception.RdsGenericException
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import javax.inject.Provider

class DirectPurchaseRouterImpl(
    private val context: Context,
    private val checkoutIntentBuilder: Provider<CheckoutRemoteIntentBuilder>,
    private val oneClickPurchaseIntentBuilder: Provider<OneClickPurchaseRemoteIntentBuilder>,
    private val interstitialLandingHelper: Provider<InterstitialLandingHelper>,
    crashlyticsWrapper: Provider<CrashlyticsWrapper>
) : DirectPurchaseRouter {
    private val crashlyticsWrapperProvider = crashlyticsWrapper

    companion object {
        const val TAG = "DirectPurchaseRouterImpl"
    }

    /**
     * The title bar style is taken from the post data only when it is a String. Any other value,
     * or null post data, gives null. FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the
     * target to the top instead of stacking another one.
     */
    override fun goToCheckout(requestUrl: String, checkoutPostData: Map<String, Any>?) {
        checkoutIntentBuilder
            .get()
            .setWebUrl(requestUrl)
            .setAtTitle(context.getString(R.string.title_text_14))
            .setType("direct")
            .setPostData(CheckoutLandingPostDataDTO(checkoutPostData))
            .setTitleBarStyle(checkoutPostData?.get("titleBarStyle") as? String)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .start(context)
    }

    override fun goToInterstitial(requestUrl: String, requestBody: Map<String, Any>, checkoutUrl: String, checkoutPostData: Map<String, Any>?) {
        // Stops silently when the context has no activity, or when the request body lacks a String
        // "context" entry.
        val activity = ActivityUtil.findActivity(context) ?: return
        val contextAsString = requestBody["context"] as? String ?: return

        val contextData = try {
            // Parses the context string into a generic map. Malformed JSON is logged as an
            // RdsGenericException and nothing is launched.
            Gson().fromJson<Map<String, Any>>(contextAsString, object : TypeToken<Map<String, *>>() {}.type)!!
        } catch (e: JsonSyntaxException) {
            val cause = RdsGenericException(TAG, "goToInterstitial fails due to exception", e)
            crashlyticsWrapperProvider.get().logException(cause)
            return
        }

        // The request URL goes to the fresh or the non-fresh slot depending on the context flag.
        val isFreshItem = contextData["onlyFreshItem"] as Boolean? ?: false
        val freshItemUrl = if (isFreshItem) requestUrl else null
        val nonFreshItemUrl = if (!isFreshItem) requestUrl else null
        // A missing or null flag counts as false. For example, {"onlyFreshItem":true} with no gift
        // key gives freshItemUrl = requestUrl, nonFreshItemUrl = null and isGiftWrappingChecked =
        // false.
        val isGiftWrappingChecked = contextData["isGiftWrappingChecked"] as Boolean? ?: false

        // No post data means no landing DTO, and the interstitial then receives null for it.
        val dto = checkoutPostData?.let {
            CheckoutLandingDTO(checkoutUrl, it)
        }

        // Arguments are positional. The raw context string is passed as well as the parsed flags,
        // and the last six slots are left null.
        val interstitialWebInfoDTO = InterstitialLandingInfo(
            freshItemUrl,
            nonFreshItemUrl,
            contextAsString,
            checkoutUrl,
            dto,
            null,
            null,
            null,
            null,
            null,
            null
        )

        interstitialLandingHelper.get().startInterstitialLanding(interstitialWebInfoDTO, activity, Intent.FLAG_ACTIVITY_CLEAR_TOP, checkoutUrl, null, isGiftWrappingChecked)
    }

    /**
     * The request body becomes the one-click post data and the checkout post data is wrapped
     * separately. The result returns to the activity found from the context under request code
     * 120.
     */
    override fun goToOneClickPurchase(requestUrl: String, requestBody: Map<String, Any>, checkoutUrl: String, checkoutPostData: Map<String, Any>?) {
        oneClickPurchaseIntentBuilder
            .get()
            .oneClickPurchaseRequestUrl(requestUrl)
            .oneClickPurchasePostData(CheckoutLandingPostDataDTO(requestBody))
            .checkoutRequestUrl(checkoutUrl)
            .checkoutPostData(CheckoutLandingPostDataDTO(checkoutPostData))
            .startForResult(ActivityUtil.findActivity(context), 120)
    }
}
