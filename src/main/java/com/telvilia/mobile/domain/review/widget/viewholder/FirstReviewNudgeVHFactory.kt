/*
 * Wraps each FirstReviewNudgeEntity row in a FirstReviewNudgeItemView built in code, with no XML
 * layout. The factory's createViewHolder makes the view and its holder. On every bind, the holder
 * hands the list's view-event sender to that view and passes it the item. It then logs a view
 * event when the item carries logging data.
 */
package com.telvilia.mobile.domain.review.widget.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity
import com.telvilia.mobile.domain.review.widget.FirstReviewNudgeItemView

class FirstReviewNudgeVHFactory: CommonViewHolderFactory<FirstReviewNudgeEntity> {
    private class FirstReviewNudgeItemViewHolder(
        itemView: View
    ): CommonViewHolder<FirstReviewNudgeEntity>(itemView) {

        /**
         * The cast throws if itemView is any other view type, so this holder only works with views
         * made by createViewHolder below.
         */
        private val nudgeView: FirstReviewNudgeItemView = itemView as FirstReviewNudgeItemView

        override fun bind(item: FirstReviewNudgeEntity?) {
            with(nudgeView) {
                // The sender is set on every bind, before setData, because a recycled holder may
                // be bound in a list with a different sender.
                viewEventSender = this@FirstReviewNudgeItemViewHolder.getViewEventSender()
                setData(item)
            }
            // A null item still reaches setData, but no view event is logged for it, nor for an
            // item whose loggingVO is null.
            item?.loggingVO?.let {
                ViewEventLogHelper.logViewEvent(getViewEventSender(), nudgeView, it)
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<FirstReviewNudgeEntity> {
        return FirstReviewNudgeItemViewHolder(FirstReviewNudgeItemView(parent.context))
    }
}
