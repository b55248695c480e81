/*
 * Builds the same small live cards as the best VOD list for a carousel of LiveWidgetEntity items,
 * but the tap target also carries the item's feed id. Cards receive the Lazy<LiveStreamProxy> only
 * when their holder is created, so setLazyLiveStreamProxy must be called before views are created.
 * Each bind rewires the click listener to the bound item. A tap logs the click schemas and
 * resolves a link through LiveWidgetCardVHFactory. It then makes sure the link carries feedId and
 * sends it to the scheme handler.
 */
package com.telvilia.mobile.domain.livestream.livehome.adapter

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.util.applyRippleForeground
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerViewHolder
import com.telvilia.mobile.domain.livestream.widget.view.LiveCardView
import com.telvilia.mobile.domain.livestream.widget.view.LiveCardViewSmallV1
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveWidgetCardVHFactory
import com.telvilia.mobile.duplo.ModuleManager
import kotlin.Lazy

class CarouselWidgetAdapter : RecyclerAdapter<LiveWidgetEntity, RecyclerViewHolder>(0, ArrayList()) {
    private var lazyLiveStreamProxy: Lazy<LiveStreamProxy>? = null

    fun setLazyLiveStreamProxy(lazyLiveStreamProxy: Lazy<LiveStreamProxy>) {
        this.lazyLiveStreamProxy = lazyLiveStreamProxy
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val context = parent.context
        val liveCardView = LiveCardViewSmallV1(parent.context).apply {
            needAdjustCardWidthDynamic = false
            setLazyLiveStreamProxy(this@CarouselWidgetAdapter.lazyLiveStreamProxy)
            // The card is 140 wide after numberToPx, with an 8 right margin, and its height wraps
            // its content.
            layoutParams = ViewGroup.MarginLayoutParams(
                140.numberToPx(context),
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                rightMargin = 8.numberToPx(context)
            }
        }

        return RecyclerViewHolder(liveCardView.apply { applyRippleForeground() })
    }

    override fun onBindViewHolderItem(helper: RecyclerViewHolder, item: LiveWidgetEntity) {
        (helper.itemView as? LiveCardView)?.apply {
            bindItem(item, helper.adapterPosition)
            // The listener is set again on each bind so that a recycled card captures its current
            // item.
            ClickHookDispatcher.setOnClickListener(this, View.OnClickListener { view -> onItemClick(view, item) })
        }
    }

    private fun onItemClick(view: View, entity: LiveWidgetEntity) {
        // Logging happens before the link is resolved, so it is sent even when the tap leads
        // nowhere.
        StreamTracker.sendMainTabPageName(entity.bypass?.clickSchemas)
        LiveWidgetCardVHFactory.getLinkUrl(view, entity)
            ?.takeIf { it.isNotEmpty() }
            ?.let { link ->
                val url = link.takeIf { it.contains("feedId") } ?: "$link&feedId=${entity.feedsId}"
                ModuleManager.requireModule<SchemeHandler>(CommonModule.SCHEME_HANDLER)
                    .handleUrl(view.context, url)
            }
    }
}
