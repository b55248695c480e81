/*
 * Shows a search-result header bar with a sort label that opens a bottom sheet, view-type toggle
 * icons, a user-preference toggle and a one-time tooltip, and passes user actions on to
 * ResultShortcutBarWithBottomSheetViewModel. The host must call bindViewModel before
 * setFilterDataSet, setViewController, setProductListDataSet or any toggle tap, because those use
 * the lateinit viewModel with no guard; only onDetachedFromWindow and setLoggable check it.
 * setFilterDataSet stores the FilterGroup named by the first shortcut and styles the bar by theme.
 * setProductListDataSet rebuilds the toggle icons and the preference toggle, and updateState
 * redraws the sort title and the selected icon from that stored state.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.TooltipNudgeDataVO
import com.telvilia.mobile.common.dto.UserPreferenceType
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.ProductListData
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterResultShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.dto.userpreference.UserPreferenceVO
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.dto.widget.ViewToggleVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.di.inject
import com.telvilia.mobile.commonui.widget.commonlist.handler.TooltipManagerUIController
import com.telvilia.mobile.commonui.widget.tooltip.redesign.TooltipManager
import com.telvilia.mobile.design.R
import com.telvilia.mobile.domain.search.abtest.SearchABTest
import com.telvilia.mobile.domain.search.databinding.SearchViewFilterShortcutResultBinding
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.adapters.ResultShortcutBottomSheetDialog
import com.telvilia.mobile.domain.search.presentation.view.widget.userpreferences.UserPreferenceToggleView
import com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter.ResultShortcutBarWithBottomSheetViewModel
import com.telvilia.mobile.domain.search.presentation.viewstate.toUserPreferenceViewState
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible

/**
 * Acts as its own LifecycleOwner, resumed on attach and destroyed on detach, and as the click
 * listener for every view-type icon it creates.
 */
class ResultShortcutBarWithBottomSheet @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr),
        FilterContract.View,
        LifecycleOwner,
        View.OnClickListener {

    /**
     * Nullable injection; when it yields null, setToggleTooltip still marks the tooltip as shown
     * but nothing is displayed.
     */
    private val tooltipManagerUIController: TooltipManagerUIController? by inject()

    /**
     * Inflated with attachToParent true, so the binding's views become children of this layout at
     * construction.
     */
    private val binding = SearchViewFilterShortcutResultBinding.inflate(LayoutInflater.from(context), this, true)
    private lateinit var viewModel: ResultShortcutBarWithBottomSheetViewModel
    private var filterGroup: FilterGroup? = null
    private var filterShortcutBar: FilterShortcutBar? = null
    private var productListData: ProductListData? = null
    private var theme: Theme? = null
    /**
     * Holds the toggle icons in the order they were added to layoutToggleItem, so a list index
     * matches the child position and the modulo arithmetic in onClick and updateSelectedToggle
     * works on the same order.
     */
    private var viewTypeIcons: MutableList<ImageView>? = null
    private var loggingWhenBottomSheetOpen: LoggingVO? = null
    /**
     * Set when the consolidated V4 filter is active; while true, the setVisibility override drops
     * every request to become VISIBLE.
     */
    private var isHidden: Boolean = false
    private var tooltipManager: TooltipManager? = null
    /**
     * Never reset, so a tooltip nudge is shown at most once per view instance even if later
     * product data carries another one.
     */
    private var isTooltipShown = false

    /**
     * RLUX gets dark bluegray_1000 tinting, 14sp text, wrap-content toggles and no root padding.
     * Any other theme gets a 52dp toggle area and a 6dp toggle margin. The flag only switches the
     * non-RLUX path to a bold label with an outline arrow and 16/12/10/8dp root padding.
     */
    private fun applyTheme(theme: Theme?, isConsolidatedAndNotHideByShortcutBar: Boolean = false) {
        this.theme = theme
        if (theme == Theme.RLUX) {
            binding.textSort.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_1000))
            binding.dropdownIcon.setColorFilter(ContextCompat.getColor(context, R.color.rds_bluegray_1000))
            binding.dropdownIcon.layoutParams.width = context.dpToPxRounded(14)
            binding.dropdownIcon.layoutParams.height = context.dpToPxRounded(14)

            // With the view toggle shown, the sort area keeps 8dp of right padding next to it;
            // with the toggle hidden, 16dp keeps the label off the bar's edge.
            if (filterShortcutBar?.isHideViewToggleButton != true) {
                // layout_sort
                binding.layoutSort.setPadding(context.dpToPxRounded(6), 0, context.dpToPxRounded(8), context.dpToPxRounded(12))
            } else {
                // view modifier hidden and sort margin
                binding.layoutSort.setPadding(context.dpToPxRounded(6), 0, context.dpToPxRounded(16), context.dpToPxRounded(12))
            }
            // layout_toggle_item
            binding.layoutToggleItem.apply {
                layoutParams?.let {
                    it.width = LayoutParams.WRAP_CONTENT
                    it.height = LayoutParams.WRAP_CONTENT
                    layoutParams = it
                }
            }
            binding.layoutToggleItem.setPadding(0, 0, context.dpToPxRounded(8), 0)
            // layout_toggle
            binding.layoutToggle.apply {
                val params = (layoutParams as? MarginLayoutParams)
                if (params != null) {
                    params.rightMargin = 0
                    layoutParams = params
                }
            }
            binding.textSort.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            // root
            binding.root.apply {
                val params = (layoutParams as? MarginLayoutParams)
                if (params != null) {
                    params.height = LayoutParams.WRAP_CONTENT
                    layoutParams = params
                }
            }
            binding.root.setPadding(0, 0, 0, 0)
        } else {
            if (isConsolidatedAndNotHideByShortcutBar) {
                binding.textSort.setTextColor(ContextCompat.getColor(context, R.color.rds_bluegray_900))
                binding.textSort.setTypeface(null, Typeface.BOLD)
                val params = (binding.textSort.layoutParams as? MarginLayoutParams)
                if (params != null) {
                    params.rightMargin = context.dpToPxRounded(6)
                    binding.textSort.layoutParams = params
                }
                binding.dropdownIcon.setImageResource(R.drawable.rds_ic_arrow_down_outline)
                binding.dropdownIcon.setColorFilter(ContextCompat.getColor(context, R.color.rds_bluegray_900))
                binding.dropdownIcon.apply {
                    val params = (layoutParams as? MarginLayoutParams)
                    if (params != null) {
                        params.width = context.dpToPxRounded(14)
                        params.height = context.dpToPxRounded(14)
                        layoutParams = params
                    }
                }
            } else {
                binding.textSort.setTextColor(ContextCompat.getColor(context, R.color.secondary_gray_text_02))
                binding.dropdownIcon.setColorFilter(ContextCompat.getColor(context, R.color.rds_bluegray_700))
            }
            binding.dropdownIcon.setPadding(0, 0, 0, 0)
            binding.layoutSort.setPadding(context.dpToPxRounded(6), 0, context.dpToPxRounded(6), 0)

            // toggle icon
            binding.layoutToggleItem.apply {
                layoutParams?.let {
                    it.width = context.dpToPxRounded(52)
                    it.height = LayoutParams.WRAP_CONTENT
                    layoutParams = it
                }
            }
            binding.layoutToggleItem.setPadding(0, 0, 0, 0)
            binding.layoutToggle.apply {
                val params = (layoutParams as? MarginLayoutParams)
                if (params != null) {
                    params.rightMargin = context.dpToPxRounded(6)
                    layoutParams = params
                }
            }
            if (isConsolidatedAndNotHideByShortcutBar) {
                binding.root.setPadding(context.dpToPxRounded(16), context.dpToPxRounded(12), context.dpToPxRounded(10), context.dpToPxRounded(8))
            } else if (SearchABTest.isUseConsolidatedFilterV2) {
                binding.root.setPadding(binding.root.paddingLeft, context.dpToPxRounded(12), binding.root.paddingRight, context.dpToPxRounded(12))
            }
        }
    }

    /**
     * Must run before setFilterDataSet, whose applyTheme call then overrides the default dropdown
     * tint that bindListeners sets.
     */
    fun bindViewModel(viewModel: ResultShortcutBarWithBottomSheetViewModel) {
        this.viewModel = viewModel
        bindListeners()
    }

    private val lifecycleRegistry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The owner counts as RESUMED only while attached; before the first attach the registry
        // stays in its initial state.
        lifecycleRegistry.currentState = Lifecycle.State.RESUMED
    }

    /**
     * Builds one tappable icon tagged with its CommonViewType, adds it to layoutToggleItem and
     * records it in viewTypeIcons. By default the icon is a 20dp square with 17dp side padding and
     * the drawable at alpha 178 of 255.
     */
    private fun addViewToggleIcon(@DrawableRes iconResId: Int, type: CommonViewType) {
        val iconDrawable: Drawable? = AppCompatResources.getDrawable(context, iconResId)
        iconDrawable?.alpha = 178
        val params = LinearLayout.LayoutParams(Dp.convertToPixels(context, 20), Dp.convertToPixels(context, 20))
        val horizontalPadding = Dp.convertToPixels(context, 17)
        val icon = ImageView(context).also {
            it.layoutParams = params
            it.setImageDrawable(iconDrawable)
            it.scaleType = ImageView.ScaleType.CENTER
            it.tag = type
            ClickHookDispatcher.setOnClickListener(it, this)
            it.setPadding(horizontalPadding, 0, horizontalPadding, 0)
            binding.layoutToggleItem.addView(it)
        }

        // Does nothing when viewTypeIcons is null; updateViewToggles assigns a fresh list before
        // it adds any icons.
        viewTypeIcons?.add(icon)

        // Checks the theme stored by the last applyTheme call, so setFilterDataSet must run first
        // for the RLUX sizing to apply. Example: width 20dp + 2×8dp = 36dp and height 20dp + 12dp
        // = 32dp, with the extra 12dp taken up as bottom padding.
        if (theme == Theme.RLUX) {
            val rluxHorizontalPadding = Dp.convertToPixels(context, 8)
            val rluxVerticalPadding = Dp.convertToPixels(context, 12)
            (icon.layoutParams as? MarginLayoutParams)?.let {
                it.width = context.dpToPxRounded(20) + rluxHorizontalPadding * 2
                it.height = context.dpToPxRounded(20) + rluxVerticalPadding
                icon.layoutParams = it
            }
            icon.setPadding(rluxHorizontalPadding, 0, rluxHorizontalPadding, rluxVerticalPadding)
            icon.cropToPadding = true
            iconDrawable?.alpha = 255
            iconDrawable?.setTint(context.getColor(R.color.rds_bluegray_1000))
            icon.setImageDrawable(iconDrawable)
        }
    }

    private fun bindListeners() {
        ClickHookDispatcher.setOnClickListener(binding.layoutSort) { view ->
            showBottomSheet(view)
        }

        // Default tint; applyTheme replaces it whenever it runs afterwards.
        binding.dropdownIcon.setColorFilter(ContextCompat.getColor(context, R.color.rds_bluegray_700))
    }

    /**
     * Only views tagged with a CommonViewType are handled, so only the toggle icons react. With
     * three icons the visible one is the current type and a tap moves to the next type, e.g. a tap
     * on index 2 gives (2+1)%3 = 0. With two icons the visible one already shows the other type,
     * so the tapped icon's own type is chosen.
     */
    override fun onClick(v: View?) {
        val tag = v?.tag
        if (tag !is CommonViewType) {
            return
        }
        val viewTypeIndex = viewTypeIcons?.indexOfFirst {
            it.tag.equals(tag)
        } ?: -1
        val newIndex = if (viewTypeIcons?.size == 3) {
            (viewTypeIndex + 1) % 3
        } else {
            viewTypeIndex
        }
        val newViewType = (viewTypeIcons?.get(newIndex)?.tag as CommonViewType)
        updateSelectedToggle(newViewType)
        // Writes the new type into the shared ProductListData so that a later updateState shows
        // this choice again.
        productListData?.viewType = newViewType
        // The view model receives both the tapped type and the resulting type, which differ only
        // in the three-icon case.
        viewModel.onViewTypeChanged(tag, newViewType)
        tooltipManager?.hideAllTooltips()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Runs on every detach while a view model is bound, and reports the sort group that is
        // current at that moment.
        if (this::viewModel.isInitialized) viewModel.sendSortBottomSheetImpression(filterGroup)
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * A null bar is ignored and keeps all earlier state. A missing or empty shortcut list also
     * returns early. Earlier state is cleared only inside the FeatureControl block.
     */
    override fun setFilterDataSet(filterData: FilterData, shortcutBar: FilterShortcutBar?) {
        if (shortcutBar == null) {
            return
        }

        // hasConsolidatedFilterV4 is nullable, so only an explicit true hides the bar.
        // super.setVisibility skips the override, which would otherwise pass this GONE through
        // anyway but is bypassed for clarity.
        if (viewModel.hasConsolidatedFilterV4 == true) {
            isHidden = true
            super.setVisibility(View.GONE)
            return
        } else {
            isHidden = false
        }

        val shortcuts = shortcutBar.shortcuts
        if (shortcuts.isNullOrEmpty()) {
            FeatureControl.createFeature("ECFS-68129") {
                filterGroup = null
                filterShortcutBar = null
            }
            return
        }
        // Only a bar whose first shortcut is a filter group is handled; other shortcut types leave
        // the stored group and theme unchanged.
        if (shortcuts[0]?.type != FilterShortcut.Type.FILTER_GROUP) {
            return
        }
        val mainFilterId = shortcuts.firstOrNull()?.id ?: return
        // The elvis returns before assigning, so an id missing from filterGroupMap keeps the
        // previous filterGroup rather than clearing it.
        filterGroup = filterData.filterGroupMap[mainFilterId] ?: return
        filterShortcutBar = shortcutBar
        // Only FilterResultShortcut carries the bottom-sheet logging; for other bar types this
        // becomes null.
        loggingWhenBottomSheetOpen = (shortcutBar as? FilterResultShortcut)?.viewData?.loggingWhenBottomSheetOpen

        applyTheme(shortcutBar.theme)
    }

    override fun setLoadingStatus(loadingStatus: FilterLoadingStatus) { }

    override fun setLoggable(loggable: Boolean) {
        // Stores whether the sort bottom sheet counts as visible for logging; without a bound view
        // model the value is dropped.
        if (this::viewModel.isInitialized) viewModel.sortBottomSheetVisible = loggable
    }

    /**
     * Toggle icons are rebuilt on every call unless the bar hides them, and the preference toggle
     * and tooltip are refreshed each time.
     */
    override fun setProductListDataSet(productListData: ProductListData) {
        this.productListData = productListData
        if (filterShortcutBar?.isHideViewToggleButton != true) {
            // setting view type
            updateViewToggles(this.productListData?.products, this.productListData?.viewType)
        }
        setIncludeDeliveryFeeToggle(productListData.userPreference)
        productListData.tooltipNudge.let { setToggleTooltip(it) }
        // Under RLUX the whole bar is hidden when the product list reports a span count of zero.
        if (theme == Theme.RLUX) {
            if (productListData.spanCount == 0) {
                setGone()
            } else {
                setVisible()
            }
        }
    }

    override fun setViewController(viewController: FilterContract.ViewController) {
        viewModel.attachViewController(viewController)
    }

    /**
     * Blocks only VISIBLE while isHidden is set, so GONE and INVISIBLE still pass through.
     */
    override fun setVisibility(visibility: Int) {
        if (isHidden && visibility == View.VISIBLE) {
            return
        }
        super.setVisibility(visibility)
    }

    override fun toView(): View = this

    /**
     * Uses only stored state, so it shows nothing new until setFilterDataSet and
     * setProductListDataSet have supplied data.
     */
    override fun updateState() {
        updateTitle(filterGroup)
        productListData?.let { updateSelectedToggle(it.viewType) }
    }

    /**
     * Waits for the first frame in which the toggle is shown and has some area on screen, logs
     * once, then removes the listener. It always returns true so the frame is never cancelled.
     */
    private fun logViewTypeToggleImpression() {
        val layoutToggle = binding.layoutToggle
        if (!viewModel.viewTypeToggleImpressionLogged) {
            layoutToggle.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // isShown is false while this view or any ancestor is not VISIBLE or the view
                    // is detached, so the listener stays registered until then.
                    if (!layoutToggle.isShown) {
                        return true
                    }

                    // check visibility
                    val visibleRect = Rect()
                    val visible = layoutToggle.getGlobalVisibleRect(visibleRect)
                    if (visible) {
                        viewModel.logViewTypeToggleImpression()
                        if (layoutToggle.viewTreeObserver.isAlive) {
                            layoutToggle.viewTreeObserver.removeOnPreDrawListener(this)
                        }
                    }
                    return true
                }
            })
        }
    }

    /**
     * Clears the old icons and starts a fresh list on every call. An empty or null list falls back
     * to list and double-grid icons. Types that match none of the four checks get no icon.
     */
    private fun updateViewToggles(viewToggleList: List<ViewToggleVO>?, viewType: CommonViewType?) {
        viewTypeIcons = ArrayList()
        binding.layoutToggleItem.removeAllViews()

        if (viewToggleList.isNullOrEmpty()) {
            addViewToggleIcon(R.drawable.dc_iconbtn_view_list_black, CommonViewType.LIST_DEFAULT)
            addViewToggleIcon(R.drawable.dc_iconbtn_view_module_black, CommonViewType.DOUBLE_GRID)
        } else {
            viewToggleList.forEach { toggle ->
                val commonViewType = CommonViewType.findCommonViewType(toggle.type)
                when {
                    CommonViewType.isDefaultType(commonViewType) -> addViewToggleIcon(R.drawable.dc_iconbtn_view_list_black, commonViewType)
                    CommonViewType.isGridType(commonViewType) -> addViewToggleIcon(R.drawable.dc_iconbtn_view_module_black, commonViewType)
                    CommonViewType.isTripleGridType(commonViewType) -> addViewToggleIcon(R.drawable.dc_iconbtn_view_3grid_bluegray_800, commonViewType)
                    CommonViewType.isFullType(commonViewType) -> addViewToggleIcon(R.drawable.dc_iconbtn_view_full_black, commonViewType)
                }
            }
        }
        binding.layoutToggle.visibility = View.VISIBLE
        // Runs after all icons exist, because updateSelectedToggle looks up positions in
        // viewTypeIcons.
        updateSelectedToggle(viewType)
        logViewTypeToggleImpression()
    }

    private fun updateTitle(filterGroup: FilterGroup?) {
        // The sort area stays hidden until the group has a selected filter, so a group with no
        // selection shows no label.
        val filter = FilterUtils.findFirstSelectedInGroup(filterGroup)
        if (filterGroup == null || filter == null) {
            binding.layoutSort.visibility = View.GONE
            return
        }
        binding.layoutSort.visibility = View.VISIBLE
        binding.textSort.text = filter.title
    }

    // type에 일치하는 ImageView의 다음 아이콘만 visible 하고 나머지는 gone.
    // 아이콘이 3개일 경우 type에 일치하는 ImageView를 visible.
    private fun updateSelectedToggle(type: CommonViewType?) {
        // A type that is null or not found leaves pos at 0. Example with two icons: pos 0 shows
        // list[1]; with three icons pos 1 shows list[1] itself.
        val list = viewTypeIcons ?: return
        if (list.isEmpty()) {
            return
        }
        var pos = 0
        for(i in list.indices) {
            if (type == list[i]?.tag) {
                pos = i
                break
            }
        }

        for (viewToggle in list) {
            viewToggle.visibility = View.GONE
        }
        val len = list.size
        if (len > 0) {
            // nextPos is always below len because of the modulo.
            val nextPos = (pos + 1) % len
            if (len <= nextPos) {
                return
            }
            if (len == 3) {
                list[pos].visibility = View.VISIBLE
            } else {
                list[nextPos].visibility = View.VISIBLE
            }
            // The requested type is stored even when it matched no icon.
            viewModel.viewType = type
        }
    }

    /**
     * Hides the toggle when there is no preference or when it cannot be mapped to a view state.
     */
    private fun setIncludeDeliveryFeeToggle(userPreference: UserPreferenceVO?) {
        val userPreferenceViewState = userPreference?.toUserPreferenceViewState()

        if (userPreference == null || userPreferenceViewState == null) {
            binding.userPreferenceToggle.setGone()
            return
        }

        binding.userPreferenceToggle.setVisible()

        // Logs an impression on every call that carries a non-blank id, including repeated
        // product-data updates.
        userPreference.id?.takeIf { it.isNotBlank() }?.let {
            viewModel.logToggleShortBarImpression()
        }

        binding.userPreferenceToggle.bindData(userPreferenceViewState, onChangeListener = object : UserPreferenceToggleView.OnChangeListener {
            override fun onChanged(toggleType: UserPreferenceType, isToggleSelected: Boolean) {
                // The listener keeps the preference id from the moment of binding, so a toggle
                // reports the id of the last bound data.
                viewModel.onUserPreferenceToggled(toggleType, isToggleSelected, userPreference.id)
            }
        })
    }

    /**
     * A new dialog is built on each tap from the current filterGroup and theme, and it shares this
     * bar's view model.
     */
    private fun showBottomSheet(view: View) {
        val dialog = ResultShortcutBottomSheetDialog(context, filterGroup, theme)
        dialog.bindViewModel(viewModel)
        TouchHookDispatcher.showDialog(dialog)
        // Sends the logging captured by setFilterDataSet, which may be null for bar types other
        // than FilterResultShortcut.
        ComponentLogFacade.sendAbTrackings(loggingWhenBottomSheetOpen)
    }

    private fun setToggleTooltip(tooltipNudge: TooltipNudgeDataVO?) {
        if (tooltipNudge == null || isTooltipShown) {
            return
        }

        tooltipManager = tooltipManagerUIController?.tooltipManager
        // The tooltip is anchored to layoutToggleItem, so it relies on the toggle icons being
        // built before it; setProductListDataSet builds them first.
        tooltipManager?.createTooltipDefaults(context, tooltipNudge, binding.layoutToggleItem)
        tooltipManager?.show()
        isTooltipShown = true
    }
}
