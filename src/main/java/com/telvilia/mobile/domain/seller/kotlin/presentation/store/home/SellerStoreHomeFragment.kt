/*
 * Shows a seller store home page in a WebView, with a filter drawer, a bottom tab menu and a
 * loading/failure view, all driven by SellerStoreHomeViewModel. The fragment observes the view
 * model's LiveData for filter loading status, filter groups, web loading state, one-off events and
 * the selected filter string, and turns each into a view update. A successful web load attaches a
 * JavaScript interface tied to the view model, and later filter selections are pushed to the page
 * through it. Cart badge updates arrive through a CartCountObserver that follows this fragment's
 * lifecycle.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.store.home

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
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.search.FilterGroupVO
import com.telvilia.mobile.common.dto.search.FilterLoadingStatus
import com.telvilia.mobile.common.dto.search.FilterVO
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref
import com.telvilia.mobile.commonui.R
import com.telvilia.mobile.commonui.filter.widget.DrawerFilterView
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.share.DetailShareDialog
import com.telvilia.mobile.commonui.share.ShareController
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.seller.common.kotlin.SellerEntryPoint
import com.telvilia.mobile.domain.seller.common.kotlin.SellerStorePageType
import com.telvilia.mobile.domain.seller.databinding.FragmentSellerStoreMvvmPageBinding
import com.telvilia.mobile.domain.seller.kotlin.domain.store.home.SellerStoreHomeViewModel
import com.telvilia.mobile.domain.seller.kotlin.domain.store.viewstate.FilterStringState
import com.telvilia.mobile.domain.seller.kotlin.domain.store.viewstate.SellerStoreEvent
import com.telvilia.mobile.domain.seller.kotlin.domain.store.viewstate.WebLoadingState
import com.telvilia.mobile.domain.seller.kotlin.presentation.store.webView.WebAppSellerStoreInterface
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject

@AndroidEntryPoint
class SellerStoreHomeFragment : CommonFragment(), CartCountMvpView {

    /**
     * Scoped to this fragment, so it survives configuration changes while the fragment's views are
     * rebuilt.
     */
    private val viewModel by viewModels<SellerStoreHomeViewModel>()

    @Inject lateinit var tabMenuHelper: TabMenuHelper
    @Inject lateinit var cartCountObserver: CartCountObserver

    /**
     * Assigned in onCreateView; any access before that, such as a back press with no view, throws
     * because it is lateinit.
     */
    private lateinit var binding : FragmentSellerStoreMvvmPageBinding
    /**
     * Created on the first share request and released in onDestroy.
     */
    private var shareController: ShareController? = null
    /**
     * Stays null until the first successful page load, so pushing filters or releasing the
     * interface before then does nothing.
     */
    private var webAppInterface: WebAppSellerStoreInterface? = null
    /**
     * Only one share dialog is kept; showShareDialog dismisses the previous one before creating
     * another.
     */
    private var detailShareDialog: DetailShareDialog? = null
    private var emptyView: ListEmptyView? = null

    companion object {
        /**
         * The bundle is set as the arguments unchanged, so a null bundle leaves the fragment with
         * no arguments.
         */
        fun newInstance(bundle: Bundle?) =
            SellerStoreHomeFragment().apply {
                arguments = bundle
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are built before observing, so the drawer listener and the empty view exist when
        // the first LiveData values arrive.
        initView()
        viewModel.loadingStatus.observe(viewLifecycleOwner) { updateFilterLoadingStatus(it) }
        viewModel.filterGroupList.observe(viewLifecycleOwner) { updateDrawerFilterList(it) }
        viewModel.webLoadingState.observe(viewLifecycleOwner) { handleWebLoadingState(it) }
        // After each event is handled, postNoEvent replaces it, so a later observer (for example
        // after the view is recreated) does not run the same navigation or dialog again.
        viewModel.event.observe(viewLifecycleOwner) { event ->
            handleEvent(event)
            viewModel.postNoEvent()
        }
        viewModel.filterString.observe(viewLifecycleOwner) { handleFilterStringState(it)}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater,container,savedInstanceState)

        // Inflated without the container; the root is returned as the fragment's view.
        binding = FragmentSellerStoreMvvmPageBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view is set on the observer before it joins the lifecycle, so lifecycle-driven
        // updates have a target for updateCartCount.
        cartCountObserver.setCartCountMvpView(this)
        lifecycle.addObserver(cartCountObserver)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A non-null savedInstanceState means the fragment is being restored, and the view model
        // receives that as isFragmentKilled.
        viewModel.onWebPageClosed(isFragmentKilled = (savedInstanceState != null))
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from activities started by the share flow are routed to the controller, if one
        // was created.
        shareController?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Released before super.onDestroy so the controller is freed while the fragment is still
        // valid.
        shareController?.release()
        super.onDestroy()
    }

    override fun onBackPressed(): Boolean {
        // With the drawer open, back is consumed and the view model is asked to close it, which
        // returns as a CloseDrawer event; otherwise the press is logged and false lets the caller
        // handle back.
        return if (binding.drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            viewModel.postCloseDrawer()
            true
        } else {
            viewModel.logBackClick()
            false
        }
    }

    override fun onPause() {
        super.onPause()

        // The keyboard is hidden using the focused view's window token; nothing happens when no
        // view has focus.
        activity?.currentFocus?.let {
            SoftKeyboardManager.hideSoftInput(activity, it.windowToken)
        }
        // Runs on every pause; the interface object stays attached to the WebView.
        releaseWebInterface()
    }

    override fun updateCartCount(cartCount: Long) {
        // Skipped when the fragment is not attached to an activity.
        activity?.let {
            cartCountObserver.updateCartCount(it, cartCount)
        }
    }

    private fun handleEvent(event: SellerStoreEvent) {
        when (event) {
            is SellerStoreEvent.OpenDrawer -> openDrawer(expandGroup = event.expandGroup)
            is SellerStoreEvent.CloseDrawer -> closeDrawer()
            is SellerStoreEvent.BackPressed -> goBack()
            is SellerStoreEvent.OpenShareDialog -> showShareDialog(event.shareVO)
            is SellerStoreEvent.MoveToSearchResult -> startStorePage(
                sellerStorePageType = event.pageType,
                vendorId = event.vendorId,
                vendorItemId = event.vendorItemId,
                outboundCenterId = event.outboundShippingPlaceId,
                sourceType = event.sourceType,
                brandKey = event.brandKey
            )
            is SellerStoreEvent.MoveToSubCategory -> startSubCategoryPage(
                sellerStorePageType = event.pageType,
                vendorId = event.vendorId,
                vendorItemId = event.vendorItemId,
                outboundCenterId = event.outboundShippingPlaceId,
                sourceType = event.sourceType,
                brandKey = event.brandKey,
                categoryId = event.categoryId
            )
        }
    }

    /**
     * A LoadSuccess shows the page for its URL, and a LoadFailed swaps in the failure view.
     */
    private fun handleWebLoadingState(state: WebLoadingState) {
        when (state) {
            is WebLoadingState.LoadSuccess -> showWebPage(state.url)
            is WebLoadingState.LoadFailed -> showLoadFailed()
        }
    }

    private fun handleFilterStringState(state: FilterStringState){
        sendFilterToWeb(selectedFilterString = state.selectedFilterString, selectedFilterNameString = state.selectedFilterNameString)
    }

    /**
     * The order matters only within setup: tab menu, then drawer, then the empty view.
     */
    private fun initView() {
        setupTabMenu()
        setupDrawer()
        setupEmptyView()
    }

    private fun setupTabMenu() {
        // The tab menu is bound with no type first, the status bar is set, and the menu is then
        // bound again with TabType.CATEGORY2.
        tabMenuHelper.bindData(binding.tabMenu, null)
        NewGnbUtils.setWhiteStatusBar(activity)
        tabMenuHelper.bindData(binding.tabMenu, TabType.CATEGORY2)
    }

    private fun setupDrawer() {
        // Locked closed so a swipe cannot open it; the drawer opens only through openDrawer on an
        // OpenDrawer event.
        binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        binding.drawerLayout.setScrimColor(ContextCompat.getColor(requireContext(), R.color.drawer_dimmer_background))
        // The shadow is set on the END edge, matching the edge used by openDrawer and closeDrawer.
        binding.drawerLayout.setDrawerShadow(R.drawable.drawer_shadow, GravityCompat.END)
        binding.drawerFilterView.setFilterItemClickListener(filterListener)
    }

    private fun setupEmptyView() {
        emptyView = ListEmptyView(activity).apply {
            setOnListEmptyViewMobileWebVisibleListener {
                // Opens the mobile web server address from NetworkSharedPref with ACTION_VIEW, so
                // the system chooses the app that handles it.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(NetworkSharedPref.getMobileWebServer())))
            }
            setOnListEmptyViewRequestListener {
                // The retry button reloads the whole home page through the view model.
                viewModel.loadHome()
            }
            // Starts in the loading state until the web loading state reports success or failure.
            setEmptyView(ListEmptyView.LoadStatus.LOADING)
        }

        binding.layoutEmptyView.addView(emptyView)
    }

    private val filterListener = object : DrawerFilterView.FilterEventListener {
        // The clicked group and item are not used; the view model is only told to apply the
        // current filter state.
        override fun onFilterClick(filterGroupVO: FilterGroupVO?, filterVO: FilterVO?) {
            viewModel.applyFilterState()
        }

        override fun onFilterReload() {
            viewModel.loadFilters()
        }
    }

    private fun goBack() {
        activity?.onBackPressed()
    }

    private fun openDrawer(expandGroup: Int) {
        // The requested group is expanded before the drawer slides in from the END edge.
        binding.drawerFilterView.expandSelectedGroup(expandGroup, true)
        binding.drawerLayout.openDrawer(Gravity.END)
    }

    private fun closeDrawer() {
        binding.drawerLayout.closeDrawer(Gravity.END)
    }

    private fun startStorePage(
        sellerStorePageType: SellerStorePageType,
        vendorId: String,
        vendorItemId: String,
        outboundCenterId: String?,
        sourceType: String,
        brandKey: String) {
        // Nothing starts when the fragment is detached; otherwise the seller entry point's intent
        // builder gets each navigation value and starts the store page.
        activity?.let {
            EntryPointAccessors.b(it, SellerEntryPoint::class.java)
                .getSellerStoreRemoteIntentBuilder()
                .sellerStorePageType(sellerStorePageType)
                .vendorId(vendorId)
                .vendorItemId(vendorItemId)
                .outboundCenterId(outboundCenterId)
                .sourceType(sourceType)
                .brandKey(brandKey)
                .start(context)
        }
    }

    private fun startSubCategoryPage(
        sellerStorePageType: SellerStorePageType,
        vendorId: String,
        vendorItemId: String,
        outboundCenterId: String?,
        sourceType: String,
        brandKey: String,
        categoryId:String){
        // Same as startStorePage but also passes categoryId, set before the outbound center value.
        activity?.let {
            EntryPointAccessors.b(it, SellerEntryPoint::class.java)
                .getSellerStoreRemoteIntentBuilder()
                .sellerStorePageType(sellerStorePageType)
                .vendorId(vendorId)
                .vendorItemId(vendorItemId)
                .categoryId(categoryId)
                .outboundCenterId(outboundCenterId)
                .sourceType(sourceType)
                .brandKey(brandKey)
                .start(context)
        }
    }

    private fun showShareDialog(shareVO: ShareVO) {
        if (shareController == null) {
            // The controller is made once and reused, and it refreshes its sharers on every
            // request.
            shareController = ShareController(this@SellerStoreHomeFragment)
        }

        shareController?.refreshSharers()
        shareController?.setShareVO(shareVO)

        // Any earlier dialog is dismissed and dropped so two share dialogs are never shown
        // together.
        detailShareDialog?.dismiss()
        detailShareDialog = null

        context?.let {
            detailShareDialog = DetailShareDialog(it)
                .apply {
                    setShareController(shareController)
                    setItemClickListener { logId ->
                        viewModel.logShareClick(logId ?: "")
                    }
                }

            TouchHookDispatcher.showDialog(detailShareDialog)
        }
    }

    private fun showLoadFailed() {
        // The empty view and the WebView are swapped, and the empty view switches to its failure
        // state with the retry action.
        binding.layoutEmptyView.visibility = View.VISIBLE
        binding.ecommerceWebview.visibility = View.GONE
        emptyView?.setEmptyView(ListEmptyView.LoadStatus.FAIL)
    }

    private fun showWebPage(url: String) {
        binding.layoutEmptyView.visibility = View.GONE
        binding.ecommerceWebview.visibility = View.VISIBLE

        // The bottom margin equals the tab menu height so the page is not covered; if the menu is
        // not yet laid out, its height and the margin are 0.
        WidgetUtil.setMargins(binding.ecommerceWebview, 0, 0, 0, binding.tabMenu.height)

        binding.ecommerceWebview.settings.run {
            javaScriptEnabled = true
        }

        // A new interface is made on each successful load and registered under the same JavaScript
        // name, replacing the earlier one, before loadUrl so the loaded page can reach it.
        val webInterface = WebAppSellerStoreInterface(binding.ecommerceWebview, viewModel)
        binding.ecommerceWebview.addJavascriptInterface(webInterface, "storeHomeActivityInterface")
        webAppInterface = webInterface

        binding.ecommerceWebview.loadUrl(url)
    }

    private fun updateDrawerFilterList(filterList: List<FilterGroupVO>) {
        binding.drawerFilterView.setFilterGroupList(filterList)
        // After the groups are replaced, the drawer shows its result count again.
        binding.drawerFilterView.showSearchResultCount()
    }

    private fun sendFilterToWeb(selectedFilterString:String, selectedFilterNameString:String) {
        // Does nothing until a page has loaded and set webAppInterface.
        webAppInterface?.pushFilterToWeb(selectedFilterString = selectedFilterString, selectedFilterNameString = selectedFilterNameString)
    }

    private fun updateFilterLoadingStatus(status: FilterLoadingStatus){
        binding.drawerFilterView.setLoadingStatus(status)
    }

    private fun releaseWebInterface() {
        webAppInterface?.dispatchBeforeDeactivate()
    }
}
