/*
 * Shows a mixed list of CommonListEntity items, where LiveWidgetEntity entries get a
 * LiveCardViewSmallV1 and all other items get a StreamDefaultItemView. getDefItemViewType picks
 * TYPE_LIVE_WIDGET for live entities, and onCreateDefViewHolder builds the matching view. Only
 * live entities are bound, and each one receives the proxy, its data and a click listener. Taps
 * are logged and opened through the scheme handler, as in the other live widget lists. Callers
 * read per-row logging data through getLoggingBypassAt and change a live row's push flag in place
 * through updateLiveStartPush.
 */
package com.telvilia.mobile.domain.livestream.livehome.adapter

import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingItemVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.domain.livestream.dto.LiveWidgetEntity
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.vod.utils.numberToPx
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerAdapter
import com.telvilia.mobile.domain.livestream.widget.adapter.RecyclerViewHolder
import com.telvilia.mobile.domain.livestream.widget.view.LiveCardViewSmallV1
import com.telvilia.mobile.domain.livestream.widget.view.StreamDefaultItemView
import com.telvilia.mobile.domain.livestream.widget.viewtype.LiveWidgetCardVHFactory
import com.telvilia.mobile.duplo.ModuleManager
import kotlin.Lazy

/**
 * 공지 위젯 컴포넌트 Adapter
 * 라이브 카드와 기본 아이템 뷰를 함께 표시한다.
 */
class NoticeWidgetAdapter : RecyclerAdapter<CommonListEntity, RecyclerViewHolder>(0, ArrayList()) {
    private var lazyLiveStreamProxy: Lazy<LiveStreamProxy>? = null

    var liveStartPushEnabled: Boolean = false

    fun setLazyLiveStreamProxy(lazyLiveStreamProxy: Lazy<LiveStreamProxy>) {
        this.lazyLiveStreamProxy = lazyLiveStreamProxy
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): RecyclerViewHolder {
        val context = parent.context
        // The trailing apply attaches only to the StreamDefaultItemView branch, so only default
        // items get the 140-wide params here.
        val view = if(viewType == TYPE_LIVE_WIDGET)
            LiveCardViewSmallV1(parent.context)
        else
            StreamDefaultItemView(parent.context)
            .apply {
                layoutParams = ViewGroup.MarginLayoutParams(
                    140.numberToPx(context), ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    rightMargin = 8.numberToPx(context)
                }
            }

        // Live cards are sized here instead, with a width that wraps content and the same right
        // margin.
        if(view is LiveCardViewSmallV1) {
            view.layoutParams =
                ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    rightMargin = 8.numberToPx(context)
                }
        }

        return RecyclerViewHolder(view)
    }

    override fun getDefItemViewType(position: Int): Int {
        // A null item falls through to the base type and is therefore built as a default item
        // view.
        return when(getItem(position)) {
            is LiveWidgetEntity -> TYPE_LIVE_WIDGET
            else -> super.getDefItemViewType(position)
        }
    }

    override fun onBindViewHolderItem(helper: RecyclerViewHolder, item: CommonListEntity) {
        when(item) {
            // 라이브 카드
            is LiveWidgetEntity -> {
                val itemView = helper.itemView as? LiveCardViewSmallV1
                itemView?.apply {
                    // Unlike the card lists that pass the proxy at creation, this adapter sets it
                    // on every bind. A proxy supplied after views exist therefore reaches them
                    // once they are rebound.
                    setLazyLiveStreamProxy(this@NoticeWidgetAdapter.lazyLiveStreamProxy)
                    bindItem(item, helper.bindingAdapterPosition)
                    ClickHookDispatcher.setOnClickListener(this, View.OnClickListener { view -> onItemClick(view, item) })
                }
            }
            else -> {
            }
        }
    }

    fun getLoggingBypassAt(position: Int): LoggingItemVO? {
        // Live entities carry their logging data in bypass, while other items read it from
        // loggingVO. A missing item or missing logging data yields null.
        return when(val item = getItem(position)) {
            is LiveWidgetEntity -> item.bypass
            else -> item?.loggingVO?.loggingBypass
        }
    }

    private fun onItemClick(view: View, entity: LiveWidgetEntity) {
        StreamTracker.sendMainTabPageName(entity.bypass?.clickSchemas)

        LiveWidgetCardVHFactory.getLinkUrl(view, entity)?.takeIf { it.isNotEmpty() }?.let { link ->
            ModuleManager.requireModule<SchemeHandler>(CommonModule.SCHEME_HANDLER)
                .handleUrl(view.context, link)
        }
    }

    /**
     * 지정된 위치의 라이브 아이템이 [roomId]와 일치하면 liveStartPushSwitchOpen 값을 업데이트
     * @return true if item was found and updated
     */
    fun updateLiveStartPush(position: Int, roomId: String, pushSwitchOpen: Boolean): Boolean {
        val item = getItem(position)
        // Returns false when the row holds a non-live item or a different room. The entity is
        // changed in place without notifying the adapter, so the card shows the new value only
        // when it is rebound.
        if (item is LiveWidgetEntity && item.liveRoomBatchId == roomId) {
            item.liveStartPushSwitchOpen = pushSwitchOpen
            return true
        }
        return false
    }

    companion object {
        private const val TYPE_LIVE_WIDGET = 1
    }
}
