/*
 * Builds list view holders for a horizontal multi-review nudge. Each holder wraps a
 * MultiReviewHorizontalView created in code. On every bind it hands the view a tracking logger and
 * a nudge proxy, both resolved from the scoped module container, and then passes it the item. The
 * view receives the Lazy handles themselves rather than resolved instances.
 */
package com.telvilia.mobile.domain.review.presentation.view.widget.viewholder

import android.view.ViewGroup
import com.telvilia.mobile.common.module.di.getScopedModuleContainer
import com.telvilia.mobile.common.module.di.lazyGetModule
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.review.common.model.dto.MultiReviewNudgeEntity
import com.telvilia.mobile.domain.review.common.scopedmodule.MultiReviewNudgeProxy
import com.telvilia.mobile.domain.review.presentation.view.widget.MultiReviewHorizontalView

class MultiReviewHorizontalVHFactory: CommonViewHolderFactory<MultiReviewNudgeEntity> {
    internal class VH(private val view: MultiReviewHorizontalView) : CommonViewHolder<MultiReviewNudgeEntity>(view) {
        // The module lookup itself is deferred until the first bind.
        private val trackingLogger: Lazy<TrackingLogger> by lazy {
            lazyGetModule(
                TrackingLogger::class,
                qualifier = null,
                containerProvider = { getScopedModuleContainer() },
                parameters = null
            )
        }
        /**
         * Same pattern as trackingLogger: a Lazy handle obtained through the same scoped container
         * provider, with no qualifier or parameters.
         */
        private val multiReviewNudgeProxy: Lazy<MultiReviewNudgeProxy> by lazy {
            lazyGetModule(
                MultiReviewNudgeProxy::class,
                qualifier = null,
                containerProvider = { getScopedModuleContainer() },
                parameters = null
            )
        }

        /**
         * The dependencies are assigned before setData, so they are already on the view when it
         * receives the item; a null item is passed through unchanged.
         */
        override fun bindData(item: MultiReviewNudgeEntity?) {
            view.trackingLogger = trackingLogger
            view.multiReviewNudgeProxy = multiReviewNudgeProxy
            view.setData(item)
        }
    }

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<MultiReviewNudgeEntity> {
        val context = parent.context
        // The view is built with the parent's context only, and no layout params are set on it
        // here.
        val nudgeContainer = MultiReviewHorizontalView(context)
        return VH(nudgeContainer)
    }
}
