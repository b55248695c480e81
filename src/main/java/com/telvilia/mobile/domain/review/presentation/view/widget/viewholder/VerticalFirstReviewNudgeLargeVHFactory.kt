/*
 * Creates view holders for first-review nudge entities. Each holder wraps a
 * VerticalFirstReviewNudgeLargeView built in code, with the parent supplying only its context. On
 * every bind the holder passes the entity, then the injected tracking logger and proxy, to the
 * view. If the entity carries logging data, it also logs an impression.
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
import com.telvilia.mobile.domain.review.presentation.view.widget.VerticalFirstReviewNudgeLargeView

class VerticalFirstReviewNudgeLargeVHFactory : CommonViewHolderFactory<FirstReviewNudgeEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<FirstReviewNudgeEntity> {
        val context = parent.context
        // The view is built in code rather than inflated, and it is not attached to parent here.
        val view = VerticalFirstReviewNudgeLargeView(context)
        return FirstReviewNudgeLargeItemViewHolder(view)
    }

    private class FirstReviewNudgeLargeItemViewHolder(itemView: View) : CommonViewHolder<FirstReviewNudgeEntity>(itemView) {
        /**
         * The cast holds because createViewHolder always passes this view type, and the class is
         * private to the factory.
         */
        private val nudgeView = itemView as VerticalFirstReviewNudgeLargeView
        /**
         * Both are Lazy wrappers handed straight to the view. Here the logger's value is resolved
         * only for impression logging.
         */
        private val trackingLogger: Lazy<TrackingLogger> by lazyInject()
        private val proxy: Lazy<FirstReviewNudgeProxy> by lazyInject()

        /**
         * A null model is still passed to setData.
         */
        override fun bind(model: FirstReviewNudgeEntity?) {
            nudgeView.setData(model)
            nudgeView.setTrackingLogger(trackingLogger)
            nudgeView.setFirstReviewNudgeProxy(proxy)

            // An impression is logged on every bind that has logging data, so rebinding a recycled
            // holder logs again.
            model?.loggingVO?.let {
                ViewEventLogHelper.logImpression(trackingLogger.value, nudgeView, it)
            }
        }
    }
}
