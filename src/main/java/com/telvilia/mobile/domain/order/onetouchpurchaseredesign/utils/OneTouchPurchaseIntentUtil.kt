/*
 * Turns the extras Bundle handed to the one-touch purchase screen into a
 * OneTouchPurchaseIntentDTO. It returns null when the one-click request URL or the product id is
 * absent. The companion method reads each value by key and adds a style parameter to the one-click
 * URL.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.utils

import android.os.Bundle

import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.domain.order.onetouchpurchaseredesign.dto.OneTouchPurchaseIntentDTO

class OneTouchPurchaseIntentUtil {
    companion object {
        fun fromBundle(args: Bundle?): OneTouchPurchaseIntentDTO? {
            val checkoutRequestUrl = args?.getString("checkoutRequestUrl")
            // Bundle.getLong and getInt return 0 for an absent key, so these two values are null
            // only when args is null.
            val vendorItemId = args?.getLong("vendorItemId")
            val quantity = args?.getInt("quantity")
            // A stored "...?id=5" becomes "...?id=5&oneClickStyle=C". A missing key or null args
            // makes the whole method return null.
            val oneClickPurchaseRequestUrl = if (args != null && args.getString("oneClickPurchaseRequestUrl") != null) {
                args.getString("oneClickPurchaseRequestUrl") + "&oneClickStyle=C"
            } else {
                null
            } ?: return null
            val productId = args?.getString("productId") ?: return null
            // The as? cast gives null for a missing key or a value of another type, so the post
            // data is optional.
            val checkoutPostData = (args.getSerializable("checkoutPostData") as? CheckoutLandingPostDataDTO)

            return OneTouchPurchaseIntentDTO(
                checkoutRequestUrl = checkoutRequestUrl,
                oneClickPurchaseRequestUrl = oneClickPurchaseRequestUrl,
                productId = productId,
                vendorItemId = vendorItemId,
                quantity = quantity,
                checkoutPostData = checkoutPostData
            )
        }
    }
}
