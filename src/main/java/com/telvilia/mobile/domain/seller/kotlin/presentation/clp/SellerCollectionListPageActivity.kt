/*
 * Shows seller collection categories as a row of tabs over a view pager, with one list fragment
 * per category, all driven by the view model's LiveData. onCreate wires the views, observes title,
 * category list, load state and route, and then asks for the category list. A new list builds the
 * tabs and then the pager, and choosing a tab reports to the view model and moves the pager. As
 * the app bar collapses, its offset listener slides the tab menu by the same share and passes a
 * content offset to the current fragment's scroll listener. selectTab hands the last offset to a
 * newly chosen fragment.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.clp

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.widget.LinkVO
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.seller.R
import com.telvilia.mobile.domain.seller.databinding.ActivitySellerCollectionListPageBinding
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.SellerCollectionListPageMainViewModel
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate.SellerCollectionCategoryListLoadState
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate.SellerCollectionCategoryListState
import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.viewstate.SellerCollectionListPageRoute
import com.telvilia.mobile.domain.seller.kotlin.model.LoadStatus
import com.telvilia.mobile.domain.seller.kotlin.model.clp.SclpPageType
import com.telvilia.mobile.domain.seller.kotlin.presentation.intentbuilder.SellerCollectionListSearchResultRemoteIntentBuilder
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.SellerListEmptyView
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.absoluteValue

@AndroidEntryPoint
class SellerCollectionListPageActivity : Hilt_SellerCollectionListPageActivity(), CartCountMvpView,
    SellerCollectionListActivityAction {

    /**
     * Source of the title, category list, load state and route, and the target of every user
     * action this screen reports.
     */
    private val viewModel: SellerCollectionListPageMainViewModel by viewModels()

    @Inject
    lateinit var cartCountObserver: CartCountObserver
    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder
    @Inject
    lateinit var latencyLogger: SimpleLatencyLogger
    @Inject
    lateinit var cartTooltipManager: CartTooltipWrapper
    @Inject
    lateinit var tabMenuHelper: TabMenuHelper

    private lateinit var binding: ActivitySellerCollectionListPageBinding
    private var titleBar: BaseTitleBar? = null
    private var pagerAdapter: SellerCollectionListPagePagerAdapter? = null
    /**
     * Last offset sent to a fragment's scroll listener, kept so a newly selected fragment can
     * start from the same position.
     */
    private var scrollOffset = 0
    /**
     * Taken from the current fragment lazily: the first app bar change that finds it null only
     * fetches it, and later changes use it.
     */
    private var scrollListener: SellerCollectionListPageMvvmFragment.OnTitleBarScrollListener? = null

    /**
     * Every page fragment is created with this one page type.
     */
    private val pageType = SclpPageType.LIST
    override val layoutResId: Int = R.layout.activity_seller_collection_list_page

    /**
     * Builds one page per category in the given list; the list is fixed for the adapter's
     * lifetime, so a new list needs a new adapter.
     */
    private inner class SellerCollectionListPagePagerAdapter(
        fragmentManager: FragmentManager,
        private val categoryList: List<LinkVO>
    ) : FragmentPagerAdapter(fragmentManager) {
        /**
         * Set by the pager each time it picks its primary page, and read by the offset listener
         * and by selectTab.
         */
        var currentFragment: Fragment? = null
            private set

        override fun getCount(): Int = categoryList.size

        /**
         * An out-of-range position gets an empty URL and an empty category id rather than failing.
         */
        override fun getItem(position: Int): Fragment {
            val requestUrl = categoryList.getOrNull(position)?.requestUri.orEmpty()
            val categoryId = categoryList.getOrNull(position)?.categoryId.orEmpty()
            return SellerCollectionListPageMvvmFragment.newInstance(pageType, requestUrl, categoryId, null, position)
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
            super.setPrimaryItem(container, position, item)
            // A non-Fragment item leaves this null.
            currentFragment = item as? Fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
        viewModel.onCreate()
        initView()
        // Only on re-creation from saved state, the tab layout and its children are marked
        // selected again.
        if (savedInstanceState != null) {
            binding.tabLayout.isSelected = true
            binding.tabLayout.dispatchSetSelected(true)
        }
        viewModel.title.observe(this) { updateTitle(it) }
        viewModel.categoryListState.observe(this) { updateCategoryList(it) }
        viewModel.loadState.observe(this) { handleLoadState(it) }
        viewModel.route.observe(this) { handleRoute(it) }
        // Asked for last, after the observers are registered, so each resulting state reaches the
        // handlers below.
        viewModel.requestCategoryList()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    /**
     * Reports the back press to the view model and closes through finishActivity; the default back
     * handling is not called.
     */
    override fun onBackPressed() {
        viewModel.onClickBack()
        finishActivity()
    }

    override fun getTtiLogger(): SimpleLatencyLogger = latencyLogger

    override fun setContentLayout() {
        binding = ActivitySellerCollectionListPageBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun setUpViews() {
        addLifecycleObserver(KillReceiverObserver(this))
        cartCountObserver.setCartCountMvpView(this)
        addLifecycleObserver(cartCountObserver)
    }

    /**
     * Enter-always plus scroll lets the header collapse and come back on any downward scroll;
     * no-scroll pins it in place.
     */
    override fun setScrolling(isScrolling: Boolean) {
        val layoutParams = binding.headerLayout.layoutParams
        (layoutParams as AppBarLayout.LayoutParams).scrollFlags =
            if (isScrolling) AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
            else AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
    }

    override fun updateCartCount(count: Long) {
        cartCountObserver.updateCartCount(this, count)
    }

    override fun updateTitle(title: String?) {
        titleBar?.setTitle(title ?: "")
    }

    /**
     * Ends any nested touch scroll on the app bar before animating it fully expanded.
     */
    override fun moveScrollToTop() {
        binding.coordinatorLayout.onStopNestedScroll(binding.appBarLayout, ViewCompat.TYPE_TOUCH)
        binding.appBarLayout.setExpanded(true, true)
    }

    /**
     * Adds the exit transition after finishing, so it also plays when finishActivity ends the
     * screen.
     */
    override fun finish() {
        super.finish()
        ActivityUtil.applyTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }

    /**
     * The search button, if the title bar style has one, is routed to the view model, which
     * answers with a MoveToSearch route.
     */
    private fun setupTitleBar() {
        titleBar = titleBarBuilder.build(this, TitleBarStyle.WHITE_GNB_BACK_TITLE_SEARCH)
        titleBar?.buttonSearch?.let { buttonSearch ->
            ClickHookDispatcher.setOnClickListener(buttonSearch) { viewModel.onClickSearch() }
        }
        NewGnbUtils.setWhiteStatusBar(this)
        tabMenuHelper.bindData(binding.tabMenuLayout, TabType.CATEGORY2)
    }

    /**
     * A tap on the main layout hides the keyboard, and the empty view's request button retries the
     * category list load.
     */
    private fun initView() {
        ClickHookDispatcher.setOnClickListener(binding.mainLayout) { SoftKeyboardUtil.hideSoftKeyboard(this) }
        binding.emptyView.setOnListEmptyViewRequestListener(object : SellerListEmptyView.OnListEmptyViewRequestListener {
            override fun onRequestButtonClick(v: View?) {
                viewModel.requestCategoryList()
            }
        })
        bindOffsetListener()
        setupTitleBar()
        // Runs after setupTitleBar, so this bindData call with null follows the one with
        // CATEGORY2.
        tabMenuHelper.bindData(binding.tabMenuLayout, null)
    }

    /**
     * Tabs are added before the pager is built, so setupPager reads the new tab count for its
     * offscreen limit.
     */
    private fun updateCategoryList(state: SellerCollectionCategoryListState) {
        bindTabs(state.categoryList)
        setupPager(state.selectedPosition, state.categoryList)
    }

    private fun bindOffsetListener() {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // Read once, when the listener is created.
            private val statusBarHeight = WidgetUtil.getStatusBarHeight(applicationContext)

            private fun updateScrollOffsets(titleBarHeight: Int, verticalOffset: Int) {
                val tabHeight = binding.tabMenuLayout.height
                // Before layout the tab menu or title bar has zero height; returning here also
                // avoids dividing by zero.
                if (tabHeight == 0 || titleBarHeight == 0) return
                // Scroll the tab menu by the same ratio the title bar has collapsed
                val tabScrollY = (verticalOffset * 100 / titleBarHeight).absoluteValue * tabHeight / 100
                binding.tabMenuLayout.scrollTo(0, -tabScrollY)
                scrollListener?.let {
                    // With the numbers above and a status bar of 24: 20 + 60 - 24 - 120 - 40 =
                    // -104.
                    scrollOffset = tabScrollY - verticalOffset - statusBarHeight - titleBarHeight - tabHeight
                    it.onScrolled(scrollOffset)
                } ?: run {
                    val fragment = pagerAdapter?.currentFragment
                    if (fragment is SellerCollectionListPageMvvmFragment) {
                        scrollListener = fragment.titleBarScrollListener
                    }
                }
                // Passes the same tab menu shift to the cart tooltip.
                cartTooltipManager.onTabMenuScrolled(-tabScrollY)
            }

            private fun handleOffsetChange(verticalOffset: Int) {
                // Nothing happens until the title bar exists, since its height is the base of the
                // ratio.
                titleBar?.let {
                    updateScrollOffsets(it.height, verticalOffset)
                }
            }

            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                handleOffsetChange(verticalOffset)
            }
        })
    }

    /**
     * A null or empty list ends the screen; otherwise each item's name becomes a tab, and its
     * isSelected flag decides whether the tab is added selected.
     */
    private fun bindTabs(categoryList: List<LinkVO>?) {
        if (categoryList.isNullOrEmpty()) {
            finishActivity()
            return
        }

        categoryList.forEach {
            it?.run { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(name), isSelected) }
        }

        applyTabPadding()
    }

    /**
     * Swiping is turned off, so pages change only through tab selection; the page change listener
     * keeps the tab indicator in step with the pager.
     */
    private fun setupPager(selectedPosition: Int, categoryList: List<LinkVO>) {
        pagerAdapter = SellerCollectionListPagePagerAdapter(supportFragmentManager, categoryList)

        binding.viewPager.adapter = pagerAdapter
        binding.viewPager.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout))
        binding.viewPager.setAllowSwiping(false)
        // Keeps as many pages off screen as there are tabs.
        binding.viewPager.offscreenPageLimit = binding.tabLayout.tabCount
        binding.viewPager.currentItem = selectedPosition
        ClickHookDispatcher.addOnTabSelectedListener(binding.tabLayout, object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Ignores a tab whose position is at or past the current tab count.
                if (binding.tabLayout.tabCount > tab.position) {
                    viewModel.onTabSelected(tab.position)
                    selectTab(tab.position)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
    }

    /**
     * Any state other than success hides the tabs and pager and shows the empty view; INVISIBLE
     * keeps the tab row's space in the layout.
     */
    private fun handleLoadState(state: SellerCollectionCategoryListLoadState) {
        val isVisibleContent = state is SellerCollectionCategoryListLoadState.LoadSuccess
        binding.tabLayout.visibility = if (isVisibleContent) View.VISIBLE else View.INVISIBLE
        WidgetUtil.setVisible(binding.viewPager, isVisibleContent)
        WidgetUtil.setVisible(binding.emptyView, !isVisibleContent)

        // Only a failure fills the empty view with the retry content whose button calls
        // requestCategoryList.
        if (state is SellerCollectionCategoryListLoadState.LoadFail) {
            binding.emptyView.setEmptyView(LoadStatus.FAIL_ONLY_REQUEST)
        }
    }

    /**
     * After each route is acted on, the view model is told it was handled.
     */
    private fun handleRoute(route: SellerCollectionListPageRoute) {
        when (route) {
            is SellerCollectionListPageRoute.MoveToSearch -> openSearchResult(route.categoryId)
        }
        viewModel.onRouteHandled()
    }

    /**
     * Returns without switching when the pager has no more child views than the position.
     */
    private fun selectTab(position: Int) {
        if (binding.viewPager.childCount <= position) return
        binding.viewPager.currentItem = position
        pagerAdapter?.currentFragment?.let { fragment ->
            if (fragment is SellerCollectionListPageMvvmFragment) {
                // The newly current fragment gets the last offset at once, and its isScrolling
                // flag sets the header scroll flags.
                scrollListener = fragment.titleBarScrollListener
                scrollListener?.onScrolled(scrollOffset)
                setScrolling(fragment.isScrolling)
            }
        }
    }

    private fun finishActivity() {
        ActivityCompat.finishAfterTransition(this)
    }

    private fun openSearchResult(categoryId: String) {
        SellerCollectionListSearchResultRemoteIntentBuilder.createIntentBuilder().categoryId(categoryId).start(this)
    }

    private fun applyTabPadding() {
        val tabStrip = binding.tabLayout
        val tabCount = tabStrip.tabCount
        for (index in 0 until tabCount) {
            // The tab layout's first child holds one view per tab, and each tab view is given a
            // start and end margin of 12.
            val tabViewGroup = tabStrip.getChildAt(0) as? ViewGroup ?: continue
            val tabViewContainer = tabViewGroup.getChildAt(index)
            WidgetUtil.setMargins(tabViewContainer, 12, 0, 12, 0)
            tabViewContainer.requestLayout()
        }
    }
}
