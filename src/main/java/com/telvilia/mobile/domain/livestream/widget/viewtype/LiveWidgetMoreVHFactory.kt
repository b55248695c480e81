/*
 * Creates the "more" tile shown in a live-widget list, sizes it to match its siblings and routes
 * taps to its link. Binding sends tracking and exposure logs, fills the view and, only when a more
 * link exists, installs a click listener that logs the click and hands the link to the scheme
 * handler. The tile's height is realigned whenever the chronometer subscription starts.
 */
package com.telvilia.mobile.domain.livestream.widget.viewtype

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetMoreEntity
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.widget.view.LiveWidgetMoreView
import com.telvilia.mobile.duplo.ModuleManager

class LiveWidgetMoreVHFactory : CommonViewHolderFactory<LiveWidgetMoreEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<*> {
        return VH(LiveWidgetMoreView(parent.context).applyRippleForeground())
    }

    class VH(private val moreView: LiveWidgetMoreView) : CommonViewHolder<LiveWidgetMoreEntity>(moreView) {

        override fun subscribeChronometer() {
            // The base subscription runs first; the height adjustment is added after it.
            super.subscribeChronometer()
            adjustHeight(moreView)
        }

        // Matches the tallest of the preceding children in the parent list.
        private fun adjustHeight(moreView: LiveWidgetMoreView) {
            // Only a direct RecyclerView parent is considered; otherwise the height is left
            // unchanged.
            val rv = moreView.parent as? RecyclerView ?: return
            // The range leaves out the last attached child, which is this tile when it sits at the
            // end. Example: sibling heights of 200 and 240 give 240. With no other child the range
            // is empty and the result is 0. Measured heights come from the last measure pass.
            val height = (0 until rv.childCount - 1).maxOfOrNull { rv.getChildAt(it)?.measuredHeight ?: 0 } ?: 0
            // requestLayout is called only when the height actually changes, which avoids repeated
            // layout passes.
            if (moreView.layoutParams.height != height) {
                moreView.layoutParams.height = height
                moreView.requestLayout()
            }
        }

        override fun bindItem(entity: LiveWidgetMoreEntity?) {
            // Short-form tracking happens only when a logging VO exists; the exposure log below is
            // sent even if it is null.
            entity?.loggingVO?.let { trackExposure(it, entity.parentCommonViewType) }
            moreView.setData(entity)
            ComponentLogFacade.sendExposureLog(entity?.loggingVO)
            val moreLink = entity?.moreLink
            if (!moreLink.isNullOrEmpty()) {
                ClickHookDispatcher.setOnClickListener(moreView) { view ->
                    ComponentLogFacade.sendClickLog(entity?.loggingVO)
                    (ModuleManager.getModule(CommonModule.SCHEME_HANDLER) as SchemeHandler).handleUrl(view.context, moreLink)
                }
            }
        }

        private fun trackExposure(loggingVO: LoggingVO, parentViewType: CommonViewType?) {
            // Extra schema tracking happens only when the tile sits inside a short-form video
            // widget.
            if (parentViewType === CommonViewType.SHORT_FORM_VIDEO_WIDGET) {
                StreamTracker.trackSchemas(loggingVO.clickSchemas)
                StreamTracker.trackSchemas(loggingVO.loggingBypass?.exposureSchemas)
            }
        }

    }

}
