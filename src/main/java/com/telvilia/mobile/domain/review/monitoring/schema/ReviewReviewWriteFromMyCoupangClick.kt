/*
 * Describes one click event on the review write page as a SchemaModel with fixed id "1120" and
 * version "2". Callers create a Builder with the product id, may set the vendor item id, visit key
 * and extra entries, then call build. The built object exposes the event's fixed labels and its
 * three ids through the mandatory map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewReviewWriteFromMyCoupangClick private constructor(private val productId: String?, private val vendorItemId: Long?, private val sdpVisitKey: String?, override val extra: kotlin.collections.MutableMap<kotlin.String, kotlin.Any?>, private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }) : SchemaModel {
  override val id: String = "1120"

  override val version: String = "2"

  // Each read rewrites the same eight keys into one map held by the instance and returns that map.
  // Repeated reads therefore give the same object with fresh values, and any keys a caller added
  // to it stay in place.
  override val mandatory: MutableMap<String, Any?>
    get() {
      mandatoryFields["domain"] = "review"
      mandatoryFields["logCategory"] = "event"
      mandatoryFields["logType"] = "click"
      mandatoryFields["pageName"] = "review_advanced_write"
      mandatoryFields["eventName"] = "click_review_mycoupang_write_review"
      mandatoryFields["productId"] = productId
      mandatoryFields["vendorItemId"] = vendorItemId
      mandatoryFields["sdpVisitKey"] = sdpVisitKey
      return mandatoryFields
    }

  data class Builder(private var productId: String?, private var vendorItemId: Long? = null, private var sdpVisitKey: String? = null, private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }, private var ignoredField: Boolean? = null) {

    constructor(productId: String?) : this(productId = productId, ignoredField = null)

    fun build(): ReviewReviewWriteFromMyCoupangClick = ReviewReviewWriteFromMyCoupangClick(productId, vendorItemId, sdpVisitKey, extra)

    fun putExtra(key: String, value: Any): Builder {
      extra[key] = value
      return this
    }

    fun setSdpVisitKey(sdpVisitKey: String?): Builder {
      this.sdpVisitKey = sdpVisitKey
      return this
    }

    fun setVendorItemId(vendorItemId: Long?): Builder {
      this.vendorItemId = vendorItemId
      return this
    }
  }

  companion object
}
