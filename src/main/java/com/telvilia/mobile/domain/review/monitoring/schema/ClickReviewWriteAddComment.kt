/*
 * Builds the click log for adding a comment on the review-write page as a SchemaModel. Its schema
 * id and version are fixed. The Builder takes every value in its constructor and passes them on in
 * build, turning the ReviewType enum into its string. getMandatory fills fixed page and event keys
 * plus the instance's fields into one stored map, and getExtra returns the extra map as given.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ClickReviewWriteAddComment private constructor(
  private val productId: Long?,
  private val vendorItemId: Long?,
  private val vendorId: String?,
  private val serviceType: String?,
  private val reviewType: String?,
  private val thumbType: String?,
  private val rating: String?,
  private val clickArea: String?,
  private val extra: Map<String, Any?>,
  private val mandatory: MutableMap<String, Any?> =
      LinkedHashMap<String, Any?>().withDefault { null }
) : SchemaModel {
  private val id: String = "18421"

  private val version: String = "1"

  override fun getId(): String = id

  override fun getVersion(): String = version

  // Writes into and returns the same stored map on every call; each call sets the same keys, so
  // repeat calls give the same content.
  override fun getMandatory(): MutableMap<String, Any?> = mandatory.apply {
    // mandatory fields
    mandatory["domain"] = "review"
    mandatory["logCategory"] = "event"
    mandatory["logType"] = "click"
    mandatory["pageName"] = "write_review_page"
    mandatory["eventName"] = "click_review_write_add_comment"

    mandatory["productId"] = productId
    mandatory["vendorItemId"] = vendorItemId
    mandatory["vendorId"] = vendorId
    mandatory["serviceType"] = serviceType
    mandatory["reviewType"] = reviewType
    mandatory["thumbType"] = thumbType
    mandatory["rating"] = rating
    mandatory["clickArea"] = clickArea
  }

  override fun getExtra(): Map<String, Any?> = extra

  // Has no setter methods, so every field must be supplied in the constructor call.
  public data class Builder(
    private var productId: Long?,
    private var vendorItemId: Long?,
    private var vendorId: String?,
    private var serviceType: String?,
    private var reviewType: ReviewType?,
    private var thumbType: String?,
    private var rating: String?,
    private var clickArea: String?,
    private val extra: MutableMap<String, Any?>,
    private var ignoredField: Boolean?
  ) {
    public fun build(): ClickReviewWriteAddComment {
      // reviewType?.value maps the enum to its string, so PQR becomes "PQR", and null stays null.
      val result = ClickReviewWriteAddComment(
          productId, vendorItemId, vendorId, serviceType, reviewType?.value, thumbType, rating, clickArea, extra)
      return result
    }
  }

  companion object

  // The value is the string written into the mandatory map's reviewType key.
  public enum class ReviewType(value: String) {
    SR("SR"),
    PQR("PQR");

    public val value: String

    init {
      this.value = value
    }
  }
}
