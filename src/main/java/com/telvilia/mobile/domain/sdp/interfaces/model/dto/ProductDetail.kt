/*
 * Wraps a product detail response and digs brand, category ids, item identifiers and price out of
 * its nested properties, returning an empty string or 0.0 whenever any link is null.
 */
package com.telvilia.mobile.domain.sdp.interfaces.model.dto

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.tti.LatencyMetric
import com.telvilia.mobile.common.tti.ServerStatus
import com.telvilia.mobile.foundation.dto.DTO

data class ProductDetail(
    val metaData: String? = null,
    val properties: Property? = null,
    val pageList: List<Page>? = null,
    val asyncList: List<String>? = null,
    val layoutMap: Map<String, LegoPieceVO<*>>? = null,
    private val latencyMetric: LatencyMetric? = null
) : ServerStatus, DTO {

    override fun getLatencyMetric(): LatencyMetric? = latencyMetric

    fun getBrand(name: String): String {
        // Uses the mandatory brandName only if it is a String; otherwise strips spaces from the
        // given name, so "Acme Home" becomes "AcmeHome".
        return properties?.itemDetail?.logging?.loggingBypass?.exposureSchema?.mandatory?.get("brandName") as? String
            ?: name.replace(" ", "")
    }

    fun getCpCategoryIds(): String =
        properties?.directPurchaseAbandonAction?.event?.params?.get("addToCartRequest")?.let { addToCartRequest ->
            val params = addToCartRequest as? Map<*, *>
            // Yields categoryIds only when addToCartRequest is a map holding a String there; every
            // other shape falls through to "".
            params?.get("categoryIds") as? String
        } ?: ""

    fun getItemId(): String = properties?.itemDetail?.itemId?.toString() ?: ""
    fun getProductId(): String = properties?.itemDetail?.productId?.toString() ?: ""
    fun getVendorItemId(): String = properties?.itemDetail?.vendorItemId?.toString() ?: ""
    /**
     * A missing price reads as 0.0, indistinguishable from a real zero price.
     */
    fun getFinalPrice(): Double = properties?.itemDetail?.i18nFinalPrice?.toDouble() ?: 0.0
}
