/*
 * Renders a row of category tiles from one list item. bind stores the item and listener, hides the
 * whole view when the item has no entries, and otherwise rebuilds one child tile per entry. Each
 * tile's click sends a CLICK event to the listener with the tile, the parent item, the tile's
 * index and the entry at that index.
 */
package com.telvilia.mobile.domain.travel.gateway.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.domain.travel.data.listitem.TravelHorizontalCategoryListItem
import com.telvilia.mobile.domain.travel.databinding.TravelGatewayTabCategoriesViewBinding
import com.telvilia.mobile.domain.travel.gateway.vo.TravelImageItemVO
import com.telvilia.mobile.domain.travel.widget.listitem.OnTravelAdapterEventListener

class TravelGatewayTabCategoriesView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding: TravelGatewayTabCategoriesViewBinding = TravelGatewayTabCategoriesViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val categoryViews: MutableList<TravelGatewayTabCategoryView> = arrayListOf()

    private var categoryItem: TravelHorizontalCategoryListItem? = null
    private var listener: OnTravelAdapterEventListener? = null

    /**
     * Falls back to an empty string while no item has been bound.
     */
    val title: String
        get() = this.categoryItem?.title ?: ""

    private fun renderCategories(item: TravelHorizontalCategoryListItem, listener: OnTravelAdapterEventListener?) {
        // Clearing both the tracked list and the container before rebuilding keeps repeated binds
        // from stacking duplicate tiles.
        categoryViews.clear()
        binding.container.removeAllViews()
        val views = item.items.mapIndexed { index, vo: TravelImageItemVO? ->
            TravelGatewayTabCategoryView(context).apply {
                // Every tile gets weight 1, so tiles split the container's space equally; four
                // entries each get a quarter.
                this.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f)
                // A tile can hide itself here when its entry is missing a name or a scheme, while
                // still keeping its index.
                bindItem(vo)
                ClickHookDispatcher.setOnClickListener(this) {
                    // getOrNull passes null instead of throwing if the index is no longer inside
                    // item.items when the click fires.
                    listener?.onAdapterEvent(ListItemEntity.ItemEvent.CLICK, this@apply, item, index, item.items.getOrNull(index))
                }
                binding.container.addView(this)
            }
        }
        categoryViews.addAll(views)
    }

    fun bind(item: TravelHorizontalCategoryListItem?, listener: OnTravelAdapterEventListener?) {
        this.categoryItem = item
        this.listener = listener

        // Covers both a null item and an item whose entry list is empty.
        if (item?.items.isNullOrEmpty())
            visibility = View.GONE
        else
            item?.let { renderCategories(it, listener) }
    }
}
