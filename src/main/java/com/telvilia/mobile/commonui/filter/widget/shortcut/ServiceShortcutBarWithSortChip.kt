/*
 * Shows a fixed-height filter bar with a filter button, a sort chip and a row of service shortcut
 * checkboxes built from shortcut bar data. setFilterDataSet stores the filter data, finds the sort
 * group, pairs each FILTER-type shortcut with the filter of the same id and rebuilds one holder
 * view per pair. updateState then sets the filter button badge, binds every holder with its
 * enabled and checked state and shows or hides the sort chip. So updateState must follow
 * setFilterDataSet before the shortcuts show content. Clicks on shortcuts or buttons go to the
 * view controller, so nothing is loaded or logged until setViewController has been called.
 */
package com.telvilia.mobile.commonui.filter.widget.shortcut

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.arch.core.util.Function
import androidx.core.util.Pair
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.FilterValueType
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterContentAction
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.architecture.activity.marker.BrandShopProductListActivityMarker
import com.telvilia.mobile.commonui.architecture.activity.marker.CategoryProductListActivityMarker
import com.telvilia.mobile.commonui.architecture.activity.marker.SearchRenewActivityMarker
import com.telvilia.mobile.commonui.filter.widget.FilterContentViewBinder
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.foundation.util.CollectionUtil
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.ContainerButton
import dagger.hilt.android.EntryPointAccessors
import java.util.ArrayList

class ServiceShortcutBarWithSortChip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), FilterContract.ShortcutBar {

    private val contentLayout: ViewGroup
    private val filterButton: ContainerButton
    private val sortButton: ContainerButton
    /**
     * Keys pair a shortcut with its filter, and the filter is null when filterMap has no entry for
     * the shortcut id; mutableMapOf keeps insertion order, so holders are bound in the order the
     * shortcuts arrived.
     */
    private val holderMap: MutableMap<Pair<FilterShortcut, Filter?>, ShortcutViewHolder> = mutableMapOf()

    private lateinit var crashlytics: CrashlyticsWrapper
    private var loggable: Boolean = false
    private var viewController: FilterContract.ViewController? = null

    private var filterData: FilterData? = null
    private var shortcutBar: FilterShortcutBar? = null
    private var sortGroup: FilterGroup? = null

    /**
     * When this dimension is positive, onMeasure forces it as an exact height whatever the parent
     * asks for.
     */
    private var barHeight = 0

    init {
        inflate(context, R.layout.common_view_filter_shortcut_services_with_sort_chip, this)
        crashlytics = EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint::class.java).getCrashlytics()
        contentLayout = findViewById(R.id.layout_content)
        filterButton = findViewById(R.id.button_filter)
        sortButton = findViewById(R.id.button_sort)

        filterButton.setEndIconResource(com.telvilia.mobile.rds.elements.R.drawable.rds_ic_filtercheck_fill_12)
        setBackgroundResource(R.color.rds_white)
        isClickable = true
        isFocusable = true
        isFocusableInTouchMode = true
        barHeight = resources.getDimensionPixelSize(R.dimen.filter_bar_view_height)

        val divider = findViewById<View>(R.id.divider)
        val activity = ActivityUtil.findActivity(context)
        // On these three activity types the divider is removed and takes no space.
        if (activity is CategoryProductListActivityMarker
            || activity is SearchRenewActivityMarker
            || activity is BrandShopProductListActivityMarker) {
            divider.visibility = View.GONE
        }

        // The "_all" suffix tells the controller that the generic filter button opened the drawer;
        // null asks for no particular group.
        ClickHookDispatcher.setOnClickListener(filterButton) { view ->
            val parameterValue = context.getString(R.string.click_exposed_filter_button) + "_all"
            viewController?.openFilterDrawer(null, parameterValue)
            viewController?.logFilterButtonClick()
        }
        // sortGroup may be null when the data has no sort group, but then updateSortButton has
        // already hidden this chip.
        ClickHookDispatcher.setOnClickListener(sortButton) { view ->
            val parameterValue = context.getString(R.string.click_exposed_filter_button) + "_sort"
            viewController?.openFilterDrawer(sortGroup, parameterValue)
            viewController?.logSortButtonClick()
        }
    }

    /**
     * The first item (hasMargin false) gets no left margin. Later items get 4dp when there is one
     * shortcut, and 6dp minus 12dp, that is -6dp, when there are several, so neighbouring items
     * overlap by 6dp.
     */
    private fun createShortcutHolder(group: ViewGroup, hasMargin: Boolean, multipleShortcuts: Boolean): ShortcutViewHolder {
        val layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT)
        if (hasMargin) {
            val margin = if (multipleShortcuts) {
                Dp.convertToPixels(context, 6)
            } else {
                Dp.convertToPixels(context, 4)
            }
            layoutParams.leftMargin = if (multipleShortcuts) margin - Dp.convertToPixels(context, 12) else margin
        }
        val view: View = inflateShortcutView(group, multipleShortcuts)
        view.layoutParams = layoutParams
        return ShortcutViewHolder(view)
    }

    /**
     * Several shortcuts use the "b" item layout and a single shortcut uses the "c" layout; both
     * must contain checkbox_service and layout_left for ShortcutViewHolder.
     */
    private fun inflateShortcutView(group: ViewGroup, multipleShortcuts: Boolean): View {
        return if (multipleShortcuts) {
            LayoutInflater.from(group.context).inflate(R.layout.item_filter_checkbox_rds_left_b, group, false)
        } else {
            LayoutInflater.from(group.context).inflate(R.layout.item_filter_checkbox_rds_left_c, group, false)
        }
    }

    /**
     * The end icon is the selected-filter badge; clickability is set again every time.
     */
    private fun updateFilterButtonState(hasValidFilter: Boolean) {
        filterButton.setEndIconVisibility(hasValidFilter)
        filterButton.isClickable = true
    }

    /**
     * Nothing is bound while filterData or its filterMap is null; only the container visibility is
     * updated then.
     */
    private fun bindShortcutHolders(holderMap: Map<Pair<FilterShortcut, Filter?>, ShortcutViewHolder>) {
        contentLayout.visibility = if (CollectionUtil.isMapEmpty(holderMap)) View.GONE else View.VISIBLE
        filterData?.filterMap?.also { filterMap ->
            holderMap.forEach { item ->
                val valid = FilterUtils.isFilterInMap(filterMap, item.key.second)
                // A shortcut whose filter is null always counts as unselected.
                val isSelected = item.key.second?.isSelected == true
                item.value.run {
                    // A holder is bound and gets its state only when the pair has a shortcut, but
                    // the sub-service update below runs for every entry.
                    item.key.first?.also { shortcut ->
                        val clickListener = View.OnClickListener { view ->
                            onShortcutClick(item.key.second, this@ServiceShortcutBarWithSortChip, view)
                        }
                        bind(shortcut, clickListener)
                        updateState3(valid, isSelected)
                    }
                }
                updateSubServiceShortcut(item.key.second)
            }
        }
    }

    private fun updateSortButton(sortFilterGroup: FilterGroup?) {
        // The chip is shown only when the group exists and has a selected entry, and it shows that
        // entry's title, for example the active sort order.
        val selectedFilter = FilterUtils.findFirstSelectedInGroup(sortFilterGroup)

        if (sortFilterGroup != null && selectedFilter != null) {
            sortButton.visibility = VISIBLE
            sortButton.setText(selectedFilter.title)
        } else {
            sortButton.visibility = GONE
        }
    }

    /**
     * Only filters with children affect the SUB_SERVICE shortcut; leaf or null filters leave it as
     * it is. If several parent filters are bound, the last one in map order sets the final state.
     */
    private fun updateSubServiceShortcut(filter: Filter?) {
        if (filter?.children.isNullOrEmpty().not()) {
            if (filter?.isSelected == true) {
                viewController?.showShortcut(FilterShortcutBar.Type.SUB_SERVICE)
            } else {
                viewController?.hideShortcut(FilterShortcutBar.Type.SUB_SERVICE)
            }
        }
    }

    private fun setFilterButton320Style(multipleShortcuts: Boolean) {
        // Applies only to several shortcuts on screens narrower than 360dp: the filter button is
        // allowed to shrink to 56dp and loses its start icon to make room.
        if (multipleShortcuts && DeviceInfoUtil.getScreenWidth(context) < Dp.convertToPixels(context, 360)) {
            filterButton.setMinWidth(Dp.convertToPixels(context, 56))
            filterButton.setStartIcon(null)
        }
    }

    private fun setFilterButtonMarginRight(multipleShortcuts: Boolean) {
        // With a single shortcut the right margin is not written here, so it keeps its current
        // value.
        if (multipleShortcuts) {
            val layoutParams = filterButton.layoutParams as MarginLayoutParams
            layoutParams.rightMargin = Dp.convertToPixels(context, 8)
        }
    }

    private fun setServiceLayoutMarginLeft(shortcuts: List<Pair<FilterShortcut, Filter?>>) {
        // More than one shortcut counts as multiple; size is never null, so the fallback false is
        // not reached.
        val multipleShortcuts = shortcuts.size?.let { it > 1 } ?: false
        val margin = if (multipleShortcuts) {
            Dp.convertToPixels(context, 6)
        } else {
            Dp.convertToPixels(context, 4)
        }
        // Several shortcuts give 6dp minus 8dp, that is -2dp, which pulls the row toward the
        // filter button; a single shortcut gets 4dp.
        val serviceLayoutMargin = if (multipleShortcuts) margin - Dp.convertToPixels(context, 8) else margin
        val serviceLayoutParams = contentLayout.layoutParams as MarginLayoutParams
        serviceLayoutParams.leftMargin = serviceLayoutMargin
    }

    private fun setupServiceShortcutsView(shortcuts: List<Pair<FilterShortcut, Filter?>>) {
        // Old holders and views are dropped first so that a repeated call does not add a second
        // set of items.
        holderMap.clear()
        contentLayout.removeAllViews()
        setServiceLayoutMarginLeft(shortcuts)
        val multipleShortcuts = shortcuts.size?.let { it > 1 } ?: false
        setFilterButtonMarginRight(multipleShortcuts)
        setFilterButton320Style(multipleShortcuts)
        shortcuts.forEachIndexed { index, shortcut ->
            val hasMarginVertical = index > 0
            val serviceHolder = createShortcutHolder(contentLayout, hasMarginVertical, multipleShortcuts)
            contentLayout.addView(serviceHolder.view)
            holderMap[shortcut] = serviceHolder
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, if (barHeight > 0) MeasureSpec.makeMeasureSpec(barHeight, MeasureSpec.EXACTLY) else heightMeasureSpec)
    }

    override fun toView(): View = this

    override fun setFilterDataSet(filterData: FilterData, shortcutBar: FilterShortcutBar?) {
        this.filterData = filterData
        // The sort group is read even when shortcutBar is null, so the sort chip still works
        // without shortcuts.
        this.sortGroup = filterData.filterGroupMap.get(FilterValueType.SORT_KEY.valueType)
        // When the bar or its shortcut list is null, nothing is rebuilt and the existing holders
        // stay.
        if (null != shortcutBar && shortcutBar.shortcuts != null) {
            val shortcuts: List<FilterShortcut> = shortcutBar.shortcuts!!
            if (shortcuts.isEmpty()) {
                holderMap.clear()
                return
            }
            val listShortcuts: MutableList<Pair<FilterShortcut, Filter?>> = ArrayList()
            val filters: MutableList<Filter?> = ArrayList()
            shortcuts.forEach { shortcut ->
                if (shortcut?.type == FilterShortcut.Type.FILTER) {
                    val filter = filterData.filterMap.get(shortcut.id)
                    listShortcuts.add(Pair(shortcut, filter))
                    filters.add(filter)
                }
            }
            this.filterData = filterData
            this.shortcutBar = shortcutBar
            setupServiceShortcutsView(listShortcuts)
            // The impression is logged only if setLoggable(true) came earlier; filters may contain
            // nulls for unknown ids.
            if (loggable) {
                viewController?.logShortcutBarImpression(shortcutBar, filters)
            }
        }
    }

    override fun setProductListDataSet(productListData: ProductListData) {
    }

    /**
     * DONE makes the container clickable again but does not call setEnabled, so after FAIL it
     * stays disabled.
     */
    override fun setLoadingStatus(status: FilterLoadingStatus) {
        when(status) {
            FilterLoadingStatus.DONE -> { contentLayout.isClickable = true }
            FilterLoadingStatus.LOADING -> { contentLayout.isClickable = false }
            FilterLoadingStatus.FAIL -> {
                contentLayout.isClickable = false
                contentLayout.setEnabled(false)
            }
            else -> { }
        }
    }

    override fun setLoggable(loggable: Boolean) {
        this.loggable = loggable
    }

    override fun setViewController(controller: FilterContract.ViewController) {
        viewController = controller
    }

    override fun updateState() {
        // Selected filters are collected from every group (no group excluded); with no filterData
        // the result is null and counts as empty.
        val statefulSelectedFilter = filterData?.let { FilterUtils.collectSelectedFiltersExcluding(it.filterGroupList, null) }
        val preSelectedFilter = filterData?.preSelectedFilter
        // A pre-selected filter also lights the badge, unless it is marked as a stub.
        val hasValidFilter = (CollectionUtil.isNotEmpty(statefulSelectedFilter)
                || (preSelectedFilter != null && preSelectedFilter.isStub.not()))
        updateFilterButtonState(hasValidFilter)
        bindShortcutHolders(holderMap)
        updateSortButton(sortGroup)
    }

    /**
     * Wraps one inflated shortcut item: the checkbox shows selection and FilterContentViewBinder
     * draws the shortcut's layout content into layout_left.
     */
    class ShortcutViewHolder(val view: View) {
        private val checkBox: CheckBox = view.findViewById(R.id.checkbox_service)
        private val leftLayout: ViewGroup = view.findViewById(R.id.layout_left)
        private val contentBinder: FilterContentViewBinder = FilterContentViewBinder(
            view.context, leftLayout, null
        )

        init {
            // A POPUP action inside the shortcut content opens an alert with the action value as
            // its message; the function returns null because the result is not used.
            contentBinder.registerAction(FilterContentAction.Type.POPUP, Function { input ->
                popup(this, input)
                null
            })
        }

        /**
         * The row click flips the checkbox itself and then runs the listener; a direct checkbox
         * tap lets the CheckBox toggle on its own, so both paths show the same change before the
         * listener runs.
         */
        fun bind(shortcut: FilterShortcut?, clickListener: View.OnClickListener) {
            ClickHookDispatcher.setOnClickListener(view) { onItemClick(clickListener, it) }
            ClickHookDispatcher.setOnClickListener(checkBox, clickListener)
            contentBinder.bind(shortcut?.layout)
        }

        /**
         * A disabled item is always shown unchecked, even if its filter is selected; the row stays
         * clickable while disabled.
         */
        fun updateState3(enable: Boolean, isChecked: Boolean) {
            view.isEnabled = enable
            view.isClickable = true
            contentBinder.setViewEnabled(enable)
            checkBox.isEnabled = enable
            checkBox.isChecked = enable && isChecked
        }

        private fun onItemClick(listener: View.OnClickListener?, view: View) {
            checkBox.isChecked = !checkBox.isChecked
            listener?.onClick(view)
        }

        companion object {
            private fun popup(holder: ShortcutViewHolder, item: FilterContentAction): Void? {
                CommonDialog.showAlert(holder.view.context, null, item.value,
                    holder.view.resources.getString(R.string.str_identify),
                    null, null)
                return null
            }
        }
    }

    companion object {
        /**
         * A null filter makes the click do nothing. Otherwise the filter and its ancestors are
         * toggled together and applyDeselectFilters runs on the filter map before the linked group
         * is looked up.
         */
        private fun onShortcutClick(filter: Filter?, chip: ServiceShortcutBarWithSortChip, view: View) {
            if (filter != null) {
                FilterUtils.setFilterAndAncestorsSelected(filter, !filter.isSelected)
                FilterUtils.applyDeselectFilters(chip.filterData?.filterMap, filter)
                val linkedFilterGroup: FilterGroup? = chip.filterData?.filterGroupMap?.get(filter.groupId)
                if (linkedFilterGroup != null) {
                    // A refetchable group asks for a partial reset when reloading; other groups
                    // reload with no reset.
                    val resetType = if (linkedFilterGroup.isRefetchable) FilterResetType.PORTION else FilterResetType.NONE

                    // The controller is notified of the change before the reload starts, and both
                    // click logs follow; the shortcut-bar log is skipped while shortcutBar is
                    // null.
                    chip.viewController?.also { controller ->
                        controller.notifyFilterDataChanged()
                        controller.loadFilterData(null, filter, resetType)
                        chip.shortcutBar?.also { controller.logShortcutFilterClick(it, linkedFilterGroup, filter) }
                        controller.logLegacyServiceShortcutFilterClick(filter)
                    }
                } else {
                    // Without a linked group the selection has already been toggled, but nothing
                    // is reloaded and only this exception is reported.
                    chip.crashlytics.logException(Exception("Filter group linked this shortcut is not found."))
                }
            }
        }
    }
}
