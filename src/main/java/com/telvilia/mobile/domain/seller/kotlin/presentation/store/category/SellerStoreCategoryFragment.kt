/*
 * Shows a seller store category page inside a WebView, with a tab menu, a filter drawer on the end
 * side, and an empty or failure view that takes the page's place. The fragment holds no page state
 * of its own. It observes six LiveData streams on SellerStoreCategoryViewModel and turns each
 * value into a view change: loading a URL, showing the failure view, opening or closing the
 * drawer, or pushing filter and sub-category strings into the page. Those pushes go through the
 * JavaScript bridge created in loadStoreWebPage, so they are dropped until a LoadSuccess state has
 * arrived. Taps in the drawer, the sub-category dialog and the empty view, and the back key, are
 * passed back to the view model instead of being handled here.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.store.category

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterVO
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.filter.widget.DrawerFilterView
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.seller.databinding.FragmentSellerStoreMvvmPageBinding
import com.telvilia.mobile.domain.seller.kotlin.domain.store.category.SellerStoreCategoryViewModel
import com.telvilia.mobile.domain.seller.kotlin.domain.store.viewstate.FilterStringState
import com.telvilia.mobile.domain.seller.kotlin.domain.store.viewstate.SellerStoreEvent
import com.telvilia.mobile.domain.seller.kotlin.domain.store.viewstate.SubCategoryState
import com.telvilia.mobile.domain.seller.kotlin.domain.store.viewstate.WebLoadingState
import com.telvilia.mobile.domain.seller.kotlin.presentation.store.webView.WebAppSellerStoreInterface
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.store.SellerStoreSubCategoryDialog
import com.telvilia.mobile.domain.seller.kotlin.presentation.widget.store.SellerStoreSubCategoryPopupView
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SellerStoreCategoryFragment : Hilt_SellerStoreCategoryFragment(), CartCountMvpView {
    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes and is the
     * same instance for every observer and callback below.
     */
    private val viewModel: SellerStoreCategoryViewModel by viewModels()

    companion object {
        fun newInstance(bundle: Bundle?): SellerStoreCategoryFragment {
            return SellerStoreCategoryFragment().apply { arguments = bundle }
        }
    }

    /**
     * Assigned in onCreateView, so every helper that touches binding relies on the view already
     * existing.
     */
    private lateinit var binding: FragmentSellerStoreMvvmPageBinding

    @Inject
    lateinit var cartCountObserver: CartCountObserver

    @Inject
    lateinit var tabMenuHelper: TabMenuHelper

    /**
     * Created in setupEmptyView and null before that, which is why showLoadFailed reaches it
     * through a safe call.
     */
    private var listEmptyView: ListEmptyView? = null

    /**
     * Set only when a page load succeeds, and until then notifyWebPaused, sendFilterToWeb and
     * sendSubCategoryToWeb do nothing. Each successful load replaces it with a new bridge.
     */
    private var webInterface: WebAppSellerStoreInterface? = null

    /**
     * The drawer callbacks ignore which filter was tapped. The view model recomputes the selection
     * itself, and a reload request refetches all filter groups.
     */
    private val filterEventListener = object : DrawerFilterView.FilterEventListener {
        override fun onFilterClick(filterGroup: FilterGroupVO, filter: FilterVO) {
            viewModel.updateFilterSelection()
        }

        override fun onFilterReload() {
            viewModel.loadFilterGroups()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is registered before the observer is added to the lifecycle, so it is in place
        // before any lifecycle event reaches the observer.
        cartCountObserver.setCartCountMvpView(this)
        lifecycle.addObserver(cartCountObserver)
    }

    /**
     * Delegates to the observer with the host activity. When the fragment has no activity, the
     * update is skipped and Unit satisfies the expression body.
     */
    override fun updateCartCount(count: Long) = activity?.let { cartCountObserver.updateCartCount(it, count) } ?: Unit

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with the fragment's own layoutInflater and without the container as parent, so
        // no layout params are taken from the container.
        binding = FragmentSellerStoreMvvmPageBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passes whether state is being restored, so the view model can tell a fresh open from a
        // recreation. This runs after onViewCreated, so every observer is already attached when
        // the view model reacts.
        viewModel.onCategorySelectionChanged(savedInstanceState != null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views are set up before any observer is attached, so the handlers always find the drawer
        // listener, the empty view and the tab menu in place.
        initView()
        // Bound to viewLifecycleOwner, so these observers are removed when the view is destroyed
        // and added again on the next onViewCreated.
        viewModel.filterLoadingStatus.observe(viewLifecycleOwner, Observer(::updateFilterLoadingStatus))
        viewModel.filterGroups.observe(viewLifecycleOwner, Observer(::updateDrawerFilterList))
        viewModel.webLoadingState.observe(viewLifecycleOwner, Observer(::handleWebLoadingState))
        viewModel.events.observe(viewLifecycleOwner, Observer(::handleStoreEvent))
        viewModel.filterString.observe(viewLifecycleOwner, Observer(::handleFilterStringState))
        viewModel.subCategory.observe(viewLifecycleOwner, Observer(::handleSubCategoryState))
    }

    private fun initView() {
        setupTabMenu()
        setupDrawer()
        setupEmptyView()
    }

    private fun setupTabMenu() {
        // The tab menu is bound without a selected tab first, then again with the category tab selected
        tabMenuHelper.bindData(binding.tabMenu, null)

        NewGnbUtils.setWhiteStatusBar(activity)
        tabMenuHelper.bindData(binding.tabMenu, TabType.CATEGORY2)
    }

    private fun setupEmptyView() {
        listEmptyView = ListEmptyView(activity).apply {
            setOnListEmptyViewMobileWebVisibleListener { openMobileWeb(it) }
            setOnListEmptyViewRequestListener { retryRequest(it) }
            // Starts in the loading state, and showLoadFailed later switches it to FAIL.
            setEmptyView(ListEmptyView.LoadStatus.LOADING)
        }

        binding.layoutEmptyView.addView(listEmptyView)
    }

    private fun retryRequest(view: View) {
        // Ignores which view was tapped and asks the view model to load the category again.
        viewModel.loadCategory()
    }

    private fun openMobileWeb(view: View) {
        // Opens the stored mobile web server address in whatever app handles a VIEW intent for it.
        val url = NetworkSharedPref.getMobileWebServer()
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        startActivity(intent)
    }

    private fun setupDrawer() {
        // Locked closed so the user cannot swipe it open. It is opened only from code, in
        // openDrawer.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.drawerLayout.setScrimColor(ContextCompat.getColor(requireContext(), R.color.drawer_dimmer_background))
        binding.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.END)
        binding.drawerFilterView.setFilterItemClickListener(filterEventListener)
    }

    private fun updateFilterLoadingStatus(status: FilterLoadingStatus) {
        binding.drawerFilterView.setLoadingStatus(status)
    }

    private fun updateDrawerFilterList(vo: List<FilterGroupVO>) {
        binding.drawerFilterView.setFilterGroupList(vo)
        // The result count is shown again after every new list of groups.
        binding.drawerFilterView.showSearchResultCount()
    }

    private fun handleWebLoadingState(loadingState: WebLoadingState) {
        when (loadingState) {
            is WebLoadingState.LoadSuccess -> loadStoreWebPage(loadingState.url)
            is WebLoadingState.LoadFailed -> showLoadFailed()
        }
    }

    private fun handleStoreEvent(viewState: SellerStoreEvent) {

        // Events other than these four are ignored.
        when (viewState) {
            is SellerStoreEvent.OpenDrawer -> openDrawer(viewState.expandGroup)
            is SellerStoreEvent.BackPressed -> goBack()
            is SellerStoreEvent.CloseDrawer -> closeDrawer()
            is SellerStoreEvent.OpenSubCategoryDialog -> openSubCategoryDialog(viewState.filter)
            else -> {
            }
        }

        // Runs after every event, including ignored ones, so each delivered event is followed by
        // exactly one postNoEvent call.
        viewModel.postNoEvent()
    }

    private fun handleFilterStringState(viewState: FilterStringState) {
        sendFilterToWeb(viewState.selectedFilterString, viewState.selectedFilterNameString)
    }

    private fun handleSubCategoryState(viewState: SubCategoryState) {
        sendSubCategoryToWeb(viewState.categoryValue, viewState.subCategoryValue, viewState.filterValue)
    }

    // 웹페이지 Hidden 상태 등록
    override fun onPause() {
        super.onPause()
        // Hides the keyboard for whichever view in the activity has focus, then tells the page it
        // is about to be deactivated. If no page has loaded, only the keyboard step has an effect.
        activity?.currentFocus?.let {
            SoftKeyboardManager.hideSoftInput(activity, it.windowToken)
        }

        notifyWebPaused()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    private fun goBack() {
        activity?.onBackPressed()
    }

    private fun closeDrawer() {
        binding.drawerLayout.closeDrawer(GravityCompat.END)
    }

    private fun notifyWebPaused() {
        webInterface?.dispatchBeforeDeactivate()
    }

    private fun openDrawer(expandGroup: Int) {
        // The requested group is expanded before the drawer opens, so it is already expanded when
        // the drawer becomes visible.
        binding.drawerFilterView.expandSelectedGroup(expandGroup, true)
        binding.drawerLayout.openDrawer(GravityCompat.END)
    }

    override fun onBackPressed(): Boolean {
        // When the drawer is open, back only asks the view model to close it and returns true to
        // consume the key. The drawer itself closes in closeDrawer when a CloseDrawer event
        // arrives. Otherwise the click is logged, and false lets the host handle back.
        return if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            viewModel.postCloseDrawer()
            true
        } else {
            viewModel.logBackClick()
            false
        }
    }

    private fun openSubCategoryDialog(vo: FilterGroupVO) {
        // Nothing is shown when the fragment has no context.
        context?.let {
            SellerStoreSubCategoryDialog.show(
                it,
                vo,
                object : SellerStoreSubCategoryPopupView.OnSuCategoryFilterListener {
                    override fun onClosed() {
                        viewModel.logSubCategoryClose()
                    }

                    override fun onSubCategoryFilterChange() {
                        // The dialog can still call back after the fragment is removed, so the
                        // change is forwarded only while the fragment is added.
                        if (isAdded) {
                            viewModel.selectSubCategory()
                        }
                    }

                    override fun isLoading(): Boolean {
                        return false
                    }
                }
            )
        }
    }

    /**
     * 빈 화면 및 실패화면
     */
    private fun showLoadFailed() {
        // Hides the web view and shows the empty view in its failure state, whose retry button
        // calls retryRequest.
        binding.layoutEmptyView.visibility = View.VISIBLE
        binding.ecommerceWebview.visibility = View.GONE
        listEmptyView?.setEmptyView(ListEmptyView.LoadStatus.FAIL)
    }

    private fun loadStoreWebPage(url: String) {
        binding.layoutEmptyView.visibility = View.GONE
        binding.ecommerceWebview.visibility = View.VISIBLE

        // The bottom margin equals the tab menu's current height. If the tab menu has not been
        // laid out yet, that height is 0 and no margin is added.
        WidgetUtil.setMargins(binding.ecommerceWebview, 0, 0, 0, binding.tabMenu.height)

        binding.ecommerceWebview.settings.javaScriptEnabled = true
        // The bridge is added before loadUrl because a JavaScript interface only becomes visible
        // to the page on the next load. It is kept in webInterface so later filter, sub-category
        // and pause calls reach this page.
        val webAppInterface = WebAppSellerStoreInterface(binding.ecommerceWebview, viewModel)
        binding.ecommerceWebview.addJavascriptInterface(webAppInterface, "storeHomeActivityInterface")
        webInterface = webAppInterface
        binding.ecommerceWebview.loadUrl(url)
    }

    private fun sendFilterToWeb(filterString: String, filterNameString: String) {
        webInterface?.pushFilterToWeb(filterString, filterNameString)
    }

    private fun sendSubCategoryToWeb(categoryValue: String, subCategoryValue: String, filterValue: String) {
        webInterface?.pushSubCategoryToWeb(categoryValue, subCategoryValue, filterValue)
    }
}
