/*
 * Hosts a seller store page inside the activity's MVP stack. It builds a native header with a
 * title bar, tab menu, list and filter drawer, and it can also switch to a full-screen web view
 * that the presenter drives through a JavaScript bridge. The presenter is built in createPresenter
 * from intent extras. It restores saved data in onCreate, calls refresh in onViewCreated and
 * restoreState in onActivityCreated, and calls back through the SellerStorePageView overrides
 * here. A single SellerStorePageEventListener is created first in initialize, and the adapter,
 * drawer, scroll and search widgets all take their listeners from it.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.store

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.app.ActivityOptionsCompat
import androidx.core.content.ContextCompat
import androidx.core.util.Pair
import androidx.core.view.ViewCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LifecycleObserver
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.telvilia.mobile.common.domainmodel.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.common.dto.product.ProductEntity
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.enums.SearchViewMode
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.NetworkSharedPref
import com.telvilia.mobile.common.resource.ResourceWrapper
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.architecture.fragment.BaseMvpFragment
import com.telvilia.mobile.commonui.filter.widget.DrawerFilterView
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenu
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.module.CommonUiModule
import com.telvilia.mobile.commonui.share.DetailShareDialog
import com.telvilia.mobile.commonui.share.ShareController
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.header.SearchBarTypeGnbListener
import com.telvilia.mobile.commonui.widget.header.SearchKeywordBoxView
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.commonui.widget.textview.CancelableEditTextView
import com.telvilia.mobile.domain.eng.common.EngMode
import com.telvilia.mobile.domain.notification.common.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.common.badge.CartCountObserver
import com.telvilia.mobile.domain.notification.common.badge.CartCountViewUtil
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.domain.seller.R2
import com.telvilia.mobile.domain.seller.common.kotlin.SellerStorePageType
import com.telvilia.mobile.domain.seller.common.kotlin.deeplink.SellerStoreRemoteIntentBuilder
import com.telvilia.mobile.domain.seller.kotlin.domain.store.SellerStorePageEventListener
import com.telvilia.mobile.domain.seller.kotlin.domain.store.SellerStorePagePresenter
import com.telvilia.mobile.domain.seller.kotlin.domain.store.SellerStorePageView
import com.telvilia.mobile.domain.seller.kotlin.log.LogHandler
import com.telvilia.mobile.domain.seller.kotlin.model.dto.SellerListHeaderFilterEntity
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageData
import com.telvilia.mobile.domain.seller.kotlin.model.store.SellerStorePageSaveData
import com.telvilia.mobile.domain.seller.kotlin.presentation.store.util.SellerStoreUtils
import com.telvilia.mobile.domain.seller.kotlin.presentation.store.webView.WebAppSellerStoreInterface
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.list.SellerRecyclerViewAdapter
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.store.SellerStoreFilterHeaderView
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.store.SellerStoreSubCategoryDialog
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.store.SellerStoreSubCategoryPopupView
import com.telvilia.mobile.domain.travel.common.deeplink.CoupangDetailRemoteIntentBuilder
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLog
import com.telvilia.mobile.domain.travel.common.util.logger.InternalLogImpl
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardUtil
import com.telvilia.mobile.foundation.util.view.Dp
import com.telvilia.mobile.foundation.util.view.ToastUtil
import com.google.android.material.appbar.AppBarLayout
import java.util.Locale

/**
 * Every override reacts only to presenter calls; the fragment keeps UI handles but no page data of
 * its own apart from what the presenter hands in.
 */
class SellerStorePageFragment : BaseMvpFragment<SellerStorePageView, SellerStorePagePresenter>(), SellerStorePageView, CartCountMvpView {

    @BindView(R2.id.layout_empty_view)
    lateinit var layoutEmptyView: LinearLayout

    @BindView(R2.id.list_view)
    lateinit var listView: RecyclerView

    /**
     * ButterKnife binds this from the fragment view, but setupDrawer later reassigns it to the
     * activity's drawer_layout, so drawer calls act on the activity-level view.
     */
    @BindView(R2.id.drawer_layout)
    lateinit var drawerLayout: DrawerLayout

    @BindView(R2.id.tab_menu)
    lateinit var tabMenu: TabMenu

    /**
     * Like drawerLayout, this is replaced in setupDrawer with the activity's drawer_filter_view
     * before any filter data reaches it.
     */
    @BindView(R2.id.drawer_filter_view)
    lateinit var filterListDrawerView: DrawerFilterView

    @BindView(R2.id.top_button_layout)
    lateinit var topButtonLayout: View

    @BindView(R2.id.top_button_image)
    lateinit var topButtonImage: ImageView

    @BindView(R2.id.seller_store_web_view)
    lateinit var webView: CoupangWebView

    @BindView(R2.id.toolbar)
    lateinit var toolbar: Toolbar

    @BindView(R2.id.coordinator_layout)
    lateinit var coordinatorLayout: CoordinatorLayout

    @BindView(R2.id.appbar_layout)
    lateinit var appBarLayout: AppBarLayout

    /**
     * Inflated lazily by showHeaderFilter; a ViewStub can be inflated only once, so
     * filterHeaderView doubles as the "already inflated" flag.
     */
    @BindView(R2.id.floating_top_stub)
    lateinit var floatingTopStub: ViewStub

    @BindView(R2.id.layout_title_bar_view)
    lateinit var layoutTitleBarView: LinearLayout

    /**
     * Null until setupTitleBar runs; the app bar offset listener reads its height on each offset
     * change, treating null as 0.
     */
    private var titleBar: BaseTitleBar? = null
    private var filterHeaderView: SellerStoreFilterHeaderView? = null
    /**
     * Created in setupRecyclerView and used for full redraws in showHeaderFilter and
     * notifyListChanged.
     */
    private var adapter: SellerRecyclerViewAdapter? = null
    /**
     * Shared by the list, the event listener and doMoveSmoothScrollToIndex, so smooth scrolls act
     * on the same manager that lays out the list.
     */
    private var layoutManager: LinearLayoutManager? = null
    private var eventListener: SellerStorePageEventListener? = null
    /**
     * Set only by openWebView; refreshList, updateSelectedFilters and openCategoryPage do nothing
     * while it is null.
     */
    private var webAppInterface: WebAppSellerStoreInterface? = null
    /**
     * Created on the first shareStore and kept so onActivityResult can forward results to it.
     */
    private var shareController: ShareController? = null
    private var shareDialog: DetailShareDialog? = null
    /**
     * Both search handles are filled only for the search-result title bar; on other page types
     * they stay null and keyword calls are no-ops.
     */
    private var searchKeywordBox: SearchKeywordBoxView? = null
    private var searchEditView: CancelableEditTextView? = null

    override fun setSearchViewMode(searchViewMode: SearchViewMode) {

        (titleBar as? SearchBarTypeGnbListener)?.setSearchViewMode(searchViewMode)

    }

    override fun showHeaderFilter(headerEntity: SellerListHeaderFilterEntity) {
        // The stub is inflated on the first call only; later calls reuse the header view found
        // inside it.
        if (filterHeaderView == null) {
            val headerView = floatingTopStub.inflate()
            filterHeaderView = headerView.findViewById(com.telvilia.mobile.domain.seller.R.id.filter_view)
        }

        if (filterHeaderView != null) {
            // The listener is reattached on every call because each header entity arrives without
            // one; item events are forwarded with position 0 since the header sits outside the
            // list.
            headerEntity.itemEventListener = object : ListItemEntity.ItemEventListener<ListItemEntity> {
                override fun onEvent(itemEvent: ListItemEntity.ItemEvent, view: View, item: ListItemEntity) {
                    eventListener?.dispatchAdapterEvent(itemEvent, view, item, 0)
                }

                override fun onEvent(itemEvent: ListItemEntity.ItemEvent, view: View, position: Int) {
                    // Position-based events are not handled by the header filter
                }
            }

            // Binding happens after the listener is set so the bound views fire through it.
            filterHeaderView?.bind(headerEntity, null)
        }

        adapter?.notifyDataSetChanged()
    }

    override fun setFilterVisibility(visibility: Int) {
        filterHeaderView?.visibility = visibility
        // bringToFront keeps the floating header drawn above the list that shares its parent.
        filterHeaderView?.bringToFront()
    }

    override fun scrollToTop() {

        // Only the event listener's scroll tracking is reset; the list itself is not moved here.
        eventListener?.scrollListener?.reset()

    }

    override fun doMoveSmoothScrollToIndex(index: Int) {

        // SNAP_TO_START aligns the target item's top with the list's top instead of the nearest
        // edge, so the item lands at the top even when scrolling upward.
        val smoothScroller = object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int {
                return LinearSmoothScroller.SNAP_TO_START
            }
        }

        smoothScroller.targetPosition = index
        layoutManager?.startSmoothScroll(smoothScroller)
    }

    override fun updateSelectedFilters(selectedFilter: String, selectedFilterNames: String) {

        webAppInterface?.updateSelectedFilters(selectedFilter, selectedFilterNames)

    }

    override fun setTitle(title: String) {

        titleBar?.setTitle(title)

    }

    override fun showSearchKeyword(searchKeyword: String) {

        setSearchKeyword(searchKeyword)

    }

    override fun refreshList() {

        // Reload applies only after openWebView has created the bridge; on the native list page
        // nothing happens.
        if (webAppInterface != null) {
            webAppInterface?.reload()
        }

    }

    override fun notifyListChanged() {
        adapter?.notifyDataSetChanged()
    }

    override fun showList() {
        WidgetUtil.setVisible(listView, true)
        tabMenu.visibility = View.VISIBLE
        // Removing children clears any loading, fail or no-data view left by earlier states.
        layoutEmptyView.removeAllViews()
    }

    /**
     * Swaps the list for a FAIL empty view. The top padding equals the measured title bar height,
     * so the message is not hidden under the title bar.
     */
    override fun onRetry() {

        WidgetUtil.setVisible(listView, false)
        WidgetUtil.setVisible(filterHeaderView, false)
        WidgetUtil.setVisible(layoutEmptyView, true)
        WidgetUtil.setVisible(topButtonImage, false)

        layoutEmptyView.removeAllViews()

        val emptyView = ListEmptyView(activity)

        emptyView.setEmptyViewTopPadding(measureTitleBarHeight())
        emptyView.setEmptyView(ListEmptyView.LoadStatus.FAIL)
        // The two buttons route to openMobileWeb and retryLoad, which receive this fragment
        // explicitly.
        emptyView.setOnListEmptyViewMobileWebVisibleListener(View.OnClickListener { openMobileWeb(this) })
        emptyView.setOnListEmptyViewRequestListener(View.OnClickListener { retryLoad(this) })

        layoutEmptyView.addView(emptyView)

    }

    override fun animateTopButton(fadeIn: Boolean) {

        // fadeIn dims the list to 10% opacity; false restores it to fully opaque.
        if (fadeIn) {
            listView.alpha = 0.1f
        } else {
            listView.alpha = 1f
        }
    }

    @OnClick(R2.id.top_button_image)
    fun setOnTopClick() {
        // Tapping the top button asks the presenter to handle the end of scrolling rather than
        // scrolling here directly.
        if (getPresenter() != null) {
            getPresenter().onScrollEnd()
        }
    }

    override fun showProductDetail(listItemEntity: ProductEntity) {

        // Opens the product detail screen keyed only by the product id inside the entity.
        CoupangDetailRemoteIntentBuilder.create()
                .productId(listItemEntity.product.id)
                .startActivity(activity)

    }

    override fun hideFilterPanel() {

        // Shows a short toast from the common string resources; no panel state changes here.
        ToastUtil.show(activity, R.string.msg_search_text04, false)

    }

    override fun hideLoading() {
        // Delegates to the activity's back handling, which can close the page.
        activity?.onBackPressed()
    }

    override fun openCategoryPage(title: String, categoryId: String, selectedFilter: String) {

        webAppInterface?.openCategory(title, categoryId, selectedFilter)

    }

    override fun hasNextPage(): Boolean {

        // True only when both engineering-mode flags are enabled; otherwise always false.
        return EngMode.ON.isEnabled() && EngMode.SELLER_TEST_SETTING_ON.isEnabled()

    }

    override fun expandFilterGroup(expandGroup: Int) {

        // The group is expanded before the drawer slides in from the end edge, so it is already
        // open when it appears. The drawer is locked closed in setupDrawer and opens only through
        // calls like this.
        filterListDrawerView.expandGroup(expandGroup, true)
        drawerLayout.openDrawer(Gravity.END)
    }

    override fun hideKeyboard() {

        // Closes the end-side filter drawer.
        drawerLayout.closeDrawer(Gravity.END)

    }

    override fun onBackPressed(): Boolean {
        // When the drawer is open, the press is consumed (true) and the presenter handles closing
        // it; otherwise the presenter is notified and false lets the caller continue normal back
        // handling.
        return if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            getPresenter().onDrawerBackPressed()
            true
        } else {
            getPresenter().onBackPressed()
            false
        }
    }

    override fun resetScrollPosition() {
        // Nested scrolling is stopped first so the app bar does not keep settling, then the app
        // bar is expanded with animation and the list jumps to item 0 without animation.
        coordinatorLayout.onStopNestedScroll(appBarLayout, 0)
        appBarLayout.setExpanded(true, true)
        listView.scrollToPosition(0)
    }

    override fun showCartCount(totalCartCount: Long) {

        // Skipped when the fragment is detached, since the badge utility needs the activity.
        activity?.let { CartCountViewUtil.updateCartCount(it, totalCartCount) }

    }

    override fun showProgress() {

        // Only redraws the filter drawer contents.
        filterListDrawerView.refresh()

    }

    override fun updateFilterLoadingStatus(done: FilterLoadingStatus) {

        filterListDrawerView.setLoadingStatus(done)

    }

    override fun showSortOptions(view: View, pageType: SellerStorePageType,
                                 vendorId: String, vendorItemId: String,
                                 outboundShippingPlaceId: String,
                                 sourceType: String, brandKey: String) {

        // The transition name must match the one given to the search input in
        // setupSearchTransition for the shared element to animate; options stay null when the
        // fragment is detached.
        val options = activity?.let {
            ActivityOptionsCompat.makeSceneTransitionAnimation(it, Pair(view, "title:edit:view")).toBundle()
        }
        // Starts a new seller store page with the same identifiers plus the scene transition
        // bundle.
        SellerStoreRemoteIntentBuilder.create()
                .pageType(pageType)
                .vendorId(vendorId)
                .vendorItemId(vendorItemId)
                .outboundShippingPlaceId(outboundShippingPlaceId)
                .sourceType(sourceType)
                .brandKey(brandKey)
                .options(options)
                .start(context)

    }

    override fun closeDrawer2() {

        // Focus is moved to the web view before the soft keyboard is requested, so typing goes to
        // the page.
        webView.requestFocus()
        SoftKeyboardManager.showKeyboard(context, webView)

    }

    override fun clearSearchFocus() {

        // Each call registers a fresh CartCountObserver tied to this fragment's lifecycle.
        val observer: LifecycleObserver = CartCountObserver(this)
        lifecycle.addObserver(observer)

    }

    override fun shareStore(shareVO: ShareVO) {

        // The controller is created once and reset on each share, so earlier share data does not
        // carry over.
        if (shareController == null) {
            shareController = ShareController(this)
        }

        shareController?.reset()
        shareController?.setShareVO(shareVO)

        // Any previous dialog is dismissed and dropped first, so at most one share dialog is
        // shown.
        if (shareDialog != null) {
            shareDialog?.dismiss()
            shareDialog = null
        }

        context?.let {
            shareDialog = DetailShareDialog(it)
            shareDialog?.setShareController(shareController)
            // The chosen target is reported to the presenter for logging; a null target is logged
            // as an empty string.
            shareDialog?.setOnShareClickListener { shareTarget ->
                onShareTargetSelected(this, shareTarget)
            }
            shareDialog?.show()
        }

    }

    override fun setExtraFilters(extraFilters: List<FilterGroupVO>) {

        // The list is set, the drawer is redrawn, then loading is marked DONE so the drawer stops
        // showing progress.
        filterListDrawerView.setFilterGroupList(extraFilters)
        filterListDrawerView.refresh()
        filterListDrawerView.setLoadingStatus(FilterLoadingStatus.DONE)

    }

    override fun navigateToStoreHome(pageType: SellerStorePageType, vendorId: String, vendorItemId: String, outboundShippingPlaceId: String, sourceType: String, brandKey: String) {
        // Same launch as showSortOptions but without a transition bundle.
        SellerStoreRemoteIntentBuilder.create()
                .pageType(pageType)
                .vendorId(vendorId)
                .vendorItemId(vendorItemId)
                .outboundShippingPlaceId(outboundShippingPlaceId)
                .sourceType(sourceType)
                .brandKey(brandKey)
                .start(context)
    }

    override fun showKeyword(keyword: String) {
        // Switches the search title bar to search mode, shows the keyword, then hides the keyboard
        // and drops focus so the input does not stay active.
        setSearchViewMode(SearchViewMode.SEARCH)
        setSearchKeyword(keyword)
        SoftKeyboardUtil.hideKeyboard(searchEditView)
        searchEditView?.editText?.clearFocus()
    }

    @SuppressLint("JavascriptInterface")
    override fun openWebView(webViewUrl: String) {

        // The native header, title bar and filter header are hidden and the app bar is collapsed
        // to zero height, leaving the web view to fill the page. Its bottom margin equals the tab
        // menu height so content is not covered by the tab bar.
        WidgetUtil.setVisible(topButtonImage, false)
        WidgetUtil.setVisible(titleBar, false)
        WidgetUtil.setVisible(filterHeaderView, false)
        WidgetUtil.setHeight(appBarLayout, 0)
        WidgetUtil.setMargins(webView, 0, 0, 0, tabMenu.height)
        WidgetUtil.setVisible(webView, true)
        // JavaScript must be on and the bridge added before loadUrl, because an injected object
        // becomes visible to pages loaded after it is added. Page scripts reach the presenter
        // through the name storeHomeActivityInterface.
        webView.settings.javaScriptEnabled = true
        webAppInterface = WebAppSellerStoreInterface(webView, presenter)
        webView.addJavascriptInterface(webAppInterface, "storeHomeActivityInterface")
        webView.loadUrl(webViewUrl)

    }

    private fun setSearchKeyword(keyword: String) {
        // The box is cleared before the new keyword is set, so keywords do not accumulate.
        searchKeywordBox?.clear()
        searchKeywordBox?.setKeyword(keyword, false)

    }

    /**
     * UI 초기화
     */
    private fun initialize() {
        // The layout manager and event listener are built first because the title bar, recycler
        // and drawer setup all read listeners from eventListener.
        layoutManager = LinearLayoutManager(context)
        eventListener = SellerStorePageEventListener(presenter, layoutManager, activity, topButtonImage)

        // A missing or non-matching pageType extra falls back to the store home page, the same
        // default createPresenter uses.
        val pageType = activity?.intent?.getSerializableExtra("pageType") as? SellerStorePageType
                ?: SellerStorePageType.SELLER_STORE_HOME

        // The title bar is set up before showInitialState because the search-result empty view
        // measures the title bar for its top padding.
        setupAppBar()
        setupTitleBar(pageType)
        resetTabMenu()
        setupRecyclerView()
        setupDrawer()
        showInitialState(pageType)
    }

    private fun showInitialState(pageType: SellerStorePageType) {
        // Home and sub-category pages start with a loading indicator; the search-result page
        // starts empty with a blank keyword; other types show nothing until the presenter
        // responds.
        when (pageType) {
            SellerStorePageType.SELLER_STORE_HOME, SellerStorePageType.SELLER_STORE_SUB_CATEGORY -> {
                val emptyView = ListEmptyView(activity)
                emptyView.setEmptyView(ListEmptyView.LoadStatus.LOADING)
                layoutEmptyView.addView(emptyView)
            }
            SellerStorePageType.SELLER_STORE_SEARCH_RESULT -> showEmptyView(pageType, "")
            else -> {}
        }
    }

    private fun setupAppBar() {
        // Moves the top button together with the collapsing tab menu
        appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                handleOffset(verticalOffset)
            }

            private fun handleOffset(verticalOffset: Int) {
                val titleBarHeight = titleBar?.height ?: 0
                scrollTopButton(titleBarHeight, verticalOffset)
            }

            // The top button moves by the same share of the tab menu height as the app bar has
            // scrolled of the title bar height. For example, tab height 150, title bar height 200
            // and offset -100 give -100*100/200 = -50, abs 50, then 150*50/100 = 75, so
            // scrollTo(0, -75) shifts the button down 75 px. A zero height on either side skips
            // the update to avoid dividing by zero.
            private fun scrollTopButton(maxDistance: Int, offset: Int) {
                if (tabMenu.height == 0 || maxDistance == 0) {
                    return
                }
                val value: Int = tabMenu.height * Math.abs(offset * 100 / maxDistance) / 100
                topButtonLayout.scrollTo(0, -value)
            }
        })
    }

    @SuppressLint("MvpViewDetector")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Save data exists only when the state was written by onSaveInstanceState; the cast
        // expects a SellerStorePageSaveData under "saveData".
        if (savedInstanceState != null) {
            getPresenter().restoreSaveData(savedInstanceState.getSerializable("saveData") as SellerStorePageSaveData)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // ButterKnife must bind before initialize, since every setup step touches the lateinit
        // views.
        val view = inflater.inflate(com.telvilia.mobile.domain.seller.R.layout.fragment_seller_store_page, null)
        ButterKnife.bind(this, view)

        initialize()

        return view
    }

    private fun setupDrawer() {
        activity?.let {
            // The drawer and filter view are looked up on the activity, replacing the bindings
            // from the fragment view.
            drawerLayout = it.findViewById(com.telvilia.mobile.domain.seller.R.id.drawer_layout)
            // Locked closed so users cannot swipe it open; expandFilterGroup opens it in code.
            drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            drawerLayout.setScrimColor(ContextCompat.getColor(it, R.color.drawer_dimmer_background))
            drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, Gravity.END)
            eventListener?.drawerListener?.let { l -> drawerLayout.addDrawerListener(l) }

            // The drawer panel width is switched to WRAP_CONTENT so it sizes to its contents.
            val tmp = drawerLayout.findViewById<View>(com.telvilia.mobile.domain.seller.R.id.layout_drawer)
            val drawerParams = tmp.layoutParams as DrawerLayout.LayoutParams
            drawerParams.width = DrawerLayout.LayoutParams.WRAP_CONTENT
            tmp.layoutParams = drawerParams

            filterListDrawerView = it.findViewById(com.telvilia.mobile.domain.seller.R.id.drawer_filter_view)
            filterListDrawerView.setFilterItemClickListener(eventListener?.filterEventListener)
        }
    }

    private fun retryLoad(fragment: SellerStorePageFragment) {
        // Reloads through the presenter; false is passed as the presenter's loadData flag.
        fragment.getPresenter().loadData(false)
    }

    private fun openMobileWeb(fragment: SellerStorePageFragment) {
        // Opens the mobile web server address from network preferences in an external viewer.
        val launchBrowser = Intent(Intent.ACTION_VIEW, Uri.parse(NetworkSharedPref.getMobileWebServer()))
        fragment.startActivity(launchBrowser)
    }

    override fun createPresenter(): SellerStorePagePresenter {
        // Every page parameter comes from the activity intent. Missing strings become "" and a
        // missing source type becomes "none".
        val intent = requireActivity().intent

        val vendorId = intent.getStringExtra("KEY_VENDOR_ID") ?: ""
        val log: InternalLog = InternalLogImpl()
        // A blank vendor id is logged as an exception but does not stop creation; the page is
        // still built with an empty id.
        if (vendorId.isBlank()) {
            log.logException(SellerStorePageFragment::class.java, Exception("There is no vendorId in seller store fragment ~!!"))
        }

        val data = SellerStorePageData(
                intent.getSerializableExtra("pageType") as? SellerStorePageType
                        ?: SellerStorePageType.SELLER_STORE_HOME,
                vendorId,
                intent.getStringExtra("KEY_VENDOR_ITEM_ID") ?: "",
                intent.getStringExtra("KEY_OUTBOUND_SHIPPING_PLACE_ID") ?: "",
                (intent.getStringExtra("KEY_SOURCE_TYPE") ?: "none").toLowerCase(Locale.getDefault()),
                intent.getStringExtra("brand.key") ?: "",
                intent.getStringExtra("categoryId") ?: "",
                intent.getStringExtra("webPcid") ?: "",
                scrollViewType = intent.getStringExtra("scrollViewType") ?: ""
        )

        // The resource wrapper comes from the module registry and is cast without a check.
        return SellerStoreUtils.createPresenter(data, LogHandler(), ModuleManager.get(CommonModule.RESOURCE_WRAPPER) as ResourceWrapper, log)
    }

    private fun showEmptyView(pageType: SellerStorePageType, keyword: String) {

        // Old empty views are removed first, and the list, top button and tab menu are hidden so
        // only the empty view shows.
        layoutEmptyView.removeAllViews()

        WidgetUtil.setVisible(listView, false)
        WidgetUtil.setVisible(topButtonImage, false)
        WidgetUtil.setVisible(tabMenu, false)

        val emptyView = ListEmptyView(activity)

        emptyView.setEmptyViewTopPadding(measureTitleBarHeight())

        when (pageType) {
            // Search results show the filter-aware empty view with extra bottom padding and a
            // message built from the keyword; every other type shows the plain no-data view.
            SellerStorePageType.SELLER_STORE_SEARCH_RESULT -> {
                emptyView.setEmptyView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER)
                emptyView.updateEmptyView()
                emptyView.getEmptyView(ListEmptyView.LoadStatus.EMPTY_WITH_FILTER).setPadding(0, 0, 0, Dp.toPx(270, context))

                context?.let {
                    emptyView.setNoResultMassage(SellerStoreUtils.getNoResultMessage(it, keyword))
                }
            }
            else -> {
                emptyView.setEmptyView(ListEmptyView.LoadStatus.NO_DATA)
                emptyView.updateEmptyView()
            }
        }

        layoutEmptyView.addView(emptyView)
    }

    private fun resetTabMenu() {
        // The tab selection is cleared, the GNB is set up, and then the CATEGORY2 tab is selected,
        // in that order.
        TabHelper.selectTab(tabMenu, null)
        NewGnbUtils.setupGnb(activity)
        TabHelper.selectTab(tabMenu, TabType.CATEGORY2)
    }

    private fun setupTitleBar(pageType: SellerStorePageType) {
        val titleBarBuilder = ModuleManager.get(CommonUiModule.TITLE_BAR_BUILDER) as TitleBarBuilder
        val pageTitleBar: BaseTitleBar?
        if (SellerStorePageType.SELLER_STORE_SEARCH_RESULT == pageType) {
            LayoutInflater.from(context).inflate(R.layout.titlebar_layout, layoutTitleBarView)
            pageTitleBar = createSearchTitleBar(titleBarBuilder, layoutTitleBarView)
            titleBar = pageTitleBar
            // The transition and the bringToFront call apply only when the built bar supports the
            // search listener interface.
            if (pageTitleBar is SearchBarTypeGnbListener) {
                setupSearchTransition(pageTitleBar)
                layoutTitleBarView.bringToFront()
            }
        } else {
            val view = requireActivity().layoutInflater.inflate(R.layout.titlebar_layout, null)
            layoutTitleBarView.addView(view)
            pageTitleBar = titleBarBuilder.createTitleBar(activity, TitleBarStyle.WHITE_GNB_BACK_TITLE, layoutTitleBarView)
            NewGnbUtils.setupGnb(activity)
            titleBar = pageTitleBar
            pageTitleBar?.setClickable(true)
            layoutTitleBarView.bringToFront()
        }
    }

    private fun createSearchTitleBar(titleBarBuilder: TitleBarBuilder, parent: View): BaseTitleBar {
        // Input, keyword box, delete button and submit button are wired to listeners from
        // eventListener. The keyword box and delete button share one click listener.
        val pageTitleBar = titleBarBuilder.createTitleBar(context, TitleBarStyle.WHITE_SEARCH_BAR_TYPE, parent)
        NewGnbUtils.setupGnb(activity)
        val searchBarTypeGnbListener = pageTitleBar as? SearchBarTypeGnbListener

        searchBarTypeGnbListener?.let {
            searchEditView = it.editSearchInput
            searchKeywordBox = it.searchKeywordBoxView
            eventListener?.keywordEditTextView = searchEditView
            searchKeywordBox?.setOnClickListener(eventListener?.searchBoxClickListener)

            it.keywordBoxDeleteButton?.setOnClickListener(eventListener?.searchBoxClickListener)
            searchEditView?.editText?.setHint(R.string.keyword_input)
            searchEditView?.setOnEditorActionListener(eventListener?.editorActionListener)

            it.buttonSearchAction?.setOnClickListener(eventListener?.keywordSubmitListener)
        }

        return pageTitleBar
    }

    private fun setupSearchTransition(titleBar: SearchBarTypeGnbListener) {
        // These transition names pair the search input and action button with shared elements from
        // the launching page, as in showSortOptions.
        ViewCompat.setTransitionName(titleBar.editSearchInput, "title:edit:view")
        ViewCompat.setTransitionName(titleBar.buttonSearchAction, "title:image:button:view")

        eventListener?.title_bar = titleBar

        // The listener is attached only when the window has a shared-element enter transition.
        activity?.window?.let { window ->
            window.sharedElementEnterTransition?.let { transition ->
                eventListener?.createTransitionListener(transition)?.let {
                    transition.addListener(it)
                }
            }
        }
    }

    private fun setupRecyclerView() {
        // The adapter's three listeners come from eventListener, so item clicks, inner items and
        // impressions all reach the presenter through it.
        adapter = SellerRecyclerViewAdapter()
        adapter?.eventListener = eventListener?.adapterEventListener
        adapter?.innerItemListener = eventListener?.innerItemListener
        adapter?.impressionListener = eventListener?.impressionListener

        listView.layoutManager = layoutManager
        listView.setFadingEdgeLength(0)
        // The fixed-size hint tells the RecyclerView that adapter changes do not resize the list
        // itself.
        listView.setHasFixedSize(true)
        listView.adapter = adapter
        // The global layout listener comes from eventListener.
        listView.viewTreeObserver.addOnGlobalLayoutListener(eventListener?.createGlobalLayoutListener(listView))

        eventListener?.scrollListener?.let { listView.addOnScrollListener(it) }
    }

    private fun measureTitleBarHeight(): Int {
        // The width spec is UNSPECIFIED; the height uses AT_MOST with Int.MAX_VALUE shr 2 because
        // MeasureSpec keeps its mode in the top two bits, so the size must fit in the lower bits.
        // The result is the title bar's natural height even before layout.
        layoutTitleBarView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST))
        return layoutTitleBarView.measuredHeight
    }

    private fun onShareTargetSelected(fragment: SellerStorePageFragment, target: String?) {
        fragment.getPresenter().logShareClick(target ?: "")
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs after onViewCreated has already called refresh; true tells the presenter that the
        // state came from a saved bundle.
        getPresenter().restoreState(savedInstanceState != null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Share results go to the controller only if a share has started on this fragment.
        shareController?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getPresenter().refresh()
    }

    override fun onSaveInstanceState(outState: Bundle) {

        // The presenter's save data is written under "saveData", the key onCreate reads back.
        outState.putSerializable("saveData", getPresenter().createSaveData())

        super.onSaveInstanceState(outState)

    }

    override fun onStop() {

        super.onStop()
        getPresenter().onStop()

    }

    override fun onPause() {

        super.onPause()
        getPresenter().onPause()

        // The keyboard is hidden for whatever view holds focus in the activity, if any.
        activity?.currentFocus?.let {
            SoftKeyboardManager.hideKeyboard(activity, it.windowToken)
        }

    }

    override fun onResume() {

        super.onResume()
        getPresenter().onResume()

    }

    override fun showItemOptions(listItemEntity: ListItemEntity, view: View?, sourceType: String) {

        // The entity must be a ProductVitaminEntity; the cast fails for any other list item type.
        SdpRemoteIntentBuilder.fromEntity(listItemEntity as ProductVitaminEntity)
                .sharedElementView(view)
                .sourceType(sourceType)
                .startActivity(activity)

    }

    override fun showFilterGroup(filterGroup: FilterGroupVO) {
        context?.let {
            // The dialog reports itself as never loading.
            SellerStoreSubCategoryDialog.show(it, filterGroup, object : SellerStoreSubCategoryPopupView.OnSuCategoryFilterListener {

                override fun isLoading(): Boolean {
                    return false
                }

                override fun onSelected() {
                    // The web view is paused only while the fragment is still attached.
                    if (isAdded) {
                        getPresenter().pauseWebView()
                    }
                }

                override fun onDismissed() {
                    // Dismissal always tells the presenter the page is ready again.
                    getPresenter().onPageReady()
                }
            })
        }

    }

    override fun navigateToCategory(pageType: SellerStorePageType, vendorId: String, vendorItemId: String, outboundShippingPlaceId: String, sourceType: String, brandKey: String, categoryId: String) {
        // Like navigateToStoreHome but also passes categoryId to the new page.
        SellerStoreRemoteIntentBuilder.create()
                .pageType(pageType)
                .vendorId(vendorId)
                .vendorItemId(vendorItemId)
                .categoryId(categoryId)
                .outboundShippingPlaceId(outboundShippingPlaceId)
                .sourceType(sourceType)
                .brandKey(brandKey)
                .start(context)
    }

    companion object
}
