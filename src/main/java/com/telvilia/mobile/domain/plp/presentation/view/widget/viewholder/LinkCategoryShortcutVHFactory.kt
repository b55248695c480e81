/*
 * Shows a LinkGroupEntity as a row of link shortcuts that scrolls sideways. The holder sets up the
 * horizontal layout manager, item spacing and scroll listener once, when it is created. Each bind
 * hides the row if there are no links, applies the style's top and bottom margins, measures the
 * tallest item and passes the list and that height to the adapter. Exposure logs go out for the
 * group on each bind, and for the visible items after layout and on every scroll. A tap wraps the
 * tapped LinkVO in a new LinkEntity and passes it to the navigator.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.domain.plp.databinding.ItemCategoryShortcutWidgetBinding
import com.telvilia.mobile.domain.plp.presentation.view.widget.HorizontalCategoryShortcutItemView
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.getItemContext
import kotlin.math.max

/**
 * Factory for producing [ViewHolder] instances that render a horizontal list of link category shortcuts.
 */
class LinkCategoryShortcutVHFactory : CommonViewHolderFactory<LinkGroupEntity> {

    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        val binding = ItemCategoryShortcutWidgetBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }

    class ViewHolder(
        private val binding: ItemCategoryShortcutWidgetBinding
    ) : CommonViewHolder<LinkGroupEntity>(binding.root) {

        /**
         * Resolved eagerly but may be null, so openLink skips landing when no navigator exists.
         */
        private val navigator by inject<ListItemEntityNavigator>()
        /**
         * First accessed in init, so the adapter exists before any bind.
         */
        private val adapter: CategoryShortcutAdapter by lazy { createAdapter() }

        init {
            binding.recyclerView.layoutManager = LinearLayoutManager(binding.recyclerView.context).apply {
                orientation = LinearLayoutManager.HORIZONTAL
            }
            binding.recyclerView.adapter = adapter
            binding.recyclerView.setHasFixedSize(true)
            // Start and end spacing of 16 dp and item spacing of 12 dp, converted to pixels by
            // SpacesItemDecoration.
            binding.recyclerView.addItemDecoration(SpacesItemDecoration(16, 16, 12))
            binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Runs on every scroll callback, so an item that stays on screen is logged
                    // again each time the list moves.
                    logVisibleItems()
                }
            })
        }

        private fun createAdapter(): CategoryShortcutAdapter {
            return CategoryShortcutAdapter { category, view ->
                openLink(category, view)
            }
        }

        private fun logVisibleItems() {
            val layoutManager = binding.recyclerView.layoutManager as? LinearLayoutManager ?: return
            val first = layoutManager.findFirstVisibleItemPosition()
            val last = layoutManager.findLastVisibleItemPosition()
            // Positions are NO_POSITION when no children are laid out, for example before the
            // first layout pass.
            if (first == RecyclerView.NO_POSITION || last == RecyclerView.NO_POSITION || first > last) {
                return
            }
            for (index in first..last) {
                // getOrNull skips positions that are beyond the adapter's current list.
                adapter.currentList.getOrNull(index)?.let {
                    ComponentLogFacade.sendExposureLogs(it.loggingVO)
                }
            }
        }

        private fun openLink(vo: LinkVO, view: View) {
            navigator?.landing(LinkEntity().apply {
                link = vo
            }, view)
        }

        // Measures every item with the first item's image width and returns the tallest height
        private fun measureHeight(list: List<LinkVO>): Int {
            // Both specs use mode 0, which is UNSPECIFIED. The width comes from the first link's
            // image width in dp, converted to pixels, or 0 when there is no image.
            val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(
                list.firstOrNull()?.image?.let { Dp.toPixels(it.width, getItemContext(this)) } ?: 0,
                0
            )
            val heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, 0)
            var maxHeight = 0
            list.forEach {
                // A new throwaway view is built and bound for every link, so the cost grows with
                // the list size. For example, items measuring 80, 96 and 88 px return 96.
                val view = HorizontalCategoryShortcutItemView(getItemContext(this))
                view.bindLink(it, true)
                view.measure(widthMeasureSpec, heightMeasureSpec)
                maxHeight = max(maxHeight, view.measuredHeight)
            }
            return maxHeight
        }

        override fun bindItem(entity: LinkGroupEntity?) {
            val list = entity?.links

            // On an empty or null list the row is hidden and the adapter keeps its earlier items.
            if (list.isNullOrEmpty()) {
                binding.root.visibility = View.GONE
                return
            }
            binding.root.visibility = View.VISIBLE

            // Margins change only when the style has padding and the container uses
            // MarginLayoutParams. Without padding, the margins keep their current values.
            entity?.style?.padding?.let { top ->
                binding?.layoutContainer?.apply {
                    val params = layoutParams as? ViewGroup.MarginLayoutParams
                    if (params != null) {
                        params.topMargin = Dp.toPixels(top.top, getItemContext(this@ViewHolder))
                        params.bottomMargin = Dp.toPixels(top.bottom, getItemContext(this@ViewHolder))
                        // Setting the params again makes the container request a new layout with
                        // the new margins.
                        layoutParams = params
                    }
                }
            }

            // Every link is measured before setItems, so the adapter gets the tallest height in
            // the whole list.
            val maxHeight = measureHeight(list)

            adapter.setItems(list, maxHeight)

            // Posted so it runs after the layout pass and the visible positions match the new
            // items.
            binding.root.post {
                logVisibleItems()
            }

            ComponentLogFacade.sendExposureLogs(entity?.loggingVO)
        }

        private inner class SpacesItemDecoration(
            private var startSpacing: Int,
            private var endSpacing: Int,
            private var itemSpacing: Int
        ) : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Position 0 gets only the start spacing. The last item gets item spacing on the
                // left and end spacing on the right. Every other item gets item spacing on the
                // left. A single item matches the first branch, so it gets no end spacing.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.left =
                        Dp.dpToPx(view, startSpacing) // add padding for the left side
                } else if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
                    outRect.left = Dp.dpToPx(view, itemSpacing)
                    outRect.right =
                        Dp.dpToPx(view, endSpacing) // add padding for the right side
                } else {
                    outRect.left = Dp.dpToPx(view, itemSpacing)
                }
            }
        }
    }
}
