/*
 * Builds a click log record for the review keyword block popup. Callers set optional product, item
 * and vendor item ids on the Builder. build() hands those ids and the builder's extra map to the
 * private constructor. Reading mandatory then fills one reused map with constant domain, category,
 * type, page and event values plus the stored ids. Instances come from the Builder, since the
 * constructor is private.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewKeywordBlockPopupClick private constructor(
    private val productId: Long?,
    private val itemId: Long?,
    private val vendorItemId: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
  override val id: String = "9643"

  override val version: String = "1"

  // Mandatory fields are written again on every access.
  override val mandatory: MutableMap<String, Any?>
    get() = mandatoryFields.apply {
      // Each put overwrites the same key, so every read returns the same map object with the same
      // entries. A null id is stored as a null value under its key, not left out.
      put("domain", "review")
      put("logCategory", "event")
      put("logType", "click")
      put("pageName", "review_write_renewal_page")
      put("eventName", "click_review_keyword_block_popup")
      put("productId", productId)
      put("itemId", itemId)
      put("VendorItemId", vendorItemId)
    }

  data class Builder(
    private var productId: Long? = null,
    private var itemId: Long? = null,
    private var VendorItemId: Long? = null,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
  ) {
    fun productId(productId: Long?): Builder = apply {
      this.productId	= productId	
    }

    fun itemId(itemId: Long?): Builder = apply {
      this.itemId	= itemId	
    }

    fun vendorItemId(vendorItemId: Long): Builder = apply {
      this.VendorItemId	= vendorItemId	
    }

    fun build(): ReviewKeywordBlockPopupClick = ReviewKeywordBlockPopupClick(
        productId = productId,
        itemId = itemId,
        vendorItemId = VendorItemId,
      extra = extra
    )
  }

  companion object
}
