/*
 * Binds a CreativeEntity into a thumbnail, a title and a button-text view, and makes the whole
 * item clickable. A click logs and lands only when the trimmed landing URL is an app scheme. The
 * tracking logger and navigator for this are looked up lazily from the module container. A layout
 * listener added at construction stretches the item whenever it comes out shorter than the bottom
 * edge of bottomView, then notifies the enclosing RecyclerView.
 */
package com.telvilia.mobile.domain.advertising.view.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.module.di.createLazy
import com.telvilia.mobile.common.module.di.findModuleContainer
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.domain.advertising.R
import com.telvilia.mobile.domain.advertising.dto.CreativeEntity
import com.telvilia.mobile.domain.advertising.scopedmodule.CreativeNavigator
import com.telvilia.mobile.domain.advertising.util.bindButtonTextAttributes
import com.telvilia.mobile.domain.advertising.util.bindTextAttributes
import com.telvilia.mobile.domain.advertising.util.loadImageWithLatency
import com.telvilia.mobile.foundation.util.view.notifyRecyclerViewChanged

class MainCreativeVH(view: View) : CommonViewHolder<CreativeEntity>(view) {
    private val rootView: View = view
    private val thumbView: ImageView? = view.findViewById(R.id.thumb)
    private val titleView: TextView? = view.findViewById(R.id.title)
    private val moreView: TextView? = view.findViewById(R.id.more)
    /**
     * This is declared non-null, so the inflated layout must contain R.id.bottomView or
     * construction fails.
     */
    private val bottomView: View = view.findViewById(R.id.bottomView)

    private val trackingLogger: Lazy<TrackingLogger?> =
        createLazy(TrackingLogger::class, null, null, { findModuleContainer() }, null)
    private val navigator: Lazy<CreativeNavigator?> =
        createLazy(CreativeNavigator::class, null, null, { findModuleContainer() }, null)

    init {
        // Registered once per holder, so it fires on every layout pass across all later binds.
        view.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            onLayoutChange(
                this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom
            )
        }
    }

    override fun bindItem(entity: CreativeEntity?) {
        // A null entity returns before touching any view, so a recycled holder keeps whatever it
        // showed last.
        entity ?: return

        thumbView.loadImageWithLatency(entity.image?.url, "bpa_image_srp_top_main")
        thumbView?.visibility = View.VISIBLE

        titleView.bindTextAttributes(entity.subTitleAttr, true)
        moreView.bindButtonTextAttributes(entity.buttonTextAttr)

        // Listeners are set again on every bind, so a click always acts on the most recently bound
        // entity.
        bindClickListeners(entity, itemView)
    }

    private fun bindClickListeners(entity: CreativeEntity, vararg views: View?) {
        views.forEach { view ->
            if (view != null) {
                WidgetUtil.setThrottledClickListener(view) { onItemClick(entity, this, view, it) }
            }
        }
    }

    companion object {
        private fun onItemClick(
            `object`: CreativeEntity,
            vh: MainCreativeVH,
            view: View,
            it: Any
        ) {
            // A null landing URL becomes an empty string here; any URL that is not an app scheme
            // does nothing, with no log and no landing.
            if (SchemeUtil.isAppSchemeUrl(`object`.landingUrl?.trim() ?: "")) {
                ViewEventLogHelper.logClickWithOptions(
                    vh.trackingLogger.value,
                    view,
                    `object`.logging
                )
                // The click is logged before this line, so it is recorded even when the navigator
                // resolves to null and no landing happens.
                vh.navigator.value?.landing(`object`, vh.itemView)
            }
        }

        /**
         * 아래 설정된 값이 bottomView 보다 작은경우 처리
         */
        private fun onLayoutChange(
            vh: MainCreativeVH,
            view: View,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
        ) {
            // bottom is measured from the parent's top, so it is the height bottomView needs. For
            // example, an item laid out 300 px tall with bottomView ending at 360 is set to 360,
            // and on the next pass 360 is not less than 360, so it stops.
            val bottomViewBottom = vh.bottomView.bottom
            if (bottom - top < bottomViewBottom) {
                view.layoutParams.height = bottomViewBottom
                vh.rootView.notifyRecyclerViewChanged()
            }
        }
    }
}
