/*
 * Builds the impression log for a product review report alarm on the review alarm list page as a
 * SchemaModel. It mirrors the matching click schema, but with its own fixed id and with impression
 * as both the log category and the log type. The Builder starts with null ids and an empty extra
 * map, and its setters chain. getMandatory writes fixed keys plus the three fields into one stored
 * map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ProductReviewReportAlarmImpression private constructor(
  private val reviewId: String?,
  private val productId: String?,
  private val alarmType: String?,
  private val extra: Map<String, Any?>,
  private val mandatory: MutableMap<String, Any?> = LinkedHashMap()
) : SchemaModel {
  private val id: String = "5239"

  private val version: String = "1"

  override fun getId(): String = id

  override fun getVersion(): String = version

  /**
   * Same stored map on every call; keys are overwritten, so calling twice gives the same content.
   */
  override fun getMandatory(): Map<String, Any?> = mandatory.apply {
    // mandatory fields
    mandatory["domain"] = "review"
    // Both category and type are impression here, whereas the click schema uses event and click.
    mandatory["logCategory"] = "impression"
    mandatory["logType"] = "impression"
    mandatory["pageName"] = "review_alarm_list_page"
    mandatory["eventName"] = "impression_product_review_report_alarm"

    mandatory["reviewId"] = reviewId
    mandatory["productId"] = productId
    mandatory["alarmType"] = alarmType
  }

  override fun getExtra(): Map<String, Any?> = extra

  /**
   * Every field defaults to null; build needs no setter call and then sends null ids.
   */
  public data class Builder(
    private var reviewId: String? = null,
    private var productId: String? = null,
    private var alarmType: String? = null,
    private val extra: MutableMap<String, Any?> = LinkedHashMap()
  ) {
    public fun alarmType(alarmType: String?): Builder = apply { this.alarmType = alarmType }

    /**
     * The extra map is handed over by reference, not copied.
     */
    public fun build(): ProductReviewReportAlarmImpression {
      val result = ProductReviewReportAlarmImpression(
          reviewId, productId, alarmType, extra)
      return result
    }

    public fun productId(productId: String?): Builder = apply { this.productId = productId }

    public fun reviewId(reviewId: String?): Builder = apply { this.reviewId = reviewId }
  }

  companion object
}
