/*
 * Supplies LiveCardViewSmallV1 cards for a list of LiveWidgetEntity items and turns a tap on a
 * card into navigation. The Lazy<LiveStreamProxy> given to setLazyLiveStreamProxy is passed to
 * each card only when its holder is created, so it has to be set before the list first creates
 * views. Binding fills a card and attaches a click listener for that item. A tap logs the item's
 * click schemas, resolves a link through LiveWidgetCardVHFactory and hands any non-empty link to
 * the scheme handler module.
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

/**
 * 베스트 VOD 위젯의 카드 목록 Adapter.
 * 카드 클릭 시 [LiveWidgetCardVHFactory]에서 얻은 링크로 이동한다.
 */
class BestVodWidgetAdapter : RecyclerAdapter<LiveWidgetEntity, RecyclerViewHolder>(0, ArrayList()) {
    /**
     * Stays null until setLazyLiveStreamProxy is called, and any card created before that call
     * receives null.
     */
    private var lazyLiveStreamProxy: Lazy<LiveStreamProxy>? = null

    fun setLazyLiveStreamProxy(lazyLiveStreamProxy: Lazy<LiveStreamProxy>) {
        this.lazyLiveStreamProxy = lazyLiveStreamProxy
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val context = parent.context
        val liveCardView = LiveCardViewSmallV1(parent.context).apply {
            needAdjustCardWidthDynamic = false
            setLazyLiveStreamProxy(this@BestVodWidgetAdapter.lazyLiveStreamProxy)
            // Each card is 140 wide after numberToPx, with an 8 right margin, and its height wraps
            // its content.
            layoutParams = ViewGroup.MarginLayoutParams(
                140.numberToPx(context), ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                rightMargin = 8.numberToPx(context)
            }
        }

        return RecyclerViewHolder(liveCardView.apply { applyRippleForeground() })
    }

    override fun onBindViewHolderItem(helper: RecyclerViewHolder, item: LiveWidgetEntity) {
        (helper.itemView as? LiveCardView)?.apply {
            bindItem(item, helper.adapterPosition)
            // The listener is replaced on every bind, so a recycled card opens the item it shows
            // now and not the one it showed before.
            ClickHookDispatcher.setOnClickListener(this, View.OnClickListener { view -> onItemClick(view, item) })
        }
    }

    private fun onItemClick(view: View, entity: LiveWidgetEntity) {
        // Tracking runs before the link is resolved, so a tap is logged even when no link is found
        // and nothing opens.
        StreamTracker.sendMainTabPageName(entity.bypass?.clickSchemas)
        LiveWidgetCardVHFactory.getLinkUrl(view, entity)?.takeIf { it.isNotEmpty() }?.let { link ->
            ModuleManager.requireModule<SchemeHandler>(CommonModule.SCHEME_HANDLER)
                .handleUrl(view.context, link)
        }
    }
}
