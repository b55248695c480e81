/*
 * Models a list item that asks the user to rate several purchased products, each carrying its own
 * URLs, snackbar texts, button and rating state. The list hooks split identity from content:
 * identity is a random id fixed when the entity is built, and content is full data equality. A
 * review replaced through withUpdatedReview therefore yields a copy that counts as the same item
 * with changed content. Per-review helpers pick a submit or edit URL, while the entity decides
 * when every review is rated, when the bottom sheet may close, and which unrated item comes next.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeActionVO
import com.telvilia.front.datamodel.common.definition.action.CoupangSchemeVO
import com.telvilia.front.datamodel.common.definition.rds.misc.ComponentVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.UpdatableItem
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.commonui.rds.openplatform.adapter.l
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable
import java.util.UUID

data class MultiReviewNudgeEntity(
    val uniqueId: String = UUID.randomUUID().toString(),
    val viewType: String? = null,
    val title: List<RichTextItemVO<*>>? = null,
    val reviews: List<ReviewItemVO> = listOf(),
    val logging: LoggingVO? = null
) : Serializable, CommonListEntity, UpdatableItem, VO {

    /**
     * Recomputed on each access; items flagged isFirst with a null id are dropped rather than kept
     * as nulls.
     */
    val firstReviewProductIds : List<String> get() = reviews.filter { reviewItem -> reviewItem.isFirst }.mapNotNull { reviewItem -> reviewItem.id }

    val smallReviewProductIds : List<String> get() = reviews.filter { reviewItem -> !reviewItem.isFirst }.mapNotNull { reviewItem -> reviewItem.id }

    data class ReviewItemVO(
        val reviewId: String? = null,
        val orderId: String? = null,
        val id: String? = null,
        val itemId: String? = null,
        val vendorItemId: String? = null,
        val productTitle: List<RichTextItemVO<*>>? = null,
        val image: String? = null,
        val deliveryDate: List<RichTextItemVO<*>>? = null,
        val rating: Float = 0f,
        val actionUrls: ActionUrlVO? = null,
        val ratingChangeSnackBarData: SnackBarDataVO? = null,
        val errorSnackBarData: SnackBarDataVO? = null,
        val feedbackTextList: List<List<RichTextItemVO<*>>>? = null,
        val button: ReviewNudgeButtonVO? = null,
        val logging: LoggingVO? = null,
        val updateRequestedRating: Float? = null,
        val isFirst: Boolean = false
    ) : Serializable, VO {
        /**
         * A non-empty reviewId means a review already exists, so the edit URL is used; for
         * reviewId null or "" the submit URL is returned.
         */
        val ratingUrl: String?
            get() = if (hasSubmittedReview()) actionUrls?.editUrl else actionUrls?.submitUrl

        fun hasSubmittedReview(): Boolean = !reviewId.isNullOrEmpty()
    }

    data class ActionUrlVO(
        val submitUrl: String? = null,
        val editUrl: String? = null,
        val editV2Url: String? = null,
        val logging: LoggingVO? = null
    ) : VO

    data class ReviewNudgeButtonVO(
        val viewType: String? = null,
        val title: TextAttributeVO? = null,
        val style: String? = null,
        private val schemeUri: String? = null,
        val logging: LoggingVO? = null
    ) : VO {

        private fun parseStyle(style: String?): Pair<ComponentVO, String> {
            // Only this exact string yields a filled, blue, extra-large button; null or any other
            // value falls back to a default component drawn outlined.
            return if (style == "FILL_BLUE_XLARGE") {
                ComponentVO().apply {
                    color = "BLUE"
                    size = "XLARGE"
                } to "FILLED"
            } else {
                ComponentVO() to "OUTLINED"
            }
        }

        fun toButtonVO(): ButtonVO {
            val (component, appearance) = parseStyle(style)

            return ButtonVO().apply {
                this.component = component
                this.appearance = appearance
                // listOfNotNull gives an empty list when title is null instead of a list holding
                // null.
                this.textExpression = listOfNotNull(title).l()
                this.action = CoupangSchemeActionVO("COUPANG_SCHEME", CoupangSchemeVO(schemeUri))
                // Qualified receiver takes the nudge button's logging, not the ButtonVO property
                // being assigned inside apply.
                this.logging = this@ReviewNudgeButtonVO.logging
            }
        }
    }

    data class SnackBarDataVO(
        var text: String = "",
        val duration: Int = 0,
        var actionText: String = "",
        var logging: LoggingVO? = null,
        var reviewId: String? = null,
        var actionUrl: String = ""
    ) : VO

    override fun getCommonViewType(): CommonViewType = CommonViewType.findCommonViewType(viewType)

    /**
     * Data-class equality, so uniqueId and every nested review field must match.
     */
    override fun isContentSameWith(entity: CommonListEntity?): Boolean = this == entity

    override fun isItemSameWith(entity: CommonListEntity?): Boolean {
        return entity is MultiReviewNudgeEntity && uniqueId == entity.uniqueId
    }

    override fun getLoggingVO(): LoggingVO? = logging

    val isAllReviewsRated: Boolean
        get() = reviews.isNotEmpty() && reviews.all { !it.reviewId.isNullOrEmpty() }

    fun shouldCloseBottomSheet(): Boolean =
        isAllReviewsRated && reviews.all { it.button == null }

    fun withUpdatedReview(old: ReviewItemVO, new: ReviewItemVO): MultiReviewNudgeEntity {
        // Matching uses data equality, so every element equal to old is replaced; if none matches,
        // the copy holds the same reviews.
        val updatedReviews = reviews.map { if (it == old) new else it }
        return this.copy(reviews = updatedReviews)
    }

    // Searches after currentIndex first, then wraps around to the start.
    fun findNextUnratedIndex(currentIndex: Int): Int? {
        // The item at currentIndex itself is skipped, and unrated here means rating is exactly 0f,
        // not a missing reviewId. With ratings [0,3,0,5] and currentIndex 2, this loop finds
        // nothing after index 2 and the wrap-around returns 0.
        for (index in currentIndex + 1 until reviews.size) {
            if (reviews[index].rating == 0f) return index
        }
        for (index in 0 until currentIndex) {
            if (reviews[index].rating == 0f) return index
        }
        // Reached when every other item already has a non-zero rating.
        return null
    }
}
