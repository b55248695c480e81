/*
 * Builds one click log record for picking a review star rating and exposes its fields as a map
 * through the SchemaModel properties. Callers create a Builder with page, product, item, vendor
 * item and rating, then set the other fields through chained setters. build() turns the enum
 * choices into their raw values and hands everything to the private constructor. Reading mandatory
 * then writes the fixed labels and the stored values into one map owned by the instance and
 * returns that same map object on every read.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/**
 * QA Name: 리뷰 별점
 * Desc.:
 *
 * | Parameter | Desc. | Example
 * domain	페이지 대주제 도메인(로깅 고유 필드)	review(고정값)
 * logCategory	로깅 적재 카테고리 구분(로깅 고유 필드)	event(고정값)
 * logType	로깅 적재 타입 구분(로깅 고유 필드)	click(고정값)
 * pageName	페이지 식별명칭	review_write_renewal_page
 * eventName	이벤트 식별 명칭	"click_product_review_rating"
 * serviceType	service 구분값
 * vendorId	vendorId
 * productId	productId
 * itemId	itemId
 * vendorItemId	vendorItemId
 * rating	rating	1, 2, 3, 4, 5
 * entryPoint	유입 페이지
 * isNew	integer	1/0
 * hasSocialSignal	boolean	true/false
 * isIncentivizedItem	boolean	true/false
 * reviewCount	리뷰개수
 * isDemandReview	boolean	true/false
 * popupType	팝업타입
 * numHelpfulUsers	helpful 유저수
 * reviewDueDate	리뷰 due date
 * channel	채널명
 * reorderItemType	재구매상품타입
 */
class ReviewWriteRenewalProductReviewRatingClick private constructor(
 private val pageName: String?,
 private val serviceType: String?,
 private val vendorId: String?,
 private val productId: Long?,
 private val itemId: Long?,
 private val vendorItemId: Long?,
 private val rating: Long?,
 private val entryPoint: String?,
 private val isNew: Long?,
 private val hasSocialSignal: Boolean?,
 private val isIncentivizedItem: Boolean?,
 private val reviewCount: Long?,
 private val isDemandReview: Boolean?,
 private val popupType: String?,
 private val numHelpfulUsers: Long?,
 private val reviewDueDate: String?,
 private val channel: String?,
 private val reorderItemType: String?,
   override val extra: MutableMap<String, Any?>,
   private val mandatoryFields: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }): SchemaModel {
  // Schema identifier sent with the record; it is the same for every instance of this class,
  // whatever the Builder held.
  override val id: String = "4573"

  override val version: String = "5"

  // Each access rewrites all twenty-two keys. A value a caller put under one of these keys in the
  // returned map is overwritten on the next read, while keys it added itself stay. Null fields are
  // stored as keys with null values rather than left out, and withDefault makes getValue on a
  // missing key return null instead of throwing.
  override val mandatory: MutableMap<String, Any?>
  get() {
       mandatoryFields["domain"] = "review"
       mandatoryFields["logCategory"] = "event"
       mandatoryFields["logType"] = "click"
       // Unlike the fixed label keys, pageName comes from the Builder's enum: PageName.HOME gives
       // "home", and a null enum gives null.
       mandatoryFields["pageName"] = this.pageName
       mandatoryFields["eventName"] = "click_product_review_rating"
       mandatoryFields["serviceType"] = this.serviceType
       mandatoryFields["vendorId"] = this.vendorId
       mandatoryFields["productId"] = this.productId
       mandatoryFields["itemId"] = this.itemId
       mandatoryFields["vendorItemId"] = this.vendorItemId
       // Holds the numeric Rating value, 1 to 5 when set; for example Rating.INTEGER_4 stores 4L.
       mandatoryFields["rating"] = this.rating
       mandatoryFields["entryPoint"] = this.entryPoint
       mandatoryFields["isNew"] = this.isNew
       mandatoryFields["hasSocialSignal"] = this.hasSocialSignal
       mandatoryFields["isIncentivizedItem"] = this.isIncentivizedItem
       mandatoryFields["reviewCount"] = this.reviewCount
       mandatoryFields["isDemandReview"] = this.isDemandReview
       mandatoryFields["popupType"] = this.popupType
       mandatoryFields["numHelpfulUsers"] = this.numHelpfulUsers
       mandatoryFields["reviewDueDate"] = this.reviewDueDate
       mandatoryFields["channel"] = this.channel
       mandatoryFields["reorderItemType"] = this.reorderItemType
       return mandatoryFields
    }

  // Page name, product, item, vendor item and rating have no defaults and no setter, so they must
  // be passed when the Builder is created, though each may still be null. Because Builder is a
  // data class, it also gets equals and copy over these fields.
  data class Builder(
   private var pageName: PageName?,
   private var serviceType: String? = null,
   private var vendorId: String? = null,
   private var productId: Long?,
   private var itemId: Long?,
   private var vendorItemId: Long?,
   private var rating: Rating?,
   private var entryPoint: String? = null,
   private var isNew: IsNew? = null,
   private var hasSocialSignal: Boolean? = null,
   private var isIncentivizedItem: Boolean? = null,
   private var reviewCount: Long? = null,
   private var isDemandReview: Boolean? = null,
   private var popupType: String? = null,
   private var numHelpfulUsers: Long? = null,
   private var reviewDueDate: String? = null,
   private var channel: String? = null,
   private var reorderItemType: String? = null,
   private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null },
   private var ignoredField: Boolean? = null
  ) {
    // Each setter assigns one field and returns this same Builder through apply, so calls can be
    // chained and a later call replaces an earlier one.
    fun setServiceType(serviceType: String?): Builder = apply { this.serviceType = serviceType }

    fun setEntryPoint(entryPoint: String?): Builder = apply { this.entryPoint = entryPoint }

    fun setIsNew(isNew: IsNew?): Builder = apply { this.isNew = isNew }

    fun setHasSocialSignal(hasSocialSignal: Boolean?): Builder = apply { this.hasSocialSignal =
        hasSocialSignal }

    fun setIsIncentivizedItem(isIncentivizedItem: Boolean?): Builder = apply { this.isIncentivizedItem =
        isIncentivizedItem }

    fun setReviewCount(reviewCount: Long?): Builder = apply { this.reviewCount = reviewCount }

    fun setIsDemandReview(isDemandReview: Boolean?): Builder = apply { this.isDemandReview =
        isDemandReview }

    fun setNumHelpfulUsers(numHelpfulUsers: Long?): Builder = apply { this.numHelpfulUsers =
        numHelpfulUsers }

    fun setReviewDueDate(reviewDueDate: String?): Builder = apply { this.reviewDueDate = reviewDueDate }

    fun setChannel(channel: String?): Builder = apply { this.channel = channel }

    fun setReorderItemType(reorderItemType: String?): Builder = apply { this.reorderItemType =
        reorderItemType }

    // Enum fields are reduced to their value, and a null enum stays null. The Builder's extra map
    // is passed as the same object, so later changes to it through either side show in both.
    fun build(): ReviewWriteRenewalProductReviewRatingClick =
    ReviewWriteRenewalProductReviewRatingClick(
              pageName=this.pageName?.value,
              serviceType=this.serviceType,
              vendorId=this.vendorId,
              productId=this.productId,
              itemId=this.itemId,
              vendorItemId=this.vendorItemId,
              rating=this.rating?.value,
              entryPoint=this.entryPoint,
              isNew=this.isNew?.value,
              hasSocialSignal=this.hasSocialSignal,
              isIncentivizedItem=this.isIncentivizedItem,
              reviewCount=this.reviewCount,
              isDemandReview=this.isDemandReview,
              popupType=this.popupType,
              numHelpfulUsers=this.numHelpfulUsers,
              reviewDueDate=this.reviewDueDate,
              channel=this.channel,
              reorderItemType=this.reorderItemType,
              extra=this.extra)

  }

  companion object {}

  // Allowed pageName values; each constant carries the exact string written to the log.
  enum class PageName(val `value`: kotlin.String) {
    REVIEW_WRITE_RENEWAL_PAGE("review_write_renewal_page"),
    MY_REVIEWER_PAGE("my_reviewer_page"),
    HOME("home"),
    NOTIFICATION_CENTER("notification_center"),
    REVIEW_COMPLETE_PAGE("review_complete_page"),
    MCLP("mclp"),
    REVIEW_LIST_RENEWAL_PAGE("review_list_renewal_page"),
    THANK_YOU_PAGE("thank_you_page");
  }

  // Limits rating to the five whole-star values, stored as Long to match the record's rating
  // field.
  enum class Rating(val `value`: Long) {
    INTEGER_1(1),
    INTEGER_2(2),
    INTEGER_3(3),
    INTEGER_4(4),
    INTEGER_5(5);
  }

  // Encodes isNew as 1 or 0; build() stores the chosen number as a Long, so the map holds 1L or 0L
  // rather than a boolean.
  enum class IsNew(val `value`: Long) {
    INTEGER_1(1),
    INTEGER_0(0);
  }
}
