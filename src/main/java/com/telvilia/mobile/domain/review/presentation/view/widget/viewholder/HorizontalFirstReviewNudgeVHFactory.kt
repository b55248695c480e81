/*
 * Builds the horizontal variant of the first-review nudge row. createViewHolder wraps a new
 * HorizontalFirstReviewNudgeView in a private holder, and bindItem gives the view its entity, a
 * proxy and a tracking logger from the module container. Unlike FirstReviewNudgeVHFactory, no
 * navigator is handed to the view. Binding finishes by logging an impression when the entity has
 * logging data.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.review.common.model.dto.FirstReviewNudgeEntity
import com.telvilia.mobile.domain.review.common.scopedmodule.FirstReviewNudgeProxy
import com.telvilia.mobile.domain.review.presentation.view.widget.HorizontalFirstReviewNudgeView

class HorizontalFirstReviewNudgeVHFactory : CommonViewHolderFactory<FirstReviewNudgeEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<FirstReviewNudgeEntity> {
        val view = HorizontalFirstReviewNudgeView(parent.context)
        return FirstReviewNudgeItemViewHolder(view)
    }

    private class FirstReviewNudgeItemViewHolder(itemView: View) : CommonViewHolder<FirstReviewNudgeEntity>(itemView) {
        /**
         * Safe to cast here because only createViewHolder builds this private holder, and it
         * always passes a HorizontalFirstReviewNudgeView.
         */
        private val nudgeView = itemView as HorizontalFirstReviewNudgeView

        // Dependencies are resolved lazily from this holder's scoped module container.
        private val proxy by lazy { createLazy(FirstReviewNudgeProxy::class, qualifier = null, containerProvider = { findModuleContainer() }, parameters = null) }
        private val trackingLogger by lazy { createLazy(TrackingLogger::class, qualifier = null, containerProvider = { findModuleContainer() }, parameters = null) }

        override fun bindItem(entity: FirstReviewNudgeEntity?) {
            nudgeView.data = entity
            // The wrapper is passed on as is. Its value is read only below, for the impression
            // log.
            nudgeView.trackingLogger = trackingLogger
            nudgeView.firstReviewNudgeProxy = proxy

            // A null entity or a missing loggingVO still binds the view, but skips the impression.
            entity?.loggingVO?.let {
                ViewEventLogHelper.logImpression(trackingLogger.value, nudgeView, it)
            }
        }
    }
}
