/*
 * Builds bundle product URLs from the product and intent data given at construction: a checkout
 * URL through a checkout builder from the provider, and price and base URLs by filling
 * placeholders in templates.
 */
package com.telvilia.mobile.domain.sdp.interstellar.model

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsBuilder
import com.telvilia.mobile.domain.checkout.common.url.CheckOutUrlParamsDTO
import com.telvilia.mobile.domain.sdp.common.model.dto.SelectedBundleParams

class BundleProductUrlProvider(
    private val productData: BundleProductData,
    private val intentData: IntentProductData,
    private val provider: UrlParamsBuilderProvider
) : BundleAttributeUrlProvider {

    override fun getCheckoutUrl(
        items: List<SelectedBundleParams>,
        billing: Map<String, Long>?
    ): String? {
        // Each item becomes vendorItemId:quantity, comma-joined: items 101 (qty 2) and 205 (qty 1)
        // give "101:2,205:1"; an empty list gives an empty string.
        val bundleOptions = items.joinToString(",") { "${it.getVendorItemId()}:${it.getQuantity()}" }

        // Vendor item IDs only, colon-joined: the same items give "101:205".
        val relationKey = items.joinToString(":") { it.getVendorItemId().toString() }

        val dto = CheckOutUrlParamsDTO(
            productData.productSerial,
            bundleOptions,
            "",
            "",
            productData.productId.toString(),
            intentData.keyword,
            intentData.searchId
        )

        dto.requestUrl = productData.checkoutUrl
        dto.isPreOrder = productData.isPreOrder
        dto.setBundleProduct(true)
        // A null billing map leaves extraParams empty; each Long value becomes its decimal string,
        // e.g. 1500 becomes "1500".
        dto.extraParams = mutableMapOf<String, String>().apply {
            billing?.entries?.forEach { put(it.key, it.value.toString()) }
        }
        dto.bundleOptions = bundleOptions
        dto.relationKey = relationKey

        // Returns null when the provider has no CheckOutUrlParamsBuilder; the params and the
        // bundle flag are set on the builder before buildUrl reads them.
        return provider.getBuilder(CheckOutUrlParamsBuilder::class.java)?.apply {
            setUrlParams(dto)
            setBundleCheckout(true)
        }?.buildUrl()
    }

    override fun getBundlePriceUrl(
        url: String?,
        items: List<SelectedBundleParams>
    ): String? {
        val options = items.joinToString(",") { "${it.getVendorItemId()}:${it.getQuantity()}" }
        // A null template gives null; replace swaps every occurrence of each placeholder, and
        // {additionalVids} gets the same option format as checkout.
        return url
            ?.replace("{itemId}", productData.itemId.toString())
            ?.replace("{vendorItemId}", productData.vendorItemId.toString())
            ?.replace("{additionalVids}", options)
    }

    /**
     * Fills only the item and vendor item placeholders, so any {additionalVids} in attributeUrl is
     * left as is.
     */
    override fun getBaseUrl(): String? {
        return productData.attributeUrl
            ?.replace("{itemId}", productData.itemId.toString())
            ?.replace("{vendorItemId}", productData.vendorItemId.toString())
    }
}
