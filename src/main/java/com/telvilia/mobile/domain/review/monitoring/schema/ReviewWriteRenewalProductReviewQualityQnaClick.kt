/*
 * Describes one click on a review quality question-and-answer entry as a log schema record, for
 * either of two pages chosen by PageName. A Builder takes the page, service, vendor, product, item
 * and question and answer values up front, and lets reviewId and questionType be set by chained
 * setters. build maps the enums to their values before calling the private constructor. Reading
 * mandatory fills one map owned by the instance with fixed keys and all fields, then returns that
 * same map.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

class ReviewWriteRenewalProductReviewQualityQnaClick private constructor(
  private val pageName: String?,
  private val serviceType: String?,
  private val vendorId: String?,
  private val productId: Long?,
  private val itemId: Long?,
  private val vendorItemId: Long?,
  private val questionId: String?,
  private val question: String?,
  private val answerId: String?,
  private val answer: String?,
  private val isNew: Long?,
  private val reviewId: Long?,
  private val questionType: String?,
  override val extra: Map<String, Any?>,
  private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
) : SchemaModel {

  override val id: String = "4620"

  override val version: String = "2"

  // Unlike eventName, which is fixed, pageName comes from the builder, so it is null when no
  // PageName was given. The map is reused and overwritten on every read, just as in the submit
  // click schema.
  override val mandatory: MutableMap<String, Any?>
    get() {
      mandatoryFields["domain"] = "review"
      mandatoryFields["logCategory"] = "event"
      mandatoryFields["logType"] = "click"
      mandatoryFields["pageName"] = this.pageName
      mandatoryFields["eventName"] = "click_product_review_quality_qna"
      mandatoryFields["serviceType"] = serviceType
      mandatoryFields["vendorId"] = vendorId
      mandatoryFields["productId"] = productId
      mandatoryFields["itemId"] = itemId
      mandatoryFields["vendorItemId"] = vendorItemId
      mandatoryFields["questionId"] = questionId
      mandatoryFields["question"] = question
      mandatoryFields["answerId"] = answerId
      mandatoryFields["answer"] = answer
      mandatoryFields["isNew"] = isNew
      mandatoryFields["reviewId"] = reviewId
      mandatoryFields["questionType"] = questionType
      return mandatoryFields
    }

  // The first ten parameters have no defaults, so each must be passed, even as null. isNew and
  // extra can only be given through this constructor, since no setter exists for them.
  data class Builder(
    private var pageName: PageName?,
    private var serviceType: String?,
    private var vendorId: String?,
    private var productId: Long?,
    private var itemId: Long?,
    private var vendorItemId: Long?,
    private var questionId: String?,
    private var question: String?,
    private var answerId: String?,
    private var answer: String?,
    private var isNew: IsNew? = null,
    private var reviewId: Long? = null,
    private var questionType: String? = null,
    private val extra: Map<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
    private var ignoredField: Boolean? = null
  ) {

    // Naming ignoredField routes this ten-argument call to the primary constructor instead of back
    // to itself. This leaves isNew, reviewId, questionType and ignoredField null and extra empty.
    constructor(
      pageName: PageName?,
      serviceType: String?,
      vendorId: String?,
      productId: Long?,
      itemId: Long?,
      vendorItemId: Long?,
      questionId: String?,
      question: String?,
      answerId: String?,
      answer: String?
    ): this(
      pageName,
      serviceType,
      vendorId,
      productId,
      itemId,
      vendorItemId,
      questionId,
      question,
      answerId,
      answer,
      ignoredField = null
    )

    // pageName becomes its string, for example REVIEW_ADVANCED_WRITE gives
    // "review_advanced_write", and isNew becomes 1L or 0L. Unset enums pass through as null.
    fun build(): ReviewWriteRenewalProductReviewQualityQnaClick {
      return ReviewWriteRenewalProductReviewQualityQnaClick(
        this.pageName?.value,
        this.serviceType,
        this.vendorId,
        this.productId,
        this.itemId,
        this.vendorItemId,
        this.questionId,
        this.question,
        this.answerId,
        this.answer,
        this.isNew?.value,
        this.reviewId,
        this.questionType,
        this.extra
      )
    }

    // Chainable setters for the two optional fields; each returns this builder and replaces any
    // earlier value.
    fun setQuestionType(questionType: String?) = apply { this.questionType = questionType }

    fun setReviewId(reviewId: Long?) = apply { this.reviewId = reviewId }
  }

  companion object {}

  enum class IsNew(
    val value: Long
  ) {
    INTEGER_1(1L),
    INTEGER_0(0L),
  }

  // Limits pageName to the two page strings this click is logged from; value is what lands in
  // mandatory.
  enum class PageName(
    val value: String
  ) {
    REVIEW_WRITE_RENEWAL_PAGE("review_write_renewal_page"),
    REVIEW_ADVANCED_WRITE("review_advanced_write"),
  }
}
