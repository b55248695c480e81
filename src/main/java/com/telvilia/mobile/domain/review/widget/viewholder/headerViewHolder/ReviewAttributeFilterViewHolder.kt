/*
 * Binds the review summary's extra filter into a ReviewAttributeFilterView and routes header
 * events to it. bindData passes the summary's extraFilter to the view. The cached controller
 * forwards each (payload, handler) pair to dispatchHandler, which refreshes the filter on update
 * events or applies option values on apply events. Click and log listeners set on the holder are
 * copied onto the view as well.
 */
package com.telvilia.mobile.domain.review.widget.viewholder.headerViewHolder

import com.telvilia.mobile.domain.review.common.model.dto.ReviewExtraFilterVO
import com.telvilia.mobile.domain.review.common.model.dto.ReviewSummaryVO
import com.telvilia.mobile.domain.review.widget.ReviewAttributeFilterView

class ReviewAttributeFilterViewHolder(itemView: ReviewAttributeFilterView) : ReviewHeaderViewHolder<ReviewAttributeFilterView, ReviewSummaryVO>(itemView) {

    private val filterView: ReviewAttributeFilterView
        get() = itemView as ReviewAttributeFilterView

    /**
     * Each payload's type is checked before use, so a payload of the wrong type is dropped without
     * error, and any other handler value does nothing.
     */
    private fun dispatchHandler(holder: ReviewAttributeFilterViewHolder, any: Any?, handler: ReviewHeaderViewHandler?) {
        when (handler) {
            ReviewHeaderViewHandler.REVIEW_ATTRIBUTE_FILTER_UPDATE ->
                if (any is ReviewExtraFilterVO) holder.filterView.bind(any)
            ReviewHeaderViewHandler.REVIEW_ATTRIBUTE_FILTER_APPLY ->
                if (any is Map<*, *>) holder.view.bindOptionValues(any as Map<String,Any>)
            else -> {
            }
        }
    }

    // The controller is created once and cached for later calls.
    override fun getController() = controller ?: ReviewHeaderViewController { any, handler ->
        dispatchHandler(this, any, handler)
    }.also { controller = it }

    override fun setClickListener(reviewHeaderItemClickListener: ReviewHeaderItemClickListener?) {
        super.setClickListener(reviewHeaderItemClickListener)
        filterView.reviewHeaderItemClickListener = reviewHeaderItemClickListener
    }

    override fun setLogListener(reviewHeaderViewLogListener: ReviewHeaderViewLogListener?) {
        super.setLogListener(reviewHeaderViewLogListener)
        filterView.reviewHeaderLogListener = reviewHeaderViewLogListener
    }

    /**
     * Copies whatever click listener the holder holds at this point; a later setClickListener call
     * replaces it on the view.
     */
    override fun initView(itemView: ReviewAttributeFilterView) {
        itemView.run {
            reviewHeaderItemClickListener = clickListener
        }
    }

    override fun bindData(data: ReviewSummaryVO?) {
        filterView.bind(data?.extraFilter)
    }
}
