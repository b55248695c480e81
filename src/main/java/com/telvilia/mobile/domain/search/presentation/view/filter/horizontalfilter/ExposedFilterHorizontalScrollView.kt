/*
 * Shows filter chips in one or two horizontal rows inside a horizontal scroll view. It reports
 * which chip is visible, and it scrolls to or highlights a chip by filter id. bindViews supplies
 * the row containers, anchor, content view, view model and theme, and it must run first:
 * submitFullList and highlightFilter return early without them. submitFullList splits the list
 * into rows, rebuilds each row from its previous child views, starts visibility tracking on the
 * top row and, after layout, restores the scroll position. Each chip view carries three tags (its
 * view holder, its index in the full list and its filter id), and the lookups read these back.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.SearchViewHorizontalDrawerFilterChipItemBinding
import com.telvilia.mobile.domain.search.databinding.SearchViewHorizontalExposedFilterChipItemBinding
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder.DrawerHorizontalFilterViewHolder
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.viewholder.HorizontalExposedFilterViewHolder
import com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter.HorizontalFilterBottomSheetViewModel
import com.telvilia.mobile.domain.search.presentation.viewstate.SingleFilterData
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.dpToPxRounded

class ExposedFilterHorizontalScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * Gates touch handling. While false, both touch overrides return false, so the user cannot
     * drag-scroll. startVisibilityTracking sets it and stopVisibilityTracking clears it.
     */
    var scrollEnabled = false

    /**
     * Container whose children are scanned for visibility. Null means tracking is off, and
     * notifyVisibleIndex then does nothing.
     */
    private var filterGroup: ViewGroup? = null

    private var visibleIndexListener: ((Int) -> Unit)? = null

    private var topLinear: LinearLayout? = null
    private var bottomLinear: LinearLayout? = null

    private var anchorView: View? = null

    private var content: View? = null
    private var viewModel: HorizontalFilterBottomSheetViewModel? = null
    private var theme: Theme? = null

    /**
     * Set by setItems and moved into sfItems at once by applyPendingItems, then cleared.
     */
    private var pendingItems: List<SingleFilterData>? = null
    /**
     * Items that highlightFilter searches by id. Replaced by setItems, or by a copy of the full
     * list in submitFullList.
     */
    var sfItems: List<SingleFilterData> = ArrayList()
        private set

    init {
        overScrollMode = OVER_SCROLL_NEVER
    }

    fun bindViews(
        topLinear: LinearLayout,
        anchorView: View,
        bottom: LinearLayout?,
        content: View,
        viewModel: HorizontalFilterBottomSheetViewModel,
        filterTheme: Theme?
    ) {
        this.topLinear = topLinear
        this.anchorView = anchorView
        bottomLinear = bottom
        this.content = content
        this.viewModel = viewModel
        theme = filterTheme
    }

    fun setItems(newItems: List<SingleFilterData>) {
        pendingItems = newItems
        applyPendingItems()
    }

    /**
     * Rebuilds both rows from fullList. A splitIndex of 1 puts every item on top. Otherwise, when
     * any item has a rowPosition, an item goes to the bottom only when its rowPosition is exactly
     * 1 and to the top when it is below 1; when none has one, group chips go to the bottom.
     */
    fun submitFullList(
        splitIndex: Int,
        fullList: List<SingleFilterData>,
        onVisibleOriginalIndexChanged: (originalIndex: Int) -> Unit
    ) {
        // Unless bindViews has supplied a top row and a view model, nothing is rebuilt.
        val top = topLinear ?: return
        val bottom = bottomLinear
        val vm = viewModel ?: return
        val currentTheme = theme

        // rowPosition 값이 하나라도 있으면 row 기반 분할 (0/1 모두 대응)
        val hasRowPosition = fullList.any { it.rowPosition > -1 }

        val topList: List<SingleFilterData>
        val bottomList: List<SingleFilterData>

        topList = if (splitIndex == 1) {
            bottomList = emptyList()
            fullList
        } else if (hasRowPosition) {
            // rowPosition으로 상/하 분류
            bottomList = fullList.filter { it.rowPosition == 1 }
            fullList.filter { it.rowPosition < 1 }
        } else {
            // 그룹만 bottom
            bottomList = fullList.filter { it.isGroup }
            fullList.filter { !it.isGroup }
        }

        sfItems = fullList.toList()
        // Existing chip views are detached before binding so bindChips can reuse them in their old
        // order instead of inflating new ones.
        val topViewPool = detachChildren(top)
        val bottomViewPool = bottom?.let { detachChildren(it) } ?: ArrayDeque()

        bindChips(
            allItems = fullList,
            targetContainer = top,
            disposeScrollContent = true,
            visibleItems = topList,
            reusableViewPool = topViewPool,
            viewModel = vm,
            theme = currentTheme
        )

        // The bottom row and the anchor are shown only when the bottom list is non-empty and a
        // bottom container exists; otherwise both are hidden.
        if (bottomList.isNotEmpty() && bottom != null) {
            bottom.visibility = View.VISIBLE
            anchorView?.visibility = View.VISIBLE
            bindChips(
                allItems = fullList,
                targetContainer = bottom,
                disposeScrollContent = false,
                visibleItems = bottomList,
                reusableViewPool = bottomViewPool,
                viewModel = vm,
                theme = currentTheme
            )
        } else {
            bottom?.visibility = View.GONE
            anchorView?.visibility = View.GONE
        }

        // Only the top row is tracked. Reported row positions are mapped back to full-list indexes
        // before they reach the caller.
        startVisibilityTracking(top) { index ->
            onChipClicked(top, index, onVisibleOriginalIndexChanged)
        }

        // 스크롤 위치 복원
        post {
            val shortcutId = vm.getCurrentShortcutId()
            if (!shortcutId.isNullOrBlank()) {
                scrollToFilterId(shortcutId)
            } else {
                vm.getLastSelectedFilterId()
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        scrollToFilterId(it)
                        vm.setLastSelectedFilterId(null)
                    } ?: smoothScrollTo(0, 0)
            }
        }
    }

    private fun bindChips(
        allItems: List<SingleFilterData>,
        targetContainer: LinearLayout,
        disposeScrollContent: Boolean,
        visibleItems: List<SingleFilterData>,
        reusableViewPool: ArrayDeque<View>,
        viewModel: HorizontalFilterBottomSheetViewModel,
        theme: Theme?
    ) {
        // originalIndex is the item's position in allItems, not in visibleItems, so the top and
        // bottom rows share one index space.
        visibleItems.forEachIndexed { index, itemData ->
            val originalIndex = findFilterIndex(allItems, itemData)
            val recycledView = if (reusableViewPool.isNotEmpty()) {
                reusableViewPool.removeFirst()
            } else null

            // A recycled view is reused only if its holder tag matches the chip type needed. A
            // view holding the other type is dropped and a fresh chip is inflated.
            val reusedTag = recycledView?.getTag(R.id.horizontal_filter_linear_bottom)

            val targetView =
                if (itemData.id == DRAWER_ID) {
                    val holder = (reusedTag as? DrawerHorizontalFilterViewHolder)
                        ?: DrawerHorizontalFilterViewHolder(
                            SearchViewHorizontalDrawerFilterChipItemBinding.inflate(
                                LayoutInflater.from(targetContainer.context),
                                targetContainer,
                                false
                            )
                        )

                    holder.binding.root.setTag(R.id.horizontal_filter_linear_bottom, holder)
                    holder.bind(itemData, originalIndex, 0, viewModel, theme)
                    holder.binding.root
                } else {
                    val holder = (reusedTag as? HorizontalExposedFilterViewHolder)
                        ?: HorizontalExposedFilterViewHolder(
                            SearchViewHorizontalExposedFilterChipItemBinding.inflate(
                                LayoutInflater.from(targetContainer.context),
                                targetContainer,
                                false
                            )
                        )

                    holder.binding.root.setTag(R.id.horizontal_filter_linear_bottom, holder)
                    holder.bindItem(itemData, originalIndex, 0, viewModel, theme)
                    holder.binding.root
                }

            // Chips whose layout params are not margin params keep their spacing unchanged. With a
            // single item, index 0 is also the last index, so the last-item rule wins and its
            // margin is 0.
            val params = targetView.layoutParams as? MarginLayoutParams

            // 마지막 칩은 0, 상단 첫 칩은 4dp, 나머지는 8dp 간격
            params?.marginEnd =
                when {
                    // 1. 마지막 아이템
                    index == visibleItems.lastIndex -> 0
                    // 2. 첫 아이템
                    index == 0 && disposeScrollContent -> context.dpToPxRounded(4)
                    // 3. 나머지 아이템
                    else -> context.dpToPxRounded(8)
                }

            if (params != null) {
                targetView.layoutParams = params
            }

            // Read back by onChipClicked to turn a row position into a full-list index.
            targetView.setTag(R.id.horizontal_filter_recycler_view, originalIndex)

            // scrollToFilterId()와 findChildByFilterId()에서 찾기 위해 필요
            targetView.setTag(R.id.horizontal_filter_linear_top, itemData.id)

            targetContainer.addView(targetView)
        }
    }

    /**
     * Searches the top row first, then the bottom. An id that no chip carries leaves the scroll
     * position unchanged.
     */
    private fun scrollToFilterId(selectedId: String) {
        val topContainer = topLinear ?: return
        val bottomContainer = bottomLinear

        val targetView =
            topContainer.children().firstOrNull {
                it.getTag(R.id.horizontal_filter_linear_top) == selectedId
            } ?: bottomContainer?.children()?.firstOrNull {
                it.getTag(R.id.horizontal_filter_linear_top) == selectedId
            } ?: return

        scrollToView(targetView)
    }

    /**
     * Centres the target horizontally, clamped to the scroll range. Example: a chip at x 500 with
     * width 100 in a 400-wide view gives 500 - (400 - 100) / 2 = 350. With 1000-wide content the
     * range is 0..600, so 350 stands. Content narrower than the view clamps to 0.
     */
    private fun scrollToView(target: View) {
        val parent = target.parent as? View ?: return
        val scrollChild = getChildAt(0) ?: content ?: return

        // parent.left is added because the chip's left is relative to its row, which may be offset
        // within the scrolled content.
        val targetX = parent.left + target.left
        val scrollCenterX = targetX - (width - target.width) / 2
        val maxScrollX = scrollChild.width - width

        smoothScrollTo(scrollCenterX.coerceIn(0, maxScrollX.coerceAtLeast(0)), 0)
    }

    /**
     * Collects the children in their current order before removing them, so the pool feeds
     * bindChips first to last.
     */
    private fun detachChildren(container: LinearLayout): ArrayDeque<View> {
        val views = ArrayDeque<View>()
        for (i in 0 until container.childCount) {
            views.addLast(container.getChildAt(i))
        }
        container.removeAllViews()
        return views
    }

    /**
     * Maps a row position to the full-list index stored on that child. An out-of-range position or
     * a missing tag passes the position through unchanged, so -1 (nothing visible) is forwarded as
     * -1.
     */
    private fun onChipClicked(container: LinearLayout, index: Int, onChipClicked: (originalIndex: Int) -> Unit) {
        val tag =
            if (index in 0 until container.childCount) {
                container
                    .getChildAt(index)
                    .getTag(R.id.horizontal_filter_recycler_view)
                    as? Int
            } else null
        onChipClicked(tag ?: index)
    }

    /**
     * Matches by id, so duplicate ids share the first index. An id that is not in the list maps to
     * 0.
     */
    private fun findFilterIndex(allItems: List<SingleFilterData>, target: SingleFilterData): Int {
        val idx = allItems.indexOfFirst { it.id == target.id }
        return if (idx >= 0) idx else 0
    }

    /**
     * Enables touch scrolling and replaces any previous listener. It also posts a first report, so
     * a value arrives after layout even without scrolling.
     */
    private fun startVisibilityTracking(targetContainer: ViewGroup, onVisibleIndexChanged: (Int) -> Unit) {
        scrollEnabled = true
        clearRecyclerView()
        bindRecyclerView(targetContainer) { onVisibleIndexChanged(it) }
        post { notifyVisibleIndex() }
    }

    fun stopVisibilityTracking() {
        scrollEnabled = false
        clearRecyclerView()
    }

    private fun bindRecyclerView(targetContainer: ViewGroup, onVisibleIndexChanged: (Int) -> Unit) {
        filterGroup = targetContainer
        visibleIndexListener = onVisibleIndexChanged
    }

    private fun clearRecyclerView() {
        filterGroup = null
        visibleIndexListener = null
    }

    private fun notifyVisibleIndex() {
        filterGroup ?: return
        visibleIndexListener?.invoke(computeVisibleIndex())
    }

    /**
     * Skips hidden or zero-sized children and those that getChildVisibleRect reports as not
     * visible. Later matches overwrite earlier ones, so the result is the row position of the last
     * child overlapping the padded viewport, or -1 if none does. For example, if the children at
     * positions 1 and 2 both overlap, the result is 2.
     */
    private fun computeVisibleIndex(): Int {
        val targetContainer = filterGroup ?: return -1
        var visibleOriginalIndex = -1

        val scrollLeft = paddingLeft
        val scrollRight = width - paddingRight

        for (index in 0 until targetContainer.childCount) {
            val child = targetContainer.getChildAt(index) ?: continue
            if (child.visibility != VISIBLE || child.width == 0 || child.height == 0) continue

            val childRect = Rect()
            if (!getChildVisibleRect(child, childRect, null)) continue

            val isVisible = childRect.right > scrollLeft && childRect.left < scrollRight
            if (isVisible) visibleOriginalIndex = index
        }

        return visibleOriginalIndex
    }

    private fun applyPendingItems() {
        pendingItems?.let {
            sfItems = it
            pendingItems = null
        }
    }

    /**
     * Only a visible container is searched, so chips in a hidden bottom row are never matched.
     */
    private fun findChildByFilterId(targetContainer: ViewGroup?, id: String): View? {
        targetContainer ?: return null
        if (targetContainer.visibility != VISIBLE) return null
        for (i in 0 until targetContainer.childCount) {
            val child = targetContainer.getChildAt(i)
            if (child.getTag(R.id.horizontal_filter_linear_top) == id) return child
        }
        return null
    }

    /**
     * Refreshes the selection state of the group chip for selectedFilterId. A group chip, or a
     * group-type id present in sfItems, targets itself. Any other id targets the chip named by its
     * groupId in the view model's filter map, and an id without a group stops here.
     */
    fun highlightFilter(theme: Theme?, selectedFilterId: String, refresh: Boolean) {
        val vm = viewModel ?: return
        if (selectedFilterId.isBlank()) return

        val currentItems = sfItems
        if (currentItems.isEmpty()) return

        val selectedInList = currentItems.find { it.id == selectedFilterId }

        // 선택된 필터 자체가 그룹 칩이 아니면 소속 그룹 칩을 대상으로 함
        val isGroup =
            selectedInList != null && (selectedInList.isGroup || isGroupSelection(selectedFilterId))

        val groupFilterId =
            if (isGroup) {
                selectedFilterId
            } else {
                val filterData = vm.filterData
                val filter = filterData?.filterMap?.get(selectedFilterId)
                val groupId = filter?.groupId
                groupId?.takeIf { it.isNotBlank() } ?: return
            }

        val singleFilterData = currentItems.find { it.id == groupFilterId } ?: return
        // A non-group selection proceeds only if the chip resolved from it is a group item or
        // selectedFilterId is a group-type id.
        if (!isGroup && !singleFilterData.isGroup && !isGroupSelection(selectedFilterId)) return

        val targetView =
            findChildByFilterId(topLinear, groupFilterId)
                ?: findChildByFilterId(bottomLinear, groupFilterId)
                ?: return
        // Drawer chips carry a different holder type and are left untouched.
        val exposedFilterChipVH =
            targetView.getTag(R.id.horizontal_filter_linear_bottom) as? HorizontalExposedFilterViewHolder
                ?: return
        exposedFilterChipVH.bindSelectionState(selectedFilterItem = singleFilterData, theme = theme, isContentChanged = refresh)
    }

    /**
     * True only for the sort and view-type group shortcut ids.
     */
    fun isGroupSelection(selectedId: String): Boolean =
        selectedId == FilterShortcut.Type.SORT_GROUP.toString() ||
            selectedId == FilterShortcut.Type.VIEW_TYPE_GROUP.toString()

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = if (scrollEnabled) super.onInterceptTouchEvent(ev) else false

    override fun onTouchEvent(ev: MotionEvent?): Boolean = if (scrollEnabled) super.onTouchEvent(ev) else false

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // Each scroll step re-reports the visible position while tracking is on.
        notifyVisibleIndex()
    }

    /**
     * Snapshot of the current children, in order.
     */
    private fun LinearLayout.children(): List<View> = (0 until childCount).map { getChildAt(it) }

    private companion object {
        const val DRAWER_ID = "DRAWER_FILTER"
    }
}
