/*
 * Builds the click record for the delete icon in the review write flow. Here the page name comes
 * from a two-value enum rather than a fixed string. Builder holds the values, build maps PageName
 * to text, and the logger reads mandatory and extra.
 */
package com.telvilia.mobile.domain.review.monitoring.schema

import com.telvilia.mobile.logger.SchemaModel

/*
 * click_review_advanced_write_delete 로그
 * 삭제 아이콘 클릭.
 */
class ReviewReviewWriteDeleteClick private constructor(
    private val pageName: String?,
    private val productId: String?,
    private val reviewId: Long?,
    override val extra: MutableMap<String, Any?>,
    private val mandatoryMap: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
) : SchemaModel {
    override val id: String = "1072"
    override val version: String = "2"
    // pageName is the only field here not fixed to a constant. A builder created with a null
    // PageName leaves "pageName" mapped to null.
    override val mandatory: MutableMap<String, Any?>
        get() {
            mandatoryMap["domain"] = "review"
            mandatoryMap["logCategory"] = "event"
            mandatoryMap["logType"] = "click"
            mandatoryMap["pageName"] = this.pageName
            mandatoryMap["eventName"] = "click_review_advanced_write_delete"
            mandatoryMap["productId"] = productId
            mandatoryMap["reviewId"] = reviewId
            return mandatoryMap
        }

   // pageName and productId must be passed when the builder is created, though either may be null.
   // reviewId is the only value with a setter.
   data class Builder @JvmOverloads constructor(
       private var pageName: PageName?
       , private var productId: String?
       , private var reviewId: Long? = null
       , private val extra: MutableMap<String, Any?> = mutableMapOf<String, Any?>().withDefault { null }
       , private var ignoredField: Boolean? = null
    ) {
       // Here MY_REVIEWER_PAGE becomes "my_reviewer_page". The builder's extra map is handed over
       // as the same instance.
       fun build(): ReviewReviewWriteDeleteClick = ReviewReviewWriteDeleteClick(
           this.pageName?.value,
           this.productId,
           this.reviewId,
           this.extra
       )

       fun putExtra(key: String, value: Any) = apply {
           this.extra[key] = value
       }

       fun setReviewId(reviewId: Long?) : Builder {
           this.reviewId = reviewId
           return this
       }
    }
    enum class PageName(val value: String) {
        REVIEW_ADVANCED_WRITE("review_advanced_write") , MY_REVIEWER_PAGE("my_reviewer_page")
    }
}
