/*
 * Builds a bundle attribute fragment from a landing URL's query parameters, merged with optional
 * landing parameters for logging. The URL is parsed once; a missing or unparsable required value
 * aborts with null, while optional values get defaults. The same values fill both a
 * BundleAttributeLogData payload and the fragment factory call.
 */
package com.telvilia.mobile.domain.sdp.redesign.utility

import android.net.Uri
import com.telvilia.mobile.domain.sdp.interstellar.model.BundleAttributeLogData
import com.telvilia.mobile.domain.sdp.interstellar.view.BundleProductAttributeFragment
import com.telvilia.mobile.domain.sdp.redesign.model.ProductDetailLandingParam

object LockedPhoneUtil {

    @Suppress("LongMethod")
    fun createAttributeFragment(url: String, landingParams: ProductDetailLandingParam?): BundleProductAttributeFragment? {
        val uri = Uri.parse(url) ?: return null

        val productSerial = uri.getQueryParameter("productSerial") ?: "-1"

        // productId, itemId, vendorItemId, isPreOrder and finalPrice are required: a missing or
        // non-numeric value, such as productId=abc, returns null.
        val productId = (uri.getQueryParameter("productId"))?.toLongOrNull() ?: return null

        val itemId = (uri.getQueryParameter("itemId"))?.toLongOrNull() ?: return null

        val vendorItemId = (uri.getQueryParameter("vendorItemId"))?.toLongOrNull() ?: return null

        // Kotlin's toBoolean is true only for a case-insensitive "true", so isPreOrder=yes becomes
        // false rather than returning null.
        val isPreOrder = (uri.getQueryParameter("isPreOrder"))?.toBoolean() ?: return null

        // Shadows the url parameter; from here url is the nested purchase URL query value and may
        // be null.
        val url = uri.getQueryParameter("url")

        val checkoutUrl = uri.getQueryParameter("checkoutUrl")

        // A missing or non-integer quantity defaults to 1.
        val quantity = (uri.getQueryParameter("quantity"))?.toIntOrNull() ?: 1

        val isCcidEligible = uri.getQueryParameter("isCcidEligible")?.toBoolean()

        val finalPrice = (uri.getQueryParameter("finalPrice"))?.toLongOrNull() ?: return null

        val visitKey = uri.getQueryParameter("sdpVisitKey") ?: ""

        val isLoser = uri.getQueryParameter("isLoser")?.toBoolean()

        val brandName = uri.getQueryParameter("brandName")

        // Uri's boolean parser returns false when absent and treats any value other than false or
        // 0 as true.
        val showBenefitBadge = uri.getBooleanQueryParameter(
            "displayCcidBadge",
            false
        )

        // originPrice and finalPrice both carry the URL's finalPrice; a non-numeric landing rank
        // is logged as null.
        val dataSet = BundleAttributeLogData(
            productId = productId,   // 입력 productId 그대로
            itemId = itemId,
            vendorItemId = vendorItemId,
            visitKey = visitKey,
            keyword = landingParams?.keyword,
            searchId = landingParams?.searchId,
            itemProductId = landingParams?.itemProductId,
            rank = landingParams?.rank?.toLongOrNull(),
            sourceType = landingParams?.sourceType,
            categoryId = landingParams?.categoryId,
            isLoser = isLoser,
            finalPrice = finalPrice,
            quantity = quantity.toLong(), // 입력 수량 그대로
            trAid = landingParams?.contribution?.trAid, // 입력 trAid 그대로
            trCid = landingParams?.contribution?.trCid, // 입력 trCid 그대로
            cdpEntryType = landingParams?.cdpEntryType,
            isPreOrder = isPreOrder,
            isEligibleCCID = isCcidEligible,
            displayCcidBadge = showBenefitBadge,
            originPrice = finalPrice,
            brandName = brandName
        )

        // Quantity is passed positionally in ninth place, so it depends on createFragment's
        // parameter order.
        return BundleProductAttributeFragment.createFragment(
            sellerType = productSerial,
            productId = productId,
            itemId = itemId,
            vendorInventoryId = vendorItemId,
            isPreOrder = isPreOrder,
            purchaseUrl = url,
            checkoutUrl = checkoutUrl,
            dataSet = dataSet,
            quantity,
            showMoreButton = true,
        )
    }
}
