/*
 * Turns the launch-time BundleProductData and search data into request URLs for the bundle screen.
 * Attribute and price URLs are templates whose {itemId}, {vendorItemId} and {additionalVids}
 * placeholders are filled by plain text replacement. The checkout URL is instead assembled by a
 * CheckOutUrlParamsBuilder taken from the injected provider. Each method returns null when its
 * template or builder is missing.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.model

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsBuilder
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsDTO
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleProductData
import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.IntentProductData
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.SelectedBundleParams

class BundleProductUrlProvider(
    private val productData: BundleProductData,
    private val intentData : IntentProductData,
    private val provider: UrlParamsBuilderProvider
) : BundleAttributeUrlProvider{

    override fun getAttributeUrl() : String? {
        return productData.attributeUrl
            ?.replace("{itemId}", productData.itemId.toString())
            ?.replace("{vendorItemId}", productData.vendorItemId.toString())
    }

    override fun getBundlePriceUrl(url: String?, items: List<SelectedBundleParams>) : String? {
        // Each selected item becomes vendorItemId:quantity joined by commas, so items (101, 2) and
        // (202, 1) give "101:2,202:1"; an empty list gives an empty string.
        val additionalVids = items.joinToString(separator = ",", postfix = "")
        {
            "%s:%s".format(it.vendorItemId, it.quantity)
        }
        return url
            ?.replace("{itemId}", productData.itemId.toString())
            ?.replace("{vendorItemId}", productData.vendorItemId.toString())
            ?.replace("{additionalVids}",  additionalVids)
    }

    override fun getCheckoutUrl(items: List<SelectedBundleParams>, extraParams: Map<String, Number>?) : String? {
        val bundleOptions = items.joinToString(separator = ",", postfix = "")
        {
            "%s:%s".format(it.vendorItemId, it.quantity)
        }
        // relationKey keeps only the ids, joined by colons, so the same two items give "101:202".
        val relationKey = items.joinToString(separator = ":", postfix = "")
        {
            it.vendorItemId.toString()
        }
        val dto =
            CheckOutUrlParamsDTO(
                productData.productSerial, bundleOptions, "", "", productData.productId.toString(),
                intentData.keyword, intentData.searchId
            ).apply {
                requestUrl = productData.checkoutUrl
                isPreOrder = productData.isPreOrder
                isBundleProduct = true
                val params = LinkedHashMap<String, String>()
                // Values are truncated to whole numbers before becoming strings, so 2.9 turns into
                // "2"; LinkedHashMap keeps the caller's key order, and a null map leaves params
                // empty.
                extraParams?.forEach { (key, value) -> params[key] = value.toLong().toString() }
                this.extraParams = params
                this.bundleOptions = bundleOptions
                this.relationKey = relationKey
            }

        // If the provider yields no builder, the ?. calls are skipped and the method returns null.
        val builder = provider.newUrlParamsBuilder(CheckOutUrlParamsBuilder::class.java)
        builder?.setParams(dto)
        builder?.useTargetUrl(true)
        return builder?.url
    }
}
