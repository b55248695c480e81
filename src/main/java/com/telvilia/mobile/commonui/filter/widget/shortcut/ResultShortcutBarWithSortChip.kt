/*
 * Result shortcut bar that adds a sort chip beside the toggle items handled by its base class.
 * setFilterDataSet stores the sort group only when the first shortcut is a FILTER_GROUP.
 * updateState then shows the chip with the title of that group's first selected filter, or hides
 * it. Tapping the chip opens the filter drawer for the stored group and logs the sort click.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.rds.parts.ContainerButton

/**
 * 정렬 칩이 있는 버전
 */
class ResultShortcutBarWithSortChip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseViewToggleResultShortcutBar(context, attrs, defStyleAttr), FilterContract.View {

    /**
     * Kotlin runs init blocks and property initializers in declaration order, so this inflation
     * must stay above the findViewById lookups below, or they would find no views.
     */
    init {
        inflate(context, R.layout.common_view_filter_shortcut_result_with_sort_chip, this)
    }

    private val layoutToggle: ViewGroup = findViewById(R.id.layout_toggle_item)
    private val sortButton: ContainerButton = findViewById(R.id.button_sort)

    private var loggable: Boolean = false
    /**
     * Overrides the base class property, so the base class uses the controller set through
     * setViewController.
     */
    override var controller: FilterContract.ViewController? = null
    private var filterGroup: FilterGroup? = null
    private var shortcutBar: FilterShortcutBar? = null
    private var productListData2: ProductListData? = null

    init {
        // The click label is the exposed-filter string with "_sort" appended, and the drawer opens
        // for the stored group, which stays null until a FILTER_GROUP shortcut arrives.
        ClickHookDispatcher.setOnClickListener(sortButton, View.OnClickListener {
            context.getString(R.string.click_exposed_filter_button).run {
                "${this}_sort"
            }.also { clickLabel ->
                controller?.openFilterDrawer(filterGroup, clickLabel)
                controller?.logSortButtonClick()
            }
        })
    }

    /**
     * Gives the base class the container that holds the toggle items.
     */
    override fun getLayoutToggle(): ViewGroup {
        return layoutToggle
    }

    private fun updateSortChip(filterGroup: FilterGroup?) {
        val sort = FilterUtils.findFirstSelected(filterGroup)

        // The chip is shown only when there is a group with a selected filter in it, so a group
        // with nothing selected hides the chip.
        if (filterGroup != null && sort != null) {
            sortButton.visibility = View.VISIBLE
            sortButton.text = sort.title
        } else {
            sortButton.visibility = View.GONE
        }
    }

    // Begin implements FilterContract.View
    override fun setViewController(viewController: FilterContract.ViewController) {
        this.controller = viewController
    }

    override fun setLoggable(loggable: Boolean) {
        this.loggable = loggable
    }

    override fun setLoadingStatus(loadingStatus: FilterLoadingStatus) {
        // do nothing
    }

    override fun setFilterDataSet(filterData: FilterData, shortcutBar: FilterShortcutBar?) {
        // The impression is logged with an empty filter list, whatever the shortcuts hold.
        if (loggable) {
            shortcutBar?.let {
                controller?.logShortcutBarImpression(it, listOf())
            }
        }

        // Only a first shortcut of type FILTER_GROUP updates the stored bar and group, and
        // otherwise the previous values stay, so the chip keeps its last group.
        shortcutBar?.shortcuts?.firstOrNull()
            ?.takeIf { it.type == FilterShortcut.Type.FILTER_GROUP }
            ?.also {
                this.shortcutBar = shortcutBar
                filterGroup = filterData.filterGroupMap[it.id]
            }
    }

    override fun updateState() {
        // The chip is refreshed from the group stored by the last matching setFilterDataSet.
        updateSortChip(filterGroup)
        productListData2?.run {
            showNextViewType(viewType)
        }
    }

    override fun setProductListDataSet(productListData: ProductListData) {
        // do nothing
    }
    // End implements FilterContract.View

    override fun toView(): View = this

}
