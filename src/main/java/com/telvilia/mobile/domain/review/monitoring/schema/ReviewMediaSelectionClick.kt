/*
 * Builds a click log record for selecting media on the review writing page. The Builder needs a
 * media type up front and takes selection state and ids through chained setters. build() hands
 * these values and the extra map to the private constructor. Reading mandatory then writes
 * constant event keys and the stored values into one reused map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewMediaSelectionClick private constructor(
    private val mediaType: String?,
    private val isSelected: Boolean?,
    private val productId: Long?,
    private val vendorItemId: Long?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
  override val id: String = "18632"

  override val version: String = "1"

  // Mandatory fields are written again on every access.
  override val mandatory: MutableMap<String, Any?>
    get() = mandatoryFields.apply {
      put("domain", "review")
      put("logCategory", "event")
      put("logType", "click")
      put("pageName", "write_review_page")
      put("eventName", "review_media_selection_click")
      // A null mediaType or isSelected is written as a null value under its key, so every key is
      // present on every read.
      put("mediaType", mediaType)
      put("isSelected", isSelected)
      put("productId", productId)
      put("vendorItemId", vendorItemId)
    }

  data class Builder(
    private var mediaType: String?,
    private var isSelected: Boolean? = null,
    private var productId: Long? = null,
    private var vendorItemId: Long? = null,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    private var ignoredField: Boolean? = null,
  ) {
    // Lets callers pass only the media type; every other builder field keeps its null or empty
    // default.
    constructor(mediaType: String?) : this(mediaType, ignoredField = null)

    fun isSelected(isSelected: Boolean?): Builder = apply {
      this.isSelected	= isSelected	
    }

    fun productId(productId: Long?): Builder = apply {
      this.productId	= productId	
    }

    fun vendorItemId(vendorItemId: Long?): Builder = apply {
      this.vendorItemId	= vendorItemId	
    }

    fun build(): ReviewMediaSelectionClick = ReviewMediaSelectionClick(
        mediaType = mediaType,
        isSelected = isSelected,
        productId = productId,
        vendorItemId = vendorItemId,
      extra = extra
    )
  }

  companion object
}
