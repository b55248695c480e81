/*
 * Shows a seller store search page in a WebView, driven by a view model, and keeps the cart badge
 * up to date. The view model's webLoadingState either loads a URL into the WebView with a
 * JavaScript bridge or shows a failure view that offers retry and open-in-browser. Its events
 * stream triggers back navigation or the soft keyboard, and postNoEvent is sent after each event
 * is handled. On pause, the keyboard is hidden and the bridge is notified before deactivation.
 */
package com.telvilia.mobile.domain.seller.kotlin.presentation.store.search

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.fragment.app.viewModels
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.list.ListEmptyView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.seller.databinding.FragmentSellerStoreSearchMvvmPageBinding
import com.telvilia.mobile.domain.seller.kotlin.domain.store.search.SellerStoreSearchViewModel
import com.telvilia.mobile.domain.seller.kotlin.domain.store.viewstate.SellerStoreEvent
import com.telvilia.mobile.domain.seller.kotlin.domain.store.viewstate.WebLoadingState
import com.telvilia.mobile.domain.seller.kotlin.presentation.store.webView.WebAppSellerStoreInterface
import com.telvilia.mobile.foundation.util.keyboard.SoftKeyboardManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SellerStoreSearchFragment : Hilt_SellerStoreSearchFragment(), CartCountMvpView {

    @Inject
    lateinit var cartCountObserver: CartCountObserver

    @Inject
    lateinit var tabMenuHelper: TabMenuHelper

    /**
     * Assigned in onCreateView, so any access before that throws for an uninitialized lateinit.
     */
    private lateinit var binding: FragmentSellerStoreSearchMvvmPageBinding
    /**
     * Set on each successful load so onPause can notify the current bridge; stays null until a
     * page has loaded.
     */
    private var webAppInterface: WebAppSellerStoreInterface? = null
    private var emptyView: ListEmptyView? = null

    private val viewModel by viewModels<SellerStoreSearchViewModel>()

    companion object {
        // The bundle becomes the fragment arguments as is; null leaves the fragment without
        // arguments.
        fun newInstance(bundle: Bundle?): SellerStoreSearchFragment {
            val fragment = SellerStoreSearchFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The view is registered before the observer joins the lifecycle, so the observer already
        // has a target for updateCartCount when lifecycle callbacks reach it.
        cartCountObserver.setCartCountMvpView(this)
        lifecycle.addObserver(cartCountObserver)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = FragmentSellerStoreSearchMvvmPageBinding.inflate(layoutInflater)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        // Both observers are tied to viewLifecycleOwner, so they stop before the binding's views
        // go away.
        viewModel.webLoadingState.observe(viewLifecycleOwner, { state -> handleWebLoadingState(state) })
        viewModel.events.observe(viewLifecycleOwner, { event -> onStoreEvent(event) })
    }

    private fun initView() {
        setupTabMenu()
        setupEmptyView()
    }

    private fun showLoadFailed() {
        binding.apply {
            layoutEmptyView.visibility = View.VISIBLE
            ecommerceWebview.visibility = View.GONE
        }
        emptyView?.setEmptyView(ListEmptyView.LoadStatus.FAIL)
    }

    override fun updateCartCount(cartCount: Long) {
        // When the fragment is detached, activity is null and the update is dropped.
        activity?.let { cartCountObserver.updateCartCount(it, cartCount) }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Passes true when the fragment is being restored from saved state.
        viewModel.onBackNavigated(savedInstanceState != null)
    }

    override fun onBackPressed(): Boolean {
        viewModel.logBackClick()
        // Returning false leaves the back press unconsumed; this method only logs it.
        return false
    }

    private fun handleWebLoadingState(webLoadingState: WebLoadingState) {
        when (webLoadingState) {
            is WebLoadingState.LoadSuccess -> loadPage(webLoadingState.url)
            is WebLoadingState.LoadFailed -> showLoadFailed()
        }
    }

    private fun handleEvent(event: SellerStoreEvent) {
        when (event) {
            is SellerStoreEvent.BackPressed -> goBack()
            is SellerStoreEvent.OpenSoftKeyboard -> showSoftKeyboard()
            else -> {}
        }
    }

    private fun loadPage(url: String) {
        binding.apply {
            layoutEmptyView.visibility = View.GONE
            ecommerceWebview.apply {
                visibility = View.VISIBLE
                // The bottom margin equals the tab menu height so the page is not hidden behind
                // the tab bar. The margin is 0 if the menu has not been laid out yet.
                WidgetUtil.setMargins(this, 0, 0, 0, tabMenu.height)
                settings.javaScriptEnabled = true
                val storeInterface = WebAppSellerStoreInterface(this, viewModel)
                // Scripts in the page reach the bridge through this name.
                addJavascriptInterface(storeInterface, "storeHomeActivityInterface")
                webAppInterface = storeInterface
                loadUrl(url)
            }
        }
    }

    private fun setupEmptyView() {
        emptyView = ListEmptyView(activity).apply {
            setOnListEmptyViewMobileWebVisibleListener { view -> openInBrowser(view) }
            setOnListEmptyViewRequestListener { view -> retryRequest(view) }
            // The view starts in LOADING and stays there until webLoadingState reports a result.
            setEmptyView(ListEmptyView.LoadStatus.LOADING)
        }

        binding.layoutEmptyView.addView(emptyView)
    }

    private fun setupTabMenu() {
        tabMenuHelper.bindData(binding.tabMenu, null)
        NewGnbUtils.setWhiteStatusBar(activity)
        tabMenuHelper.bindData(binding.tabMenu, TabType.CATEGORY2)
    }

    private fun goBack() {
        (activity as? ComponentActivity)?.onBackPressed()
    }

    private fun onStoreEvent(event: SellerStoreEvent) {
        handleEvent(event)
        // Clearing the event after handling it stops a replayed LiveData value from repeating the
        // action when the view is recreated.
        viewModel.postNoEvent()
    }

    private fun retryRequest(view: View) {
        // The result of the retry comes back through webLoadingState, not from this call.
        viewModel.loadSearchPage()
    }

    private fun openInBrowser(view: View) {
        // Opens the mobile web server address in whichever app handles ACTION_VIEW.
        val mobileWebUrl = Uri.parse(NetworkSharedPref.getMobileWebServer())
        startActivity(Intent(Intent.ACTION_VIEW, mobileWebUrl))
    }

    private fun showSoftKeyboard() {
        // Focus is requested first so the keyboard attaches to the WebView.
        binding.ecommerceWebview.requestFocus()
        SoftKeyboardManager.showSoftInput(context, binding.ecommerceWebview)
    }

    private fun pauseWebAppInterface() {
        webAppInterface?.dispatchBeforeDeactivate()
    }

    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onPause() {
        super.onPause()
        val focusView = activity?.currentFocus
        focusView?.let {
            // Uses the focused view's window token; if nothing has focus, no hide call is made.
            SoftKeyboardManager.hideSoftInput(activity, focusView.windowToken)
        }
        // This is a no-op if no page has been loaded.
        pauseWebAppInterface()
    }
}
