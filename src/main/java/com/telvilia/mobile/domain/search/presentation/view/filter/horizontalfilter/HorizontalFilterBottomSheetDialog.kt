/*
 * Shows a bottom sheet with a tab strip of filter groups above a list of the options in the
 * selected group. It is driven by a HorizontalFilterBottomSheetViewModel that callers pass in
 * through showWithIndex or showWithRange. That call has to happen before the dialog is attached,
 * because attaching calls observeViewModel, which reads the lateinit viewModel. View-model
 * LiveData then binds the tabs, switches groups, toggles the loading overlay, sets the positive
 * label and closes the sheet. Each layout pass of the list posts a delayed impression log that
 * carries the visible tab range and the last visible list position.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.commonui.rds.findLastVisiblePosition
import com.telvilia.mobile.commonui.widget.recyclerview.decoration.GridSpaceItemDecorationV2
import com.telvilia.mobile.domain.search.R
import com.telvilia.mobile.domain.search.databinding.LayoutHorizontalFilterBottomSheetContentBinding
import com.telvilia.mobile.domain.search.featurecontrol.SrpFeatureControl
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.adapters.BottomSheetFilterAdapter
import com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter.HorizontalFilterBottomSheetViewModel
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.platform.rds.theme.Theme
import com.telvilia.mobile.rds.extension.bindFillTabDefaults
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

/**
 * The dialog is passed as the lifecycle owner to every LiveData observer, so events reach it only
 * while the registry is RESUMED. The registry is set to RESUMED on attach and to DESTROYED on
 * detach.
 */
class HorizontalFilterBottomSheetDialog(
    context: Context,
    private val theme: Theme
) : BaseBottomSheetDialog(context) {
    private val binding = LayoutHorizontalFilterBottomSheetContentBinding.inflate(layoutInflater)
    /**
     * Holds the on-screen bounds of every tab that has a custom view and is rebuilt on each range
     * computation. Tabs without a custom view are skipped, so an index here can differ from the
     * tab position.
     */
    private val tabRects = mutableListOf<Rect>()
    /**
     * Assigned only by showWithIndex or showWithRange. The footer click listeners and
     * observeViewModel touch it, so either call must come first.
     */
    private lateinit var viewModel: HorizontalFilterBottomSheetViewModel
    private var adapter: BottomSheetFilterAdapter? = null
    /**
     * A value of -1 means not yet found. Once both ends are set, computeVisibleTabRange returns
     * this cached pair and never measures again.
     */
    private var visibleTabRange: Pair<Int, Int> = -1 to -1

    init {
        setContentView(binding.root)
        updateUiWithTheme(theme)
        bottomSheetFooterContainer?.setBackgroundColor(ContextCompat.getColor(context, R.color.rds_white))
        setSkipCollapsed(true)
        setFullScreen(false)
        setShowTitle(true)
        setShowDivider(false)
        setShowBarIcon(false)
        // Fixes the content at 450dp, converted to rounded pixels for the current density.
        setContentHeight(dpToPxRounded(context, 450))

        setTextButtonClickListener(
            object : OnFooterViewBtnClickListener {
                override fun onClick(v: View, dialog: BaseBottomSheetDialog) {
                    // The text button clears the selection and closes the sheet. The positive
                    // button below applies and closes.
                    viewModel.resetFilterSelection()
                    dismiss()
                }
            }
        )

        setPositiveClickListener(
            object : OnFooterViewBtnClickListener {
                override fun onClick(v: View, dialog: BaseBottomSheetDialog) {
                    viewModel.onApplyClick()
                    dismiss()
                }
            }
        )

        // Consume taps on the loading overlay
        ClickHookDispatcher.setOnClickListener(binding.bottomSheetFilterLoadingProgress) { }
    }

    private fun showMessage(message: String) {
        setPositiveText(message)
    }

    /**
     * While LOADING, the overlay shows, the footer is dimmed to 0.8 alpha and both footer buttons
     * stop taking clicks. DONE and FAIL undo all of this. Any other status leaves the UI as it is.
     */
    private fun updateLoadingState(status: FilterLoadingStatus) {
        when (status) {
            FilterLoadingStatus.LOADING -> {
                binding.bottomSheetFilterLoadingProgress.visibility = View.VISIBLE
                bottomSheetFooterContainer?.alpha = 0.8f
                positiveButton?.isClickable = false
                textButton?.isClickable = false
            }

            FilterLoadingStatus.DONE, FilterLoadingStatus.FAIL -> {
                binding.bottomSheetFilterLoadingProgress.visibility = View.GONE
                positiveButton?.isClickable = true
                textButton?.isClickable = true
                bottomSheetFooterContainer?.alpha = 1.0f
            }

            else -> Unit
        }
    }

    private fun applyFillTab(fillTab: FillTabVO) {
        bindFillTab(fillTab)
        // Opens the group that matches whichever tab the bound strip reports as selected.
        showShortcutGroup(fillTab.selectedTabPosition)
    }

    private fun showShortcutGroup(index: Int, shouldUpdatePosition: Boolean = false) {
        // The bound is the full shortcut count, but the children-only lookup indexes a shorter
        // filtered list. For example, with 5 shortcuts of which 2 have children, index 3 passes
        // this check, the lookup returns null and the sheet dismisses.
        if (index >= (viewModel.getShortcutBar()?.shortcuts?.size ?: 0)) return

        // The feature id chooses between looking up among shortcuts that have children and looking
        // up by raw position. Inside both lambdas, this is the dialog.
        val group = FeatureControl.runFeature(
            SrpFeatureControl.CHANGE_HORIZONTAL_EXPOSED_FILTER_GROUP_CONDITION.featureId,
            { findShortcutWithChildren(this, index) },
            { findShortcutAt(this, index) }
        ) ?: run {
            dismiss()
            return
        }

        // Image tables are shown in a 3-column grid and every other type in a vertical list. The
        // layout manager is replaced on every group switch.
        if (group.type == FilterShortcut.Type.IMAGE_TABLE) {
            binding.filterRecyclerView.apply {
                layoutManager = object : GridLayoutManager(context, 3, RecyclerView.VERTICAL, false) {
                    // The grid hooks the end of layout and the list hooks onLayoutChildren, so
                    // every layout pass schedules an impression update.
                    override fun onLayoutCompleted(state: RecyclerView.State?) {
                        super.onLayoutCompleted(state)
                        scheduleVisibleUpdate()
                    }
                }

                // Old decorations are removed first so spacing does not pile up when switching
                // between groups.
                binding.filterRecyclerView.clearItemDecorations()
                addItemDecoration(
                    GridSpaceItemDecorationV2(
                        3,
                        context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_image_row_spacing),
                        context.resources.getDimensionPixelSize(R.dimen.bottom_sheet_image_column_spacing),
                        if (theme == Theme.RLUX) dpToPxRounded(context, 20) else 0
                    )
                )
            }
        } else {
            binding.filterRecyclerView.apply {
                layoutManager = object : LinearLayoutManager(context, RecyclerView.VERTICAL, false) {
                    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
                        super.onLayoutChildren(recycler, state)
                        scheduleVisibleUpdate()
                    }
                }
                binding.filterRecyclerView.clearItemDecorations()
                if (theme == Theme.RLUX) {
                    // RLUX only: adds 20dp below the last item.
                    addItemDecoration(VerticalSpaceItemDecoration(dpToPxRounded(context, 20)))
                }
            }
        }

        // Syncs the footer text button with the view model's selection state before handing the
        // new group to the adapter.
        setApplyEnabled(viewModel.hasSelectedFilters())
        adapter?.setShortcut(group)
    }

    private fun setApplyEnabled(enabled: Boolean) {
        textButton?.apply {
            isEnabled = enabled
            // A disabled button is faded to 0.3 alpha so its state is visible.
            alpha = if (isEnabled) 1.0f else 0.3f
        }
    }

    private fun bindFillTab(fillTab: FillTabVO) {
        binding.bottomSheetFillTab.bindFillTabDefaults(
            fillTab,
            onFillTabClickListener = viewModel,
        )
        binding.bottomSheetFillTab.visibility = View.VISIBLE
    }

    private fun computeVisibleTabRange(): Pair<Int, Int> {
        // Returns the cached pair as soon as both ends are known. If either end is still -1, it
        // measures again on the next call.
        if (visibleTabRange.first != -1 && visibleTabRange.second != -1) return visibleTabRange

        var firstVisibleIndex = -1
        var lastVisibleIndex = -1
        tabRects.clear()

        for (i in 0 until binding.bottomSheetFillTab.tabCount) {
            val tabRect = Rect()
            binding.bottomSheetFillTab.getTabAt(i)?.customView?.let { customView ->
                customView.getGlobalVisibleRect(tabRect)
                tabRects.add(tabRect)
            }
        }

        // The first visible tab is the first rect whose right edge is at or past 0, so a tab that
        // is partly cut off on the left still counts.
        for ((index, rect) in tabRects.withIndex()) {
            val rightX = rect.right
            if (rightX >= 0) {
                firstVisibleIndex = index
                break
            }
        }

        // Walks from the end to find the last rect whose left edge is at or before the screen
        // width.
        val iterator = tabRects.listIterator(tabRects.size)
        while (iterator.hasPrevious()) {
            val rect = iterator.previous()
            val leftX = rect.left
            if (leftX <= DeviceInfoUtil.getScreenWidth(context)) {
                // After previous(), nextIndex() is the index of the element just returned. For
                // example, with 6 rects where rect 4 has left 1000 on a 1080px screen, the result
                // is 4.
                lastVisibleIndex = iterator.nextIndex()
                break
            }
        }

        visibleTabRange = firstVisibleIndex to lastVisibleIndex
        return visibleTabRange
    }

    private fun scheduleVisibleUpdate() {
        // Runs 100ms after layout on the tab strip's handler. Each layout pass posts its own call,
        // so a single change can log more than once.
        binding.bottomSheetFillTab.postDelayed(
            {
                updateScrollPosition(this@HorizontalFilterBottomSheetDialog)
            },
            100
        )
    }

    /**
     * Creates a new adapter each time, replacing any previous one and its data.
     */
    fun setupAdapter() {
        adapter = BottomSheetFilterAdapter(viewModel, theme)
        binding.filterRecyclerView.adapter = adapter
    }

    fun showWithIndex(viewModel: HorizontalFilterBottomSheetViewModel, index: Int) {
        this.viewModel = viewModel
        setupAdapter()
        viewModel.selectTab(index, theme)
    }

    fun showWithRange(viewModel: HorizontalFilterBottomSheetViewModel, leftIndex: Int, rightIndex: Int) {
        this.viewModel = viewModel
        setupAdapter()
        viewModel.selectTabWithOffset(leftIndex, rightIndex, theme)
    }

    fun refreshSelectedTab() {
        // Re-renders the group for the tab the strip currently shows as selected.
        val selectedIndex = binding.bottomSheetFillTab.selectedTabPosition
        showShortcutGroup(selectedIndex)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        (lifecycle as? LifecycleRegistry)?.currentState = Lifecycle.State.RESUMED
        // Observers are registered on every attach, using the viewModel set by showWithIndex or
        // showWithRange.
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.tabVoLiveData.observe(this@HorizontalFilterBottomSheetDialog, ::applyFillTab)
        viewModel.tabSelectedEvent.observe(
            this@HorizontalFilterBottomSheetDialog,
            EventObserver { index -> showShortcutGroup(index, true) }
        )
        viewModel.loadingStatusEvent.observe(
            this@HorizontalFilterBottomSheetDialog,
            EventObserver { status -> updateLoadingState(status) }
        )
        viewModel.applyLabelLiveData.observe(
            this@HorizontalFilterBottomSheetDialog,
            { message -> message?.let(::showMessage) }
        )
        viewModel.shortcutUpdateEvent.observe(
            this@HorizontalFilterBottomSheetDialog,
            EventObserver { shortcut ->
                adapter?.setShortcut(shortcut)
            }
        )
        viewModel.applyEnabledEvent.observe(
            this@HorizontalFilterBottomSheetDialog,
            EventObserver { enabled -> setApplyEnabled(enabled) }
        )
        // Lets the view model close the sheet.
        viewModel.closeEvent.observe(
            this@HorizontalFilterBottomSheetDialog,
            EventObserver { dismiss() }
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        (lifecycle as? LifecycleRegistry)?.currentState = Lifecycle.State.DESTROYED
    }

    private fun updateUiWithTheme(theme: Theme) {
        when (theme) {
            Theme.RLUX -> {
                setTheme(Theme.RLUX)
                // Only RLUX switches the sheet theme and tints the progress bar. Other themes keep
                // the defaults.
                binding.progressBar.setColorRes(R.color.rds_bluegray_1000)
            }

            else -> Unit
        }
    }

    private fun RecyclerView.clearItemDecorations() {
        // Removes index 0 repeatedly until the count reaches zero.
        while (itemDecorationCount > 0) {
            removeItemDecorationAt(0)
        }
    }

    companion object {
        /**
         * Keeps only shortcuts with at least one child, so index counts only those. Returns null
         * when out of range.
         */
        private fun findShortcutWithChildren(dialog: HorizontalFilterBottomSheetDialog, index: Int): FilterShortcut? =
            dialog.viewModel.getShortcutBar()?.shortcuts?.filter { (it.children?.size ?: 0) > 0 }?.getOrNull(index)

        private fun findShortcutAt(dialog: HorizontalFilterBottomSheetDialog, index: Int): FilterShortcut? =
            dialog.viewModel.getShortcutBar()?.shortcuts?.getOrNull(index)

        private fun updateScrollPosition(dialog: HorizontalFilterBottomSheetDialog) {
            // Called for its side effect of filling the cached visibleTabRange field, which is
            // passed below.
            dialog.computeVisibleTabRange()
            val lastVisibleItemPosition = findLastVisiblePosition(dialog.binding.filterRecyclerView)
            // Logs only when the list reports a real last visible position, not null or -1.
            if (lastVisibleItemPosition != null && lastVisibleItemPosition != -1) {
                dialog.viewModel.logBottomSheetImpression(lastVisibleItemPosition, dialog.visibleTabRange)
            }
        }
    }

    /**
     * Adds bottomSpacing under the adapter's last item only. Other items get no offset, and when
     * there is no adapter nothing is added.
     */
    private class VerticalSpaceItemDecoration(private val bottomSpacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val itemCount = parent.adapter?.itemCount
            if (itemCount != null && parent.getChildAdapterPosition(view) == itemCount - 1) {
                outRect.bottom = bottomSpacing
            }
        }
    }
}
