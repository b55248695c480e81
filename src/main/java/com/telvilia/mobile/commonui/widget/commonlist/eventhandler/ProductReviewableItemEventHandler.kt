/*
 * Dispatches three review-related CUSTOM events (write, star rating changed, see more) to
 * callbacks that must all be supplied at construction. Each branch casts the event's entity to
 * ReviewableProductEntity before calling its callback.
 */
package com.telvilia.mobile.commonui.widget.commonlist.eventhandler

import com.telvilia.mobile.common.dto.product.ReviewableProductEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler

class ProductReviewableItemEventHandler(
    private val onRatingChanged: ((entity: ReviewableProductEntity) -> Unit),
    private val onClickReviewWrite: ((entity:ReviewableProductEntity) -> Unit),
    private val onClickSeeMore: ((entity: ReviewableProductEntity) -> Unit),
) : ViewEventHandler {

    /**
     * Returns true only when the name matches one of the three constants and the entity has the
     * expected type.
     */
    override fun handle(viewEvent: ViewEvent?): Boolean {
        if (viewEvent?.action != ViewEvent.Action.CUSTOM) return false
        when (viewEvent.name) {
            ACTION_REVIEW_ClICK_WRITE_DETAIL -> {
                // If the entity is not a ReviewableProductEntity, the elvis returns false from
                // handle itself and the callback is skipped; the two branches below work the same
                // way.
                onClickReviewWrite.invoke(viewEvent.entity as? ReviewableProductEntity ?: return false)
            }
            ACTION_REVIEW_STAR_RATING_CHANGED -> {
                onRatingChanged.invoke(viewEvent.entity as? ReviewableProductEntity ?: return false)
            }
            ACTION_REVIEW_CLICK_SEE_MORE -> {
                onClickSeeMore.invoke(viewEvent.entity as? ReviewableProductEntity ?: return false)
            }
            else -> return false
        }
        return true
    }

    /**
     * Event names are compared by exact string equality with viewEvent.name.
     */
    companion object {
        const val ACTION_REVIEW_ClICK_WRITE_DETAIL = "review_click_write_detail"
        const val ACTION_REVIEW_STAR_RATING_CHANGED = "review_star_rating_changed"
        const val ACTION_REVIEW_CLICK_SEE_MORE = "review_click_see_more"
    }
}
