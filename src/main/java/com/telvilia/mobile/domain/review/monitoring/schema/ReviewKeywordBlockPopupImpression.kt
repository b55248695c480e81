/*
 * Builds an impression log record for the review keyword block popup. Optional product, item and
 * vendor item ids go into the Builder, whose build() passes them with the builder's extra map to
 * the private constructor. The mandatory getter then writes fixed domain, category, type, page and
 * event values plus those ids into one reused map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewKeywordBlockPopupImpression private constructor(
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
  override val id: String = "9642"

  override val version: String = "1"

  // Mandatory fields are written again on every access.
  override val mandatory: MutableMap<String, Any?>
    get() = mandatoryFields.apply {
      // apply returns the same mandatoryFields map on each read and rewrites every key. A null id
      // stays in the map as a null value.
      put("domain", "review")
      put("logCategory", "impression")
      put("logType", "impression")
      put("pageName", "review_write_renewal_page")
      put("eventName", "impression_review_keyword_block_popup")
      put("productId", productId)
      put("itemId", itemId)
      put("vendorItemId", vendorItemId)
    }

  data class Builder(
    private var productId: Long? = null,
    private var itemId: Long? = null,
    private var vendorItemId: Long? = null,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
  ) {
    // Each setter returns the same Builder, so calls chain and the last value set for a field
    // wins.
    fun productId(productId: Long?): Builder = apply {
      this.productId	= productId	
    }

    fun itemId(itemId: Long?): Builder = apply {
      this.itemId	= itemId	
    }

    fun vendorItemId(vendorItemId: Long?): Builder = apply {
      this.vendorItemId	= vendorItemId	
    }

    fun build(): ReviewKeywordBlockPopupImpression = ReviewKeywordBlockPopupImpression(
        productId = productId,
        itemId = itemId,
        vendorItemId = vendorItemId,
      extra = extra
    )
  }

  companion object
}
