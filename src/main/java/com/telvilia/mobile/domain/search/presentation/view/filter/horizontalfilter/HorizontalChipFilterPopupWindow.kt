/*
 * Shows a dropdown panel of chip-style sub-filters below an exposed filter bar, driven by a shared
 * view model. show() stores the anchor view, tab position and view model, selects the tab and
 * starts observing LiveData. Each tab emission calls close(), which looks up the current shortcut,
 * fills the flexbox RecyclerView and installs one-shot layout listeners. Those listeners size
 * invisible scrim views and attach them to the activity's decor view, so touches outside the panel
 * dismiss it, and they report the last visible chip position back to the view model. Dismissal
 * logs impressions, posts a drawer-dismiss event, clears the current shortcut and detaches the
 * scrims.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.front.datamodel.common.definition.rds.units.FillTabVO
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.scrollToPositionSafely
import com.telvilia.mobile.domain.search.databinding.LayoutHorizontalChipFilterPopupWindowBinding
import com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter.adapters.HorizontalChipFilterPopupAdapter
import com.telvilia.mobile.domain.search.presentation.viewmodel.horizontalfilter.HorizontalFilterBottomSheetViewModel
import com.telvilia.mobile.foundation.arch.EventObserver
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.platform.rds.theme.Theme
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.FlexboxLayoutManager

/**
 * The viewModel field is lateinit and set only in show(), so every path that reads it (observers,
 * close, dismiss handling, button clicks) depends on show() having run first.
 */
class HorizontalChipFilterPopupWindow(
    private val context: Context,
    private val theme: Theme,
) : BaseHorizontalChipFilterWindow(context) {

    private val binding = LayoutHorizontalChipFilterPopupWindowBinding.inflate(
        LayoutInflater.from(context)
    )

    private lateinit var viewModel: HorizontalFilterBottomSheetViewModel
    private var adapter: HorizontalChipFilterPopupAdapter? = null

    /**
     * Fully transparent but still clickable; setupLayoutListeners sizes it to cover the screen
     * area below the panel.
     */
    private val outsideScrim = View(context).apply {
        alpha = 0f
        ClickHookDispatcher.setOnClickListener(this, ::onOutsideScrimClicked)
    }
    /**
     * Covers from the top of the screen down to the anchor's top edge; a touch-down on it
     * schedules a dismiss.
     */
    private val topScrim = View(context).apply {
        alpha = 0f
        setDismissListener(this, true)
    }
    /**
     * Attached only when hasSelectedTab() is true, anchored to the bottom of the screen.
     */
    private val bottomScrim = View(context).apply {
        alpha = 0f
        setDismissListener(this, false)
    }
    /**
     * Null when the context does not resolve to an activity; every add/remove/post on it is
     * null-safe, so in that case no scrims are shown.
     */
    private val windowRoot = ActivityUtil.findActivity(context)
        ?.window
        ?.decorView as? ViewGroup

    /**
     * Tab position passed to show(); a value above 0 counts as a selected tab, and
     * setupLayoutListeners also subtracts it from the screen height.
     */
    private var selectedIndex: Int = 0
    private var exposedFilterView: HorizontalExposedFilterView? = null
    /**
     * Guards against queuing several delayed dismissals when multiple touch-downs arrive before
     * the first one runs.
     */
    private var dismissScheduled = false

    init {
        contentView = binding.root
        setupRecyclerView()
        width = -1 // MATCH_PARENT
        // WRAP_CONTENT, so the panel height follows the chip list and footer.
        height = -2

        setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // With the window neither focusable nor outside-touchable, outside touches reach the
        // activity, and the scrim views catch them instead.
        isFocusable = false
        isOutsideTouchable = false

        ClickHookDispatcher.setOnClickListener(binding.textButton, ::onResetClicked)
        ClickHookDispatcher.setOnClickListener(binding.containerButtonPositive, ::onConfirmClicked)
        setOnDismissListener(::onDismiss)

        // Runs once after the first layout and widens the reset button by 4dp, but only when its
        // parent is a FlexboxLayout.
        binding.textButton.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.textButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val layoutParams = binding.textButton.layoutParams
                if (layoutParams is FlexboxLayout.LayoutParams) {
                    layoutParams.width = binding.textButton.width + Dp.toPixels(4, context)
                    binding.textButton.layoutParams = layoutParams
                }
            }
        })
    }

    private fun setDismissListener(view: View, dismissOnTouch: Boolean) {
        // The condition never holds, so the touch listener is always installed.
        if (!dismissOnTouch && dismissOnTouch) {
            ClickHookDispatcher.setOnClickListener(view) { dismiss() }
        } else {
            // Returns false so the touch is not consumed and the views underneath still receive
            // it; only ACTION_DOWN schedules the dismiss.
            TouchHookDispatcher.setViewOnTouchListener(view) { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    scheduleDismiss(view)
                }
                false
            }
        }
    }

    /**
     * Each call registers two new listeners, and each removes itself after its first layout pass,
     * so calling this once per shortcut change does not pile up callbacks.
     */
    private fun setupLayoutListeners() {
        contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val xy = intArrayOf(0, 0)
                val view = exposedFilterView
                if (view != null) {
                    view.getLocationOnScreen(xy)
                    val activityHeight = xy[1]
                    // Example with a screen height of 2400, an anchor top at 300, a content height
                    // of 500 and selectedIndex 0: translucentHeight is 0, so the outside scrim is
                    // 2400-300-500 = 1600 tall and bottom-aligned, covering exactly the area below
                    // the panel.
                    val translucentHeight = if (hasSelectedTab()) {
                        DeviceInfoUtil.getRealScreenHeight(context) - selectedIndex
                    } else {
                        0
                    }

                    // scrim below the popup: click to dismiss
                    val touchScrimHeight = DeviceInfoUtil.getRealScreenHeight(context) - xy[1] - contentView.height - translucentHeight
                    outsideScrim.layoutParams = FrameLayout.LayoutParams(-1, touchScrimHeight).apply {
                        if (hasSelectedTab()) {
                            topMargin = xy[1] + contentView.height
                            gravity = Gravity.TOP
                        } else {
                            gravity = Gravity.BOTTOM
                        }
                    }
                    // scrim above the filter view: touch to dismiss
                    topScrim.layoutParams = FrameLayout.LayoutParams(-1, activityHeight).apply {
                        gravity = Gravity.TOP
                    }

                    // Removing the scrims first is needed because addView throws if the view
                    // already has a parent, which happens on a second pass.
                    detachScrims()
                    windowRoot?.addView(outsideScrim)
                    windowRoot?.addView(topScrim)

                    if (hasSelectedTab()) {
                        // Removed before re-adding for the same reason as the other scrims.
                        windowRoot?.removeView(bottomScrim)
                        bottomScrim.layoutParams = FrameLayout.LayoutParams(-1, translucentHeight).apply {
                            gravity = Gravity.BOTTOM
                        }
                        windowRoot?.addView(bottomScrim)
                    }
                }
                contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // After the first layout, the last visible chip position seeds both the sub-filter start
        // index and the offset; NO_POSITION (-1) or a missing Flexbox manager leaves both
        // unchanged.
        binding.filterRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val h = binding.filterRecyclerView.measuredHeight
                val lastVisible = (binding.filterRecyclerView.layoutManager as? FlexboxLayoutManager)?.let {
                    computeLastVisiblePosition(it, binding.filterRecyclerView)
                }

                if (lastVisible != null && lastVisible != -1) {
                    viewModel.setSubFilterStartIndex(lastVisible)
                    viewModel.setSubFilterOffset(lastVisible)
                }

                // gradient visibility
                binding.layoutGradient.visibility = if (h < Dp.toPixels(286, context)) View.GONE else View.VISIBLE

                binding.filterRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Returns the highest adapter position among laid-out children that overlap the vertical range
     * 0 until height, or NO_POSITION when the list is detached, has no children or has zero
     * height. For example, with a height of 600, a child spanning 580..640 counts, but one
     * starting at 600 does not.
     */
    private fun computeLastVisiblePosition(layoutManager: FlexboxLayoutManager, recyclerView: RecyclerView): Int {
        if (!recyclerView.isAttachedToWindow) return RecyclerView.NO_POSITION
        val childCount = layoutManager.childCount
        if (childCount == 0) return RecyclerView.NO_POSITION
        val recyclerHeight = recyclerView.height
        if (recyclerHeight <= 0) return RecyclerView.NO_POSITION

        var lastVisible = RecyclerView.NO_POSITION
        var i = 0
        while (i < childCount) {
            // A null child is skipped, and the counter is advanced before continue so the loop
            // cannot spin forever.
            val child = layoutManager.getChildAt(i) ?: run { i++; continue }
            val top = child.top
            val bottom = child.bottom
            if (bottom > 0 && top < recyclerHeight) {
                val position = recyclerView.getChildAdapterPosition(child)
                // Keeps the maximum, so the result does not depend on the order in which the
                // children are stored.
                if (position != RecyclerView.NO_POSITION && position > lastVisible) {
                    lastVisible = position
                }
            }
            i++
        }
        return lastVisible
    }

    private fun hasSelectedTab(): Boolean = selectedIndex > 0

    private fun onOutsideScrimClicked(view: View) {
        dismiss()
    }

    private fun observeViewModel() {
        viewModel.tabVoLiveData.observe(binding.root.getOrCreateLifecycleOwner()) { onFillTabChanged(it) }
        viewModel.loadingStatusEvent.observe(binding.root.getOrCreateLifecycleOwner(), EventObserver { onLoadingStatus(it) })
        viewModel.applyLabelLiveData.observe(binding.root.getOrCreateLifecycleOwner()) { onTitleChanged(it) }
        viewModel.shortcutUpdateEvent.observe(binding.root.getOrCreateLifecycleOwner(), EventObserver { onShortcutChanged(it) })
        viewModel.applyEnabledEvent.observe(binding.root.getOrCreateLifecycleOwner(), EventObserver { onEnabledChanged(it) })
        viewModel.closeEvent.observe(binding.root.getOrCreateLifecycleOwner(), EventObserver { onDismissRequested(it) })
    }

    /**
     * The emitted value is ignored; every emission rebuilds the panel from the view model's
     * current shortcut index.
     */
    private fun onFillTabChanged(tabVO: FillTabVO?) {
        close()
    }

    private fun onLoadingStatus(status: FilterLoadingStatus) {
        applyLoadingStatus(status)
    }

    private fun onTitleChanged(title: String?) {
        title?.let { setTitleText(it) }
    }

    private fun onShortcutChanged(shortcut: FilterShortcut) {
        adapter?.setShortcut(
            viewModel.filterData,
            shortcut,
            viewModel.shortcutBar?.isConsolidatedFilterV4 ?: false,
        )
    }

    private fun onEnabledChanged(enabled: Boolean) {
        setButtonsEnabled(enabled)
    }

    private fun onDismissRequested(unit: Unit) {
        dismiss()
    }

    private fun detachScrims() {
        windowRoot?.removeView(outsideScrim)
        windowRoot?.removeView(topScrim)
    }

    /**
     * Waits 32ms, then checks that the activity is still alive before dismissing.
     */
    private fun scheduleDismiss(view: View) {
        if (dismissScheduled) return
        dismissScheduled = true
        view.postDelayed({ dismissIfActivityAlive() }, 32L)
    }

    private fun dismissIfActivityAlive() {
        val activity: Activity? = ActivityUtil.findActivity(context)
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && isShowing) {
            // The dismiss is posted once more and re-checks isShowing, because the window may
            // already have been dismissed in between. The flag is reset on both paths so later
            // touches can schedule again.
            windowRoot?.post {
                if (isShowing) {
                    dismiss()
                }
                dismissScheduled = false
            }
            return
        }
        dismissScheduled = false
    }

    private fun setupRecyclerView() {
        binding.filterRecyclerView.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        adapter = HorizontalChipFilterPopupAdapter { shortcut, index ->
            onShortcutSelected(shortcut, index)
        }
        binding.filterRecyclerView.adapter = adapter

        // The offset only grows: it records the furthest chip position seen while scrolling and
        // never lowers it.
        binding.filterRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val lastVisible = (binding.filterRecyclerView.layoutManager as? FlexboxLayoutManager)?.let {
                    computeLastVisiblePosition(it, binding.filterRecyclerView)
                } ?: RecyclerView.NO_POSITION

                if (lastVisible > viewModel.subFilterOffset) {
                    viewModel.setSubFilterOffset(lastVisible)
                }
            }
        })
    }

    /**
     * Applies the selection before reporting the click, so onSubFilterClick runs after the filter
     * state has changed.
     */
    private fun onShortcutSelected(shortcut: FilterShortcut, position: Int) {
        viewModel.applyFilterSelection(shortcut)
        viewModel.onSubFilterClick(position)
    }

    private fun setTitleText(applyLabel: String) {
        binding.containerButtonPositive.text = applyLabel
    }

    /**
     * LOADING dims the footer and blocks clicks on both buttons; DONE and FAIL restore them; any
     * other status leaves the current state as it is.
     */
    private fun applyLoadingStatus(status: FilterLoadingStatus) {
        when (status) {
            FilterLoadingStatus.LOADING -> {
                binding.bottomFilterFoot.alpha = 0.8f
                binding.containerButtonPositive.isClickable = false
                binding.textButton.isClickable = false
            }
            FilterLoadingStatus.DONE, FilterLoadingStatus.FAIL -> {
                binding.containerButtonPositive.isClickable = true
                binding.textButton.isClickable = true
                binding.bottomFilterFoot.alpha = 1f
            }
            else -> {
                // no-op
            }
        }
    }

    /**
     * An out-of-range index returns without dismissing. A null shortcut, or one with no children,
     * dismisses the panel. Otherwise the list is refilled, scrolled to the top, and the layout
     * listeners re-measure the scrims.
     */
    private fun selectShortcut(index: Int) {
        if (index >= (viewModel.shortcutBar?.shortcuts?.size ?: 0)) return

        val shortcut = viewModel.shortcutBar?.shortcuts?.getOrNull(index)
        if (shortcut == null) {
            dismiss()
            return
        }

        if ((shortcut.children?.size ?: 0) > 0) {
            setButtonsEnabled(viewModel.hasSelectedFilters())
            adapter?.setShortcut(
                viewModel.filterData,
                shortcut,
                viewModel.shortcutBar?.isConsolidatedFilterV4 ?: false,
            )
            adapter?.notifyDataSetChanged()
            binding.filterRecyclerView.scrollToPositionSafely(0)
            setupLayoutListeners()
        } else {
            dismiss()
        }
    }

    /**
     * The reset button is toggled through isEnabled and the apply button through isClickable;
     * either one drops to 0.3 alpha when turned off.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        binding.textButton.isEnabled = enabled
        binding.textButton.alpha = if (binding.textButton.isEnabled) 1f else 0.3f

        binding.containerButtonPositive.isClickable = enabled
        binding.containerButtonPositive.alpha = if (binding.containerButtonPositive.isClickable) 1f else 0.3f
    }

    /**
     * The shortcut id must be read for the dismiss event before setCurrentShortcutId(null) clears
     * it.
     */
    private fun onDismiss() {
        viewModel.logSubFilterImpression()
        viewModel.drawerDismissEvent.postEvent(viewModel.currentShortcutId ?: "")
        viewModel.setCurrentShortcutId(null)
        viewModel.setSecondaryFilterEnabled(false)
        detachScrims()
    }

    private fun onResetClicked(view: View) {
        viewModel.resetFilterSelectionWithDefault()
    }

    /**
     * dismiss() here also triggers onDismiss, so applying goes through the same cleanup as any
     * other close.
     */
    private fun onConfirmClicked(view: View) {
        viewModel.onApplyClick()
        dismiss()
    }

    /**
     * Puts nothing on screen by itself: it stores the state, selects the tab and subscribes, and
     * each call adds another set of observers.
     */
    override fun show(
        view: HorizontalExposedFilterView,
        viewModel: HorizontalFilterBottomSheetViewModel,
        selectedTabId: String,
        position: Int,
    ) {
        this.selectedIndex = position
        this.exposedFilterView = view
        this.viewModel = viewModel

        this.viewModel.setCurrentShortcutId(selectedTabId)
        this.viewModel.selectTab(this.viewModel.findCurrentShortcutIndex(), theme)
        observeViewModel()
    }

    /**
     * Rebuilds the panel for whichever shortcut the view model currently marks as selected.
     */
    override fun close() {
        selectShortcut(viewModel.findCurrentShortcutIndex())
    }

    /**
     * Marks the secondary filter as enabled once the window is shown; onDismiss turns it back off.
     */
    override fun showAsDropDown(anchor: View?) {
        super.showAsDropDown(anchor)
        viewModel.setSecondaryFilterEnabled(true)
    }

    companion object
}
