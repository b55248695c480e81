/*
 * Endless pager adapter for banner entities that picks BannerView or BannerViewV2 for each item.
 * Each position is reduced modulo the item count to find its entity, and the entity's viewType
 * name selects the view type. Lazy collaborators from the setters are handed to each view at bind
 * time, and an optional BoundController is told about every bound view. setItemList replaces the
 * list and refreshes all views.
 */
package com.telvilia.mobile.domain.livestream.widget.adapter

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.BannerEntity
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.list.item.BannerView
import com.telvilia.mobile.commonui.widget.list.item.BannerViewV2
import com.telvilia.mobile.commonui.widget.viewpager.InfiniteRecyclerViewPagerAdapter

class ImageBannerPagerAdapter :
    InfiniteRecyclerViewPagerAdapter<ImageBannerPagerAdapter.ViewHolder>() {

    private var items: List<BannerEntity> = emptyList()
    /**
     * These are held untyped and passed straight to the banner views on each bind, so a setter
     * called later reaches a view only on its next bind.
     */
    private var listItemEntityNavigator: Lazy<*>? = null
    private var trackingLogger: Lazy<*>? = null
    private var imageLoadRequester: Lazy<*>? = null
    private var boundController: Lazy<BoundController>? = null

    override fun getRealCount(): Int = items.size

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(data: BannerEntity) {
            when (val v = itemView) {
                is BannerView -> {
                    v.setLazyTrackingLogger(trackingLogger)
                    v.setLazyListItemEntityNavigator(listItemEntityNavigator)
                    v.setLazyImageLoadRequesterProxy(imageLoadRequester)
                    v.data = data
                    v.adjustStyle(data)
                }
                is BannerViewV2 -> {
                    v.setLazyTrackingLogger(trackingLogger)
                    v.setLazyListItemEntityNavigator(listItemEntityNavigator)
                    v.setLazyImageLoadRequesterProxy(imageLoadRequester)
                    v.data = data
                    v.adjustStyle(data)
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        // Only LIST_BANNER items consult the A/B switch for the legacy BannerView, and every other
        // type gets BannerViewV2.
        val view = if (viewType == ViewType.LIST_BANNER.id) {
            if (CommonABTest.isListBannerMigrationEnabled()) {
                BannerViewV2(parent.context)
            } else {
                BannerView(parent.context)
            }
        } else {
            BannerViewV2(parent.context)
        }
        return ViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int
    ) {
        // This guards the modulo below against division by zero; with 3 items, position 10 maps to
        // index 1.
        if (getRealCount() == 0) return
        val index = position % getRealCount()
        val data = items.getOrNull(index) ?: return
        holder.bind(data)
        // This runs after bind, so the controller sees the view already filled, and it is skipped
        // when no controller was set.
        boundController?.value?.boundHandle(holder.itemView, holder.bindingAdapterPosition, data)
    }

    override fun getItemViewType(position: Int): Int {
        // An empty list reports DEFAULT, and otherwise an unknown or null viewType name also falls
        // back to DEFAULT.
        if (getRealCount() == 0) return ViewType.DEFAULT.id
        val index = position % getRealCount()
        val viewType = items.getOrNull(index)?.viewType
        return ViewType.fromName(viewType).id
    }

    fun setBoundController(boundController: Lazy<BoundController>?) {
        this.boundController = boundController
    }

    fun setTrackingLogger(trackingLoggerProxy: Lazy<*>?) {
        this.trackingLogger = trackingLoggerProxy
    }

    fun setImageLoadRequester(imageLoadRequesterProxy: Lazy<*>?) {
        this.imageLoadRequester = imageLoadRequesterProxy
    }

    fun setListItemEntityNavigator(listItemEntityNavigatorProxy: Lazy<*>?) {
        this.listItemEntityNavigator = listItemEntityNavigatorProxy
    }

    fun setItemList(list: List<BannerEntity>?) {
        items = list ?: emptyList()
        notifyDataSetChanged()
    }

    enum class ViewType(val id: Int) {
        DEFAULT(0),
        LIST_BANNER(1);

        companion object {
            fun fromName(name: String?): ViewType {
                // Matches the exact enum constant name, so "LIST_BANNER" maps to id 1 and any
                // other string, including one that differs only in case, maps to DEFAULT.
                return entries.firstOrNull { it.name == name } ?: DEFAULT
            }
        }
    }
}
