/*
 * A serializable list item holds a titled group of product reviews and tracks their rating
 * submission. A RatingSubmitState is kept in a per-instance state map under REVIEW_RATING_STATE,
 * created lazily the first time a completion or submit result arrives. Completion removes the
 * matching reviews and marks the group completed once the list is empty. List diffing treats items
 * with equal uniqueId as the same item and compares content with data-class equality.
 */
package com.telvilia.mobile.common.dto.widget

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.StateKey
import com.telvilia.mobile.common.dto.UpdatableItem
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable
import java.util.UUID

data class ProductReviewGroupEntity(
    val uniqueId: String = UUID.randomUUID().toString(),
    val type: String? = null,
    val viewType: String? = null,
    val title: List<RichTextItemVO<*>>? = null,
    val reviews: MutableList<ProductReviewVO> = mutableListOf(),
    val logging: LoggingVO? = null,
    val source: String? = null,
    val divider: DividerVO? = null
) : Serializable, CommonListEntity, UpdatableItem, VO, ReviewRatingState {

    /**
     * Declared in the body, so data-class equals, hashCode and copy ignore it, and a copy starts
     * with an empty map.
     */
    @Transient
    private val _stateMap: MutableMap<StateKey, Any> = mutableMapOf()

    /**
     * Later calls reuse the instance registered here, so completion and submit results share one
     * state object.
     */
    private fun getOrCreateRatingSubmitState(): RatingSubmitState {
        val key = StateKey.REVIEW_RATING_STATE
        // The cast is nullable, so an absent entry yields null and takes the creation branch.
        var state = getState(key) as RatingSubmitState?
        if (state == null) {
            state = RatingSubmitState()
            addState(key, state)
        }
        return state
    }

    // Drops the reviews of the completed item; the group counts as completed once none remain.
    override fun handleReviewCompletion(orderVendorItemId: Long?) {
        // A null id skips both removal and the completion check.
        orderVendorItemId?.let {
            // For example, reviews with ids 5, 5 and 7 and a call with 5 leave only the review
            // with id 7.
            reviews.removeAll { review -> review.completedOrderVendorItemId == it }
            if (reviews.isEmpty()) {
                getOrCreateRatingSubmitState().completed = true
            }
        }
    }

    override fun updateReviewSubmitResult(orderVendorItemId: Long?, resultMessage: String?, status: Long?) {
        // A null id is ignored; otherwise the result is passed on to the shared rating state.
        orderVendorItemId?.let {
            getOrCreateRatingSubmitState().updateSubmitResult(it, resultMessage, status)
        }
    }

    override fun getStateMap(): MutableMap<StateKey, Any> {
        return _stateMap
    }

    override fun getCommonViewType(): CommonViewType = CommonViewType.findCommonViewType(viewType)

    override fun getDividerVO(): DividerVO? = divider

    override fun getLoggingVO(): LoggingVO? = logging

    /**
     * This uses the data-class hashCode, which includes the mutable reviews list, so the id
     * changes when reviews are removed.
     */
    override fun getLoggingUniqueId() = hashCode().toString()

    override fun isUsingLoggingManager() = true

    override fun getReviewSource(): String? = source

    override fun isContentSameWith(entity: CommonListEntity?): Boolean = this == entity

    /**
     * uniqueId defaults to a new random UUID per construction, but copy keeps it.
     */
    override fun isItemSameWith(entity: CommonListEntity?): Boolean =
        entity is ProductReviewGroupEntity && uniqueId == entity.uniqueId
}
