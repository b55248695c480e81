/*
 * Shows a category header with its child categories, in one of two layouts chosen by
 * improveBsrEnabled: a title next to a FillTab strip (binding), or a horizontal RecyclerView of
 * chips (shortcutBinding). setEntity stores the category, picks the layout, and applies padding
 * and colours. bindViewModel subscribes to the view model: selectedState redraws the children,
 * selectEvent reloads through the action proxy, and closeEvent hides the view. An in-list instance
 * and a sticky copy made by inflateStickyView share one view model. Each copy writes its own
 * scroll position to the view model and replays the other copy's saved position, so both show the
 * same scroll.
 */
package com.telvilia.mobile.domain.plp.presentation.view.widget.customheaderfilter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.commonui.rds.mvvm.getOrCreateLifecycleOwner
import com.telvilia.mobile.commonui.rds.productunit.DividerDrawable
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.common.dto.CategoryShortcutFilterWithBottomSheetEntity
import com.telvilia.mobile.domain.plp.common.dto.CommonListEntityStickyable
import com.telvilia.mobile.domain.plp.databinding.BestSellerChipsShortcutLayoutBinding
import com.telvilia.mobile.domain.plp.databinding.BestSellerChipsShortcutLayoutV2Binding
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.CategoryShortcutActionProxy
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.StickyView
import com.telvilia.mobile.domain.plp.presentation.view.widget.viewholder.StickyableCommonListView
import com.telvilia.mobile.domain.plp.presentation.viewmodels.CategoryShortcutWithBottomSheetViewModel
import com.telvilia.mobile.domain.plp.presentation.viewstate.CategoryShortcutScrollPosition
import com.telvilia.mobile.domain.plp.presentation.viewstate.CategoryViewState
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil
import com.telvilia.mobile.rds.extension.util.parseColorOrNull
import com.telvilia.mobile.rds.parts.Divider
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.FillTab
import com.telvilia.mobile.rds.units.FillTabItem
import com.google.android.flexbox.FlexWrap
import com.google.android.material.tabs.TabLayout

/**
 * sticky is true only for the copy built by inflateStickyView. It sets vertical padding to 8dp and
 * decides which scroll stream the view writes and which it replays.
 */
class CategoryShortcutWithBottomSheetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val sticky: Boolean = false
) : LinearLayout(context, attrs, defStyleAttr), StickyableCommonListView {
    /**
     * Attached at once, so the title-and-tabs layout is the first child. shortcutBinding is
     * created detached and added at the end of init, so it sits below.
     */
    private val binding = BestSellerChipsShortcutLayoutBinding.inflate(
        LayoutInflater.from(context), this, true)
    /**
     * The first callback opens the bottom sheet from the header chip. The second gets the adapter
     * position of a tapped child chip.
     */
    private val adapter = CategoryShortcutAdapter(
        ::onShowBottomSheetRequest,
        ::onChipSelected
    )
    private val shortcutBinding = BestSellerChipsShortcutLayoutV2Binding.inflate(
        LayoutInflater.from(context), this, false)
    /**
     * Fixed at STANDARD. Only getStickyType varies per entity.
     */
    private val stickyBehavior = StickyBehavior.STANDARD
    private var actionProxy: CategoryShortcutActionProxy? = null
    private var viewModel: CategoryShortcutWithBottomSheetViewModel? = null
    private var categoryVO: CategoryVO? = null
    private var entity: CommonListEntityStickyable? = null
    /**
     * Set by setEntity. It drives getStickyType, isHideBottomDivider and whether the sticky copy
     * gets a bottom divider.
     */
    private var stickyType: CategoryShortcutFilterWithBottomSheetEntity.StickyType? = null
    /**
     * Set by bindTitle in the sticky copy in tab mode. The next change to VISIBLE clears it and
     * runs the flex-wrap check after one layout pass.
     */
    private var pendingInitialScroll = false
    /**
     * Stays false until the first positioning is done: a layout pass after becoming visible in tab
     * mode, or the first pre-draw after a selection change in chip mode. Until then the sticky
     * copy does not sync scroll positions.
     */
    private var visibilityTrackingEnabled = false
    private var improveBsrEnabled = false

    /**
     * The last selected child seen in chip mode. It is compared by equality, so the list
     * re-centres only when the selection actually changes.
     */
    private var selectedState: CategoryViewState? = null

    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setBackgroundResource(R.color.rds_white)
        binding.root.apply {
            // Left padding is 16dp. The sticky copy gets 8dp top and bottom; the in-list view gets
            // 0 top and 24dp bottom. setEntity may override these.
            setPadding(
                context.dpToPxRounded(16),
                if (sticky) context.dpToPxRounded(8) else context.dpToPxRounded(0),
                context.dpToPxRounded(0),
                if (sticky) context.dpToPxRounded(8) else context.dpToPxRounded(24)
            )
            dividerDrawableHorizontal = DividerDrawable(context.dpToPxRounded(16), context.dpToPxRounded(16))
        }
        // No width limit by default. setEntity narrows it to half the usable screen width when the
        // category enables improveBSR.
        binding.categoryRoot.maxWidth = Integer.MAX_VALUE
        binding.categoryChildListTab.apply {
            setPadding(0, 0, 0, 0)
            setSelectedTabColor(context.getColorSafely(R.color.rds_bluegray_900))
            // The LayoutParams are assigned back to the view, because changing the fields alone
            // does not request a new layout.
            layoutParams?.apply {
                height = context.dpToPxRounded(38)
                binding.categoryChildListTab.layoutParams = this
            }
        }
        ClickHookDispatcher.addOnTabSelectedListener(binding.categoryChildListTab, object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.let {
                    // selectedTabIndex holds the tab recorded as selected in bindChildFillTab, so
                    // selecting that same position is not forwarded. Any other position is
                    // forwarded, then the index is cleared to -1. For example, recorded 2, user
                    // picks 4: onCategoryClick(4) runs and the index becomes -1.
                    if (selectedTabIndex != it.position) {
                        viewModel?.onCategoryClick(it.position)
                        selectedTabIndex = -1
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        // Hidden until setEntity calls updateRootVisibility and picks a layout.
        binding.root.setGone()

        shortcutBinding.categoryShortcutRecyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = this@CategoryShortcutWithBottomSheetView.adapter
            addItemDecoration(CategoryShortcutAdapter.ItemDecoration())
            setPadding(
                context.dpToPxRounded(16),
                if (sticky) context.dpToPxRounded(8) else context.dpToPxRounded(0),
                context.dpToPxRounded(16),
                if (sticky) context.dpToPxRounded(8) else context.dpToPxRounded(24)
            )
            // With clipping off, chips start 16dp in but can scroll through the padding area to
            // the edges.
            clipToPadding = false
        }

        shortcutBinding.root.setGone()
        addView(shortcutBinding.root)
    }

    /**
     * -1 means no tab is remembered. selectTabAtIndex and the tab listener both treat -1 as
     * "none".
     */
    private var selectedTabIndex: Int = -1

    override fun getStickyBehavior(): StickyBehavior = stickyBehavior
    /**
     * FOLDABLE maps to FOLDABLE. Null or any other type gives FIXED.
     */
    override fun getStickyType(): StickyViewType = if (stickyType == CategoryShortcutFilterWithBottomSheetEntity.StickyType.FOLDABLE) {
        StickyViewType.FOLDABLE
    } else {
        StickyViewType.FIXED
    }
    /**
     * The copy shares this view's viewModel and actionProxy. Its categoryVO and entity stay null
     * unless setEntity is later called on it.
     */
    override fun inflateStickyView(improveBSREnabled: Boolean): StickyView =
        CategoryShortcutWithBottomSheetView(context, sticky = true).also {
            it.bindViewModel(viewModel, improveBSREnabled)
            it.setActionProxy(actionProxy)
        }
    override fun isHideBottomDivider(): Boolean = stickyType == CategoryShortcutFilterWithBottomSheetEntity.StickyType.FOLDABLE

    /**
     * Tab mode only. The listener sits on the view tree observer, so it runs on any scroll in the
     * window and reads the tab strip's current scrollX each time. The sticky copy stores that
     * value as the sticky scroll; the in-list view stores it as the common scroll.
     */
    private val scrollChangedListener = ViewTreeObserver.OnScrollChangedListener {
        if (isAttachedToWindow && !improveBsrEnabled) {
            val scrollPosition = binding.categoryChildListTab.scrollX
            if (sticky) {
                viewModel?.setStickyScrollX(scrollPosition)
            } else {
                viewModel?.setCommonScrollX(scrollPosition)
            }
        }
    }

    /**
     * Chip mode only. It saves a position once scrolling stops. Example: the first visible item is
     * 3, and its left edge is 4px with 16px padding, giving offset -12. That means item 3 is 12px
     * past the padded start, and scrollToPositionWithOffset(3, -12) restores it exactly.
     */
    private val recyclerViewScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return

            if (!isAttachedToWindow || !improveBsrEnabled) return

            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val position = layoutManager.findFirstVisibleItemPosition()

            // 첫 번째 아이템의 현재 마진값(시작 좌표 - 리스트의 패딩) 계산
            val firstChild = recyclerView.getChildAt(0) ?: return
            val offset = firstChild.left - recyclerView.paddingLeft

            if (sticky) {
                viewModel?.setStickyScrollV2(CategoryShortcutScrollPosition(position, offset))
            } else {
                viewModel?.setCommonScrollV2(CategoryShortcutScrollPosition(position, offset))
            }
        }
    }

    /**
     * Both listeners are added here and removed in onDetachedFromWindow, so a detached view
     * reports nothing.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        binding.categoryChildListTab.viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)

        shortcutBinding.categoryShortcutRecyclerView.addOnScrollListener(recyclerViewScrollListener)
    }

    override fun onDetachedFromWindow() {
        binding.categoryChildListTab.viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)

        shortcutBinding.categoryShortcutRecyclerView.removeOnScrollListener(recyclerViewScrollListener)
        super.onDetachedFromWindow()
    }

    /**
     * Called when this view or an ancestor changes visibility.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)

        // In chip mode only the sticky copy syncs, and only once tracking is enabled. It passes
        // whether the copy has just become visible. None of the tab-mode logic below runs.
        if (improveBsrEnabled) {
            if (sticky && visibilityTrackingEnabled) {
                viewModel?.syncScrollPositionV2(visibility == VISIBLE)
            }
            return
        }

        if (pendingInitialScroll && visibility == VISIBLE) {
            pendingInitialScroll = false
            // Waits one layout pass so that widths are final before the flex-wrap check. Tracking
            // is enabled only after that.
            binding.categoryRoot.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.categoryRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    applyFlexWrapIfNeeded()
                    visibilityTrackingEnabled = true
                }
            })
        }
        // isShown also needs every ancestor to be visible. The in-list view therefore always
        // passes false to updateTabSticky.
        val stickyShown = sticky && isShown
        if (stickyShown) {
            viewModel?.logShortcutImpression("stickyTab")
        }
        viewModel?.updateTabSticky(stickyShown)
        if (sticky && visibilityTrackingEnabled) {
            viewModel?.syncScrollPositionX(visibility == VISIBLE)
        }
    }

    /**
     * The flag passed here replaces the one setEntity took from the category. The observers it
     * registers use getOrCreateLifecycleOwner for this view.
     */
    fun bindViewModel(viewModel: CategoryShortcutWithBottomSheetViewModel?, improveBsrEnabled: Boolean) {
        this.viewModel = viewModel
        this.improveBsrEnabled = improveBsrEnabled
        val category = categoryVO
        if (category != null) {
            // The root category is pushed only when setEntity has already run and the entity
            // reports false. A null entity gives null, which is not false, so nothing is pushed.
            if (entity?.isStickyInitialized() == false) {
                viewModel?.setRootCategory(category)
            }
        }
        viewModel?.selectedState?.observe(getOrCreateLifecycleOwner()) {
            observeViewState(improveBsrEnabled, it)
        }
        viewModel?.selectEvent?.observeLiveEvent(getOrCreateLifecycleOwner()) {
            reloadCategory(it)
        }
        viewModel?.closeEvent?.observeLiveEvent(getOrCreateLifecycleOwner()) {
            onRefreshRequested()
        }

        // The views watch each other: the sticky copy replays the common position, and the in-list
        // view replays the sticky one. In chip mode these are one-shot events; in tab mode they
        // are LiveData values.
        if (sticky) { // 고정형 카테고리탭인 경우
            if (improveBsrEnabled) {
                viewModel?.commonScrollV2Event?.observeLiveEvent(getOrCreateLifecycleOwner()) {
                    scrollToSavedPosition(it)
                }
            } else {
                viewModel?.commonScrollX?.observe(getOrCreateLifecycleOwner()) { scrollToOffset(it) }
            }
        } else { // 기존 카테고리탭인 경우
            if (improveBsrEnabled) {
                viewModel?.stickyScrollV2Event?.observeLiveEvent(getOrCreateLifecycleOwner()) {
                    scrollToSavedPositionOnStick(it)
                }
            } else {
                viewModel?.stickyScrollX?.observe(getOrCreateLifecycleOwner()) { scrollToOffsetOnStick(it) }
            }
        }
        // The in-list view logs its impression here with no source. The sticky copy logs
        // "stickyTab" from onVisibilityChanged whenever it is shown.
        if (!sticky) {
            viewModel?.logShortcutImpression(null)
        }
    }

    /**
     * The flag captured in bindViewModel decides the renderer: chips, or a title plus a tab strip.
     */
    private fun observeViewState(improveBsrEnabled: Boolean, it: CategoryViewState) {
        if (improveBsrEnabled) {
            bindShortcutRecyclerView(it.name, it.children)
        } else {
            bindTitle(it.name)
            bindChildFillTab(it.children)
        }
    }

    fun setActionProxy(actionProxy: CategoryShortcutActionProxy?) {
        this.actionProxy = actionProxy
    }

    /**
     * Sets scrollX directly with no animation. scrollToOffsetOnStick does the same thing for the
     * other stream.
     */
    private fun scrollToOffset(offset: Int) {
        binding.categoryChildListTab.scrollTo(offset, 0)
    }

    private fun scrollToOffsetOnStick(offset: Int) {
        binding.categoryChildListTab.scrollTo(offset, 0)
    }

    /**
     * The position and offset come from the recyclerViewScrollListener of the other copy.
     */
    private fun scrollToSavedPosition(position: CategoryShortcutScrollPosition) {
        val layoutManager = shortcutBinding.categoryShortcutRecyclerView.layoutManager as? LinearLayoutManager ?: return
        layoutManager.scrollToPositionWithOffset(position.position, position.offset)
    }

    private fun scrollToSavedPositionOnStick(position: CategoryShortcutScrollPosition) {
        val layoutManager = shortcutBinding.categoryShortcutRecyclerView.layoutManager as? LinearLayoutManager ?: return
        layoutManager.scrollToPositionWithOffset(position.position, position.offset)
    }

    /**
     * Each label is displayName, or name if displayName is blank. For example, children
     * B(displayName "", name "b", selected) and C("Cc", unselected) give [("b", true), ("Cc",
     * false)], and selectedText becomes the header chip.
     */
    private fun bindShortcutRecyclerView(selectedText: String, children: List<CategoryViewState>) {
        val chips = children.map { it.displayName.ifBlank { it.name } }.zip(children.map { it.isSelected })
        adapter.setItems(selectedText, chips)

        val newState = children.firstOrNull { it.isSelected }
        if (newState != null && newState != selectedState) {
            selectedState = newState

            val parentViewTreeObserver = shortcutBinding.categoryShortcutRecyclerView.viewTreeObserver
            // Centring waits for a pre-draw so the new items are laid out first. The listener
            // removes itself after its first run.
            parentViewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    requestScrollToSelectedChip()
                    if (sticky) {
                        visibilityTrackingEnabled = true
                    }
                    // The captured observer may no longer be alive after the view is re-attached.
                    // Removing from a dead observer throws, so the view's current observer is used
                    // instead.
                    if (parentViewTreeObserver.isAlive) {
                        parentViewTreeObserver.removeOnPreDrawListener(this)
                    } else {
                        shortcutBinding.categoryShortcutRecyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                    }
                    return true
                }
            })
        }
    }

    private fun requestScrollToSelectedChip() {
        val position = adapter.getSelectedPosition()
        // A negative value means no chip is selected, so nothing is scrolled.
        if (position < 0) return

        val recyclerView = shortcutBinding.categoryShortcutRecyclerView
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return

        // 뷰 홀더가 이미 있다면 즉시 가운데로 보정
        val viewHolder = recyclerView.findViewHolderForAdapterPosition(position)
        // If the chip is already laid out, its real width can be used at once.
        if (viewHolder != null) {
            scrollToCenter(recyclerView, layoutManager, position, viewHolder.itemView.width)
            return
        }

        // 뷰 홀더가 없다면 일단 기본 스크롤을 함
        layoutManager.scrollToPosition(position)

        // 선택된 칩이 붙고 너비가 정해진 뒤 가운데로 이동
        subscribeSelectedChipAttach(position) { itemWidth ->
            scrollToCenter(recyclerView, layoutManager, position, itemWidth)
        }
    }

    private fun scrollToCenter(
        recyclerView: RecyclerView,
        layoutManager: LinearLayoutManager,
        position: Int,
        itemWidth: Int
    ) {
        // The offset is measured from the start of the padded area. Example: width 1000, padding
        // 40 on each side, chip 200 gives (1000-80-200)/2 = 360. The chip then spans 400 to 600,
        // centred at 500.
        val centerOffset = (recyclerView.width - recyclerView.paddingStart - recyclerView.paddingEnd - itemWidth) / 2
        layoutManager.scrollToPositionWithOffset(position, centerOffset)
    }

    /**
     * Waits until the holder at this position attaches, stops listening, then waits one more
     * global layout to read the chip's final width. If that position never attaches, the listener
     * stays registered.
     */
    private fun subscribeSelectedChipAttach(position: Int, onLayout: (itemWidth: Int) -> Unit) {
        shortcutBinding.categoryShortcutRecyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {
                // 특정 위치(position)에 해당하는 칩이 화면에 붙었는지 확인
                val holderPosition = shortcutBinding.categoryShortcutRecyclerView.getChildViewHolder(view).bindingAdapterPosition
                if (holderPosition == position) {
                    shortcutBinding.categoryShortcutRecyclerView.removeOnChildAttachStateChangeListener(this)
                    // 진짜 크기가 그려진 직후 정밀하게 보정
                    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            onLayout(view.width)
                        }
                    })
                }
            }

            override fun onChildViewDetachedFromWindow(view: View) {}
        })
    }

    private fun reloadCategory(categoryVO: CategoryVO) {
        actionProxy?.reload(categoryVO)
    }

    /**
     * A close event hides the whole view, in both layouts.
     */
    private fun onRefreshRequested() {
        setGone()
    }

    override fun setEntity(entity: CommonListEntity?) {
        // Any other entity type, or a null categoryVO, leaves the view unchanged. The cast below
        // throws if the entity does not implement CommonListEntityStickyable.
        if (entity !is CategoryShortcutFilterWithBottomSheetEntity) return
        val categoryVO = entity.categoryVO ?: return

        this.categoryVO = categoryVO
        this.entity = entity as CommonListEntityStickyable
        this.stickyType = entity.stickyType
        // bindViewModel may later overwrite this with its own flag.
        improveBsrEnabled = this.categoryVO?.isImproveBSREnabled == true

        updateRootVisibility()

        ClickHookDispatcher.setOnClickListener(binding.categoryRoot) {
            onBottomSheetClick(entity, it)
        }

        // The style values are treated as dp and converted with dpToPxRounded. Only the layout in
        // use gets them, and the sticky copy always keeps an 8dp bottom.
        entity.style?.padding?.let {
            val paddingLeft = it.left.toInt()
            val paddingTop = it.top.toInt()
            val paddingRight = it.right.toInt()
            val paddingBottom = if (sticky) context.dpToPxRounded(8) else it.bottom.toInt()

            if (improveBsrEnabled) {
                shortcutBinding.categoryShortcutRecyclerView.setPadding(
                    context.dpToPxRounded(paddingLeft),
                    context.dpToPxRounded(paddingTop),
                    context.dpToPxRounded(paddingRight),
                    if (sticky) context.dpToPxRounded(8) else context.dpToPxRounded(paddingBottom)
                )
            } else {
                binding.root.setPadding(
                    context.dpToPxRounded(paddingLeft),
                    context.dpToPxRounded(paddingTop),
                    context.dpToPxRounded(paddingRight),
                    if (sticky) context.dpToPxRounded(8) else context.dpToPxRounded(paddingBottom)
                )
            }
        }
        if (entity.categoryVO?.isImproveBSREnabled == true) {
            // Example: a 1080px screen at density 3 gives (1080 - 96) / 2 = 492px as the title's
            // maximum width.
            val rootMaxWidth = (DeviceInfoUtil.getScreenWidth(context) - context.dpToPxRounded(32)) / 2
            binding.categoryRoot.maxWidth = rootMaxWidth
        }
        entity.selectedTabColor?.let {
            // A colour string that cannot be parsed is ignored, so the tabs keep bluegray_900 and
            // the adapter keeps its own colour.
            val selectedTabColor = it.parseColorOrNull()
            if (selectedTabColor != null) {
                binding.categoryChildListTab.setSelectedTabColor(selectedTabColor)
                adapter.setSelectedColor(selectedTabColor)
            }
        }
        // A divider is added only if the last child is not already one, so repeated setEntity
        // calls do not stack dividers.
        if (sticky && stickyType == CategoryShortcutFilterWithBottomSheetEntity.StickyType.FOLDABLE && getChildAt(childCount - 1) !is Divider) {
            addView(Divider.create(context, Divider.Style.HORIZONTAL_SMALL))
        }
    }

    /**
     * Exactly one of the two layouts is visible. Chip mode shows the RecyclerView.
     */
    private fun updateRootVisibility() {
        if (improveBsrEnabled) {
            binding.root.setGone()
            shortcutBinding.root.setVisible()
        } else {
            binding.root.setVisible()
            shortcutBinding.root.setGone()
        }
    }

    private fun onBottomSheetClick(entity: CategoryShortcutFilterWithBottomSheetEntity, view: View) {
        // The flag comes from the entity's category, not from the field that bindViewModel may
        // have overwritten.
        actionProxy?.openBottomSheet(entity.categoryVO?.isImproveBSREnabled ?: false)
        viewModel?.logCurrentClick()
    }

    /** 글씨가 길어서 Flex-Wrap이 될 상황이면 개행처리 */
    private fun applyFlexWrapIfNeeded() {
        // Both the check and the index restore apply only to tab mode.
        if (improveBsrEnabled) return

        val titleWidth = binding.categoryRoot.width
        // The layout wraps when the title is wider than half of this view. Example: a 1000px view
        // with a 520px title wraps; a 480px title does not. The selected tab is restored after the
        // wrap's layout.
        if ((this.width / 2) < titleWidth) {
            binding.root.flexWrap = FlexWrap.WRAP
            post {
                selectTabAtIndex()
            }
        }
    }

    /** 개행처리 시 스크롤 위치 초기화 방지 */
    private fun selectTabAtIndex() {
        // Out-of-range indices, and the -1 set after a user tap, are skipped, so the strip stays
        // where the user left it.
        if (selectedTabIndex > -1 && selectedTabIndex < binding.categoryChildListTab.tabCount) {
            binding.categoryChildListTab.setScrollPosition(selectedTabIndex, 0f, false)
        }
    }

    /**
     * Uses the current improveBsrEnabled field, unlike onBottomSheetClick.
     */
    private fun onShowBottomSheetRequest() {
        actionProxy?.openBottomSheet(improveBsrEnabled)
        viewModel?.logCurrentClick()
    }

    private fun onChipSelected(position: Int) {
        viewModel?.onCategoryClick(position)
        // Centres at once on the tapped chip. bindShortcutRecyclerView centres again only if the
        // next state brings a different selected child.
        requestScrollToSelectedChip()
    }

    private fun bindTitle(title: String) {
        binding.categoryRoot.apply {
            text = title
            // Runs once, after the new title is measured. The in-list view checks wrapping at
            // once; the sticky copy waits for its next change to VISIBLE.
            viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.categoryRoot.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    if (sticky) {
                        pendingInitialScroll = true
                    } else {
                        applyFlexWrapIfNeeded()
                    }
                }
            })
        }
    }

    private fun bindChildFillTab(children: List<CategoryViewState>) {
        // With no children the strip is hidden and selectedTabIndex keeps its previous value.
        if (children.isEmpty()) {
            binding.categoryChildListTab.setGone()
            return
        }
        binding.categoryChildListTab.setVisible()
        // 선택된 탭 판별, 없으면 첫 번째 탭
        val selectedIndex = children.indexOfFirst { it.isSelected }
        // Example: children with flags [false, true, false] give 1; all false gives 0. This value
        // is what the tab listener skips.
        selectedTabIndex = if (selectedIndex != -1) selectedIndex else 0

        // 탭 데이터 생성 — 표시 텍스트는 displayName, 비어 있으면 name
        val fillTabItems = children.map { state ->
            object : FillTabItem {
                override val leftIconType: FillTab.IconType = FillTab.IconType.NONE
                override val name: String = state.displayName.ifBlank { state.name }
                override val isSelected: Boolean = state.isSelected
                override val leftIcon: String? = null
                override val rightIcon: String? = null
                override val isUsingImageTint: Boolean = false
            }
        }

        // Labels follow the same rule as the chips: displayName, or name if it is blank. There are
        // no icons and no image tint.
        binding.categoryChildListTab.setData(fillTabItems)
    }

    companion object
}
