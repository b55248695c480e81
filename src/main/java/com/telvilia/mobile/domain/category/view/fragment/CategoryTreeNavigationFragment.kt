/*
 * Shows a category menu with three linked lists: a horizontal service strip inside a collapsible
 * AppBarLayout, a vertical first-level list, and a three-column subcategory grid. Taps and
 * selections from the three adapters go to the ViewModel, which answers through a navigation flow
 * that this fragment routes to the scheme handler, the deal list or a web view. The first-level
 * list and the grid are kept in step both ways: scrolling the grid selects the first-level row for
 * the header nearest its top, and selecting a first-level row jumps the grid to that category.
 * Scroll positions and app bar expansion are saved to the ViewModel when scrolling settles and are
 * reapplied after every Success state. initView must run before initViewModel because the lateinit
 * adapters are used by the state handler.
 */
package com.telvilia.mobile.domain.category.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.category.LandingVO
import com.telvilia.mobile.common.landing.GlobalDispatcher
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.util.DisplayUtil
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.domain.category.R
import com.telvilia.mobile.domain.category.common.deeplink.ThemeCategoryMenuRemoteIntentBuilder
import com.telvilia.mobile.domain.category.databinding.FragmentCategoryMenu2Binding
import com.telvilia.mobile.domain.category.presentation.viewmodel.CategoryMenuNavigation
import com.telvilia.mobile.domain.category.presentation.viewmodel.CategoryMenuScrollInfo
import com.telvilia.mobile.domain.category.presentation.viewmodel.CategoryMenuUiState
import com.telvilia.mobile.domain.category.presentation.viewmodel.CategoryTreeNavigationViewModel
import com.telvilia.mobile.domain.category.view.adapter.FirstCategoryAdapter
import com.telvilia.mobile.domain.category.view.adapter.ServiceCategoryAdapter
import com.telvilia.mobile.domain.category.view.adapter.SubCategoryAdapter
import com.telvilia.mobile.domain.category.view.adapter.decoration.ServiceCategoryItemDecoration
import com.telvilia.mobile.domain.category.view.adapter.decoration.SubCategoryItemDecoration
import com.telvilia.mobile.domain.category.view.adapter.model.SubCategoryItem
import com.telvilia.mobile.domain.category.view.adapter.model.SubCategoryViewType
import com.telvilia.mobile.domain.category.view.adapter.viewholder.subcategory.SubCategoryHeaderViewHolder
import com.telvilia.mobile.domain.webview.common.view.WebViewActivityMVP
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.rds.parts.util.getDimensionPixelSizeOrZero
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Provider
import kotlin.math.abs

@AndroidEntryPoint
class CategoryTreeNavigationFragment : Hilt_CategoryTreeNavigationFragment() {

    @Inject
    lateinit var globalDispatcher: GlobalDispatcher

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    /**
     * Fetched through the Provider only when a theme category is opened, in handleThemeCategory.
     */
    @Inject
    lateinit var themeCategoryMenuRemoteIntentBuilder: Provider<ThemeCategoryMenuRemoteIntentBuilder>

    /**
     * Set in onCreateView and cleared in onDestroyView; every use goes through a null check, so
     * posted runnables and listeners that fire after the view is gone do nothing.
     */
    private var binding: FragmentCategoryMenu2Binding? = null
    /**
     * Built in initView and kept hidden until a Success state carries a non-empty title.
     */
    private var titleBar: BaseTitleBar? = null
    /**
     * Taken in onCreateView; every Success state logs the time elapsed since this moment, not only
     * the first one.
     */
    private var startTimeMillis: Long = 0

    /**
     * Scoped to the fragment and also added as a lifecycle observer in initViewModel.
     */
    private val viewModelDelegate: CategoryTreeNavigationViewModel by viewModels()

    /**
     * The three adapters are assigned in initView; the scroll listeners and handleUiState touch
     * them, so they must not run before initView.
     */
    private lateinit var serviceAdapter: ServiceCategoryAdapter
    private lateinit var firstCategoryAdapter: FirstCategoryAdapter
    private lateinit var subCategoryAdapter: SubCategoryAdapter
    /**
     * Last vertical offset from the app bar listener: 0 when fully expanded, falling to
     * -totalScrollRange when fully collapsed; isAppBarMostlyExpanded reads this instead of
     * querying the bar.
     */
    private var appBarOffset: Int = 0

    /**
     * Saves the first-level list position only; it does nothing while the list is moving.
     */
    private val firstCategoryScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        }

        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Writing only once motion stops keeps the ViewModel from being updated on every
            // frame.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) return
            val (firstVisiblePosition, offset) = recyclerView.getFirstVisibleOffset() ?: return
            // Assumes the header is expanded when the view is already gone.
            val serviceHeaderExpanded = binding?.serviceListContainer?.isAppBarMostlyExpanded() ?: true
            viewModelDelegate.saveScrollInfo(
                serviceHeaderExpanded = serviceHeaderExpanded,
                selectedCategoryId = firstCategoryAdapter.selectedCategoryId(),
                firstCategoryPosition = firstVisiblePosition,
                firstCategoryOffset = offset
            )
        }
    }

    /**
     * Keeps the first-level list in step with the grid: while scrolling, the header near the grid
     * top selects its matching first-level row.
     */
    private val subCategoryScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            // No header near the top (or a header without a category) leaves the selection
            // unchanged.
            val header = recyclerView.findSubCategoryHeader() ?: return
            val headerCategory = header.category ?: return
            val binding = this@CategoryTreeNavigationFragment.binding ?: return
            val linearLayoutManager = binding.firstCategoryList.layoutManager as? LinearLayoutManager
                ?: return
            // Only fully visible rows count, so a row cut off at either edge is treated as out of
            // view.
            val firstVisible = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            val lastVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition()
            val categoryId = headerCategory.id
            val categoryName = headerCategory.name
            // Selection is by id alone, but the row to scroll to below is matched by both id and
            // name.
            firstCategoryAdapter.selectCategory(categoryId)
            // An empty list or a miss (indexOfFirst gives -1, which fails the range check) stops
            // here without scrolling.
            val targetIndex = firstCategoryAdapter.currentList
                .takeIf { it.isNotEmpty() }
                ?.indexOfFirst { it.category.id == categoryId && it.category.name == categoryName }
                ?.takeIf { it in 0 until firstCategoryAdapter.itemCount }
                ?: return

            // With first fully visible 2 and last 8: target 1 scrolls to 1; target 8 is greater
            // than 7, so it scrolls to 9 and one more row shows below it; target 5 stays put.
            when {
                targetIndex < firstVisible -> binding.firstCategoryList.smoothScrollToPosition(targetIndex)
                targetIndex > lastVisible - 1 -> binding.firstCategoryList.smoothScrollToPosition(targetIndex + 1)
                else -> Unit
            }
        }

        // On settle, repeats the header-to-row sync and then stores the grid position.
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Non-idle states only go to the base class; nothing is saved mid-scroll.
            if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                super.onScrollStateChanged(recyclerView, newState)
                return
            }

            var scrolledToTarget = false
            // The return inside this inline let leaves onScrollStateChanged entirely when the view
            // is gone, so nothing is saved in that case.
            recyclerView.findSubCategoryHeader()?.category?.let { headerCategory ->
                val binding = this@CategoryTreeNavigationFragment.binding ?: return
                val categoryId = headerCategory.id
                val categoryName = headerCategory.name
                firstCategoryAdapter.selectCategory(categoryId)
                val resolved = firstCategoryAdapter.currentList
                    .takeIf { it.isNotEmpty() }
                    ?.indexOfFirst { it.category.id == categoryId && it.category.name == categoryName }
                    ?.takeIf { it in 0 until firstCategoryAdapter.itemCount }
                // Null when the header's category has no matching first-level row.
                if (resolved != null) {
                    binding.firstCategoryList.smoothScrollToPosition(resolved)
                    scrolledToTarget = true
                }
            }
            // With no matched header, the first-level list is brought back to whatever row the
            // adapter already has selected, if any.
            if (!scrolledToTarget) {
                val binding = this@CategoryTreeNavigationFragment.binding ?: return
                firstCategoryAdapter.selectedPosition()?.let { selectedPosition ->
                    binding.firstCategoryList.smoothScrollToPosition(selectedPosition)
                }
            }

            // 스크롤이 끝났을때만 scroll 값들을 최종 반영한다.
            recyclerView.getFirstVisibleOffset()?.let { (firstVisiblePosition, offset) ->
                val serviceHeaderExpanded =
                    binding?.serviceListContainer?.isAppBarMostlyExpanded() ?: true
                // Stores the grid position; which other fields keep their values is decided by
                // saveScrollInfo.
                viewModelDelegate.saveScrollInfo(
                    serviceHeaderExpanded = serviceHeaderExpanded,
                    selectedCategoryId = firstCategoryAdapter.selectedCategoryId(),
                    subCategoryPosition = firstVisiblePosition,
                    subCategoryOffset = offset
                )
            }
        }
    }

    /**
     * Finds the header that represents the grid's current section, or null when the layout manager
     * is not a grid or no header is near the top.
     */
    private fun RecyclerView.findSubCategoryHeader(): SubCategoryItem.Header? {
        val layoutManager = this.layoutManager as? GridLayoutManager ?: return null
        val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
        val lastVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()

        // 마지막 포지션에 도달하면 하단과 겹치므로 리스트의 top 위치와 상관없이 마지막 포지션이 가리키는 header 리턴
        if (lastVisiblePosition == subCategoryAdapter.itemCount - 1) {
            return subCategoryAdapter.lastHeader()
        }

        // Scans from the first partly visible row to the last fully visible one; an empty range
        // (-1..-1) finds no view holder and falls through.
        for (i in firstVisiblePosition..lastVisiblePosition) {
            val viewHolder = findViewHolderForLayoutPosition(i)

            // Skips regular items and positions without a laid-out holder.
            if (viewHolder !is SubCategoryHeaderViewHolder) continue

            // 헤더가 리스트 상단 근처에 위치한 경우
            if (viewHolder.itemView.top in -113..153) {
                // The layout position indexes currentList directly; if that item is not a Header,
                // the function returns null instead of checking later rows.
                return subCategoryAdapter.currentList.getOrNull(i) as? SubCategoryItem.Header
            }
        }
        return null
    }

    /**
     * Returns the first visible position and its view's top (negative when partly scrolled off),
     * e.g. (4, -30), which scrollToPositionWithOffset can restore; the top falls back to 0 when no
     * view is found. It also works on the grid, since GridLayoutManager extends
     * LinearLayoutManager.
     */
    private fun RecyclerView.getFirstVisibleOffset(): Pair<Int, Int>? {
        val linearLayoutManager = layoutManager as? LinearLayoutManager ?: return null
        val firstVisibleItemPosition = linearLayoutManager.findFirstVisibleItemPosition()
        val viewTop =
            linearLayoutManager.findViewByPosition(firstVisibleItemPosition)?.top ?: 0
        return Pair(firstVisibleItemPosition, viewTop)
    }

    /**
     * Wires the ViewModel to the view: lifecycle observer, navigation and state collectors, then
     * the first load.
     */
    private fun initViewModel() {
        lifecycle.addObserver(viewModelDelegate)

        // Collection is tied to the view lifecycle: suspended while the fragment is not resumed
        // and cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModelDelegate.navigationState
                .collect { navigation ->
                    when (navigation) {
                        is CategoryMenuNavigation.MoveByScheme ->
                            handleLanding(navigation.landing ?: navigation.category.landing)
                        is CategoryMenuNavigation.MoveToDealList -> handleDealListRequest(navigation.category)
                        is CategoryMenuNavigation.MoveToWebView ->
                            handleWebViewRequest(navigation.category.landing, navigation.category.name)
                        // Placeholder event with no action.
                        CategoryMenuNavigation.Nothing -> Unit
                    }
                }
        }

        // Separate coroutine, so a long-running navigation collector never delays state updates.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModelDelegate.uiState.collect { state ->
                handleUiState(state)
            }
        }

        // 화면 진입 시 카테고리 메뉴를 불러온다.
        viewModelDelegate.refreshCategoryMenu()
    }

    /**
     * Applies one UI state; Loading and Fail only change the empty view and leave list contents as
     * they were.
     */
    private fun handleUiState(state: CategoryMenuUiState) {
        when (state) {
            CategoryMenuUiState.Loading -> {
                binding?.emptyView?.apply {
                    setEmptyView(ListEmptyView.LoadStatus.LOADING)
                    setVisible()
                }
            }

            is CategoryMenuUiState.Success -> {
                // A null or empty title hides the title bar rather than showing a blank one.
                val title = state.title
                if (!title.isNullOrEmpty()) {
                    titleBar?.run {
                        setTitle(title)
                        setVisible()
                    }
                } else {
                    titleBar?.setGone()
                }

                // A null service list leaves the strip's previous visibility and items unchanged.
                if (state.serviceList != null) {
                    binding?.serviceList?.setVisible()
                    serviceAdapter.submitList(state.serviceList)
                }

                firstCategoryAdapter.submitCategories(state.firstCategoryList)

                // On refresh, scroll restoration waits for the list-commit callback so saved
                // positions apply to the new items; otherwise it runs right away.
                if (state.isRefresh) {
                    subCategoryAdapter.submitList(state.subCategoryList) {
                        handleScrollInfo(state.scrollInfo)
                    }
                } else {
                    subCategoryAdapter.submitList(state.subCategoryList)
                    handleScrollInfo(state.scrollInfo)
                }

                // The empty view is hidden, then the elapsed time since onCreateView is logged, so
                // a retry also reports time measured from view creation.
                binding?.emptyView?.setGone()
                // 로딩 시간 기록
                viewModelDelegate.logLoadingTime(System.currentTimeMillis() - startTimeMillis)
            }

            is CategoryMenuUiState.Fail -> {
                // Shows the failure state; its retry button, wired in initView, reloads the menu.
                binding?.emptyView?.apply {
                    setEmptyView(ListEmptyView.LoadStatus.FAIL)
                    setVisible()
                }
            }
        }
    }

    private fun observeAppBarOffset(appBarLayout: AppBarLayout) {
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBar, verticalOffset ->
            updateContentMargin(appBar, verticalOffset)
        })
    }

    /**
     * Bottom margin equals totalScrollRange plus the offset: with range 300 it is 300 when
     * expanded (offset 0) and 0 when collapsed (offset -300), so the list's bottom tracks how far
     * the app bar pushes the content down.
     */
    private fun updateContentMargin(appBarLayout: AppBarLayout, verticalOffset: Int) {
        // Stored before the binding check, so the expansion test stays current even without a
        // view.
        appBarOffset = verticalOffset
        val firstCategoryList = binding?.firstCategoryList ?: return
        val layoutParams = firstCategoryList.layoutParams as? ViewGroup.MarginLayoutParams ?: return
        layoutParams.bottomMargin = appBarLayout.totalScrollRange + verticalOffset
        // Reassigning the params requests a new layout with the new margin.
        firstCategoryList.layoutParams = layoutParams
    }

    /**
     * Runs when a first-level row is selected: jumps the grid so that category's row sits at the
     * top, records the new position after layout, then tells the ViewModel.
     */
    private fun CategoryVO.scrollSubCategoryToCategory() {
        val layoutManager = binding?.subcategoryList?.layoutManager as? LinearLayoutManager
        layoutManager?.scrollToPositionWithOffset(subCategoryAdapter.positionOf(this), 0)
        binding?.subcategoryList?.let { subcategoryList ->
            subcategoryList.post {
                subcategoryList.syncSubCategoryScroll(this@scrollSubCategoryToCategory)
            }
        }
        viewModelDelegate.handleFirstCategorySelected(this)
    }

    /**
     * Saves the grid position with the given category as the selected one, independently of the
     * adapter's current selection.
     */
    private fun RecyclerView.syncSubCategoryScroll(category: CategoryVO) {
        getFirstVisibleOffset()?.let { (subCategoryPosition, subCategoryOffset) ->
            viewModelDelegate.saveScrollInfo(
                serviceHeaderExpanded = binding?.serviceListContainer?.isAppBarMostlyExpanded() ?: true,
                selectedCategoryId = category.id,
                subCategoryPosition = subCategoryPosition,
                subCategoryOffset = subCategoryOffset
            )
        }
    }

    /**
     * Click on a first-level row is only forwarded; scrolling the grid comes from the selection
     * callback instead.
     */
    private fun CategoryVO.onFirstCategoryClick() {
        viewModelDelegate.handleFirstCategoryClick(this)
    }

    /**
     * Opens the theme category screen by title, only while the host activity exists and is alive.
     */
    private fun handleThemeCategory(title: String) {
        val activity = activity ?: return
        if (!ActivityUtil.isAlive(activity)) return

        val intentBuilder = themeCategoryMenuRemoteIntentBuilder.get()
        intentBuilder.title(title).start(activity)
    }

    private fun CategoryVO.onSubCategorySelected() {
        viewModelDelegate.handleCategorySelection(this)
    }

    private fun CategoryVO.onSubCategoryClick() {
        viewModelDelegate.handleCategoryClick(this)
    }

    /**
     * A header click goes through the same ViewModel handler as a regular item click.
     */
    private fun CategoryVO.onSubCategoryHeaderClick() {
        viewModelDelegate.handleCategoryClick(this)
    }

    private fun CategoryVO.onSubCategoryLongClick() {
        viewModelDelegate.handleCategoryLongClick(this)
    }

    /**
     * Opens the theme screen directly by name, then notifies the ViewModel.
     */
    private fun CategoryVO.onThemeCategoryClick() {
        handleThemeCategory(this.name)
        viewModelDelegate.handleThemeCategoryClick()
    }

    private fun CategoryVO.onSubCategoryItemClick() {
        viewModelDelegate.handleCategoryClick(this)
    }

    /**
     * Same handler as a plain selection but with two explicit flags.
     */
    private fun CategoryVO.onSubCategoryNavigate() {
        viewModelDelegate.handleCategorySelection(this, true, false)
    }

    private fun CategoryVO.onServiceCategoryClick() {
        viewModelDelegate.handleServiceCategoryClick(this)
    }

    /**
     * Service selection shares the subcategory selection handler.
     */
    private fun CategoryVO.onServiceCategorySelected() {
        viewModelDelegate.handleCategorySelection(this)
    }

    /**
     * A null landing, a null URL or an empty URL is ignored.
     */
    private fun handleLanding(landing: LandingVO?) {
        val url = landing?.url?.takeIf { it.isNotEmpty() } ?: return

        schemeHandler.handleUrl(context, url)
    }

    /**
     * Opens the deal list for the category id, passing the category object along as well.
     */
    private fun handleDealListRequest(category: CategoryVO) {
        globalDispatcher.moveToDealList2(context, category.id, null, 0, true, category)
    }

    /**
     * Title choice: the landing title if non-empty, else the given title, else ""; e.g. landing
     * title "" with category name "Shoes" gives "Shoes".
     */
    private fun handleWebViewRequest(landing: LandingVO?, title: String?) {
        if (landing == null) return
        val url = landing.url?.takeIf { it.isNotEmpty() } ?: return
        val safeTitle = landing.title?.takeIf { it.isNotEmpty() } ?: title.orEmpty()
        var safeUrl = url
        // URL decoding happens only when the A/B flag is on; otherwise the URL is passed through
        // as received.
        if (CommonABTestMap.isSafeUrlDecodeEnabled()) {
            safeUrl = UrlUtil.decodeUrlSafely(safeUrl)
        }
        // Opens with left-side animations and closes with right-side ones, tagged with the
        // CATEGORY2 access type.
        WebViewActivityMVP.intentBuilder()
                .overridePendingTransition(
                    com.telvilia.mobile.commonui.R.anim.common_activity_left_open,
                    com.telvilia.mobile.commonui.R.anim.common_activity_left_close
                )
                .setFinishAnimations(
                    com.telvilia.mobile.commonui.R.anim.common_activity_right_open,
                    com.telvilia.mobile.commonui.R.anim.common_activity_right_close
                )
                .setWebUrl(safeUrl)
                .setAtTitle(safeTitle)
                .setTheme(TitleBarStyle.WHITE_GNB_BACK_TITLE.code)
                .setTabMenuShow(true)
                .setAccessType(CATEGORY2_ACCESS)
                .start(activity)
    }

    /**
     * True while less than 70% collapsed: with totalScrollRange 200 the threshold is 140, so
     * offset -100 gives true and -150 gives false.
     */
    private fun AppBarLayout.isAppBarMostlyExpanded(): Boolean {
        val collapseThreshold = totalScrollRange * 0.7
        return abs(appBarOffset) < collapseThreshold
    }

    /**
     * Builds the title bar, list layouts, decorations and adapters; it must run before
     * initViewModel.
     */
    private fun initView() {
        titleBar = titleBarBuilder.build(context, TitleBarStyle.WHITE_LEFT_TITLE_ONLY, binding?.root)?.apply {
            setGone()
        }

        binding?.let {
            // Registered first so that appBarOffset and the list margin follow the bar from the
            // start.
            observeAppBarOffset(it.serviceListContainer)
            it.serviceList.apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                addItemDecoration(
                    ServiceCategoryItemDecoration(
                        screenWidth = DisplayUtil.getScreenWidth(context),
                        imageDimen = context.getDimensionPixelSizeOrZero(R.dimen.category_service_circle_image_width),
                        itemGap = Dp.toPixels(10, context)
                    )
                )
                serviceAdapter = ServiceCategoryAdapter(
                    onServiceCategoryClick = { vo -> vo.onServiceCategoryClick() },
                    onServiceCategorySelected = { vo -> vo.onServiceCategorySelected() }
                )
                adapter = serviceAdapter
            }

            it.firstCategoryList.apply {
                // No item animator, so selection changes rebind rows without change animations.
                itemAnimator = null
                layoutManager = LinearLayoutManager(context)
                firstCategoryAdapter =
                    FirstCategoryAdapter(
                        onFirstCategoryClick = { vo -> vo.onFirstCategoryClick() },
                        onFirstCategorySelected = { vo -> vo.scrollSubCategoryToCategory() }
                    )
                adapter = firstCategoryAdapter
                addOnScrollListener(firstCategoryScrollListener)
            }

            it.subcategoryList.apply {
                // Items of type CATEGORY take 1 of the 3 columns; every other type, and any view
                // type index outside SubCategoryViewType, takes the full row.
                layoutManager = GridLayoutManager(context, SUBCATEGORY_SPAN_COUNT).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            val viewType = SubCategoryViewType.values().getOrNull(subCategoryAdapter.getItemViewType(position))
                            return when (viewType) {
                                SubCategoryViewType.CATEGORY -> 1
                                // 그 외 타입은 전체 1줄을 차지해야 한다.
                                else -> SUBCATEGORY_SPAN_COUNT
                            }
                        }
                    }
                }
                // Gap, top/bottom and header spacing are converted from dp to pixels for the
                // decoration.
                val itemGap = Dp.toPixels(10, context)
                val topBottomResource = Dp.toPixels(4, context)
                val headerMargin = Dp.toPixels(12, context)
                addItemDecoration(
                    SubCategoryItemDecoration(
                        itemGap,
                        topBottomResource,
                        headerMargin
                    )
                )
                subCategoryAdapter = SubCategoryAdapter(
                    onSubCategorySelected = { vo -> vo.onSubCategorySelected() },
                    onSubCategoryClick = { vo -> vo.onSubCategoryClick() },
                    onHeaderCategoryClick = { vo -> vo.onSubCategoryHeaderClick() },
                    onSubCategoryLongClick = { vo -> vo.onSubCategoryLongClick() },
                    onThemeCategoryClick = { vo -> vo.onThemeCategoryClick() },
                    onSubCategoryItemClick = { vo -> vo.onSubCategoryItemClick() },
                    onSubCategoryNavigate = { vo -> vo.onSubCategoryNavigate() }
                )
                adapter = subCategoryAdapter
                addOnScrollListener(
                    subCategoryScrollListener
                )
            }
            // Retry shows loading at once and reloads; the result arrives through the state
            // collector.
            it.emptyView.setOnListEmptyViewListenerAdapter(object : ListEmptyView.OnListEmptyViewListenerAdapter() {
                override fun onRequestButtonClick(v: View?) {
                    it.emptyView.setEmptyView(ListEmptyView.LoadStatus.LOADING)
                    viewModelDelegate.refreshCategoryMenu()
                }
            })
        }
    }

    /**
     * Restores a saved layout: app bar expansion without animation, first-level selection, then
     * both list positions.
     */
    private fun handleScrollInfo(scrollInfo: CategoryMenuScrollInfo) {
        binding?.serviceListContainer?.setExpanded(scrollInfo.serviceHeaderExpanded, false)

        firstCategoryAdapter.selectCategory(scrollInfo.selectedCategoryId)
        // Both scrolls are posted so they run after the lists have laid out the newly submitted
        // items.
        binding?.firstCategoryList?.post {
            val layoutManager = binding?.firstCategoryList?.layoutManager as? LinearLayoutManager
            layoutManager?.scrollToPositionWithOffset(scrollInfo.firstCategoryPosition, scrollInfo.firstCategoryOffset)
        }

        binding?.subcategoryList?.post {
            val layoutManager = binding?.subcategoryList?.layoutManager as? GridLayoutManager
            layoutManager?.scrollToPositionWithOffset(scrollInfo.subCategoryPosition, scrollInfo.subCategoryOffset)
        }
    }

    /**
     * The load timer starts here, before inflation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        startTimeMillis = System.currentTimeMillis()
        binding = FragmentCategoryMenu2Binding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The binding is dropped before the base class tears down the view, so later callbacks see
     * null.
     */
    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Order matters: views and adapters exist before the state collectors and the first load
     * start.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initViewModel()
    }

    companion object {
        /**
         * Column count of the grid, also used as the span of full-width rows.
         */
        private const val SUBCATEGORY_SPAN_COUNT = 3
        /**
         * Access type sent with web views opened from this menu.
         */
        private const val CATEGORY2_ACCESS = "CATEGORY2"

        /**
         * Creates the fragment without arguments; all data comes from the ViewModel.
         */
        @JvmStatic
        fun newInstance(): CategoryTreeNavigationFragment {
            return CategoryTreeNavigationFragment()
        }
    }
}
