/*
 * Renders a LinkGroupEntity as a list row: an optional header above a grid of link cells, each
 * showing an image and a name. The factory inflates the layout and wraps it in a private view
 * holder. bindData reads the group's style to choose row and column counts, builds the grid's
 * layout manager, adapter and decoration on the holder's first successful bind, then loads the
 * links and padding. A cell click travels from the inner VH through the adapter's lambda to
 * handleLinkClick, which navigates and may log the click against the last bound group.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.di.injectLazy
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.spannable.SpannedUtil
import com.telvilia.mobile.domain.plp.databinding.GiftCategoryListLayoutBinding
import com.telvilia.mobile.domain.plp.databinding.GiftGridCategoryItemBinding
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.image.loader.ImageLoader
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.HeaderUnit

class GiftCategoryListVHFactory : CommonViewHolderFactory<LinkGroupEntity> {

    /**
     * attachToRoot is false because the RecyclerView attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        val binding = GiftCategoryListLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    private class ViewHolder(
        binding: GiftCategoryListLayoutBinding,
    ) : CommonViewHolder<LinkGroupEntity>(binding.rootLayout) {

        private val rootLayout: LinearLayout
        private val recyclerView: RecyclerView
        private val headerView: HeaderUnit

        /**
         * Both dependencies resolve lazily, and their values are read only when a cell is clicked.
         */
        private val trackingLogger = injectLazy(TrackingLogger::class.java)
        private val navigator = injectLazy(ListItemEntityNavigator::class.java)

        /**
         * Kept so trackItemClick can log the click against the group. It is assigned before the
         * links check, so a group with no links still replaces it.
         */
        private var group: LinkGroupEntity? = null
        private var categoryAdapter: GridCategoryViewAdapter? = null
        private var layoutManager: RecyclerView.LayoutManager? = null
        private var itemDecoration: RecyclerView.ItemDecoration? = null

        init {
            rootLayout = binding.rootLayout
            recyclerView = binding.recyclerView
            headerView = binding.headerView
        }

        override fun bindData(group: LinkGroupEntity?) {
            // A null group returns without touching the views, so a recycled holder keeps its
            // previous content.
            group ?: return

            this.group = group

            val style = group.style
            // Null or empty links also return before the header and padding are set, leaving
            // whatever an earlier bind showed.
            var links = group.links ?: return
            if (links.isEmpty()) {
                return
            }

            var rowCount = 1
            var columnCount = 5
            // Style values apply only when both are positive. For example, rowCount 2 with
            // columnCount 0 falls back to a grid of 1 row by 5 columns.
            if (style != null && style.rowCount > 0 && style.columnCount > 0) {
                rowCount = style.rowCount
                columnCount = style.columnCount
            }

            // The layout manager, adapter and decoration are each created once per holder, so the
            // first bound group's style fixes the span count and the decoration's rowCount for
            // later binds.
            if (layoutManager == null) {
                layoutManager = GridLayoutManager(itemView.context, columnCount, GridLayoutManager.VERTICAL, false)
                recyclerView.layoutManager = layoutManager
            }

            if (recyclerView.adapter == null) {
                categoryAdapter = GridCategoryViewAdapter(rowCount, columnCount) { vo, view -> handleLinkClick(view, vo) }
                recyclerView.adapter = categoryAdapter
            }

            if (itemDecoration == null) {
                // Adding the decoration only once matters because every added decoration stacks
                // its offsets.
                itemDecoration = GridItemDecoration(rowCount, columnCount);
                recyclerView.addItemDecoration(itemDecoration as GridItemDecoration)
            }

            // group.links is known to be non-empty here. setItems replaces the list and refreshes
            // every cell.
            categoryAdapter?.setItems(group.links)

            val headerNoMore = group.headerNoMore
            if (headerNoMore != null) {
                headerView.setVisible()
                headerView.titleView.renderRichTextWithFlag(headerNoMore.titleExpression)
                // Clears any action listener left by an earlier bind, since this header has no
                // action.
                headerView.setOnActionClickListener(null)
            } else {
                headerView.setGone()
            }

            applyPadding(style)
        }

        private fun applyPadding(vo: StyleVO?) {
            // A null style leaves the padding as it is. Each side uses the style value only when
            // it is positive, and toInt drops any fraction before the dp conversion. A side of 0
            // keeps the current padding, which on a recycled holder may be a previous group's
            // value.
            vo?.let { style ->

                val leftSpace = style.leftSpace.takeIf{ it > 0 }?.let { it.toInt().dpToPixels(itemContext) }
                val topSpace = style.topSpace.takeIf{ it > 0 }?.let { it.toInt().dpToPixels(itemContext) }
                val rightSpace = style.rightSpace.takeIf{ it > 0 }?.let { it.toInt().dpToPixels(itemContext) }
                val bottomSpace = style.bottomSpace.takeIf{ it > 0 }?.let { it.toInt().dpToPixels(itemContext) }

                rootLayout.setPadding(
                    leftSpace ?: rootLayout.paddingLeft,
                    topSpace ?: rootLayout.paddingTop,
                    rightSpace ?: rootLayout.paddingRight,
                    bottomSpace ?: rootLayout.paddingBottom,
                )
            }
        }

        private fun handleLinkClick(view: View, vo: LinkVO?) {
            // The navigator takes an entity, so the clicked LinkVO is wrapped in a new LinkEntity.
            // A null vo still navigates, with a null link.
            val entity = LinkEntity().apply { link = vo }
            navigator.value?.landing(entity, view)
            // The literal comes first, so a null vo or type compares false and is simply not
            // logged.
            if ("CATEGORY_LIST" == vo?.type) {
                trackItemClick(view)
            }
        }

        private fun trackItemClick(view: View) {
            // Logs the most recently bound group rather than the clicked link, as an ITEM inner
            // view.
            ViewEventLogHelper.logClickAction(
                trackingLogger.value,
                view,
                null,
                group,
                TrackingActionHolder.InnerViewType.ITEM
            )
        }

        /**
         * Each cell click is forwarded through onClick with the cell's LinkVO and the clicked
         * view.
         */
        class GridCategoryViewAdapter(
            private val rowCount: Int,
            private val columnCount: Int,
            private val onClick: (LinkVO?, View) -> Unit
        ) : RecyclerView.Adapter<GridCategoryViewAdapter.VH>() {

            private var items: List<LinkVO?> = emptyList()

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
                val binding = GiftGridCategoryItemBinding.inflate(LayoutInflater.from(parent.context))
                // square cell: screen width minus side margins and gaps, split across the columns
                val width = (DeviceInfoUtil.getScreenWidth(parent.context) -
                        2 * Dp.convertToPixels(parent.context, 16)
                        - (columnCount - 1) * Dp.convertToPixels(parent.context, 20)) / columnCount
                // Worked example: a 1080 px screen at 3x density with 5 columns gives 16 dp = 48
                // px and 20 dp = 60 px. That is (1080 - 96 - 240) / 5 = 148 px per square image,
                // using integer division.
                with(binding.imageView) {
                    // When the image has no layout params, its size stays as the layout file
                    // defines it. Reassigning the params makes the new size take effect.
                    layoutParams?.let {
                        it.width = width
                        it.height = width
                        layoutParams = it
                    }
                }
                return VH(binding, onClick)
            }

            override fun onBindViewHolder(holder: VH, position: Int) {
                // getOrNull yields null for an out-of-range position, which binds an empty cell
                // instead of throwing.
                holder.bindItem(items.getOrNull(position))
            }

            fun setItems(items: List<LinkVO?>) {
                this.items = items
                notifyDataSetChanged()
            }

            override fun getItemCount(): Int {
                return items.size
            }

            class VH(
                private val binding: GiftGridCategoryItemBinding,
                private val onClick: (LinkVO?, View) -> Unit
            ) : RecyclerView.ViewHolder(binding.root) {

                fun bindItem(vo: LinkVO?) {
                    // Without an image, the drawable is cleared so a recycled cell does not keep
                    // the previous link's picture.
                    vo?.image?.apply {
                        ImageLoader.newRequester().load(url).isTrackingLatency(true).into(binding.imageView)
                    } ?: binding.imageView.setImageDrawable(null)

                    with(binding.nameText) {
                        text = SpannedUtil.buildSpannableList(context, vo?.nameAttr)
                    }

                    // The listener is set again on each bind so that it captures the current vo,
                    // not a recycled one.
                    ClickHookDispatcher.setOnClickListener(itemView) { view -> onClick(vo, view) }
                }
            }
        }

        private class GridItemDecoration(
            private var rowCount: Int,
            private var columnCount: Int
        ) : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State
            ) {
                // Without an adapter, no offsets are added.
                if (parent.adapter == null) {
                    return
                }

                val adapterPosition = parent.getChildAdapterPosition(view)

                // Positions 0 to rowCount-1 get a 12 dp bottom offset. With rowCount 1 that is
                // only position 0; with rowCount 2 it is positions 0 and 1.
                if (adapterPosition / rowCount == 0) {
                    outRect.bottom = Dp.viewToPixels(view, 12)
                }
                // Each cell gets 10 dp on both sides, so neighbouring cells sit 20 dp apart, the
                // same gap the cell-width formula subtracts.
                outRect.left = Dp.viewToPixels(view, 10)
                outRect.right = Dp.viewToPixels(view, 10)
            }
        }
    }
}
