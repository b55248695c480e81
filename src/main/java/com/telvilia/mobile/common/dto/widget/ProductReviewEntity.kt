/*
 * Wraps a product review as a list item that also keeps per-item state in a transient map keyed by
 * StateKey. List diffing goes by uniqueId for identity and data-class equality for content. Rating
 * reads and writes fall through to the ReviewRatingState defaults. Submit results and completion
 * go into a RatingSubmitState that is created on first use under REVIEW_RATING_STATE.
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

/**
 * 리뷰 평점 상태값 저장을 위해 사용하는 CommonListEntity
 */
data class ProductReviewEntity (
        val uniqueId: String = UUID.randomUUID().toString(),
        val type: String? = null,
        val viewType: String? = null,
        val title: List<RichTextItemVO<*>>? = null,
        val review: ProductReviewVO? = null,
        val logging: LoggingVO? = null,
        val isSimpleMode: Boolean = false,
        val source: String? = null,
        val divider: DividerVO? = null
) : CommonListEntity, UpdatableItem, Serializable, VO, ReviewRatingState
{
    // Builds and registers a RatingSubmitState only when getState finds none, so later calls can
    // get the same instance back.
    private fun getOrCreateRatingSubmitState(): RatingSubmitState {
        val reviewRatingSubmitState = getState(StateKey.REVIEW_RATING_STATE) as RatingSubmitState?
        if (reviewRatingSubmitState == null) {
            val newRatingSubmitState = RatingSubmitState()
            addState(StateKey.REVIEW_RATING_STATE, newRatingSubmitState)
            return newRatingSubmitState
        } else {
            return reviewRatingSubmitState
        }
    }

    override fun getCommonViewType(): CommonViewType {
        return CommonViewType.findCommonViewType(viewType)
    }

    // uniqueId defaults to a random UUID, so two entities built without an explicit id never count
    // as the same item.
    override fun isItemSameWith(item: CommonListEntity?): Boolean {
        return if (item is ProductReviewEntity) {
            uniqueId == item.uniqueId
        } else {
            false
        }
    }

    // Data-class equals compares only constructor properties, so changes in _stateMap never make
    // content differ.
    override fun isContentSameWith(item: CommonListEntity?): Boolean {
        return this@ProductReviewEntity.equals(item)
    }

    override fun isUsingLoggingManager(): Boolean = true

    // hashCode covers only constructor properties, so entities with equal fields share a logging
    // id.
    override fun getLoggingUniqueId(): String = hashCode().toString()

    override fun getLoggingVO(): LoggingVO? = logging

    // Kept out of Java serialization; only the constructor properties are serialized.
    @Transient
    private val _stateMap = mutableMapOf<StateKey, Any>()
    override fun getStateMap(): Map<StateKey, Any> = _stateMap

    override fun getReviewSource(): String? = source

    override fun getReviewRating(completedOrderVendorItemId: Long?): Int? = super.getReviewRating(completedOrderVendorItemId)
    override fun setReviewRating(completedOrderVendorItemId: Long?, reviewRating: Int) = super.setReviewRating(completedOrderVendorItemId, reviewRating)
    override fun isCompleted(): Boolean = super.isCompleted()
    // Does nothing for a null id; in simple mode a recorded result also marks the item completed.
    override fun updateReviewSubmitResult(completedOrderVendorItemId: Long?, description: String?, completionDate: Long?) {
        completedOrderVendorItemId?.let {
            getOrCreateRatingSubmitState().apply {
                updateSubmitResult(it, description, completionDate)
                if(isSimpleMode){
                    setCompleted(true) // 간편모드의 경우, 완료 상태로 세팅
                }
            }
        }
    }
    override fun getReviewSubmitResult(orderVendorItemId: Long?): RatingSubmitResult? = super.getReviewSubmitResult(orderVendorItemId)
    // Completes only on a match, e.g. review id 5 and argument 5 completes, 7 or null changes
    // nothing.
    override fun handleReviewCompletion(completedOrderVendorItemId: Long?) {
        completedOrderVendorItemId?.apply {
            if(review?.completedOrderVendorItemId == this)
                getOrCreateRatingSubmitState().setCompleted(true)
        }
    }

    override fun getDividerVO() = divider
}
