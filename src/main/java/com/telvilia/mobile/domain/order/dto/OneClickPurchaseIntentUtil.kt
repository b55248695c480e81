/*
 * Rebuilds a OneClickPurchaseIntentDTO from a Bundle and returns null when the bundle, the
 * one-click URL or the product id is missing.
 */
package com.telvilia.mobile.domain.order.dto

import android.os.Bundle
import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO

class OneClickPurchaseIntentUtil {
    companion object {
        fun fromBundle(bundle: Bundle?): OneClickPurchaseIntentDTO? {

            val checkoutRequestUrl = bundle?.getString("checkoutRequestUrl")
            // Appends the style extra as a query parameter, so "u?a=1" with style "b" becomes
            // "u?a=1&oneClickStyle=b". A missing style gives "oneClickStyle=null".
            val oneClickPurchaseRequestUrl =
                if (bundle == null || bundle.getString("oneClickPurchaseRequestUrl") == null) null
                else bundle.getString("oneClickPurchaseRequestUrl") + "&oneClickStyle=${bundle.getString("style")}"
            if (oneClickPurchaseRequestUrl == null) {
                return null
            }
            // The elvis return also covers a null bundle, which lets bundle be smart-cast to
            // non-null below.
            val productId = bundle?.getString("productId") ?: return null
            // A missing value, or one of another type, becomes null through the safe cast instead
            // of throwing.
            val checkoutPostData = bundle.getSerializable("checkoutPostData") as? CheckoutLandingPostDataDTO

            return OneClickPurchaseIntentDTO(
                checkoutRequestUrl = checkoutRequestUrl,
                oneClickPurchaseRequestUrl = oneClickPurchaseRequestUrl,
                productId = productId,
                checkoutPostData = checkoutPostData
            )
        }
    }
}
