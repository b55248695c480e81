/*
 * Builds a holder for a horizontally scrolling grid of category links from a LinkGroupEntity, with
 * an optional header, style-driven padding, and impression and click logging. The holder owns one
 * RluxCategoryGridAdapter, and its clicks route through dispatchItemClick to onItemClicked, which
 * navigates and logs. bindItem derives the row count from the entity style and sets up the layout
 * manager and spacing decoration on first use. It then fills the adapter, starts visibility
 * logging, and sets the header and padding. Logging progress is stored on the entity itself, so
 * rebinding the same entity does not repeat counts already logged.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.categorygrid

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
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
import com.telvilia.mobile.commonui.widget.scrollcontrol.HorizontalScrollbar
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.itemContext
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.HeaderUnit
import kotlin.math.min

/**
 * Each holder gets a fresh RluxQuickCategoryGridView, whose binding supplies the views the holder
 * reads.
 */
class RluxQuickCategoryGridVHFactory : CommonViewHolderFactory<LinkGroupEntity> {
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        val rluxQuickCategoryGridView = RluxQuickCategoryGridView(parent.context)
        return QuickCategoryGridViewHolder(rluxQuickCategoryGridView)
    }

    private class QuickCategoryGridViewHolder(itemView: RluxQuickCategoryGridView) :
        CommonViewHolder<LinkGroupEntity>(itemView) {
        private val rootLayout: LinearLayout = itemView.binding.rootLayout
        private val recyclerView: RecyclerView = itemView.binding.recyclerView
        private val headerView: HeaderUnit = itemView.binding.headerView
        private val scrollbar: HorizontalScrollbar = itemView.binding.scrollbar
        private val adapter: RluxCategoryGridAdapter
        /**
         * Resolved lazily, so the logger and navigator are obtained only when a bind or click
         * first needs them.
         */
        private val trackingLogger: Lazy<TrackingLogger> = injectLazy(TrackingLogger::class.java)
        private val navigator: Lazy<ListItemEntityNavigator> = injectLazy(ListItemEntityNavigator::class.java)
        private var entity: LinkGroupEntity? = null
        /**
         * Both stay null until the first bind that has links, and are then kept for the holder's
         * lifetime.
         */
        private var layoutManager: RecyclerView.LayoutManager? = null
        private var itemDecoration: RecyclerView.ItemDecoration? = null

        /**
         * The adapter and its click routing are wired once per holder; bindItem only swaps the
         * data.
         */
        init {
            val context = itemView.context
            adapter = RluxCategoryGridAdapter(context)
            adapter.onItemClickListener = object : RluxCategoryGridAdapter.OnItemClickListener {
                override fun onClick(view: View, vo: LinkVO?) =
                    dispatchItemClick(this@QuickCategoryGridViewHolder, view, vo)
            }
            recyclerView.adapter = adapter
        }

        override fun bindItem(t: LinkGroupEntity?) {
            // A null entity leaves the previous content in place; an entity without links is
            // recorded but returns before the grid, header and padding change.
            t ?: return

            this.entity = t

            val style = t.style
            val items = t.links
            if (items.isNullOrEmpty()) return

            val numItems = items.size
            // The defaults give one row and five columns. A style overrides both only when its
            // rowCount and columnCount are positive, and the grid collapses to one row when all
            // links fit: with rowCount 2 and columnCount 5, four links give one row and eight give
            // two.
            var columnCount = 5
            var spanCount = 1
            if (style != null && style.rowCount > 0 && style.columnCount > 0) {
                spanCount = style.rowCount
                columnCount = style.columnCount

                if (numItems <= columnCount) {
                    spanCount = 1
                }
            }

            // Built from the span count of the first bound entity and reused on later binds; the
            // horizontal GridLayoutManager fills each column top to bottom across spanCount rows.
            if (layoutManager == null) {
                layoutManager = GridLayoutManager(itemView.context, spanCount, GridLayoutManager.HORIZONTAL, false)
                recyclerView.layoutManager = layoutManager
            }

            // Added only once, so offsets are not applied again on each bind.
            if (itemDecoration == null) {
                itemDecoration = GridItemDecoration(spanCount, columnCount)
                recyclerView.addItemDecoration(itemDecoration!!)
            }

            adapter.columnCount = columnCount
            adapter.setItems(t.links)

            // Runs after setItems so the adapter list is filled when logging reads it.
            bindScrollTracking(t)

            if (itemView is RluxQuickCategoryGridView) {
                (itemView as RluxQuickCategoryGridView).entity = entity
            }

            // The header is shown only when the entity has a header without a more-action, and its
            // action listener is cleared.
            if (t.getHeaderNoMore() != null) {
                setVisible(headerView)
                headerView.titleView.renderRichTextWithFlag(t.getHeaderNoMore().getTitleExpression())
                headerView.setOnActionClickListener(null)
            } else {
                setGone(headerView)
            }

            // 16 dp of top padding under a visible header and 32 dp otherwise, with 32 dp at the
            // bottom in both cases.
            if (headerView.visibility == View.VISIBLE) {
                rootLayout.setPadding(
                    0, 16.dpToPixels(itemContext), 0,
                    32.dpToPixels(itemContext)
                )
            } else {
                rootLayout.setPadding(
                    0, 32.dpToPixels(itemContext), 0,
                    32.dpToPixels(itemContext)
                )
            }

            // Must run after the padding above, because style sides that are zero or negative keep
            // those values.
            applyPadding(style)
        }

        private fun bindScrollTracking(t: LinkGroupEntity) {
            // The deferred initial count, a scroll listener for later counts and the impression
            // marking together make up the widget's exposure logging.
            scheduleVisibleItemsLog(t)

            // Every scroll state change, including settling, rechecks how far the user has
            // reached; logScrolledItems decides whether that reach is new.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    logScrolledItems(t)
                }
            })

            ViewEventLogHelper.logImpressionMarking(trackingLogger.value, itemView, t)
        }

        private fun scheduleVisibleItemsLog(t: LinkGroupEntity) {
            // A non-zero stored count means this entity's initial visible count was already
            // logged, so rebinding it skips the log.
            if (t.getNumVisibleItems() != 0) return

            // 레이아웃이 끝난 뒤에 보이는 아이템 수를 측정하도록 post 로 한 번 미룬다.
            recyclerView.post { logVisibleItems(t) }
        }

        private fun logVisibleItems(t: LinkGroupEntity) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                // Turns the last visible position into a count: position 6 gives 7 items, and no
                // visible item (-1) gives 0, which leaves the entity eligible for another initial
                // log.
                val lastIndex = layoutManager.findLastVisibleItemPosition() + 1 // zero based
                t.setNumVisibleItems(lastIndex)
                CategoryWidgetLogger.logItems(t.getLoggingVO(), lastIndex, adapter.items)
            }
        }

        private fun logScrolledItems(t: LinkGroupEntity) {
            val layoutManager = recyclerView.layoutManager
            if (layoutManager is GridLayoutManager) {
                var lastIndex = layoutManager.findLastVisibleItemPosition() + 1 // zero based
                // Clamped to the adapter size so the count never exceeds the number of links.
                lastIndex = min(adapter.itemCount, lastIndex)
                // The stored count acts as a high-water mark: scrolling back or reaching the same
                // item logs nothing, and only a further position logs the items up to it.
                if (t.getNumScrolledToItems() < lastIndex) {
                    t.setNumScrolledToItems(lastIndex)
                    CategoryWidgetLogger.logItems(t.getLoggingVO(), lastIndex, adapter.items)
                }
            }
        }

        private fun onItemClicked(view: View, vo: LinkVO?) {
            // The clicked link is wrapped in a new LinkEntity, since the navigator takes entities
            // rather than raw links.
            val linkEntity = LinkEntity()
            linkEntity.setLink(vo)
            navigator.value?.landing(linkEntity, view)

            // Every click navigates, but a click log is written only for links typed
            // CATEGORY_LIST; a null vo only navigates.
            if ("CATEGORY_LIST" == vo?.type) {
                logItemClick(view)
            }
        }

        /**
         * Logs the click against the entity from the latest bind, as an item-level action inside
         * this widget.
         */
        private fun logItemClick(view: View) {
            ViewEventLogHelper.logClickAction(
                trackingLogger.value,
                view,
                null,
                entity,
                TrackingActionHolder.InnerViewType.ITEM
            )
        }

        /**
         * Each side is replaced only when its style value is positive, converted from dp; the
         * other sides keep the current padding, and a null style changes nothing. For example,
         * leftSpace 20 with topSpace 0 sets left to 20 dp and keeps the header-based top.
         */
        private fun applyPadding(styleVO: StyleVO?) {
            styleVO?.let {
                val paddingLeft = it.leftSpace.takeIf { spaceVal -> spaceVal > 0 }?.dpToPixels(itemContext)
                val paddingTop = it.topSpace.takeIf { spaceVal -> spaceVal > 0 }?.dpToPixels(itemContext)
                val paddingRight = it.rightSpace.takeIf { spaceVal -> spaceVal > 0 }?.dpToPixels(itemContext)
                val paddingBottom = it.bottomSpace.takeIf { spaceVal -> spaceVal > 0 }?.dpToPixels(itemContext)
                rootLayout.setPadding(
                    paddingLeft ?: rootLayout.paddingLeft,
                    paddingTop ?: rootLayout.paddingTop,
                    paddingRight ?: rootLayout.paddingRight,
                    paddingBottom ?: rootLayout.paddingBottom
                )
            }
        }

        /**
         * Offsets are chosen per column of the horizontal grid; the dp constants are converted to
         * pixels for each view.
         */
        private inner class GridItemDecoration(
            private var spanCount: Int,
            private var columnCount: Int
        ) : RecyclerView.ItemDecoration() {
            private val leftPadding: Int = 16
            private val spacing: Int = 12
            private val edgeSpacing: Int = 16

            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val adapter = parent.adapter ?: return

                val itemCount = adapter.itemCount
                val position = parent.getChildAdapterPosition(view)
                // Items fill a column before moving right, so integer division gives the column:
                // with spanCount 2 and 9 items, position 5 is in column 2 and the last column is
                // 4.
                val column = position / spanCount
                val maxColumn = (itemCount - 1) / spanCount

                // The first column gets a 16 dp leading inset and a 12 dp gap, the last column a
                // 16 dp trailing inset, and inner columns a 12 dp gap. A single-column grid takes
                // the first branch, so it gets no trailing inset.
                if (column == 0) {
                    Dp.viewToPixels(view, leftPadding)
                    outRect.left = Dp.viewToPixels(view, leftPadding)
                    outRect.right = Dp.viewToPixels(view, spacing)
                } else if (column == maxColumn) {
                    outRect.right = Dp.viewToPixels(view, edgeSpacing)
                } else {
                    outRect.right = Dp.viewToPixels(view, spacing)
                }
            }
        }

        private companion object {
            /**
             * Lets the adapter listener created in init reach the holder's private onItemClicked.
             */
            fun dispatchItemClick(
                holder: QuickCategoryGridViewHolder,
                view: View,
                vo: LinkVO?
            ) {
                holder.onItemClicked(view, vo)
            }
        }
    }
}
