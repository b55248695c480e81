/*
 * Shows filter groups from FilterData as a flattened list of pill sections in a RecyclerView and
 * sends taps back to a FilterContract.ViewController. setFilterDataSet turns each non-null
 * FilterGroup into a FilterGroupSection and gives the sections to the adapter. updateState then
 * rebinds, calls the subclass refreshDrawer hook and uses up any pending scroll request stored by
 * setPendingExpandAction. Item and section clicks ask the controller to reload filter data, with a
 * PORTION reset for refetchable groups and NONE otherwise, then refresh the affected rows.
 * Subclasses supply the views, adapter, impression manager and divider style, and
 * addDividerDecoration draws a colored band above position 0 and above serviceSectionPosition.
 */
package com.telvilia.mobile.commonui.filter.widget.drawer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.enums.FilterDrawerViewType
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.commonui.filter.FilterItemImpressionManager
import com.telvilia.mobile.commonui.widget.CommonErrorView
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter
import com.telvilia.mobile.commonui.widget.list.adapter.GroupExpandableRecyclerAdapter.GroupIndex
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.getColorSafely

abstract class BaseFilterDrawerFlattenPillView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), FilterContract.Drawer, GroupExpandableRecyclerAdapter.OnItemClickListener {

    protected var filterData: FilterData? = null
    protected var controller: FilterContract.ViewController? = null
    // Adapter position where the "SERVICE" group section starts; a top divider is drawn there.
    private var serviceSectionPosition = 0
    /**
     * Set by setPendingExpandAction and cleared by the next updateState, so a request applies to
     * one rebind only.
     */
    private var pendingExpandAction: PendingExpandAction? = null

    /**
     * Supplied by subclasses; this class toggles their visibility in setLoadingStatus and attaches
     * decorations and impression recording to filterRecycler.
     */
    abstract val filterRecycler: RecyclerView
    abstract val loadingView: View
    abstract val emptyView: View
    abstract val networkErrorView: CommonErrorView
    abstract override fun getFilterDrawerViewType(): FilterDrawerViewType
    abstract val filterItemImpressionManager: FilterItemImpressionManager
    abstract val adapter: FilterGroupFlattenPillAdapter

    /**
     * Subclass hook, run after the rebind in updateState and after item and section clicks.
     */
    abstract fun refreshDrawer()

    /**
     * Pixel height of the gap reserved above position 0 and above serviceSectionPosition, and the
     * height of the band painted there.
     */
    abstract fun getTopDividerHeight(): Int

    /**
     * A null result keeps the gaps from getTopDividerHeight but paints nothing in them.
     */
    abstract fun getTopDividerColor(): Int?

    override fun setDrawerLayoutCompletedListener(drawerLayoutCompletedListener: FilterContract.DrawerLayoutCompletedListener) {
    }

    override fun setFilterDataSet(filterData: FilterData, filterShortcutBar: FilterShortcutBar?) {
        this.filterData = filterData
        val filterGroupList = filterData.filterGroupList
        val sections = buildFilterSections(filterGroupList)
        // Group ids are compared with the literal "SERVICE", and the first matching section wins.
        val serviceSection = sections.firstOrNull {
            (it.tag as FilterGroup?)?.id == "SERVICE"
        }
        // With no SERVICE group this falls back to 0, so both divider rules land on the first row.
        serviceSectionPosition = serviceSection?.childCount ?: 0
        adapter.setFilterDataAndSections(filterData, sections)
    }

    override fun setProductListDataSet(productListData: ProductListData) {
    }

    override fun setPendingExpandAction(group: FilterGroup?, isAllExpand: Boolean) {
        // The second flag is always true here, and a null group makes the later scroll go to the
        // top.
        pendingExpandAction = PendingExpandAction(group, true, isAllExpand)
    }

    override fun setViewController(controller: FilterContract.ViewController) {
        this.controller = controller
        filterItemImpressionManager.setFilterViewController(controller)
    }

    override fun setLoggable(loggable: Boolean) {
    }

    override fun setLoadingStatus(loadingStatus: FilterLoadingStatus) {
        // LOADING only shows the loading and empty views and leaves the recycler and error view as
        // they were; any status not listed changes nothing.
        when (loadingStatus) {
            FilterLoadingStatus.DONE -> {
                filterRecycler.visibility = View.VISIBLE
                loadingView.visibility = View.GONE
                networkErrorView.visibility = View.GONE
                emptyView.visibility = View.GONE
            }
            FilterLoadingStatus.LOADING -> {
                loadingView.visibility = View.VISIBLE
                emptyView.visibility = View.VISIBLE
            }
            FilterLoadingStatus.FAIL -> {
                filterRecycler.visibility = View.GONE
                loadingView.visibility = View.GONE
                networkErrorView.visibility = View.VISIBLE
                emptyView.visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }

    override fun updateState() {
        // The full rebind and refreshDrawer run before the scroll, so getItemPosition works on the
        // current sections.
        adapter.notifyDataSetChanged()
        refreshDrawer()
        scrollToPendingExpandGroup()
    }

    // Scrolls to the header of the pending group (or to the top) and clears the pending action.
    private fun scrollToPendingExpandGroup() {
        pendingExpandAction?.let {
            // Example: if the pending group's id matches the third FilterGroupSection,
            // sectionIndex is 2 and the target is the adapter position of GroupIndex(2, 0); a null
            // group or no match gives 0.
            val targetPosition = it.group?.let { group ->
                val sectionIndex = adapter.sections?.filterIsInstance<FilterGroupSection>()
                    ?.indexOfFirst { section -> (section.tag as FilterGroup?)?.id == group.id } ?: -1
                if (sectionIndex != -1) adapter.getItemPosition(GroupIndex(sectionIndex, 0)) else 0
            } ?: 0
            (filterRecycler.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(targetPosition, 0)
        }
        // Cleared even when the layout manager is not a LinearLayoutManager and no scroll
        // happened.
        pendingExpandAction = null
    }

    private fun buildFilterSections(groups: List<FilterGroup?>): List<FilterGroupSection> {
        val sections = mutableListOf<FilterGroupSection>()

        if (CollectionUtil.isNotEmpty(groups)) {
            for (group in groups) {
                if (group == null) continue
                // A group that cannot expand is treated as expanded, so isExpandable false and
                // isExpanded false still give isAllSelected true, while isVisible stays false.
                val hasChild = group.isExpandable
                var isExpand = group.isExpanded
                if (!hasChild) isExpand = true

                val section = FilterGroupSection(group)
                section.isEnabled = !group.isHidden
                section.isVisible = hasChild
                section.isAllSelected = isExpand
                section.refreshItems()
                sections.add(section)
            }
        }
        return sections
    }

    private fun refreshGroupSection(section: FilterGroupSection?, index: GroupIndex?) {
        // Returns without any notify call when the section, its tag or the index is null.
        if (section?.tag == null || index == null) return

        val sectionIndex = GroupIndex(index.sectionIndex, 0)
        var itemPosition = adapter.getItemPosition(sectionIndex)
        // The section header, at item index 0, is always rebound first.
        adapter.notifyItemChanged(itemPosition)

        val viewType = (section.tag as FilterGroup).viewType
        // HIERARCHY and RADIO rebuild the section's items before a full rebind, CHECKBOX rebinds
        // everything without rebuilding, and other view types rebind only the clicked row.
        if (viewType == FilterGroup.ViewType.HIERARCHY || viewType == FilterGroup.ViewType.RADIO) {
            section.refreshItems()
            adapter.notifyDataSetChanged()
        } else if (viewType == FilterGroup.ViewType.CHECKBOX) {
            adapter.notifyDataSetChanged()
        } else {
            itemPosition = adapter.getItemPosition(index)
            adapter.notifyItemChanged(itemPosition)
        }
    }

    protected fun addDividerDecoration() {
        filterRecycler.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val itemPosition = parent.getChildAdapterPosition(view)

                // Reserves the divider gap above the first row and above the row at
                // serviceSectionPosition.
                if (itemPosition == 0 || itemPosition == serviceSectionPosition) {
                    outRect.top = getTopDividerHeight()
                }

                if (itemPosition == serviceSectionPosition - 1) {
                    // The row just before the service section gets a negative 1 dp bottom offset,
                    // which pulls the next row up by one dp.
                    outRect.bottom = Dp.toPixels(-1, context)
                }
            }

            override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
                super.onDraw(canvas, parent, state)
                // Runs on every draw pass and builds a new Paint each time; a null color skips
                // painting.
                getTopDividerColor()?.let { color ->
                    val paint = Paint().apply {
                        this.color = parent.context.getColorSafely(color)
                    }
                    for (index in 0 until filterRecycler.childCount) {
                        val child = filterRecycler.getChildAt(index)
                        val position = filterRecycler.getChildAdapterPosition(child)
                        if (position == 0 || position == serviceSectionPosition) {
                            // Example: with a divider height of 8 px and a child top of 100, the
                            // band spans y 92 to 100 across the child's width, which fills the gap
                            // reserved in getItemOffsets.
                            val top = child.top.toFloat() - getTopDividerHeight()
                            val bottom = child.top
                            val left = child.left
                            val right = child.right
                            canvas.drawRect(
                                left.toFloat(), top,
                                right.toFloat(), bottom.toFloat(), paint)
                        }
                    }
                }
            }
        })
    }

    override fun onItemClickListener(view: View?, index: GroupIndex?) {
        // The section is looked up before index is checked; a null index returns before any
        // controller call.
        val section = adapter.getSectionForIndex(index) as FilterGroupSection?
        if (index == null) return

        if (section != null) {
            val filter = section.getChild(index.itemIndex)
            // Only a child that holds a filter triggers the reload, logging and refreshDrawer;
            // refreshGroupSection below runs either way.
            if (filter.filter != null) {
                val group = section.tag as FilterGroup
                // Refetchable groups reload with a PORTION reset, others with NONE.
                if (group.isRefetchable) {
                    controller?.loadFilterData(group, filter.filter, FilterResetType.PORTION)
                } else {
                    controller?.loadFilterData(group, filter.filter, FilterResetType.NONE)
                }
                controller?.logDrawerFilterItemClick(group, filter.filter)

                refreshDrawer()
            }
        }
        refreshGroupSection(section, index)
    }

    override fun expandGroup(groupPosition: Int) {
    }

    override fun collapseGroup() {
        // Collapsing stops impression recording, and onOpenDrawer can start it again.
        filterItemImpressionManager.stopRecord()
    }

    override fun onSectionItemClickListener(view: View?, index: GroupIndex?, filter: Filter?) {
        val section = adapter.getSectionForIndex(index) as FilterGroupSection?
        if (CommonFeatureFlag.isSearchFilterRedesignEnabled() && filter != null) {
            filter.selectionTimestamp = System.currentTimeMillis()
        }
        if (section != null) {
            val group = section.tag as FilterGroup
            // filter may be null here and is still passed to loadFilterData; only the log call
            // below needs it to be non-null.
            if (group.isRefetchable) {
                controller?.loadFilterData(group, filter, FilterResetType.PORTION)
            } else {
                controller?.loadFilterData(group, filter, FilterResetType.NONE)
            }
            filter?.let {
                controller?.logDrawerFilterItemClick(group, it)
            }
        }
        // refreshDrawer runs even when no section was found for the index.
        refreshDrawer()
    }

    override fun onOpenDrawer() {
        if (CommonABTestMap.isFilterItemImpressionEnabled()) {
            // Without a lifecycle owner in the view tree this returns early, which also skips
            // logFilterDrawerAbLogging.
            val owner = ViewTreeLifecycleOwner.get(this@BaseFilterDrawerFlattenPillView) ?: return
            filterItemImpressionManager.startRecord(filterRecycler, owner)
        }
        controller?.logFilterDrawerAbLogging()
    }

    override fun onDetachedFromWindow() {
        // Recording stops before the detach is passed on to the superclass.
        filterItemImpressionManager.stopRecord()
        super.onDetachedFromWindow()
    }

    override fun toView(): BaseFilterDrawerFlattenPillView {
        return this
    }

    companion object
}
