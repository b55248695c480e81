/*
 * Builds list rows for the first-review popup: createViewHolder wraps a new
 * VerticalFirstReviewNudgeView in a holder, and each bindItem gives that view the entity and two
 * injected dependencies, then logs an impression if the entity has logging data.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.lazyInject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity
import com.telvilia.mobile.domain.review.common.scopedmodule.FirstReviewNudgeProxy
import com.telvilia.mobile.domain.review.presentation.view.widget.VerticalFirstReviewNudgeView
import kotlin.Lazy

class VerticalFirstReviewNudgeVHFactory : CommonViewHolderFactory<FirstReviewNudgeEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<FirstReviewNudgeEntity> {
        val context = parent.context
        return FirstReviewNudgeItemViewHolder(VerticalFirstReviewNudgeView(context))
    }

    private class FirstReviewNudgeItemViewHolder(itemView: View) : CommonViewHolder<FirstReviewNudgeEntity>(itemView) {
        /**
         * The cast succeeds because createViewHolder always passes a VerticalFirstReviewNudgeView;
         * any other view type would throw ClassCastException.
         */
        private val nudgeView: VerticalFirstReviewNudgeView = itemView as VerticalFirstReviewNudgeView

        /**
         * Handed to the view still wrapped in Lazy; this holder reads value only to log an
         * impression.
         */
        private val trackingLogger: Lazy<TrackingLogger> by lazyInject<TrackingLogger>()
        private val firstReviewNudgeProxy: Lazy<FirstReviewNudgeProxy> by lazyInject<FirstReviewNudgeProxy>()

        override fun bindItem(item: FirstReviewNudgeEntity?) {
            nudgeView.data = item
            nudgeView.trackingLogger = trackingLogger
            nudgeView.firstReviewNudgeProxy = firstReviewNudgeProxy

            // A null item, or one with no loggingVO, logs nothing, yet the view still gets its
            // data and dependencies; each bind of a loggable item logs again.
            item?.loggingVO?.let {
                ViewEventLogHelper.logImpressionWithEntity(trackingLogger.value, nudgeView, it)
            }
        }
    }
}
