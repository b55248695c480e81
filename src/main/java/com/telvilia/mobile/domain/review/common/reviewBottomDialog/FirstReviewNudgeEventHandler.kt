/*
 * Routes custom list view events for a review nudge item to one of four constructor callbacks.
 * handle accepts only CUSTOM actions, matches customAction against the companion strings, casts
 * the item to FirstReviewNudgeEntity and runs the matching callback, returning true only when one
 * ran.
 */
package com.telvilia.mobile.domain.review.common.reviewBottomDialog

import android.view.View
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEventHandler
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity

class FirstReviewNudgeEventHandler(
    private val onRatingChanged: (FirstReviewNudgeEntity) -> Unit,
    private val onCanceled: (View, FirstReviewNudgeEntity) -> Unit,
    private val onClickWrite: (View, FirstReviewNudgeEntity) -> Unit,
    private val onClickDone: (View, FirstReviewNudgeEntity) -> Unit
) : ViewEventHandler {

    override fun handle(viewEvent: ViewEvent?): Boolean {
        // Null or non-CUSTOM events return false so that other handlers can process them.
        if (viewEvent == null || viewEvent.action !== ViewEvent.Action.CUSTOM) {
            return false
        }
        when (viewEvent.customAction) {
            ACTION_REVIEW_NUDGE_RATING_CHANGED ->
                (viewEvent.item as? FirstReviewNudgeEntity)?.let { item ->
                    onRatingChanged.invoke(item)
                    // This return leaves handle itself from inside the let lambda, so a matched
                    // action yields true.
                    return true
                }
            ACTION_REVIEW_NUDGE_CANCELED ->
                (viewEvent.item as? FirstReviewNudgeEntity)?.let { item ->
                    onCanceled.invoke(viewEvent.srcView, item)
                    return true
                }
            ACTION_REVIEW_NUDGE_WRITE ->
                (viewEvent.item as? FirstReviewNudgeEntity)?.let { item ->
                    onClickWrite.invoke(viewEvent.srcView, item)
                    return true
                }
            ACTION_REVIEW_NUDGE_DONE ->
                (viewEvent.item as? FirstReviewNudgeEntity)?.let { item ->
                    onClickDone.invoke(viewEvent.srcView, item)
                    return true
                }
        }
        // Reached for unknown action strings, or when the item is not a FirstReviewNudgeEntity,
        // since the safe cast then gives null and let is skipped.
        return false
    }

    companion object {
        /**
         * Event senders must use exactly these strings for dispatch to match.
         */
        const val ACTION_REVIEW_NUDGE_RATING_CHANGED = "review_nudge_rating_changed"
        const val ACTION_REVIEW_NUDGE_CANCELED = "review_nudge_canceled"
        const val ACTION_REVIEW_NUDGE_WRITE = "review_nudge_write"
        const val ACTION_REVIEW_NUDGE_DONE = "review_nudge_done"
    }
}
