/*
 * Hosts the live home screen: a title bar, a tab row, and a ViewPager2 that the user cannot swipe,
 * whose first three pages are fixed (main, follow, special) and whose later pages are category
 * pages built from a server list. onViewCreated wires things in a set order: shared view model
 * observers, the default entries in categoryItems, the adapter, the tab layout, intent parsing,
 * and finally a presenter request whose answer comes back through loadCategoryTabs. categoryItems
 * is the one list that sets the page count, picks page fragments and resolves tab lookups, so its
 * positions must match the tab positions. Tab selection, intent extras, push events and the public
 * methods all end in setCurrentItem, and a tooltip can point at the first server tab.
 */
package com.telvilia.mobile.domain.livestream.livehome

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.domain.livestream.R
import com.telvilia.mobile.domain.livestream.databinding.FragmentLiveHomePagerBinding
import com.telvilia.mobile.domain.livestream.dto.LiveCategoryItemDTO
import com.telvilia.mobile.domain.livestream.dto.LiveCategoryTagDTO
import com.telvilia.mobile.domain.livestream.livehome.category.HomeCategoryFragment
import com.telvilia.mobile.domain.livestream.livehome.follow.LiveHomeFollowFragment
import com.telvilia.mobile.domain.livestream.livehome.main.LiveHomeMainFragment
import com.telvilia.mobile.domain.livestream.livehome.special.HomeSpecialFragment
import com.telvilia.mobile.domain.livestream.log.StreamTracker
import com.telvilia.mobile.domain.livestream.store.RxPushDataStore
import com.telvilia.mobile.domain.livestream.store.SpLiveStore
import com.telvilia.mobile.domain.livestream.util.CrossAction
import com.telvilia.mobile.domain.livestream.util.CrossIntentUtils
import com.telvilia.mobile.domain.livestream.util.getLocalizedString
import com.telvilia.mobile.domain.livestream.util.highlightNotificationText
import com.telvilia.mobile.domain.livestream.util.viewBindingFragment
import com.telvilia.mobile.domain.livestream.widget.titlebar.WhiteGnbBackLiveTabType
import com.telvilia.mobile.foundation.util.view.setVisible
import com.telvilia.mobile.rds.parts.TooltipV2
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.disposables.CompositeDisposable
import javax.inject.Inject

/**
 * MVI-style view for the pager; the presenter comes from createPresenter, and loadCategoryTabs is
 * the View-contract entry point for category data.
 */
@AndroidEntryPoint
class LiveHomePagerFragment : MviFragment<HomePagerContract.View, HomePagerContract.Presenter<HomePagerContract.View>>(),
    HomePagerContract.View {

    /**
     * Scoped to the host activity, so its flags and messages are shared with other fragments of
     * the same activity rather than owned by this one.
     */
    private val viewModel by activityViewModels<LiveHomeFragmentContract>()

    @Inject
    lateinit var coupangNetwork: CoupangNetwork

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var tabMenuHelper: TabMenuHelper

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    private var titleBar: BaseTitleBar? = null

    private val disposables: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Built lazily from the default shared preferences instance and read only by
     * subscribePushData.
     */
    private val pushDataStore: RxPushDataStore by lazy {
        RxPushDataStore(CoupangSharedPref.getDefaultInstance().sharedPreferences)
    }

    /**
     * False until the first trackTabClick call, which only flips it without sending, so the first
     * page selection is never logged.
     */
    private var hasTrackedPage: Boolean = false

    private val binding by viewBindingFragment(FragmentLiveHomePagerBinding::bind)

    /**
     * Holds the "category" intent extra; loadCategoryTabs compares it against each item's
     * categoryId, and a blank value also allows the tooltip.
     */
    private var selectedCategoryName = ""
    /**
     * Holds the "tag" intent extra; when non-empty, selectTab looks it up among the matched item's
     * children.
     */
    private var selectedTagId = ""
    /**
     * 탭 리스트
     */
    private val categoryItems = arrayListOf<LiveCategoryItemDTO>()
    /**
     * Index into categoryItems read by isCurrentTab, where -1 means none; written by
     * findFragmentAt and setCategoryIndexByName.
     */
    private var currentCategoryIndex = -1
    /**
     * Indicator dot inside the follow tab's custom view, captured by addTab; null until the tab
     * labels are added.
     */
    private var followIndicatorView: View? = null

    /**
     * Measured widths of the tooltip and its anchor tab; positioning waits until both are above
     * zero, so whichever side finishes layout last does the work.
     */
    private var tooltipWidth: Int = 0
    private var tabWidth: Int = 0
    /**
     * Position of the first tab after the three fixed ones, which is the first server category.
     */
    private val tooltipTabIndex = 3

    /**
     * 카테고리 응답 수신 후 서브 태그를 바로 선택할 수 없는 경우 대기해두었다가
     * 관련 로직이 작동한 후 재설정
     */
    private var pendingSelection: Pair<Int, LiveCategoryTagDTO>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_live_home_pager, null)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.a()
    }

    /**
     * The order matters: the defaults go into categoryItems before the adapter reads its size,
     * tabs are rebuilt after the mediator attaches, and intent extras are read before
     * requestCategory so that the response can match them.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.mirroredFlag.value = true

        subscribePushData()

        // The cast to WhiteGnbBackLiveTabType below wires the my-live and search listeners only
        // when the builder returns that type.
        titleBar = titleBarBuilder.build(
            context, TitleBarStyle.WHITE_GNB_BACK_LIVE_TAB, view
        )

        binding.tabMenu.setParentScreen(resources.getString(R.string.live_home_page))
        tabMenuHelper.bindData(
            binding.tabMenu, TabType.HOME2
        )

        // storedFlag drives the follow tab's dot, visibleFlag drives the title bar indicator, and
        // message shows a snackbar; all three stop with the view lifecycle.
        viewModel.storedFlag.observe(viewLifecycleOwner) { isVisible ->
            updateFollowIndicator(isVisible)
        }
        viewModel.visibleFlag.observe(viewLifecycleOwner) { isVisible ->
            updateTitleBarStyle(isVisible)
        }
        viewModel.message.observe(viewLifecycleOwner) { message ->
            onCategoryMessage(message)
        }

        // 디폴트 탭 설정
        addDefaultTabs()

        // 페이저 어댑터 설정
        setupPagerAdapter()
        // Keeps one page on each side of the current one alive, so neighboring pages are not
        // recreated on every move.
        binding.viewPagerView.offscreenPageLimit = 1
        // Runs on every page change, including the ones caused by setCurrentItem from code.
        binding.viewPagerView.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                SpLiveStore.setSavedValue(position)
                // Fragments that implement OnRefreshListener are refreshed each time their page is
                // selected, not only when they are first shown.
                val fragment = findFragmentAt(position)
                if (fragment is SwipeRefreshLayout.OnRefreshListener) {
                    fragment.onRefresh()
                }

                // The label turns bold on select and onTabUnselected resets its typeface, so only
                // the current tab's label stays bold.
                binding.livePageTabLayout.getTabAt(position)?.customView?.findViewById<TextView>(R.id.text_view)?.run {
                    typeface = Typeface.DEFAULT_BOLD
                }

                // Positions 0 to 2 log fixed names; any later position is resolved through the
                // tab's tag, which addTab set to the tab title.
                when (position) {
                    0 -> {
                        val categoryName = resources.getString(R.string.live_home_main_tab)
                        // Only this name is trimmed before logging.
                        trackTabClick("homeMainTab", categoryName.trim())
                    }
                    1 -> {
                        val categoryName = resources.getString(R.string.live_home_secondary_tab)
                        trackTabClick("homeFollowTab", categoryName)
                    }
                    2 -> {
                        val categoryName = resources.getString(R.string.live_home_third_tab)
                        trackTabClick("specialLiveTab", categoryName)
                        // The special page always stores the same fixed category id literal.
                        SpLiveStore.CategoryInfo.setCategoryId("10000")
                    }
                    else -> {
                        // findCategoryItemByName also stores the matched item's categoryId in
                        // SpLiveStore as a side effect.
                        val tabName = binding.livePageTabLayout.getTabAt(position)?.tag?.toString().orEmpty()
                        val item = findCategoryItemByName(tabName)
                        item?.let {
                            // Example: an item with categoryId 12 and name Food logs
                            // "12CategoryLiveList" and "FoodCategoryTab".
                            trackTabClick(
                                "${it.categoryId}CategoryLiveList",
                                "${it.categoryName}CategoryTab"
                            )
                        }
                    }
                }
            }
        })

        (titleBar as? WhiteGnbBackLiveTabType)?.run {
            // My live opens only after the login cross action calls back; the callback's argument
            // is ignored.
            setMyTabListener {
                context?.let { ctx -> // 마이 라이브 이동 전 로그인
                    CrossIntentUtils.performCrossActionWithCallback(
                        ctx,
                        CrossAction.Login
                    ) { _ ->
                        schemeHandler.handleUrl(
                            context, "coupang://liveMyLive"
                        )
                    }
                }

            }

            // Opens search through the scheme handler, then reports the click to the presenter.
            setOnSearchListener {
                context?.let { ctx ->
                    schemeHandler.handleUrl(
                        ctx,
                        "coupang://liveSearch"
                    )

                    presenter.trackSearchClick()
                }
            }
        }

        // 툴팁 닫기
        binding.categoryToolTip.setEndIconTouchListener {
            binding.categoryToolTip.setVisible(false)
        }

        // 사용자 입력 막기
        binding.viewPagerView.isUserInputEnabled = false

        // 탭 레이아웃 설정
        setupTabLayout()
        // Follow and special switch pages now; a category request is only stored here and takes
        // effect when loadCategoryTabs runs after requestCategory.
        handleIntentPageType()
        // 서버에서 전달되는 카테고리 정보로 탭 항목 변경 요청
        presenter.requestCategory()
    }

    private fun onCategoryMessage(message: String) {
        showSnackBar(message)
    }

    private fun showSnackBar(message: String) {
        // The highlighting uses the pager's context, and the snackbar is then anchored to the
        // pager.
        val spannable = message.highlightNotificationText(binding.viewPagerView.context)
        SnackBar.obtain(binding.viewPagerView).withText(spannable).show()
    }

    /**
     * Nothing becomes visible if tab 3 does not exist yet, because only positionTooltip shows the
     * tooltip.
     */
    private fun showCategoryTooltip(message: String) {
        binding.categoryToolTip.setText(message)
        ClickHookDispatcher.setOnClickListener(binding.categoryToolTip) {
            onTooltipClick(it)
        }

        binding.livePageTabLayout.getTabAt(tooltipTabIndex)?.let {
            positionTooltip(binding.categoryToolTip, it.customView)
        }
    }


    /**
     * Selects the first server category without the sub tag lookup (checkTag false), then hides
     * the tooltip; if categoryItems has no entry at that index, nothing happens.
     */
    private fun onTooltipClick(view: View) {
        categoryItems.getOrNull(tooltipTabIndex)?.let {
            selectTab(it, tooltipTabIndex, false)
            binding.categoryToolTip.setVisible(false)
        }
    }

    /**
     * Appends the three fixed entries, whose categoryIds match MAIN_TAB, FOLLOW_TAB and
     * SPECIAL_TAB. They must sit at 0 to 2 because createFragment hardcodes those positions, and
     * calling this on a non-empty list appends copies, which is why loadCategoryTabs clears the
     * list first.
     */
    private fun addDefaultTabs() {
        categoryItems.add(
            LiveCategoryItemDTO(
                "main",
                getLocalizedString(R.string.live_home_main_tab),
                null, null, false, false, null, null
            )
        )
        categoryItems.add(
            LiveCategoryItemDTO(
                "follow",
                getLocalizedString(R.string.live_home_secondary_tab),
                null, null, false, false, null, null
            )
        )
        categoryItems.add(
            LiveCategoryItemDTO(
                "special",
                getLocalizedString(R.string.live_home_third_tab),
                null, null, false, false, null, null
            )
        )
    }

    /**
     * Adds the three fixed tab views in the same order as addDefaultTabs; only the follow tab gets
     * the indicator dot.
     */
    private fun addTabLabels() {
        resources.getString(R.string.live_home_main_tab).run { addTab(this) }
        resources.getString(R.string.live_home_secondary_tab).run {
            addTab(
                title = this,
                needIndicator = true
            )
        }
        resources.getString(R.string.live_home_third_tab).run { addTab(this) }
    }

    /**
     * Inflates the shared tab layout, sets its text and uses the title as the tab tag, which
     * onPageSelected later uses to find the category item. With needIndicator, the dot view is
     * kept in followIndicatorView and starts hidden.
     */
    private fun addTab(
        title: String,
        needIndicator: Boolean = false
    ) {
        binding.livePageTabLayout.newTab().run {
            val tabView: View = LayoutInflater.from(context).inflate(
                R.layout.view_live_home_tab, null, false
            )
            tabView.findViewById<TextView>(R.id.text_view).text = title
            if (needIndicator) {
                followIndicatorView = tabView.findViewById<View>(R.id.indicator_view)
                followIndicatorView?.setVisible(false)
            }
            customView = tabView
            tag = title
            binding.livePageTabLayout.addTab(this)
        }
    }

    /**
     * Centers the tooltip on the anchor's left screen x: with the anchor at x 300 and a tooltip
     * 200 wide, x becomes 300 - 100 = 200. Each side either reads its width now, if already laid
     * out, or waits one layout pass with a self-removing listener; only the call that finds both
     * widths above zero moves the tooltip and aligns its arrow.
     */
    private fun positionTooltip(tooltip: TooltipV2, anchor: View?) {
        // With no anchor, the tooltip is neither placed nor shown.
        anchor ?: return

        tooltip.run {
            if (ViewCompat.isLaidOut(tooltip) && !isLayoutRequested) {
                tooltipWidth = measuredWidth
                if (tabWidth > 0) {
                    val anchorCoords = intArrayOf(0, 0)
                    anchor.getLocationOnScreen(anchorCoords)
                    val anchorX = anchorCoords[0]
                    binding.categoryToolTip.x = anchorX - (tooltipWidth / 2).toFloat()
                    alignArrowXWithAnchor(anchor)
                }
            } else {
                addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removed first so that placement runs on a single layout pass only.
                        view.removeOnLayoutChangeListener(this)
                        tooltipWidth = measuredWidth
                        if (tabWidth > 0) {
                            val anchorCoords = intArrayOf(0, 0)
                            anchor.getLocationOnScreen(anchorCoords)
                            val anchorX = anchorCoords[0]
                            binding.categoryToolTip.x = anchorX - (tooltipWidth / 2).toFloat()
                            alignArrowXWithAnchor(anchor)
                        }
                    }

                })
            }
        }


        anchor.run {
            if (ViewCompat.isLaidOut(anchor) && !anchor.isLayoutRequested) {
                tabWidth = anchor.measuredWidth
                if (tooltipWidth > 0) {
                    val anchorCoords = intArrayOf(0, 0)
                    anchor.getLocationOnScreen(anchorCoords)
                    val anchorX = anchorCoords[0]
                    binding.categoryToolTip.x = anchorX - (tooltipWidth / 2).toFloat()
                    tooltip.alignArrowXWithAnchor(anchor)
                }
            } else {
                anchor.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        view.removeOnLayoutChangeListener(this)
                        tabWidth = anchor.measuredWidth
                        if (tooltipWidth > 0) {
                            val anchorCoords = intArrayOf(0, 0)
                            anchor.getLocationOnScreen(anchorCoords)
                            val anchorX = anchorCoords[0]
                            binding.categoryToolTip.x = anchorX - (tooltipWidth / 2).toFloat()
                            tooltip.alignArrowXWithAnchor(anchor)
                        }
                    }
                })
            }
        }

        // Shown right away, even while placement is still waiting for a layout pass.
        tooltip.setVisible(true)
    }

    /**
     * The page count follows categoryItems.size; positions 0 to 2 always create the fixed
     * fragments whatever the list holds, and later positions wrap the category item at that
     * position.
     */
    private fun setupPagerAdapter() {
        // 뷰페이저/탭 어댑터 리스트에는 카테고리 정보만 설정한다.
        binding.viewPagerView.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = categoryItems.size
            override fun createFragment(position: Int): Fragment {
                return when (position) {
                    0 -> return LiveHomeMainFragment() // Home 홈
                    1 -> return LiveHomeFollowFragment() // 팔로잉 Tab
                    2 -> return HomeSpecialFragment() // 3. 특집 Tab
                    else -> HomeCategoryFragment.newInstance(categoryItems[position]) // 4.카테고리 'Tab
                }
            }
        }
    }

    /**
     * TabLayoutMediator's attach builds plain tabs from the adapter count. Those are removed and
     * replaced by the custom tab views, while the mediator still keeps tab and page selection in
     * step.
     */
    private fun setupTabLayout() {
        // 뷰페이저와 탭 연동
        TabLayoutMediator(
            binding.livePageTabLayout, binding.viewPagerView
        ) { _, _ ->
        }.attach()

        binding.livePageTabLayout.removeAllTabs()

        addTabLabels()

        ClickHookDispatcher.addOnTabSelectedListener(
            binding.livePageTabLayout,
            object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab) {
                    hideCategoryTooltip()
                    // 재선택한 탭의 페이지를 최상단으로 스크롤
                    repeat(binding.livePageTabLayout.tabCount) {
                        if (tab == binding.livePageTabLayout.getTabAt(it)) {
                            if (it < categoryItems.size) {
                                (findFragmentAt(it) as? Callback)?.scrollPageToTop()
                            }
                            return
                        }
                    }
                }

                override fun onTabSelected(tab: TabLayout.Tab) {
                    hideCategoryTooltip()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    tab.customView?.findViewById<TextView>(R.id.text_view)?.run {
                        typeface = Typeface.DEFAULT
                    }
                }
            }
        )

        TouchHookDispatcher.setViewOnTouchListener(binding.livePageTabLayout) { touchedView, event ->
            onPagerTouch(touchedView, event)
        }
    }

    /**
     * Returns false so the touch is not consumed and the tabs still receive it; any touch on the
     * tab row hides the tooltip.
     */
    private fun onPagerTouch(view: View, motionEvent: MotionEvent): Boolean {
        hideCategoryTooltip()
        return false
    }

    /**
     * With checkTag, a child of item whose id equals selectedTagId is parked in pendingSelection
     * for takePendingTag. The page then jumps without animation, and the tab itself is selected on
     * the next global layout pass.
     */
    private fun selectTab(item: LiveCategoryItemDTO?, position: Int, checkTag: Boolean = true) {
        if (checkTag) { // 카테고리 응답 값이 바인딩 되기 전일 때 대기하게 만듬
            item?.children?.find { it.id == selectedTagId }?.let {
                pendingSelection = Pair(position, it)
            }
        }

        binding.viewPagerView.setCurrentItem(
            position, false
        )
        // Programmatically select the desired tab
        binding.livePageTabLayout.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Removed first so that the tab is selected only once.
                binding.livePageTabLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                if (binding.livePageTabLayout.viewTreeObserver.isAlive) {
                    binding.livePageTabLayout.getTabAt(position)?.select()
                }
            }
        })
    }

    /**
     * FragmentStateAdapter tags its fragments "f" plus the item id, and since getItemId is not
     * overridden the id equals the position, so "f3" is page 3; returns null for pages not created
     * yet.
     */
    private fun findFragmentAt(position: Int): Fragment? {
        // FragmentStateAdapter가 붙이는 태그(f + 위치)로 조회
        val fragment = childFragmentManager.findFragmentByTag("f$position")
        currentCategoryIndex = if (fragment != null) -1 else position
        return fragment
    }

    /**
     * True while openFollowTab has stored a non-empty category name that clearPendingCategory has
     * not reset.
     */
    fun hasPendingCategory() = pendingCategoryName.isNotBlank()
    /**
     * Hands out the parked sub tag only once: only when tabName equals the categoryName at the
     * parked position, clearing it on that match; other names leave it parked.
     */
    fun takePendingTag(tabName: String): LiveCategoryTagDTO? {
        pendingSelection?.let {
            val itemTagName = categoryItems.getOrNull(it.first)?.categoryName.orEmpty()
            if (itemTagName == tabName) {
                return it.second.also { pendingSelection = null }
            }
        }
        return null
    }

    /**
     * Uses the first item with this id and does nothing if none exists or it is already showing.
     */
    fun selectCategoryById(categoryId: String, smoothScroll: Boolean = false) {
        val position = categoryItems.indexOfFirst { it.categoryId == categoryId }
        if (position != -1 && position != binding.viewPagerView.currentItem) {
            binding.viewPagerView.setCurrentItem(position, smoothScroll)
        }
    }

    /**
     * False when no index is recorded; otherwise compares the name at that index.
     */
    fun isCurrentTab(tabName: String): Boolean {
        return currentCategoryIndex > -1 && categoryItems[currentCategoryIndex].categoryName == tabName
    }

    private fun hideCategoryTooltip() {
        if (binding.categoryToolTip?.visibility == View.VISIBLE) {
            binding.categoryToolTip.setVisible(false)
        }
    }

    /**
     * Compares against the same localized strings that addDefaultTabs used, so a server category
     * named like a fixed tab gets no extra tab view.
     */
    private fun isDefaultTabName(name: String): Boolean {
        return name == getLocalizedString(R.string.live_home_main_tab)
                || name == getLocalizedString(R.string.live_home_secondary_tab)
                || name == getLocalizedString(R.string.live_home_third_tab)
    }

    /**
     * Every push emission sends the pager back to the main tab.
     */
    private fun subscribePushData() {
        disposables.add(pushDataStore.observeLiveRoomHomeBack()
            .subscribe {
                selectPageType(MAIN_TAB)
            })
    }

    /**
     * 기본 탭 뒤에 서버 카테고리 탭을 추가하고, 인텐트로 요청된 카테고리가 있으면 선택
     */
    override fun loadCategoryTabs(response: List<LiveCategoryItemDTO>?) {
        // Read before the list changes; a non-empty tag means the matched item is passed to
        // selectTab so that its sub tag can be parked.
        val isRequested = selectedTagId.isNotEmpty()
        // A null response keeps the current list; otherwise the defaults are re-added first so
        // server items start at index 3. Example: a response of [A, B] gives [main, follow,
        // special, A, B].
        response?.run {
            categoryItems.clear()
            addDefaultTabs()
            categoryItems.addAll(this)
        }

        var index = -1
        var item: LiveCategoryItemDTO? = null
        var tooltipMessage = ""
        // Items without a categoryName are neither matched nor given a tab. Server items get new
        // tab views here, and the three defaults are skipped because addTabLabels already added
        // theirs.
        categoryItems.forEachIndexed { yourIndex, categoryItem ->
            categoryItem.categoryName?.let { categoryName ->
                if (selectedCategoryName == categoryItem.categoryId) {
                    index = yourIndex
                    if (isRequested) item = categoryItem
                }
                if (!isDefaultTabName(categoryName)) {
                    addTab(categoryName)
                }
            }

            // Tooltip text comes only from the item at index 3, and only when no category was
            // requested through the intent.
            if (yourIndex == tooltipTabIndex) {
                categoryItem.activityEvent?.let { event ->
                    if (event.showTooltip && selectedCategoryName.isBlank()) {
                        tooltipMessage = event.tooltipMsg.orEmpty()
                    }
                }
            }
        }

        // If several items share the requested id, the last one wins because each match overwrites
        // index.
        if (index > -1) {
            selectTab(item, index)
        }

        if (tooltipMessage.isNotBlank()) {
            showCategoryTooltip(tooltipMessage)
        }
    }

    private fun updateFollowIndicator(visible: Boolean) {
        followIndicatorView?.setVisible(visible)
    }

    private fun updateTitleBarStyle(isVisible: Boolean) {
        (titleBar as? WhiteGnbBackLiveTabType)?.setMyLiveIndicatorVisible(isVisible)
    }

    /**
     * Builds the presenter on a HomePagerInteractor that wraps the injected network client.
     */
    override fun createPresenter(): LiveHomePresenter {
        return LiveHomePresenter(
            HomePagerInteractor(coupangNetwork)
        )
    }

    /**
     * Implemented by page fragments that can scroll to the top when their tab is reselected.
     */
    interface Callback {
        fun scrollPageToTop()
    }

    /**
     * Set by openFollowTab and reset by clearPendingCategory; hasPendingCategory reads it.
     */
    private var pendingCategoryName: String = ""
    /**
     * Reads EXTRA_PAGE_TYPE from the activity intent: follow and special jump now without
     * animation, "category" only stores its category and tag extras, and any other value leaves
     * the pager where it is.
     */
    private fun handleIntentPageType() {
        requireActivity().intent.run {
            when (getStringExtra("EXTRA_PAGE_TYPE").orEmpty()) {
                FOLLOW_TAB -> {
                    binding.viewPagerView.setCurrentItem(1, false)
                }

                SPECIAL_TAB -> {
                    binding.viewPagerView.setCurrentItem(2, false)
                }

                "category" -> {
                    selectedCategoryName = getStringExtra("category").orEmpty()
                    selectedTagId = getStringExtra("tag").orEmpty()
                }
            }
        }
    }

    /**
     * Writes the request back into the activity intent so that later reads of it see the follow
     * tab and, when non-empty, the category and tag, then shows page 1. Null or empty values are
     * not written and leave older extras in place.
     */
    fun openFollowTab(categoryName: String?, tagId: String?) {
        requireActivity().intent.run {
            putExtra("EXTRA_PAGE_TYPE", FOLLOW_TAB)
            categoryName?.takeIf { it.isNotEmpty() }?.let {
                pendingCategoryName = it
                putExtra("category", it)
            }
            tagId?.takeIf { it.isNotEmpty() }?.let {
                putExtra("tag", it)
            }
            selectPageType(FOLLOW_TAB)
        }
    }

    /**
     * Overwrites the extras with empty strings instead of removing them; handleIntentPageType
     * reads those as empty through orEmpty.
     */
    fun clearPendingCategory() {
        pendingCategoryName = ""
        requireActivity().intent.run {
            putExtra("category", "")
            putExtra("tag", "")
        }
    }

    /**
     * Leaves currentCategoryIndex unchanged when no item has this name.
     */
    fun setCategoryIndexByName(categoryName: String) {
        categoryItems.indexOfFirst { categoryName == it.categoryName }.also {
            if (it >= 0) {
                currentCategoryIndex = it
            }
        }
    }

    /**
     * Returns the first item with this name and, as a side effect, stores its categoryId in
     * SpLiveStore, or an empty string when that id is null.
     */
    private fun findCategoryItemByName(tab: String): LiveCategoryItemDTO? {
        return categoryItems.find { it.categoryName == tab }?.apply {
            SpLiveStore.CategoryInfo.setCategoryId(
                categoryId ?: ""
            )
        }
    }

    /**
     * The first call only flips hasTrackedPage; later calls send, passing the name for both name
     * fields.
     */
    private fun trackTabClick(
        categoryId: String?,
        categoryName: String?
    ) {
        if (hasTrackedPage) {
            StreamTracker.sendTopTabClick(categoryId, categoryName, categoryName)
        } else {
            hasTrackedPage = true
        }
    }

    /**
     * Unlike selectCategoryById, this takes the last match and always selects the tab, even when
     * that page is already showing; no sub tag is parked.
     */
    fun findAndSelectCategory(categoryId: String) {
        categoryItems.indexOfLast {
            it.categoryId == categoryId
        }.also { index ->
            if (index > -1) {
                selectTab(categoryItems[index], index, false)
            }
        }
    }

    /**
     * Unknown page types are ignored.
     */
    fun selectPageType(pageType: String) {
        when (pageType) {
            MAIN_TAB -> binding.viewPagerView.setCurrentItem(
                0, false
            )
            FOLLOW_TAB -> binding.viewPagerView.setCurrentItem(
                1, false
            )
            SPECIAL_TAB -> binding.viewPagerView.setCurrentItem(
                2, false
            )
        }

    }

    /**
     * These values serve both as EXTRA_PAGE_TYPE values and as the categoryIds of the fixed tabs.
     */
    companion object {
        const val MAIN_TAB = "main"
        const val FOLLOW_TAB = "follow"
        const val SPECIAL_TAB = "special"
    }
}
