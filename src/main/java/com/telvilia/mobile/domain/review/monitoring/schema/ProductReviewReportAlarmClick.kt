/*
 * Builds the click log for a product review report alarm on the review alarm list page as a
 * SchemaModel. Its schema id and version are fixed. The Builder starts with null ids and an empty
 * extra map, and its setters return the same builder for chaining. getMandatory writes fixed page
 * and event keys plus the three fields into one stored map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ProductReviewReportAlarmClick private constructor(
  private val reviewId: String?,
  private val productId: String?,
  private val alarmType: String?,
  private val extra: Map<String, Any?>,
  private val mandatory: MutableMap<String, Any?> = LinkedHashMap()
) : SchemaModel {
  private val id: String = "5238"

  private val version: String = "1"

  override fun getId(): String = id

  override fun getVersion(): String = version

  /**
   * Fills and returns the same map each call; the same keys are overwritten, so repeated calls
   * stay consistent.
   */
  override fun getMandatory(): Map<String, Any?> = mandatory.apply {
    // mandatory fields
    mandatory["domain"] = "review"
    mandatory["logCategory"] = "event"
    mandatory["logType"] = "click"
    mandatory["pageName"] = "review_alarm_list_page"
    mandatory["eventName"] = "click_product_review_report_alarm"

    mandatory["reviewId"] = reviewId
    mandatory["productId"] = productId
    mandatory["alarmType"] = alarmType
  }

  override fun getExtra(): Map<String, Any?> = extra

  /**
   * Every field defaults to null, so build works with no setter called and logs null ids.
   */
  public data class Builder(
    private var reviewId: String? = null,
    private var productId: String? = null,
    private var alarmType: String? = null,
    private val extra: MutableMap<String, Any?> = LinkedHashMap()
  ) {
    public fun alarmType(alarmType: String?): Builder = apply { this.alarmType = alarmType }

    /**
     * Passes the builder's extra map itself, not a copy, into the new model.
     */
    public fun build(): ProductReviewReportAlarmClick {
      val result = ProductReviewReportAlarmClick(
          reviewId, productId, alarmType, extra)
      return result
    }

    public fun productId(productId: String?): Builder = apply { this.productId = productId }

    public fun reviewId(reviewId: String?): Builder = apply { this.reviewId = reviewId }
  }

  companion object
}
