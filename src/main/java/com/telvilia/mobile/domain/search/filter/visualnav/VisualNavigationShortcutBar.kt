/*
 * A horizontal bar of visual navigation pills built on a RecyclerView and its adapter.
 * bindFilterData resolves each FILTER-type shortcut to its filter through the filter map and
 * stores the result. The adapter is filled only when release is called. release also hides the bar
 * if no filters were found, and after layout it scrolls to the selected pill. Tapping a pill
 * toggles its filter, updates the filter map and reports to the view controller, which must be set
 * beforehand for clicks, scroll reports and logging to reach anything.
 */
package com.telvilia.mobile.domain.search.filter.visualnav

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.NonNull
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus
import com.telvilia.mobile.common.domainmodel.search.FilterResetType
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.domainmodel.search.FilterViewStatus
import com.telvilia.mobile.common.domainmodel.search.FilterViewStatusHelper
import com.telvilia.mobile.common.domainmodel.search.ProductListData
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.commonui.filter.widget.shortcut.HorizontalScrollable
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.foundation.util.view.CompatUtils
import kotlin.jvm.JvmOverloads

class VisualNavigationShortcutBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr),
    FilterContract.View,
    VisualShortcutClickListener,
    HorizontalScrollable {

    private var viewController: FilterContract.ViewController? = null
    private var loggable = false
    private var filters: List<Filter>? = null
    private var filterData: FilterData? = null
    private var shortcutBar: FilterShortcutBar? = null
    /**
     * Created with this bar as its click listener, so pill taps arrive in onShortcutClick.
     */
    private val adapter = VisualNavigationAdapter(this)
    private val recyclerView: RecyclerView

    init {
        recyclerView = RecyclerView(context)

        recyclerView.run {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                resources.getDimensionPixelSize(R.dimen.visual_navigation_list_height))
            val linearLayoutManager = LinearLayoutManager(context)
            linearLayoutManager.orientation = RecyclerView.HORIZONTAL
            layoutManager = linearLayoutManager

            val horizontalPadding = resources.getDimensionPixelSize(R.dimen.visual_navigation_list_horizontal_padding)
            val verticalPadding = resources.getDimensionPixelSize(R.dimen.visual_navigation_list_vertical_padding)

            setPadding(0, verticalPadding, 0, verticalPadding)
            // Applies the horizontal padding as an outer margin on the first and last items only,
            // not on the RecyclerView itself. With a single item, only the left margin is set,
            // because the first check wins.
            addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View,
                                            parent: RecyclerView,
                                            state: RecyclerView.State) {
                    val adapter: RecyclerView.Adapter<*>? = parent.adapter
                    // Falls back to -1 when there is no adapter, so itemCount - 1 is -2 and no
                    // item is treated as last.
                    val itemCount: Int = adapter?.itemCount ?: -1

                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = horizontalPadding
                    } else if (parent.getChildAdapterPosition(view) == itemCount - 1) {
                        outRect.right = horizontalPadding
                    }
                }
            })
            this.adapter = this@VisualNavigationShortcutBar.adapter
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Only horizontal movement is reported, tagged with this bar's hash code and
                    // the x delta.
                    if (dx != 0) {
                        viewController?.onShortcutBarScrolled(FilterShortcutBar.Type.VISUAL_NAVIGATION,
                            this@VisualNavigationShortcutBar.hashCode(), dx)
                    }
                }
            })
        }
        addView(recyclerView)
    }

    override fun getContainerView(): VisualNavigationShortcutBar {
        return this
    }

    override fun setLoadingStatus(status: FilterLoadingStatus) {
        // An INIT status empties the adapter; other statuses leave it unchanged.
        if (status == FilterLoadingStatus.INIT) {
            clearAdapter()
        }
    }

    override fun setProductListDataSet(productListData: ProductListData) {
        // not used
    }

    override fun setLoggable(isLoggable: Boolean) {
        loggable = isLoggable
    }

    override fun setViewController(controller: FilterContract.ViewController) {
        viewController = controller
    }

    override fun bindFilterData(filterData: FilterData, shortcutBar: FilterShortcutBar?) {
        if (shortcutBar == null) {
            clearAdapter()
            return
        }

        // Null shortcuts, shortcuts not of FILTER type and shortcuts missing from the filter map
        // are skipped. The collected filters therefore keep shortcut order but can be shorter than
        // the shortcuts.
        val shortcuts = shortcutBar.shortcuts
        val filters: MutableList<Filter> = ArrayList<Filter>()

        shortcuts?.forEach { shortcut ->
            shortcut?.let {
                if (it.type == FilterShortcut.Type.FILTER) {
                    filterData.filterMap.get(it.id)?.let { filter ->
                        filters.add(filter)
                    }
                }
            }
        }

        // The stored state reaches the adapter only on the next release call.
        this.filters = filters
        this.filterData = filterData
        this.shortcutBar = shortcutBar

        // An empty or missing shortcut list also clears the adapter, yet the state above is still
        // stored and logging still runs.
        if (shortcuts == null || shortcuts.isEmpty()) {
            clearAdapter()
        }

        if (loggable) {
            viewController?.logShortcutBar(shortcutBar, filters)
        }
    }

    override fun release() {
        // Visibility depends on the filters found at bind time, so a bar with shortcuts but no
        // matching filters is hidden.
        if (filters?.isNotEmpty() == true) {
            setVisibility(View.VISIBLE)
            adapter.setFilters(filters)
            adapter.setShortcuts(shortcutBar?.shortcuts)
            adapter.notifyDataSetChanged()

            // Scrolling waits for the next global layout so the layout manager has laid out the
            // items. The listener removes itself so it runs only once.
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    CompatUtils.removeOnGlobalLayoutListener(recyclerView, this)
                    scrollToSelectedFilter(adapter.getFilters(), shortcutBar?.shortcuts)
                }
            })
        } else {
            setVisibility(View.GONE)
        }
    }

    override fun setViewStatus(@NonNull status: FilterViewStatus) {
        FilterViewStatusHelper.setViewStatus(this@VisualNavigationShortcutBar, status)
    }

    private fun clearAdapter() {
        // Only the shortcuts are cleared and the filters stay in the adapter. The count still
        // drops to zero because it follows the shortcuts.
        val filterAdapter = recyclerView.adapter
        if (filterAdapter is VisualNavigationAdapter) {
            filterAdapter.setShortcuts(null)
            filterAdapter.notifyDataSetChanged()
        }
    }

    private fun scrollToPosition(position: Int, offset: Int) {
        val layoutManager = recyclerView.layoutManager
        val linearLayoutManager = if (layoutManager is LinearLayoutManager) layoutManager else null
        linearLayoutManager?.scrollToPositionWithOffset(position, offset)
    }

    /**
     * Chooses the start position. For filters [a, b, c, d] with b and c selected, the backward
     * scan hits i=2 and scrolls there with the offset. With only d selected, it scrolls to 3 with
     * zero offset. With none selected, it goes to 0.
     */
    private fun scrollToSelectedFilter(filters: List<Filter>?, shortcuts: List<FilterShortcut?>?) {
        if (!filters.isNullOrEmpty() && !shortcuts.isNullOrEmpty()) {
            // When two neighbouring filters are selected, scroll to the later one with an offset
            for (i in filters.size - 1 downTo 1) {
                if (filters[i].isSelected && filters[i - 1].isSelected) {
                    scrollToPosition(i, resources.getDimension(R.dimen.visual_navigation_scroll_to_offset).toInt())
                    return
                }
            }
            // When several unpaired filters are selected, the last one wins.
            var selected = -1
            for (i in filters.indices) {
                if (filters[i].isSelected) {
                    selected = i
                }
            }
            if (selected == -1) {
                scrollToPosition(0, 0)
            } else {
                scrollToPosition(selected, 0)
            }
        }
    }

    override fun scrollToX(scrollX: Int) {
        val layoutManager = recyclerView.layoutManager
        val linearLayoutManager = if (layoutManager is LinearLayoutManager) layoutManager else null
        // Restores a pixel scroll by placing item 0 at a negative offset; for example, scrollX 120
        // puts item 0 at -120.
        linearLayoutManager?.scrollToPositionWithOffset(0, -scrollX)
    }

    override fun onShortcutClick(filter: Filter?, shortcut: FilterShortcut) {
        // Taps on shortcuts without a filter do nothing.
        if (filter == null) return
        val currentShortcutBar: FilterShortcutBar? = shortcutBar
        val filterGroup: FilterGroup? = filterData?.filterGroupMap?.get(filter.groupId)

        // The selection flip and the map update happen before any controller call, so the
        // controller calls that follow see the toggled filter.
        FilterUtils.setFilterSelected(filter, !filter.isSelected)
        FilterUtils.updateFilterMap(filterData?.filterMap, filter)

        viewController?.let {
            it.onShortcutClicked()
            // FORCE_FETCH_FILTERS is passed even when the group lookup failed and filterGroup is
            // null. The selection report below runs only when both the bar and the group are
            // present.
            it.applyFilter(filterGroup, filter, FilterResetType.FORCE_FETCH_FILTERS)

            currentShortcutBar?.let { sb ->
                filterGroup?.let { fg ->
                    it.onShortcutFilterSelected(sb, fg, filter)
                }
            }
        }
    }
}
