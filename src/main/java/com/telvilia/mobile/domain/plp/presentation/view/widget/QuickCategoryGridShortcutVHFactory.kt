/*
 * Builds the view holder for a quick category grid: a horizontally scrolling RecyclerView of links
 * with an optional header and a separate horizontal scrollbar view. bindItem picks one or two rows
 * from the link count, keeps one GridLayoutManager and one GridItemDecoration per holder and
 * updates them in place, then fills the adapter, hooks up tracking and chooses spacing and
 * scrollbar visibility. When a single row of five or fewer items fits the width, spacing is
 * measured after layout in a posted callback and spread evenly; otherwise fixed edge offsets and
 * scrolling are used. Exposure counts are stored on the bound entity, so each entity logs its
 * first visible count once and logs again only when scrolling reaches further.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget

import android.graphics.Color
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.dto.widget.LinkGroupEntity
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.di.injectLazy
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.widget.commonlist.handler.ListItemEntityNavigator
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingActionHolder
import com.telvilia.mobile.commonui.widget.commonlist.handler.TrackingLogger
import com.telvilia.mobile.commonui.widget.commonlist.log.ViewEventLogHelper
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolder
import com.telvilia.mobile.commonui.widget.commonlist.viewholder.CommonViewHolderFactory
import com.telvilia.mobile.commonui.widget.scrollcontrol.HorizontalScrollbar
import com.telvilia.mobile.domain.plp.presentation.view.widget.rlux.categorygrid.CategoryWidgetLogger
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.dpToPixels
import com.telvilia.mobile.foundation.util.view.getItemContext
import com.telvilia.mobile.rds.extension.util.renderRichTextWithFlag
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.HeaderUnit
import kotlin.math.min

/**
 * 빠른 카테고리 그리드 VH Factory
 */
class QuickCategoryGridShortcutVHFactory : CommonViewHolderFactory<LinkGroupEntity> {
    /**
     * Each call makes a new QuickCategoryGridShortcutView, whose binding supplies the root layout,
     * header, list and scrollbar that the holder caches.
     */
    override fun createViewHolder(parent: ViewGroup): CommonViewHolder<LinkGroupEntity> {
        val context = parent.context
        val view = QuickCategoryGridShortcutView(context)
        return QuickCategoryGridViewHolder(view)
    }

    /**
     * layoutManager and itemDecoration start null and are created on the first bind that has
     * links; later binds mutate the same instances, so offsets are not added twice.
     */
    private class QuickCategoryGridViewHolder constructor(
        itemView: QuickCategoryGridShortcutView,
    ) : CommonViewHolder<LinkGroupEntity>(itemView) {
        /**
         * Last bound entity; logItemClick reports clicks against it rather than against the
         * clicked link.
         */
        private var groupEntity: LinkGroupEntity? = null
        private var layoutManager: RecyclerView.LayoutManager? = null
        private var itemDecoration: RecyclerView.ItemDecoration? = null
        private val rootLayout: LinearLayout = itemView.binding.rootLayout
        private val recyclerView: RecyclerView = itemView.binding.recyclerView
        private val headerView: HeaderUnit = itemView.binding.headerView
        private val scrollbar: HorizontalScrollbar = itemView.binding.scrollbar
        /**
         * One adapter per holder, attached once in init; each bind only swaps its items.
         */
        private val adapter: QuickCategoryGridAdapter = QuickCategoryGridAdapter(itemView.context)
        /**
         * Both dependencies are resolved lazily, on the first read of value.
         */
        private val trackingLogger: Lazy<TrackingLogger>
        private val navigator: Lazy<ListItemEntityNavigator?>

        init {
            // Item clicks from the adapter are routed to handleLinkClick with the tapped view and
            // its LinkVO.
            adapter.onItemClickListener = QuickCategoryGridAdapter.OnItemClickListener { view, vo ->
                handleLinkClick(view, vo)
            }
            recyclerView.adapter = adapter

            trackingLogger = injectLazy(this, TrackingLogger::class.java)
            navigator = injectLazy(this, ListItemEntityNavigator::class.java)
        }

        /**
         * A null entity leaves the previous binding untouched. Background and scrollbar sizing are
         * applied before the empty-links check, so an entity without links gets them but keeps the
         * earlier items, header and padding.
         */
        override fun bindItem(entity: LinkGroupEntity?) {
            if (entity == null) return
            this.groupEntity = entity

            // 1. 컨테이너 백그라운드 설정
            rootLayout.setBackgroundColor(Color.WHITE)

            // 2. 스크롤바 스타일 설정
            val lp = scrollbar.layoutParams as ViewGroup.MarginLayoutParams
            // The scrollbar is 48dp by 4dp with no top margin here; showScrollbar later raises the
            // margin to 16dp where a single scrolling row is used.
            lp.width = dpToPixels(48, getItemContext())
            lp.height = dpToPixels(4, getItemContext())
            lp.topMargin = 0

            scrollbar.layoutParams = lp
            // The 2dp radius is half the 4dp height, so the ends of the bar are fully rounded.
            scrollbar.updateStyle(
                null,
                scrollbar.context.getColor(R.color.share_dialog_option_divider_color),
                dpToPixels(2, getItemContext()).toFloat(), // 라운딩 반경
            )

            val style = entity.style
            val linkList = entity.links
            // Null or empty links stop the bind here, before the layout manager, decoration,
            // header and padding are touched.
            if (linkList.isNullOrEmpty()) return

            // 3. 그리드 가로 스크롤 레이아웃 설정
            val (spanCount, gridSpan) = computeGridSpan(linkList.size)
            // Example: 9 links give (1, 5) and SINGLE_ROW_SCROLL; 10 links give (2, 5) and
            // DOUBLE_ROW_SCROLL.
            val layoutState = if (spanCount > 1) {
                QuickCategoryGridLayoutState.DOUBLE_ROW_SCROLL
            } else {
                QuickCategoryGridLayoutState.SINGLE_ROW_SCROLL
            }

            // With a horizontal GridLayoutManager, spanCount is the number of rows stacked
            // vertically; later binds only change it on the existing manager.
            if (layoutManager == null) {
                layoutManager = GridLayoutManager(
                    itemView.context,
                    spanCount,
                    LinearLayoutManager.HORIZONTAL,
                    false,
                )
                recyclerView.layoutManager = layoutManager
            } else {
                (layoutManager as? GridLayoutManager)?.spanCount = spanCount
            }

            // The decoration is added only once, since every added decoration contributes its own
            // offsets; later binds push the new values into it.
            if (itemDecoration == null) {
                itemDecoration = GridItemDecoration(spanCount, gridSpan, layoutState)
                recyclerView.addItemDecoration(itemDecoration!!)
            } else {
                (itemDecoration as? GridItemDecoration)?.updateGridParams(spanCount, gridSpan, layoutState)
            }

            // gridSpan is assigned before replaceItems, so the new value is already set when the
            // replaced items are bound.
            adapter.gridSpan = gridSpan
            adapter.replaceItems(linkList)

            // Each call registers another scroll listener bound to this entity and logs an
            // impression mark for it.
            bindTracking(entity)
            // Runs after replaceItems because it reads the new item count and, in the posted
            // paths, the laid-out children.
            updateDecoration(spanCount, gridSpan, linkList.size)

            // 5. 데이터 바인딩
            (itemView as? QuickCategoryGridShortcutView)?.entity = groupEntity

            // 6. 헤더 바인딩
            val headerNoMore = entity.headerNoMore
            // The header is shown only when headerNoMore exists; its action click listener is
            // cleared so the header has no action.
            if (headerNoMore != null) {
                headerView.setVisible()
                headerView.titleView.renderRichTextWithFlag(headerNoMore.titleExpression)
                headerView.onActionClickListener = null
            } else {
                headerView.setGone()
            }

            // 7. 그룹 패딩: 좌우 0, 상하 24dp
            rootLayout.setPadding(0, dpToPixels(24, getItemContext()), 0, dpToPixels(24, getItemContext()))

            // 8. 스타일 패딩 적용
            applyPadding(style)
        }

        /**
         * Only positive style spaces override the padding; zero or negative ones keep what
         * bindItem just set (0 sideways, 24dp vertically). Example: leftSpace 12.7 truncates to 12
         * and becomes 12dp, while topSpace 0 keeps the 24dp top.
         */
        private fun applyPadding(vo: StyleVO?) {
            if (vo == null) return

            val paddingLeft = vo.leftSpace.toInt().takeIf { it > 0 }?.let {
                dpToPixels(it, getItemContext())
            }

            val paddingTop = vo.topSpace.toInt().takeIf { it > 0 }?.let {
                dpToPixels(it, getItemContext())
            }

            val paddingRight = vo.rightSpace.toInt().takeIf { it > 0 }?.let {
                dpToPixels(it, getItemContext())
            }

            val paddingBottom = vo.bottomSpace.toInt().takeIf { it > 0 }?.let {
                dpToPixels(it, getItemContext())
            }

            rootLayout.setPadding(
                paddingLeft ?: rootLayout.paddingLeft,
                paddingTop ?: rootLayout.paddingTop,
                paddingRight ?: rootLayout.paddingRight,
                paddingBottom ?: rootLayout.paddingBottom,
            )
        }

        /**
         * Initial exposure is logged after layout, further exposure on each scroll state change,
         * and impression marking right away.
         */
        private fun bindTracking(entity: LinkGroupEntity) {
            updateVisibleItems(entity)
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    onScrolled(entity)
                }
            })
            ViewEventLogHelper.logImpressionMarking(trackingLogger.value, itemView, entity)
        }

        /**
         * An entity whose numVisibleItems is already set is skipped, so its first-visible count is
         * logged once. The work is posted so the layout manager has positioned children; a last
         * visible position of 4 is recorded and logged as 5 items.
         */
        private fun updateVisibleItems(entity: LinkGroupEntity) {
            if (entity.numVisibleItems != 0) return

            recyclerView.post {
                val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return@post
                val visibleItems = layoutManager.findLastVisibleItemPosition() + 1
                entity.numVisibleItems = visibleItems
                CategoryWidgetLogger.logExposedItems(entity.loggingVO, visibleItems, adapter.items)
            }
        }

        /**
         * Fires on every scroll state change but logs only when the furthest count grows. Example:
         * stored 5 and last visible 7 gives min(total, 8) = 8 and a log; scrolling back to
         * position 3 logs nothing. min caps the count at the adapter size.
         */
        private fun onScrolled(entity: LinkGroupEntity) {
            val layoutManager = recyclerView.layoutManager as? GridLayoutManager ?: return
            val totalItems = adapter.itemCount

            val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
            val scrolledItems = min(totalItems, lastVisiblePosition + 1)

            if (entity.numScrolledToItems < scrolledItems) {
                entity.numScrolledToItems = scrolledItems
                CategoryWidgetLogger.logExposedItems(entity.loggingVO, scrolledItems, adapter.items)
            }
        }

        /**
         * Landing is skipped when no navigator is provided; click logging depends only on the link
         * type being "CATEGORY_LIST", not on whether landing happened.
         */
        private fun handleLinkClick(view: View, vo: LinkVO?) {
            val linkEntity = LinkEntity().apply { link = vo }
            navigator.value?.landing(linkEntity, view)
            if (vo?.type == "CATEGORY_LIST") {
                logItemClick(view)
            }
        }

        /**
         * Logged as an ITEM-type inner view click against the whole group entity held in
         * groupEntity.
         */
        private fun logItemClick(view: View) {
            ViewEventLogHelper.logClickAction(
                trackingLogger.value,
                view,
                null,
                groupEntity,
                TrackingActionHolder.InnerViewType.ITEM,
            )
        }

        /**
         * Chooses between three layouts: two rows (scrollbar flush under the list), a single row
         * with more than gridSpan items (scroll spacing), or a short single row (even spacing
         * measured after layout).
         */
        private fun updateDecoration(
            spanCount: Int,
            gridSpan: Int,
            itemCount: Int,
        ) {
            val decoration = itemDecoration as? GridItemDecoration ?: return

            // For two rows the decoration already holds DOUBLE_ROW_SCROLL from bindItem; static
            // spacing is cleared in case an earlier bind had set it.
            if (spanCount > 1 || itemCount <= 0) {
                decoration.setStaticSpacing(false, 0)
                if (spanCount > 1) {
                    showScrollbarFlush(this)
                    if (CommonABTest.isRluxW09Enabled()) {
                        // When the A/B flag is on, the check runs after layout, when scroll range
                        // and extent reflect the new items.
                        recyclerView.post { hideScrollbarWhenFits(this) }
                    }
                } else {
                    showScrollbar(this)
                }
                recyclerView.invalidateItemDecorations()
                return
            }

            // 한 줄에 다 들어가지 않으면 스크롤 레이아웃 사용
            if (itemCount > gridSpan) {
                // Example: 7 links with gridSpan 5 cannot all fit as evenly spaced items, so the
                // row scrolls with 10dp edges and the scrollbar gets its 16dp top margin.
                applyScrollSpacing(decoration, this)
                if (CommonABTest.isRluxW09Enabled()) {
                    recyclerView.post { hideScrollbarWhenFitsNoPadding(this) }
                }
                return
            }

            // Posted because item and list widths are only known once the new items are laid out.
            recyclerView.post {
                applyStaticSpacing(this, itemCount, decoration)
            }
        }

        /**
         * Any missing or unusable measurement falls back to scroll spacing, so the row still shows
         * edge offsets and a scrollbar. Example at density 2: width 360px, padding 40px, available
         * 320px; four 56px items need 224px, so spacing is (320 - 224) / 5 = 19px.
         */
        private fun applyStaticSpacing(
            holder: QuickCategoryGridViewHolder,
            itemCount: Int,
            decoration: GridItemDecoration,
        ) {
            val recyclerWidth = holder.recyclerView.width
            if (recyclerWidth <= 0) {
                applyScrollSpacing(decoration, holder)
                return
            }

            val firstChild = holder.recyclerView.getChildAt(0)
            if (firstChild == null) {
                applyScrollSpacing(decoration, holder)
                return
            }

            val itemWidth = firstChild.width
            if (itemWidth <= 0) {
                applyScrollSpacing(decoration, holder)
                return
            }

            // Twice the 10dp edgeSpace that the decoration adds at the start and end of the row.
            val horizontalPadding = dpToPixels(10, holder.getItemContext()) * 2
            val availableWidth = recyclerWidth - horizontalPadding
            if (availableWidth <= 0) {
                applyScrollSpacing(decoration, holder)
                return
            }

            // Assumes every item is as wide as the first child.
            val totalItemsWidth = itemWidth * itemCount
            if (totalItemsWidth > availableWidth) {
                applyScrollSpacing(decoration, holder)
                return
            }

            // itemCount + 1 gaps: one before the first item, one between each pair and one after
            // the last; integer division rounds down.
            val spacing = (availableWidth - totalItemsWidth) / (itemCount + 1)
            if (spacing <= 0) {
                applyScrollSpacing(decoration, holder)
                return
            }

            // The static state replaces the earlier scroll state, and the scrollbar is hidden
            // without changing bottom padding.
            decoration.setStaticSpacing(true, spacing)
            decoration.setLayoutState(QuickCategoryGridLayoutState.SINGLE_ROW_STATIC_SPACED)
            hideScrollbarAdjustPadding(holder, adjustPadding = false)
            holder.recyclerView.invalidateItemDecorations()
        }

        /**
         * Holds its parameters in mutable fields so one instance attached to the list can be
         * reconfigured on every bind and re-applied with invalidateItemDecorations.
         */
        private class GridItemDecoration(
            private var spanCount: Int,
            private var gridSpan: Int,
            private var layoutState: QuickCategoryGridLayoutState,
        ) : RecyclerView.ItemDecoration() {
            private var isStaticSpaced: Boolean = false
            private var staticSpacing: Int = 0

            /**
             * Values in dp, converted to pixels per item view in getItemOffsets.
             */
            private val edgeSpace = 10
            private val itemSpace = 6
            private val rowSpace = 16

            fun updateGridParams(spanCount: Int, gridSpan: Int, layoutState: QuickCategoryGridLayoutState) {
                this.spanCount = spanCount
                this.gridSpan = gridSpan
                this.layoutState = layoutState
            }

            fun setStaticSpacing(isStaticSpaced: Boolean, staticSpacing: Int) {
                this.isStaticSpaced = isStaticSpaced
                this.staticSpacing = staticSpacing
            }

            fun setLayoutState(layoutState: QuickCategoryGridLayoutState) {
                this.layoutState = layoutState
            }

            /**
             * In this horizontal grid, position / span is the index along the scroll axis (row)
             * and position % span is the slot across it (column). Example: span 2, position 5
             * gives row 2, column 1; with 11 items maxRow is 10 / 2 = 5.
             */
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemCount = parent.adapter?.itemCount ?: return
                val position = parent.getChildAdapterPosition(view)
                if (position == RecyclerView.NO_POSITION) return

                // A non-positive spanCount is treated as 1 so the division and modulo cannot fail.
                val safeSpan = if (spanCount <= 0) 1 else spanCount
                val row = position / safeSpan
                val maxRow = (itemCount - 1) / safeSpan
                val edge = Dp.viewToPixels(view, edgeSpace)
                val column = position % safeSpan

                // The rect is cleared first so only the offsets set below apply.
                outRect.set(0, 0, 0, 0)

                when (layoutState) {
                    QuickCategoryGridLayoutState.SINGLE_ROW_STATIC_SPACED -> {
                        val spacing = staticSpacing
                        // Without usable spacing the static state gives the same edge-only offsets
                        // as SINGLE_ROW_SCROLL.
                        if (!isStaticSpaced || spacing <= 0 || itemCount <= 0) {
                            if (row == 0) {
                                outRect.left = edge
                            } else if (row == maxRow) {
                                outRect.right = edge
                            }
                            return
                        }

                        // One item gets the same margin on both sides; with edge 20px and spacing
                        // 19px that is 39px left and right.
                        if (itemCount == 1) {
                            outRect.left = edge + spacing
                            outRect.right = outRect.left
                            return
                        }

                        // Ends get edge plus full spacing outside and half spacing inside; middle
                        // items get half on each side. With spacing 19px, halves are 9px, so
                        // neighbours end up 18px apart.
                        if (row == 0) {
                            outRect.left = edge + spacing
                            outRect.right = spacing / 2
                        } else if (row == maxRow) {
                            outRect.left = spacing / 2
                            outRect.right = edge + spacing
                        } else {
                            outRect.left = spacing / 2
                            outRect.right = outRect.left
                        }
                    }

                    QuickCategoryGridLayoutState.SINGLE_ROW_SCROLL -> {
                        // Because of else-if, when there is a single index (row 0 is also maxRow)
                        // only the left edge is set.
                        if (row == 0) {
                            outRect.left = edge
                        } else if (row == maxRow) {
                            outRect.right = edge
                        }
                    }

                    QuickCategoryGridLayoutState.DOUBLE_ROW_SCROLL -> {
                        // Items in slot 0 of each index get the 16dp row gap below them,
                        // separating the two stacked rows.
                        if (spanCount > 1 && column == 0) {
                            outRect.bottom = Dp.viewToPixels(view, rowSpace)
                        }
                        if (row == 0) {
                            outRect.left = edge
                        } else if (row == maxRow) {
                            outRect.right = edge
                        }
                    }
                }
            }
        }

        /**
         * Selects which branch of getItemOffsets applies; the static state is set only by
         * applyStaticSpacing after measurement.
         */
        private enum class QuickCategoryGridLayoutState {
            SINGLE_ROW_STATIC_SPACED,
            SINGLE_ROW_SCROLL,
            DOUBLE_ROW_SCROLL,
        }

        private companion object {
            /**
             * Returns (spanCount, gridSpan): gridSpan is always 5, and the row count becomes 2
             * from ten items up.
             */
            fun computeGridSpan(itemCount: Int): Pair<Int, Int> {
                if (itemCount <= 0) return 1 to 5
                return if (itemCount < 10) 1 to 5 else 2 to 5
            }

            /**
             * The 16dp top margin separates the scrollbar from a single row; showScrollbarFlush
             * keeps it at 0 for two rows, whose row gap already adds space.
             */
            private fun showScrollbar(holder: QuickCategoryGridViewHolder) {
                holder.scrollbar.visibility = View.VISIBLE
                val lp = holder.scrollbar.layoutParams as? ViewGroup.MarginLayoutParams
                if (lp != null) {
                    lp.topMargin = dpToPixels(16, holder.getItemContext())
                    holder.scrollbar.layoutParams = lp
                }
            }

            private fun showScrollbarFlush(holder: QuickCategoryGridViewHolder) {
                holder.scrollbar.visibility = View.VISIBLE
                (holder.scrollbar.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.topMargin = 0
                    holder.scrollbar.layoutParams = it
                }
            }

            /**
             * Clears static spacing, switches to the single-row scroll offsets, shows the
             * scrollbar and re-runs offsets for laid-out children.
             */
            private fun applyScrollSpacing(decoration: GridItemDecoration, holder: QuickCategoryGridViewHolder) {
                decoration.setStaticSpacing(false, 0)
                decoration.setLayoutState(QuickCategoryGridLayoutState.SINGLE_ROW_SCROLL)
                showScrollbar(holder)
                holder.recyclerView.invalidateItemDecorations()
            }

            /**
             * With adjustPadding and the A/B flag, 16dp is taken off the root's bottom padding,
             * never below 0; the default 24dp drops to 8dp. bindItem resets padding before each
             * posted call, so the cut applies once per bind.
             */
            private fun hideScrollbarAdjustPadding(holder: QuickCategoryGridViewHolder, adjustPadding: Boolean) {
                holder.scrollbar.visibility = View.GONE
                (holder.scrollbar.layoutParams as? ViewGroup.MarginLayoutParams)?.let {
                    it.topMargin = 0
                    holder.scrollbar.layoutParams = it
                }
                if (adjustPadding && CommonABTest.isRluxW09Enabled()) {
                    val pad = holder.rootLayout
                    val newBottom = (pad.paddingBottom -
                        dpToPixels(16, holder.getItemContext())).coerceAtLeast(0)
                    pad.setPadding(pad.paddingLeft, pad.paddingTop, pad.paddingRight, newBottom)
                }
            }

            /** 콘텐츠가 RecyclerView 너비에 모두 들어가면 scrollbar 감추기 (bottom padding 조정 포함) */
            private fun hideScrollbarWhenFits(holder: QuickCategoryGridViewHolder) {
                // A scroll range no larger than the extent means the content is no wider than the
                // visible area, so there is nothing to scroll.
                if (holder.recyclerView.computeHorizontalScrollRange() <= holder.recyclerView.computeHorizontalScrollExtent()) {
                    hideScrollbarAdjustPadding(holder, adjustPadding = true)
                }
            }

            /** 콘텐츠가 RecyclerView 너비에 모두 들어가면 scrollbar 감추기 (bottom padding은 건드리지 않음) */
            private fun hideScrollbarWhenFitsNoPadding(holder: QuickCategoryGridViewHolder) {
                if (holder.recyclerView.computeHorizontalScrollRange() <= holder.recyclerView.computeHorizontalScrollExtent()) {
                    hideScrollbarAdjustPadding(holder, adjustPadding = false)
                }
            }
        }
    }
}
