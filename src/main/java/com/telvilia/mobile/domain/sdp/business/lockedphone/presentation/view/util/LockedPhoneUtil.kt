/*
 * Builds the bundle product attribute fragment from a URL's query parameters. productId, itemId,
 * vendorItemId, isPreOrder and finalPrice are required, and a missing or unparsable value for any
 * of them makes the result null. Other parameters get defaults or stay null. Logging data combines
 * these URL values with the optional landing parameters.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.util

import android.net.Uri
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleAttributeLogData
import com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.view.BundleProductAttributeFragment
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam

object LockedPhoneUtil {

    fun createFragmentFromUrl(url: String, param: ProductDetailLandingParam?): BundleProductAttributeFragment? {
        val uri = Uri.parse(url) ?: return null

        // A missing serial becomes the string "-1" rather than failing.
        val productSerial = uri.getQueryParameter("productSerial") ?: "-1"
        val productId: Long = uri.getQueryParameter("productId")?.toLongOrNull() ?: return null
        val itemId: Long = uri.getQueryParameter("itemId")?.toLongOrNull() ?: return null
        val vendorItemId: Long = uri.getQueryParameter("vendorItemId")?.toLongOrNull() ?: return null
        // String.toBoolean is true only for "true" in any case, so "yes" gives false; only a
        // missing key returns null.
        val isPreOrder: Boolean = uri.getQueryParameter("isPreOrder")?.toBoolean() ?: return null
        val finalUrl = uri.getQueryParameter("url")
        val checkoutUrl = uri.getQueryParameter("checkoutUrl")
        // A missing or non-integer value gives 1; for example, "2.5" becomes 1.
        val quantity = uri.getQueryParameter("quantity")?.toIntOrNull() ?: 1
        // Stays null when absent, unlike isPreOrder, which is required.
        val isCcidEligible = uri.getQueryParameter("isCcidEligible")?.toBoolean()

        val finalPrice: Long = uri.getQueryParameter("finalPrice")?.toLongOrNull() ?: return null
        val sdpVisitKey = uri.getQueryParameter("sdpVisitKey") ?: ""
        val isLoser = uri.getQueryParameter("isLoser")?.toBoolean()

        val brandName = uri.getQueryParameter("brandName")
        // Android's getBooleanQueryParameter gives false when the key is absent or the value is
        // "false" or "0", and true for any other value.
        val displayCcidBadge = uri.getBooleanQueryParameter("displayCcidBadge", false)

        // The arguments are positional. A non-numeric rank becomes null through toLongOrNull, and
        // finalPrice fills two slots.
        val logParameter = BundleAttributeLogData(
            null,
            productId,
            itemId,
            vendorItemId,
            sdpVisitKey,
            param?.keyword,
            param?.searchId,
            param?.itemProductId,
            param?.rank?.toLongOrNull(),
            param?.sourceType,
            param?.subSourceType,
            param?.categoryId,
            isLoser,
            finalPrice,
            quantity.toLong(),
            param?.contribution?.trAid,
            param?.contribution?.trCid,
            param?.cdpEntryType,
            isPreOrder,
            isCcidEligible,
            displayCcidBadge,
            finalPrice,
            brandName)

        // The fragment gets quantity as an Int, while the log data above receives it as a Long.
        return BundleProductAttributeFragment.newInstance(
            productSerial,
            productId,
            itemId,
            vendorItemId,
            isPreOrder,
            finalUrl,
            checkoutUrl,
            logParameter,
            quantity,
            true
        )
    }

}
