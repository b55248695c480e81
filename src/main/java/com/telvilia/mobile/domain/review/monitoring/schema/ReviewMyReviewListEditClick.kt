/*
 * Builds a click log record for the edit action in the my-review list. The Builder takes a page
 * enum and string product, vendor item and review ids up front, plus an optional vendor id and
 * arbitrary extras through putExtra. build() turns the enum into its string value and passes
 * everything to the private constructor. Unlike in the other records, pageName is not a constant
 * here: the mandatory getter writes whichever page the caller picked.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewMyReviewListEditClick private constructor(
    private val pageName: String?,
    private val productId: String?,
    private val vendorItemId: String?,
    private val reviewId: String?,
    private val vendorId: String?,
    override val extra: Map<String, Any?>,
    private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
  override val id: String = "4854"

  override val version: String = "2"

  // Mandatory fields are written again on every access.
  override val mandatory: MutableMap<String, Any?>
    get() = mandatoryFields.apply {
      put("domain", "review")
      put("logCategory", "event")
      put("logType", "click")
      put("pageName", pageName)
      put("eventName", "click_review_my_review_list_edit")
      put("productId", productId)
      put("vendorItemId", vendorItemId)
      put("reviewId", reviewId)
      put("vendorId", vendorId)
    }

  data class Builder(
    private var pageName: PageName?,
    private var productId: String?,
    private var vendorItemId: String?,
    private var reviewId: String?,
    private var vendorId: String? = null,
    private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    private var ignoredField: Boolean? = null,
  ) {
    constructor(
      pageName: PageName?,
      productId: String?,
      vendorItemId: String?,
      reviewId: String?
    ) : this(pageName, productId, vendorItemId, reviewId, ignoredField = null)

    fun vendorId(vendorId: String?): Builder = apply {
      this.vendorId	= vendorId	
    }

    fun putExtra(key: String, value: Any): Builder = apply {
      this.extra[key] = value
    }

    // A null PageName yields a null pageName entry. extra is passed as the builder's own map, so
    // later putExtra calls on this builder also show up in records it already built.
    fun build(): ReviewMyReviewListEditClick = ReviewMyReviewListEditClick(
        pageName = pageName?.value,
        productId = productId,
        vendorItemId = vendorItemId,
        reviewId = reviewId,
        vendorId = vendorId,
      extra = extra
    )
  }

  companion object {}

  // Allowed page names; value is the exact string written to the log.
  enum class PageName(val value: String) {
    MY_REVIEW_LIST_PAGE("my_review_list_page"),
    MY_REVIEWER_PAGE("my_reviewer_page")
  }
}
