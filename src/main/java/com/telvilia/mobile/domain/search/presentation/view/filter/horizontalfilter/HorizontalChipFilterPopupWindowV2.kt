/*
 * Drops a wrapping chip list below a horizontal filter bar and covers the rest of the decor view
 * with invisible scrim views that dismiss the popup when touched. show() must run first because it
 * binds the anchor, the selected position and the view model. showAsDropDown then reads that view
 * model, attaches a decor-view layout listener that repositions the popup, and lays out the
 * scrims. Observed view-model events drive the chip list, the button states and closing. onDismiss
 * hands the state back to the view model, detaches the scrims and removes the listener.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.horizontalfilter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcut
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.scrollToPositionSafely
import com.telvilia.mobile.domain.search.databinding.LayoutHorizontalChipFilterPopupWindowV2Binding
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
 * theme is used only in show(), where it is passed to prepareShortcut.
 */
class HorizontalChipFilterPopupWindowV2(
    private val context: Context,
    private val theme: Theme,
) : BaseHorizontalChipFilterWindow(context) {
    /**
     * The binding is inflated without a parent, and its root becomes the popup's content view in
     * init.
     */
    private val binding: LayoutHorizontalChipFilterPopupWindowV2Binding =
        LayoutHorizontalChipFilterPopupWindowV2Binding.inflate(LayoutInflater.from(context))
    /**
     * Alpha 0 keeps the scrims invisible, but they still get touches through the hooks that
     * addTouchHook installs.
     */
    private val topScrim = View(context).apply { alpha = 0f }
    private val anchorScrim = View(context).apply { alpha = 0f }

    private val bottomScrim = View(context).apply { alpha = 0f }

    /**
     * This is null when the context does not resolve to an activity; then no scrim is ever
     * attached and heights fall back to the real screen height.
     */
    private val decorView: ViewGroup? =
        ActivityUtil.findActivity(context)?.window?.decorView as? ViewGroup

    private var adapter: HorizontalChipFilterPopupAdapter? = null
    /**
     * updateAnchorLayout treats this as a screen Y coordinate, and any value of zero or below
     * means there is no bottom scrim.
     */
    private var selectedPosition = 0
    /**
     * This is true while a scrim-triggered dismissal is in flight; postDismissIfActive and
     * dismissIfShowing reset it on their respective paths.
     */
    private var clickPending = false

    // updatePopupPosition 중복 실행 방지를 위한 상태 캐시
    private var lastAnchorTop = Int.MIN_VALUE
    /**
     * The cache starts at Int.MIN_VALUE so the first updatePopupPosition call never matches it.
     */
    private var lastRootHeight = Int.MIN_VALUE
    private var lastAnchorOffset = Int.MIN_VALUE

    private var exposedFilterView: HorizontalExposedFilterView? = null

    // setFocusable(true)→false 전환 및 update() 지연을 위한 플래그
    private var focusPending = false
    /**
     * The listener instance is kept so that removeLayoutListener can detach the same object it
     * attached.
     */
    private var layoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null
    private var listenerAttached = false
    /**
     * Any method that reads this throws if it runs before show(), including onDismiss and
     * showAsDropDown.
     */
    private lateinit var viewModel: HorizontalFilterBottomSheetViewModel

    init {
        // 모든 dummy 뷰 touch → dismiss
        addTouchHook(topScrim)
        addTouchHook(anchorScrim)
        addTouchHook(bottomScrim)

        setContentView(binding.root)

        setupRecyclerView()

        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Focus stays off by default; showAsDropDown turns it on for the show, and the first scrim
        // layout pass turns it off again.
        isFocusable = false

        // textButton forwards to onTextButtonClick and leaves the popup open, whereas
        // containerButtonPositive forwards to onPositiveButtonClick and then dismisses.
        ClickHookDispatcher.setOnClickListener(binding.textButton) { onApplyClick(it) }
        binding.textButton.textSize = 12f
        ClickHookDispatcher.setOnClickListener(binding.containerButtonPositive) { onResetClick(it) }

        setOnDismissListener { onDismiss() }

        // This one-shot listener widens textButton by 4dp over its first measured width, but only
        // when its params are Flexbox params; later layouts keep the widened value.
        binding.textButton.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.textButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val params = binding.textButton.layoutParams as? FlexboxLayout.LayoutParams ?: return
                params.width = binding.textButton.width + Dp.toPixels(4, context) // 4dp 여유
                binding.textButton.layoutParams = params
            }
        })
    }

    /**
     * The cap is 252dp for the consolidated V4 shortcut bar and 270dp otherwise, and it is called
     * only from updateGradientLayout.
     */
    private fun applyMaxHeight() {
        val maxHeightDp = resolveMaxHeightDp()
        binding.filterRecyclerView.maxHeight = Dp.toPixels(maxHeightDp, context)
    }

    private fun addTouchHook(view: View) {
        // The listener returns true for every event, so touches never reach what lies under a
        // scrim, and only ACTION_DOWN starts a dismissal.
        TouchHookDispatcher.setViewOnTouchListener(view) { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) scheduleDismiss(view)
            true
        }
    }

    private fun scheduleDismiss(view: View) {
        // A second tap before the first dismissal finishes is ignored rather than queuing another
        // one.
        if (clickPending) return // 중복 방지
        clickPending = true
        // After 32 ms the activity and the popup are checked again, because either may be gone by
        // then.
        view.postDelayed({ postDismissIfActive() }, 32L)
    }

    // Activity가 살아 있고 popup이 보이는 경우에만 decorView에 dismiss를 예약
    private fun postDismissIfActive() {
        val activity = ActivityUtil.findActivity(context)
        // If the activity is finishing or destroyed, or the popup is already hidden, nothing is
        // posted and the guard is cleared so later taps still work.
        if (activity != null && !activity.isFinishing && !activity.isDestroyed && isShowing) {
            decorView?.post { dismissIfShowing() }
        } else {
            clickPending = false
        }
    }

    private fun dismissIfShowing() {
        if (isShowing) dismiss()
        // The guard is cleared even when the popup had already closed between posting and running.
        clickPending = false
    }

    /**
     * decorView 레이아웃 변화 시 popup 위치 재계산.
     */
    private fun addLayoutListener() {
        // Repeated calls from showAsDropDown do not stack listeners on the decor view.
        if (listenerAttached) return
        listenerAttached = true
        val root = decorView?.viewTreeObserver
        val listener = ViewTreeObserver.OnGlobalLayoutListener { onDecorLayout() }
        layoutListener = listener
        // runCatching ignores failures from the observer, for example one that is no longer alive.
        runCatching { root?.addOnGlobalLayoutListener(listener) }
    }

    private fun removeLayoutListener() {
        if (!listenerAttached) return
        listenerAttached = false
        val root = decorView?.viewTreeObserver
        layoutListener?.let { runCatching { root?.removeOnGlobalLayoutListener(it) } }
        layoutListener = null
    }

    private fun onDecorLayout() {
        // Layout passes that happen while the popup is hidden are ignored.
        if (isShowing) updatePopupPosition()
    }

    /**
     * popup 위치를 root(decorView)/anchor 현재 레이아웃 기준으로 재계산.
     * anchorTop/rootHeight/anchorOffset 중 하나라도 변경된 경우에만 [update]를 호출한다.
     */
    private fun updatePopupPosition() {
        if (!isShowing) return
        // Without an anchor from show() nothing can be positioned.
        val anchor = exposedFilterView ?: return

        val anchorLoc = IntArray(2)
        anchor.getLocationInWindow(anchorLoc)
        val anchorTop = anchorLoc[1]
        val rootHeight = decorView?.height ?: DeviceInfoUtil.getRealScreenHeight(context)

        // window 좌표와 screen 좌표의 차이(시스템 inset 변동 감지용)
        val anchorOnScreen = IntArray(2)
        anchor.getLocationOnScreen(anchorOnScreen)
        // For example, an anchor at window y 300 and screen y 380 gives an offset of 80; a change
        // in this value means the window moved on screen.
        val anchorOffset = anchorOnScreen[1] - anchorTop

        // Nothing happens when all three values match the last pass, so the global layout listener
        // does not loop on its own update calls.
        if (anchorTop == lastAnchorTop && rootHeight == lastRootHeight && anchorOffset == lastAnchorOffset) return
        lastAnchorTop = anchorTop
        lastRootHeight = rootHeight
        lastAnchorOffset = anchorOffset

        // When update throws, the popup is re-shown as a dropdown under the same anchor.
        runCatching { update(anchor, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) }
            .onFailure {
                // update 실패 시 showAsDropDown으로 폴백
                TouchHookDispatcher.showPopupWindowAsDropDown1(this, anchor)
            }
        // The scrims are recomputed only when the position really changed.
        updateAnchorLayout()
    }

    /**
     * popup 바깥 영역을 덮는 dummy View들을 decorView에 배치한다.
     *
     * - topScrim: popup 아래 영역
     * - anchorScrim: decorView 상단 → anchor.top 영역
     * - bottomScrim: [hasSelectedPosition]일 때 하단 영역
     */
    private fun updateAnchorLayout() {
        // This listener removes itself after its first pass, even when no anchor is set, so each
        // call lays the scrims out once.
        contentView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val anchorLoc = IntArray(2)
                exposedFilterView?.let { anchor ->
                    anchor.getLocationInWindow(anchorLoc)
                    val anchorTop = anchorLoc[1]
                    val rootHeight = decorView?.height ?: DeviceInfoUtil.getRealScreenHeight(context)

                    val anchorOnScreen = IntArray(2)
                    anchor.getLocationOnScreen(anchorOnScreen)
                    val anchorOffset = anchorOnScreen[1] - anchorTop

                    // For example, with rootHeight 2000, selectedPosition 1500 and offset 80, the
                    // split point is 1420 and bottomHeight is 580; with no selection the value is
                    // 2000 − 2000 = 0.
                    val bottomHeight =
                        (
                            rootHeight -
                                if (hasSelectedPosition()) {
                                    (selectedPosition - anchorOffset).coerceIn(0, rootHeight)
                                } else {
                                    rootHeight
                                }
                        ).coerceAtLeast(0)
                    // Continuing the example with anchorTop 300 and content height 600: 2000 − 300
                    // − 600 − 580 = 520.
                    val topHeight = rootHeight - anchorTop - contentView.height - bottomHeight

                    val topParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topHeight)
                    if (hasSelectedPosition()) {
                        // With a selection, the top scrim starts just under the popup, at 600 +
                        // 300 = 900 in the example, and ends at 1420, where the bottom scrim
                        // begins.
                        topParams.topMargin = contentView.height + anchorTop
                        topParams.gravity = Gravity.TOP
                    } else {
                        // With no selection, the top scrim is pinned to the bottom, covering
                        // everything below the popup.
                        topParams.gravity = Gravity.BOTTOM
                    }
                    topScrim.layoutParams = topParams

                    // This scrim covers everything from the top of the decor view down to the
                    // anchor's top edge.
                    val anchorParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, anchorTop)
                    anchorParams.gravity = Gravity.TOP
                    anchorScrim.layoutParams = anchorParams

                    // Removing first keeps repeated passes from adding a view that already has a
                    // parent, which addView would reject.
                    removeScrimViews()
                    decorView?.addView(topScrim)
                    decorView?.addView(anchorScrim)
                    if (hasSelectedPosition()) {
                        decorView?.removeView(bottomScrim)
                        val bottomParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomHeight)
                        bottomParams.gravity = Gravity.BOTTOM
                        bottomScrim.layoutParams = bottomParams
                        decorView?.addView(bottomScrim)
                    }

                    // 배치 완료 후 한 번만 focusable 해제 및 update
                    if (focusPending) {
                        // The flag is cleared first, so only the first layout after showAsDropDown
                        // drops focus, and update() pushes the change to the shown window.
                        focusPending = false
                        isFocusable = false
                        runCatching { update() }
                    }
                }
                // This runs whether or not the anchor was present.
                contentView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })

        // This second one-shot listener reports the last visible chip and toggles the fade and
        // divider once the list has been measured.
        binding.filterRecyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val containerHeight = binding.filterRecyclerView.measuredHeight
                when (val lm = binding.filterRecyclerView.layoutManager) {
                    is FlexboxLayoutManager -> {
                        val lastPosition = findLastVisiblePosition(lm, binding.filterRecyclerView)

                        if (lastPosition != -1) {
                            // The same position is stored both as the initial value and as the
                            // current last visible value.
                            viewModel.setInitialLastVisiblePosition(lastPosition)
                            viewModel.updateLastVisiblePosition(lastPosition)
                        }
                    }
                }

                // The list is full once its measured height reaches the same dp cap used for
                // maxHeight.
                val isFullRow =
                    containerHeight >=
                        Dp.toPixels(resolveMaxHeightDp(), context)

                binding.layoutGradient.visibility = if (isFullRow) View.VISIBLE else View.GONE
                binding.bottomDivider.visibility = if (isFullRow) View.VISIBLE else View.GONE

                binding.filterRecyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    /**
     * Only the consolidated V4 bar gets the height cap and the fade re-anchored to the bottom of
     * the list; other bars keep the inflated layout.
     */
    private fun updateGradientLayout() {
        val isConsolidatedFilterV4 = viewModel.getShortcutBar()?.isConsolidatedFilterV4 == true
        if (!isConsolidatedFilterV4) {
            return
        }

        applyMaxHeight()

        val layoutGradient = binding.layoutGradient
        val gradient = binding.gradient

        (layoutGradient.layoutParams as? ConstraintLayout.LayoutParams)?.let {
            // filterRecyclerView 하단에 맞춤
            it.topToTop = ConstraintLayout.LayoutParams.UNSET
            it.topToBottom = ConstraintLayout.LayoutParams.UNSET
            it.bottomToBottom = binding.filterRecyclerView.id
            it.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
        }
        // Assigning the mutated params back makes the view apply them.
        layoutGradient.layoutParams = layoutGradient.layoutParams

        (gradient.layoutParams as? RelativeLayout.LayoutParams)?.let {
            it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE)
            // The gradient itself is 18dp tall, aligned to the bottom of its parent.
            it.height = Dp.toPixels(18, context)
        }
        gradient.layoutParams = gradient.layoutParams

        layoutGradient.requestLayout()
    }

    /**
     * Removing a view that is not currently a child of the decor view does nothing, so this is
     * safe to call at any point in the popup's life.
     */
    private fun removeScrimViews() {
        decorView?.removeView(topScrim)
        decorView?.removeView(anchorScrim)
        decorView?.removeView(bottomScrim)
    }

    /**
     * RecyclerView에 보이는 아이템 중 가장 큰 adapter position.
     *
     * @return 보이는 아이템이 없으면 [RecyclerView.NO_POSITION]
     */
    private fun findLastVisiblePosition(
        layoutManager: FlexboxLayoutManager,
        recyclerView: RecyclerView,
    ): Int {
        // attached가 아니면 view 좌표 정보가 아직 유효할 수 없음.
        if (!recyclerView.isAttachedToWindow) return RecyclerView.NO_POSITION
        // childCount counts only the chip views laid out right now, not every adapter item.
        val itemCount = layoutManager.childCount
        if (itemCount == 0) return RecyclerView.NO_POSITION

        val rvHeight = recyclerView.height
        if (rvHeight <= 0) return RecyclerView.NO_POSITION

        val bottomOffset = 0
        var lastVisiblePosition = RecyclerView.NO_POSITION
        for (i in 0 until itemCount) {
            val item = layoutManager.getChildAt(i) ?: continue
            val itemTop = item.top
            val itemBottom = item.bottom

            // An item counts as visible if any part of it overlaps [0, rvHeight); with rvHeight
            // 500, a chip spanning 480–560 counts.
            if (itemBottom > bottomOffset && itemTop < rvHeight) {
                val itemPosition = recyclerView.getChildAdapterPosition(item)
                // The result is the largest adapter position seen, not the position of the last
                // child index.
                if (itemPosition != RecyclerView.NO_POSITION && itemPosition > lastVisiblePosition) {
                    lastVisiblePosition = itemPosition
                }
            }
        }
        return lastVisiblePosition
    }

    private fun resolveMaxHeightDp(): Int =
        if (viewModel.getShortcutBar()?.isConsolidatedFilterV4 == true) {
            252
        } else {
            270
        }

    /**
     * Positions of zero or below count as no selection.
     */
    private fun hasSelectedPosition() = selectedPosition > 0

    /**
     * Each call registers observers against the lifecycle owner obtained from the popup's root
     * view.
     */
    private fun observeViewModel() {
        // Any new tab value goes through close(), which either refreshes the chips or dismisses
        // the popup.
        viewModel.tabVoLiveData.observe(binding.root.getOrCreateLifecycleOwner()) {
            close()
        }
        viewModel.loadingStatusEvent.observe(binding.root.getOrCreateLifecycleOwner(), EventObserver { onLoadingStatusChanged(it) })
        viewModel.positiveButtonText.observe(binding.root.getOrCreateLifecycleOwner()) {
            it?.let { setTitleText(it) }
        }
        viewModel.shortcutUpdateEvent.observe(binding.root.getOrCreateLifecycleOwner(), EventObserver { onShortcutChanged(it) })
        viewModel.applyEnabledEvent.observe(binding.root.getOrCreateLifecycleOwner(), EventObserver { onButtonsEnabledChanged(it) })
        viewModel.closeEvent.observe(binding.root.getOrCreateLifecycleOwner(), EventObserver { onDismissRequested() })
    }

    private fun onLoadingStatusChanged(loadingStatus: FilterLoadingStatus) {
        updateLoadingState(loadingStatus)
    }

    private fun onShortcutChanged(shortcut: FilterShortcut) {
        adapter?.setShortcut(
            viewModel.filterData,
            shortcut,
            viewModel.getShortcutBar()?.isConsolidatedFilterV4 == true,
        )
    }

    private fun onButtonsEnabledChanged(enabled: Boolean) {
        setButtonsEnabled(enabled)
    }

    private fun onDismissRequested() {
        dismiss()
    }

    private fun setupRecyclerView() {
        // The chips flow in rows and wrap onto new lines.
        binding.filterRecyclerView.layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW, FlexWrap.WRAP)
        adapter =
            HorizontalChipFilterPopupAdapter { shortcut, position -> onShortcutSelected(shortcut, position) }
        binding.filterRecyclerView.adapter = adapter
        binding.filterRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(
                recyclerView: RecyclerView,
                dx: Int,
                dy: Int,
            ) {
                super.onScrolled(recyclerView, dx, dy)
                val lastPosition =
                    if (recyclerView.layoutManager is FlexboxLayoutManager) {
                        findLastVisiblePosition(
                            recyclerView.layoutManager as FlexboxLayoutManager,
                            recyclerView,
                        )
                    } else {
                        RecyclerView.NO_POSITION
                    }
                // Only positions beyond getNestedLevel() are reported, and NO_POSITION never
                // passes this check when that value is non-negative.
                if (lastPosition > viewModel.getNestedLevel()) {
                    viewModel.updateLastVisiblePosition(lastPosition)
                }
                // The fade is re-evaluated on every scroll.
                updateGradientVisibilityOnScroll()
            }
        })
    }

    private fun onShortcutSelected(
        shortcut: FilterShortcut,
        position: Int,
    ) {
        // The shortcut is selected before its position is stored.
        viewModel.selectShortcut(shortcut)
        viewModel.setSelectedChipPosition(position)
    }

    private fun setTitleText(text: String) {
        binding.containerButtonPositive.text = text
    }

    private fun updateLoadingState(loadingStatus: FilterLoadingStatus) {
        // Only the clickable flags are touched here, so a textButton that setButtonsEnabled turned
        // off stays disabled after DONE. Statuses other than DONE, FAIL and LOADING change
        // nothing.
        when (loadingStatus) {
            FilterLoadingStatus.DONE, FilterLoadingStatus.FAIL -> {
                binding.containerButtonPositive.isClickable = true
                binding.textButton.isClickable = true
                binding.bottomFilterFoot.alpha = 1.0f
            }

            FilterLoadingStatus.LOADING -> {
                binding.bottomFilterFoot.alpha = 0.8f
                binding.containerButtonPositive.isClickable = false
                binding.textButton.isClickable = false
            }

            else -> Unit
        }
    }

    private fun updateGradientVisibilityOnScroll() {
        val measuredHeight = binding.filterRecyclerView.measuredHeight
        val maxHeightPx = Dp.toPixels(resolveMaxHeightDp(), context)
        // Nothing changes until the list has reached its height cap.
        val isMaxRow = measuredHeight >= maxHeightPx

        if (isMaxRow) {
            val layoutManager = binding.filterRecyclerView.layoutManager as? FlexboxLayoutManager ?: return
            val lastPosition = findLastVisiblePosition(layoutManager, binding.filterRecyclerView)
            val lastIndex = (binding.filterRecyclerView.adapter?.itemCount ?: 0) - 1
            // For example, with 20 items lastIndex is 19, and the fade hides once chip 19 is
            // visible; an empty adapter gives −1 and the fade stays.
            val isSecondRowEnd = lastIndex >= 0 && lastIndex <= lastPosition

            binding.layoutGradient.visibility = if (isSecondRowEnd) View.GONE else View.VISIBLE
        }
    }

    /**
     * This must be called before showAsDropDown, because it sets the lateinit view model and the
     * anchor that positioning reads.
     */
    override fun show(
        view: HorizontalExposedFilterView,
        viewModel: HorizontalFilterBottomSheetViewModel,
        selectedTabId: String,
        position: Int,
    ) {
        this.selectedPosition = position
        exposedFilterView = view
        this.viewModel = viewModel
        viewModel.setSelectedTabId(selectedTabId)
        // The shortcut is prepared for the index the view model now has selected, using the theme
        // given to the constructor.
        viewModel.prepareShortcut(viewModel.getSelectedIndex(), theme)
        adapter?.setDisplayConfig(viewModel.getChipDisplayConfig())

        // 이전에 남아 있던 close 이벤트를 소비
        viewModel.closeEvent.value?.getContentIfNotHandled()
        // This runs after the view model is assigned because it reads the shortcut bar.
        updateGradientLayout()
        observeViewModel()
    }

    private fun onShortcutClicked(position: Int) {
        // For example, with 5 shortcuts, position 5 returns quietly, while position 2 with no
        // children dismisses the popup.
        val shortcutSize = viewModel.getShortcutBar()?.shortcuts?.size ?: 0
        if (position >= shortcutSize) {
            return
        }

        val shortcut = viewModel.getShortcutBar()?.shortcuts?.getOrNull(position)
        if (shortcut != null && (shortcut.children?.size ?: 0) > 0) {
            setButtonsEnabled(viewModel.hasSelectedFilters())
            adapter?.setShortcut(
                viewModel.filterData,
                shortcut,
                viewModel.getShortcutBar()?.isConsolidatedFilterV4 == true,
            )
            // The list is refreshed in full and scrolled to the top, and the scrims are then laid
            // out again for the new content height.
            adapter?.notifyDataSetChanged()
            binding.filterRecyclerView.scrollToPositionSafely(0)
            updateAnchorLayout()
        } else {
            dismiss()
        }
    }

    /**
     * A disabled control stays visible but fades to 0.3 alpha.
     */
    private fun setButtonsEnabled(enabled: Boolean) {
        binding.textButton.isEnabled = enabled
        binding.textButton.alpha = if (binding.textButton.isEnabled) 1.0f else 0.3f

        binding.containerButtonPositive.isClickable = enabled
        binding.containerButtonPositive.alpha = if (binding.containerButtonPositive.isClickable) 1.0f else 0.3f
    }

    override fun close() {
        // The view model's selected index is used as the position passed to onShortcutClicked.
        val shortcutBarId = viewModel.getSelectedIndex()
        onShortcutClicked(shortcutBarId)
    }

    private fun onApplyClick(view: View) {
        viewModel.onTextButtonClick()
    }

    private fun onResetClick(view: View) {
        viewModel.onPositiveButtonClick()
        dismiss()
    }

    override fun showAsDropDown(anchorView: View?) {
        // Focus is turned on before the super call so the window is created focusable; the first
        // scrim layout pass later turns it off.
        isFocusable = true
        super.showAsDropDown(anchorView)

        viewModel.setPopupShowing(true)
        // This tells the pending scrim layout pass to drop focus once.
        focusPending = true

        addLayoutListener()
        updateAnchorLayout()
    }

    /**
     * The view model is told first, and the dismiss event carries the current shortcut id, or an
     * empty string when there is none. After that the tab and showing state are cleared, then the
     * scrims and the layout listener are removed.
     */
    private fun onDismiss() {
        viewModel.onPopupDismissed()
        viewModel.drawerDismissEvent.postEvent(viewModel.currentShortcutId ?: "")
        viewModel.setSelectedTabId(null)
        viewModel.setPopupShowing(false)
        removeScrimViews()
        removeLayoutListener()
    }

    companion object
}
