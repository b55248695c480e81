/*
 * Hosts a seller collection search-result fragment under a screen that has a search bar, a tab
 * menu and a collapsing app bar. onCreate reads the category and keyword extras, then either
 * reuses the fragment restored under a fixed tag or creates a new one. It then builds the title
 * bar and applies the initial keyword. Keyword submissions from the search button or the keyboard
 * go through submitSearch to the fragment's searchByKeyword. App bar offset changes shift the tab
 * menu and the cart tooltip, and forward a computed offset to the fragment's scroll listener. Back
 * presses, page views and searches are each logged through LogHandler.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.clp

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.event.lifecycle.KillReceiverObserver
import com.telvilia.mobile.common.tti.SearchCalculator
import com.telvilia.mobile.common.tti.SimpleLatencyLogger
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.architecture.fragment.FragmentUtil
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.header.SearchBarTypeGnbListener
import com.telvilia.mobile.commonui.widget.header.SearchKeywordBoxView
import com.telvilia.mobile.commonui.widget.textview.CancelableEditTextView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.seller.R
import com.telvilia.mobile.domain.seller.databinding.ActivitySellerCollectionSearchResultPageBinding
import com.telvilia.mobile.domain.seller.kotlin.log.LogHandler
import com.telvilia.mobile.domain.seller.kotlin.model.clp.SclpPageType
import com.telvilia.mobile.domain.seller.schema.ScsrpBackClick
import com.telvilia.mobile.domain.seller.schema.ScsrpPageView
import com.telvilia.mobile.domain.seller.schema.ScsrpSearchClick
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.google.android.material.appbar.AppBarLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The SellerCollectionListActivityAction overrides (setScrolling, updateTitle, moveScrollToTop,
 * getTtiLogger) are the activity's hooks for driving the shared app bar, title and latency logger.
 */
@AndroidEntryPoint
class SellerCollectionSearchResultPageActivity :
    Hilt_SellerCollectionSearchResultPageActivity(),
    CartCountMvpView,
    SellerCollectionListActivityAction {

    @Inject
    lateinit var cartCountObserver: CartCountObserver

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder

    @Inject
    lateinit var cartTooltipManager: CartTooltipWrapper

    /**
     * Null until setupTitleBar runs; the offset listener skips all work while it is null.
     */
    private var titleBar: BaseTitleBar? = null

    /**
     * These two stay null unless the built title bar implements SearchBarTypeGnbListener, and then
     * every search and keyboard call on them does nothing.
     */
    private var searchKeywordBox: SearchKeywordBoxView? = null
    private var searchEditText: CancelableEditTextView? = null

    /**
     * The last value sent to scrollListener; it is recomputed on each offset change once the
     * listener exists.
     */
    private var scrollOffset: Int = 0
    /**
     * Fetched from the fragment on the first offset change that reaches it, so that first change
     * reports no offset.
     */
    private var scrollListener: SellerCollectionSearchResultPageMvvmFragment.OnTitleBarScrollListener? = null

    @Inject
    lateinit var latencyLogger: SimpleLatencyLogger

    @Inject
    lateinit var tabMenuHelper: TabMenuHelper

    /**
     * If the tag lookup fails after a restore, this stays null and submitted searches do nothing.
     */
    private var fragment: SellerCollectionSearchResultPageMvvmFragment? = null
    private lateinit var binding: ActivitySellerCollectionSearchResultPageBinding
    private val logHandler = LogHandler()

    @LayoutRes
    override fun getLayoutResId(): Int = R.layout.activity_seller_collection_search_result_page

    /**
     * The back click is logged before the activity finishes after its transition.
     */
    override fun onBackPressed() {
        logHandler.submit(ScsrpBackClick.newBuilder().build())
        finishActivity()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)
        setupTti()
        // Missing extras become empty strings, so an absent keyword takes the empty-keyword path
        // in bindKeyword.
        val categoryId = intent.getStringExtra("categoryId").orEmpty()
        val searchKeyword = intent.getStringExtra("searchKeyword").orEmpty()
        // After a restore the fragment manager already holds the fragment, so it is looked up by
        // tag rather than added a second time.
        if (savedInstanceState != null) {
            fragment = FragmentUtil.findFragmentByTag2(this, "SellerCollectionSearchResultPage") as? SellerCollectionSearchResultPageMvvmFragment
        } else if (fragment == null) {
            val newFragment = SellerCollectionSearchResultPageMvvmFragment.newInstance(SclpPageType.SEARCH_RESULT, null, categoryId, searchKeyword, 0)
            fragment?.setUserVisibleHint(true)
            FragmentUtil.replaceFragmentWithTag(this, R.id.fragment_container_view, newFragment, "SellerCollectionSearchResultPage")
            fragment = newFragment
        }
        // initView must run before bindKeyword, because searchEditText is only assigned in
        // setupTitleBar.
        initView()
        bindKeyword(searchKeyword)
    }

    override fun setContentLayout() {
        // binding must be assigned before initView reads binding.contentLayout, appBarLayout and
        // tabMenu.
        binding = ActivitySellerCollectionSearchResultPageBinding.inflate(layoutInflater).also {
            setContentView(it.root as View)
        }
    }

    override fun setUpViews() {
        addLifecycleObserver(KillReceiverObserver(this))
        // The observer gets this activity as its view before being tied to the lifecycle, so cart
        // count updates can reach updateCartCount.
        cartCountObserver.setCartCountMvpView(this)
        addLifecycleObserver(cartCountObserver)
    }

    override fun onResume() {
        super.onResume()
        logHandler.submit(ScsrpPageView.newBuilder().build())
    }

    override fun onPause() {
        // The keyboard is hidden before the activity pauses.
        SoftKeyboardUtil.hideSoftKeyboardFromView(searchEditText?.editText)
        super.onPause()
    }

    private fun initView() {
        // Tapping anywhere in the content hides the soft keyboard.
        ClickHookDispatcher.setOnClickListener(binding.contentLayout) { v ->
            hideKeyboardOnClick(this, v)
        }
        setupAppBarListener()
        setupTitleBar()
        tabMenuHelper.bindData(binding.tabMenu, null)
    }

    override fun setScrolling(scrolling: Boolean) {
        val p = binding.toolbarLayout.layoutParams as AppBarLayout.LayoutParams
        // With scrolling on, the toolbar scrolls away and comes back on any downward scroll; with
        // 0 it stays fixed.
        p.scrollFlags = if (scrolling) {
            AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
        } else {
            0
        }
    }

    private fun setupTitleBar() {
        titleBar = titleBarBuilder.build(this, TitleBarStyle.WHITE_SEARCH_BAR_TYPE)
        val b = titleBar
        // Search wiring applies only to title bars that implement SearchBarTypeGnbListener.
        if (b is SearchBarTypeGnbListener) {
            searchEditText = (b as SearchBarTypeGnbListener).getEditSearchInput()
            searchKeywordBox = (b as SearchBarTypeGnbListener).getSearchKeywordBoxView()

            (b as SearchBarTypeGnbListener).getButtonSearchAction()?.let { buttonSearchAction ->
                ClickHookDispatcher.setOnClickListener(buttonSearchAction) {
                    // The search button submits whatever text is in the field at click time.
                    searchEditText?.let { submitSearch(it.editText.text.toString()) }
                }
            }
        }

        // Search on the keyboard's search/done action or the enter key
        searchEditText?.let { editTextView ->
            editTextView.setOnEditorActionListener { _, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                    || actionId == EditorInfo.IME_ACTION_DONE
                    || event?.keyCode == KeyEvent.KEYCODE_ENTER
                ) {
                    submitSearch(editTextView.editText.text.toString())
                }
                // Returns true for every action, so the event counts as handled even when no
                // search was submitted.
                true
            }
        }

        NewGnbUtils.setupGnb(this)

        tabMenuHelper.bindData(binding.tabMenu, TabType.CATEGORY2)
    }

    private fun setupAppBarListener() {
        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            // The status bar height is read once, when the listener is created.
            private val statusBarHeight: Int = WidgetUtil.getStatusBarHeight(applicationContext)

            // AppBarLayout reports 0 when fully expanded and negative values as it collapses.
            override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                val b = titleBar
                if (b != null) {
                    applyScroll(b.height, offset)
                }
            }

            // Moves the tab menu along with the collapsing title bar and reports the resulting offset
            private fun applyScroll(titleBarHeight: Int, offset: Int) {
                val tabMenuHeight = binding.tabMenu.height
                // This skips the step before layout and avoids dividing by a zero title bar
                // height.
                if (tabMenuHeight == 0 || titleBarHeight == 0) {
                    return
                }

                // Example: titleBarHeight 150 and offset -75 give abs(-7500 / 150) = 50; with
                // tabMenuHeight 120 this gives 50 * 120 / 100 = 60. Integer division truncates.
                val progress = Math.abs(offset * 100 / titleBarHeight)
                val newHeightScroll = progress * tabMenuHeight / 100

                // A negative scroll y shifts the tab menu's content by the computed amount, in
                // step with the collapse.
                binding.tabMenu.scrollTo(0, -newHeightScroll)

                if (scrollListener != null) {
                    // Continuing the example with a 60 px status bar: 60 - (-75) - 60 - 150 - 120
                    // = -195.
                    scrollOffset = newHeightScroll - offset - statusBarHeight - titleBarHeight - tabMenuHeight
                    scrollListener?.onScrolled(scrollOffset)
                } else {
                    scrollListener = fragment?.getTitleBarScrollListener()
                }

                // The cart tooltip is shifted by the same amount as the tab menu.
                cartTooltipManager.onTabMenuScrolled(-newHeightScroll)
            }
        })
    }

    private fun submitSearch(keyword: String) {
        // A blank keyword only shows a toast: no search runs and no click is logged.
        if (keyword.isNullOrBlank()) {
            showEmptyKeywordToast()
        } else {
            // The keyboard is hidden and the fragment searches before the search click is logged
            // with the keyword.
            applySearchKeyword(keyword)
            logHandler.submit(ScsrpSearchClick.newBuilder().setKeyword(keyword).build())
        }
    }

    private fun applySearchKeyword(keyword: String) {
        SoftKeyboardUtil.hideSoftKeyboard(this)
        fragment?.searchByKeyword(keyword)
    }

    private fun bindKeyword(keyword: String) {
        // With no keyword, the field takes focus and the keyboard is shown after a 300 ms delay.
        if (keyword.isNullOrBlank()) {
            searchEditText?.editText?.requestFocus()
            searchEditText?.postDelayed({ showKeyboard(this) }, 300)
        } else {
            // With a keyword, the field is prefilled, the keyboard is hidden and focus is cleared.
            searchEditText?.editText?.setText(keyword)
            SoftKeyboardUtil.hideSoftKeyboardFromView(searchEditText)
            searchEditText?.editText?.clearFocus()
        }
    }

    override fun updateCartCount(cartCount: Long) {
        cartCountObserver.updateCartCount(this, cartCount)
    }

    override fun updateTitle(title: String?) {
        // A null title is shown as an empty string.
        titleBar?.setTitle(title ?: "")
    }

    override fun moveScrollToTop() {
        // Any touch nested scroll in progress is stopped before the app bar expands with
        // animation.
        binding.coordinatorLayout.onStopNestedScroll(binding.appBarLayout, ViewCompat.TYPE_TOUCH)
        binding.appBarLayout.setExpanded(true, true)
    }

    override fun getTtiLogger(): SimpleLatencyLogger {
        return latencyLogger
    }

    override fun finish() {
        // The exit transition is applied after finish is called.
        super.finish()
        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }

    private fun hideKeyboardOnClick(activity: SellerCollectionSearchResultPageActivity, v: View) {
        SoftKeyboardUtil.hideSoftKeyboard(activity)
    }

    private fun showKeyboard(activity: SellerCollectionSearchResultPageActivity) {
        SoftKeyboardManager.showSoftKeyboard(activity.applicationContext, searchEditText?.editText)
    }

    private fun showEmptyKeywordToast() {
        ToastUtil.showTextToast(this, getString(com.telvilia.mobile.commonui.R.string.msg_search_text04))
    }

    private fun finishActivity() {
        ActivityCompat.finishAfterTransition(this)
    }

    private fun setupTti() {
        latencyLogger.initLatencyLogger()
        // If no TTI logger exists after init, no calculator or page extras are set.
        val ttiLogger = latencyLogger.ttiLogger ?: return
        ttiLogger.setCalculator(SearchCalculator())
        ttiLogger.putExtra("page", "SELLER_SEARCH_CLP_K")
        ttiLogger.putExtra("type", "searchClp")
    }

    companion object {
    }
}
