/*
 * Builds list rows that show the first-review nudge. createViewHolder wraps a new
 * FirstReviewNudgeItemView in a private holder. bindItem then gives the view its entity plus a
 * navigator, a proxy and a tracking logger, each taken from the module container. Each dependency
 * field wraps a createLazy result, so the lookup is deferred until the field is first read. After
 * wiring the view, binding records an impression whenever the entity carries logging data.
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
import com.telvilia.mobile.domain.review.common.scopedmodule.FirstReviewNudgeNavigator
import com.telvilia.mobile.domain.review.common.scopedmodule.FirstReviewNudgeProxy
import com.telvilia.mobile.domain.review.presentation.view.widget.FirstReviewNudgeItemView

class FirstReviewNudgeVHFactory : CommonViewHolderFactory<FirstReviewNudgeEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<FirstReviewNudgeEntity> {
        val view = FirstReviewNudgeItemView(parent.context)
        return FirstReviewNudgeItemViewHolder(view)
    }

    private class FirstReviewNudgeItemViewHolder(itemView: View) : CommonViewHolder<FirstReviewNudgeEntity>(itemView) {
        /**
         * The cast cannot fail in practice, because this private holder is built only in
         * createViewHolder and always with a FirstReviewNudgeItemView.
         */
        private val nudgeView = itemView as FirstReviewNudgeItemView

        // Dependencies are resolved lazily from this holder's scoped module container.
        private val navigator by lazy { createLazy(FirstReviewNudgeNavigator::class, qualifier = null, containerProvider = { findModuleContainer() }, parameters = null) }
        private val proxy by lazy { createLazy(FirstReviewNudgeProxy::class, qualifier = null, containerProvider = { findModuleContainer() }, parameters = null) }
        private val trackingLogger by lazy { createLazy(TrackingLogger::class, qualifier = null, containerProvider = { findModuleContainer() }, parameters = null) }

        override fun bindItem(entity: FirstReviewNudgeEntity?) {
            nudgeView.data = entity
            // The view receives the wrappers themselves rather than resolved instances. Only the
            // logger's value is read in this method.
            nudgeView.trackingLogger = trackingLogger
            nudgeView.firstReviewNudgeNavigator = navigator
            nudgeView.firstReviewNudgeProxy = proxy

            // A null entity still clears the view's data above. No impression is logged for a null
            // entity, or for an entity whose loggingVO is null.
            entity?.loggingVO?.let {
                ViewEventLogHelper.logImpression(trackingLogger.value, nudgeView, it)
            }
        }
    }
}
