/*
 * Hosts a product list page rendered in a WebView and links it to native features: cached or
 * online HTML loading, landing data sent to the page, quick add-to-cart, sharing and latency
 * logging. A per-view ProductListHybridViewModel is built by hand around the activity-scoped
 * ProductListHybridActivityViewModel. It emits LiveData states that the fragment turns into
 * WebView loads, JavaScript calls, snack bars, dialogs or an activity restart. Page JavaScript
 * calls back through the event listener set in setupWebView, which forwards cart and share
 * requests to that view model. The call order matters: onCreate prepares Gson and the TTI logger,
 * onCreateView builds the binding and WebView, and onViewCreated creates the view model before any
 * observer uses it.
 */
package com.telvilia.mobile.domain.plp.hybrid

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels

import com.telvilia.mobile.common.abtest.data.ABTestManagerHolder
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.common.dto.cart.SduiAddToCart
import com.telvilia.mobile.common.dto.share.ShareInfoVO
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.gnb.schema.AbTestExposureLog
import com.telvilia.mobile.commonui.rds.bussiness.cart.AddToCartUseCase
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationErrorData
import com.telvilia.mobile.commonui.share.DetailShareDialog
import com.telvilia.mobile.commonui.share.ShareController
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.commonui.util.configureRootView
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder
import com.telvilia.mobile.domain.checkout.common.url.PurchaseUrlParamsBuilder
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.abtest.PlpABTest
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.databinding.FragmentProductListHybridBinding
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase
import com.telvilia.mobile.domain.plp.domain.contract.RequestMarketingShareUseCase
import com.telvilia.mobile.domain.plp.hybrid.usecase.HybridLandingResponse
import com.telvilia.mobile.domain.plp.hybrid.viewmodel.ProductListHybridActivityViewModel
import com.telvilia.mobile.domain.plp.hybrid.viewmodel.ProductListHybridViewModel
import com.telvilia.mobile.domain.plp.hybrid.viewstate.ProductListAddToCartResultState
import com.telvilia.mobile.domain.plp.hybrid.viewstate.ProductListHybridLandingState
import com.telvilia.mobile.domain.plp.hybrid.viewstate.ProductListOnlineHtmlState
import com.telvilia.mobile.domain.plp.hybrid.viewstate.ProductListWebViewState
import com.telvilia.mobile.domain.plp.hybrid.webview.monitor.tti.dto.WebTtiEvent
import com.telvilia.mobile.domain.plp.hybrid.webview.monitor.tti.dto.WebTtiEventType
import com.telvilia.mobile.domain.plp.hybrid.webview.view.ProductListHybridEventListener
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.ProductListRouter
import com.telvilia.mobile.domain.plp.presentation.scopedmodule.PlpUWidgetDependencyFactoryProxy
import com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.behavior.SnackBarBehavior
import com.telvilia.mobile.domain.share.common.url.PlpSharePageUrlParamsBuilder
import com.telvilia.mobile.domain.webview.common.cache.WebViewCacheManager
import com.telvilia.mobile.domain.webview.common.cache.logging.WebMonitoringEventLogging
import com.telvilia.mobile.domain.webview.common.cache.logging.dto.WebMonitoringEvent
import com.telvilia.mobile.domain.webview.common.rebuild.WebviewUtil
import com.telvilia.mobile.domain.webview.common.rebuild.client.IPageBehavior
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder
import com.telvilia.mobile.foundation.arch.VoidEvent
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.tti.TtiLogger
import com.telvilia.mobile.tti.metrics.Profile
import com.google.gson.Gson
import com.google.gson.JsonObject

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import javax.inject.Provider

@AndroidEntryPoint
class ProductListHybridFragment : BaseFragment(), ProductListRouter.ProductListAction {
    companion object {
        /**
         * Takes no arguments; landing data reaches the fragment through the activity view model's
         * landingResponse instead of a Bundle.
         */
        fun createInstance() = ProductListHybridFragment()
    }

    private lateinit var binding: FragmentProductListHybridBinding
    /**
     * Null when the latency tracker has no TTI logger, so every use goes through safe calls and
     * the timing is skipped.
     */
    private var ttiLogger: TtiLogger? = null
    /**
     * Elapsed-realtime of the latest BINDING_START web event; 0 means none has arrived, and
     * BINDING_END is then ignored.
     */
    private var bindingStartTime = 0L

    @Inject
    lateinit var commonGsonProvider: CommonGsonProvider
    /**
     * Assigned from commonGsonProvider.defaultGson in onCreate, so it is set before any
     * add-to-cart result is serialized for the page.
     */
    private lateinit var gson: Gson
    @Inject
    lateinit var webViewCacheManager: WebViewCacheManager
    @Inject
    lateinit var network: CoupangNetwork
    @Inject
    lateinit var webMonitoringEventLogging: WebMonitoringEventLogging
    @Inject
    lateinit var productListLogger: ProductListLogger
    @Inject
    lateinit var moduleFactory: PlpUWidgetDependencyFactoryProxy.AssistedFactory
    @Inject
    lateinit var referrerStore: ReferrerStore
    @Inject
    lateinit var requestMarketingShare: RequestMarketingShareUseCase
    @Inject
    lateinit var cartDataStore: CartDataStore
    @Inject
    lateinit var plpSharePageUrlParamsBuilder: PlpSharePageUrlParamsBuilder
    @Inject
    lateinit var router: ProductListRouter
    @Inject
    lateinit var plpLogger: ProductListLogger
    @Inject
    lateinit var addToCartUseCase: AddToCartUseCase
    @Inject
    lateinit var urlParamsBuilderProvider: UrlParamsBuilderProvider
    @Inject
    lateinit var cartActivityRemoteIntentBuilder: Provider<CartActivityRemoteIntentBuilder>
    @Inject
    lateinit var fontScaleInfoProvider: FontScaleInfoProvider

    /**
     * Both are created by showShareDialog; the controller is reused across dialogs and released in
     * onDestroy.
     */
    private var detailShareDialog: DetailShareDialog? = null
    private var shareController: ShareController? = null

    /**
     * Scoped to the host activity, so its landing response outlives this fragment's view and is
     * shared with the activity.
     */
    private val activityViewModel: ProductListHybridActivityViewModel by activityViewModels()
    /**
     * Built directly in createViewModel on each onViewCreated rather than through a ViewModel
     * provider, so each new view gets a new instance.
     */
    private lateinit var viewModel: ProductListHybridViewModel

    /**
     * Constant key passed both to the WebView and as the view model's pageKey.
     */
    val pageName: String
        get() = "HybridPLP"

    /**
     * Applies a bold span and a blue color span over the whole string; with
     * SPAN_INCLUSIVE_EXCLUSIVE, text inserted at the start would take the style but text appended
     * at the end would not.
     */
    private fun buildHighlightedText(text: String): CharSequence {
        val highlightedText = SpannableStringBuilder(text)
        highlightedText.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, SPAN_INCLUSIVE_EXCLUSIVE)
        highlightedText.setSpan(ForegroundColorSpan(resources.getColor(R.color.rds_blue_400)), 0, text.length, SPAN_INCLUSIVE_EXCLUSIVE)
        return highlightedText
    }

    /**
     * On success the snack bar is shown and the whole result, serialized with gson, is passed to
     * the JavaScript function named by state.callback, so the page learns the outcome. On error,
     * an error page view is logged and the page callback is not called.
     */
    private fun handleAddToCartResult(state: ProductListAddToCartResultState) {
        when (val result = state.result) {
            is AddToCartResult.Success -> {
                showAddToCartSuccess(result.snackBar.message, result.snackBar.hasAction, result.snackBar.iconRes, result.sourceType)
                val jsonResult = gson.toJson(result)
                WebviewUtil.callJsFunction(binding.webView, state.callback, jsonResult)
            }
            is AddToCartResult.Error -> {
                plpLogger.logAddToCartErrorPageView(result)

                // With the error-tips test on and overwriteError false, isAlertType is true: the
                // message is dropped and the red attention icon is chosen. Because overwriteError
                // is what goes in as alertType, the result is a snack bar with the default error
                // text. With overwriteError true, the snack-bar message is kept and
                // showAddToCartError takes its dialog branch.
                val isAlertType = shouldShowErrorDialog(result)
                val errorMessage = if (isAlertType) null else result.snackBar.message
                val icon = if (isAlertType) CartOperationErrorData.IconResType.ATTENTION_FILLED_RED else null
                showAddToCartError(errorMessage, result.overwriteError, result.snackBar.iconRes, icon)
            }
        }
    }

    private fun registerBackPressCallback() {
        // Tied to viewLifecycleOwner, so the callback is removed when the view is destroyed and
        // added again with each new view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Back first walks the WebView history. Only when that history is empty is the
                // callback disabled, so later presses skip it, and the fragment's onBackPressed
                // then finishes the activity.
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    isEnabled = false
                    onBackPressed()
                }
            }
        })
    }

    private fun startTtiLogger() {
        // The platformType extra tags these timings as WebView ones. markCreate begins the
        // timeline that markInflated (onViewCreated), markSubmit (TTI_END) and finish (onStop)
        // mark later.
        ttiLogger = productListLogger.latencyTracker.ttiLogger?.apply {
            putExtra("platformType", "webview")
        }
        ttiLogger?.markCreate()
    }

    private fun createViewModel() {
        // Needs the injected collaborators and the activity-scoped view model, so it can only run
        // once the fragment is attached and injected; onViewCreated calls it before anything else
        // uses viewModel.
        viewModel = ProductListHybridViewModel(
            state = activityViewModel, // Activity ViewModel
            pageKey = pageName,
            webViewCacheManager = webViewCacheManager,
            webMonitoringEventLogging = webMonitoringEventLogging,
            requestMarketingShare = requestMarketingShare,
            router = router,
            plpSharePageUrlParamsBuilder = plpSharePageUrlParamsBuilder,
            addToCartUseCase = addToCartUseCase
        )
    }

    private fun setupWebView() {
        // The listener methods read viewModel when called. They are installed during onCreateView,
        // before onViewCreated creates viewModel, so a page event arriving earlier would throw
        // UninitializedPropertyAccessException.
        binding.webView.setProductListHybridEventListener(
            object : ProductListHybridEventListener {
                override fun getCartSessionId(): String = cartDataStore.sid
                override fun openShareDialogWithLink(vo: ShareInfoVO?) = viewModel.openShareDialog(vo)
                // The result comes back later through viewModel.addToCartResult, carrying this
                // callback name so handleAddToCartResult can answer the same JavaScript function.
                override fun quickAddToCart(data: SduiAddToCart, callback: String) = viewModel.quickAddToCart(data, callback)
            }
        )
        binding.webView.addJavascriptInterfaces(network, commonGsonProvider)
        binding.webView.setWebViewCacheManager(webViewCacheManager)
        binding.webView.setPageName(pageName)
        // TTI events from the page update the local ttiLogger; monitoring events go to the view
        // model's logger.
        binding.webView.setWebViewTtiEventListener { handleWebTtiEvent(it) }
        binding.webView.setWebMonitoringEventListener { handleWebMonitoringEvent(it) }

        binding.webView.setIPageBehavior(object : IPageBehavior {
            override fun onPageStarted(webView: WebView?, url: String?) {
                L.debug("WebViewMonitor", "onPageStarted, url = $url")
            }

            // Every finished page load notifies the view model; the progress value is only logged
            // for debugging.
            override fun onPageFinished(webView: WebView?, url: String?) {
                L.debug("WebViewMonitor", "onPageFinished, url = $url, progress = ${webView?.progress}")
                viewModel.onPageFinished()
            }
        })

        // font 배율 처리
        if (FontScaleInfoProvider.isFontScaled(context)) {
            // textZoom is a percentage, so a font scale of 1.5 becomes 150. When the scale is not
            // flagged as changed, the WebView keeps its default zoom.
            binding.webView.settings.textZoom = (fontScaleInfoProvider.fontScale * 100).toInt()
        }
    }

    private fun handleWebTtiEvent(ttiEvent: WebTtiEvent) {
        // Event types arrive as raw values and are matched to WebTtiEventType by value; an unknown
        // value maps to null and falls into the empty else branch.
        when (WebTtiEventType.entries.firstOrNull { it.value == ttiEvent.eventType }) {
            WebTtiEventType.IMAGE_LOAD_START -> onImageLoadStart(ttiEvent)
            WebTtiEventType.IMAGE_LOAD_END -> onImageLoadEnd(ttiEvent)

            WebTtiEventType.TTI_END -> ttiLogger?.markSubmit()

            WebTtiEventType.BINDING_START -> bindingStartTime = ttiEvent.elapsedRealtime
            WebTtiEventType.BINDING_END -> {
                if (bindingStartTime != 0L) {
                    // The binding span is attached to the most recent API metric. Nothing is
                    // recorded if there is no metric yet or if no BINDING_START has set a start
                    // time.
                    ttiLogger?.apiMetrics?.lastOrNull()?.setRequestRange(bindingStartTime, ttiEvent.elapsedRealtime)
                }
            }
            else -> {}
        }
    }

    private fun handleWebMonitoringEvent(event: WebMonitoringEvent) {
        viewModel.logWebMonitoringEvent(event)
    }

    private fun handleHybridLandingState(state: ProductListHybridLandingState) {
        L.debug("WebViewMonitor", "ProductDetailHybridFragment landing")
        // The page's initializeForNative function receives a JSON string of the form {"data": ...,
        // "prerender": ...} built by buildLandingJson.
        WebviewUtil.callJsFunction(binding.webView, "initializeForNative", buildLandingJson(state))
    }

    private fun handleCachedHtmlState(state: ProductListWebViewState) {
        L.debug("WebViewMonitor", "ProductDetailHybridFragment loadCachedHtml")
        // Cached HTML is loaded against state.baseUrl, so relative links and same-origin rules
        // resolve as if the page came from that URL.
        binding.webView.loadDataWithBaseURL(state.baseUrl, state.html, "text/html", "UTF-8", null)
    }

    private fun loadOnlineHtml(state: ProductListOnlineHtmlState) {
        L.debug("WebViewMonitor", "ProductDetailHybridFragment loadOnlineHtml")
        binding.webView.loadUrl(state.url)
    }

    private fun onHybridLandingResponse(response: HybridLandingResponse) {
        when (response) {
            is HybridLandingResponse.Success -> {
                // A successful landing response from the activity view model starts product
                // loading in this fragment's view model.
                viewModel.loadProducts(response.landingData)
            }
            is HybridLandingResponse.Fail -> {
                // no action on failure
            }
        }
    }

    /**
     * These observer adapters ignore null emissions, so a cleared state triggers no load, landing
     * call or restart.
     */
    private fun onOnlineHtmlState(state: ProductListOnlineHtmlState?) {
        state?.let { loadOnlineHtml(it) }
    }

    private fun onFinishEvent(state: VoidEvent?) {
        // A finish event restarts the host activity rather than only closing it.
        state?.let { restartHostActivity() }
    }

    private fun onLandingState(state: ProductListHybridLandingState?) {
        state?.let { handleHybridLandingState(it) }
    }

    private fun onAddToCartResult(state: ProductListAddToCartResultState) {
        handleAddToCartResult(state)
    }

    private fun onWebViewState(state: ProductListWebViewState?) {
        state?.let { handleCachedHtmlState(it) }
    }

    /**
     * True only when the add-to-cart error-tips test is on and the server did not set
     * overwriteError. The flag drives handleAddToCartResult's choice of message and icon.
     */
    private fun shouldShowErrorDialog(result: AddToCartResult.Error): Boolean {

        return PlpABTest.isAddToCartErrorTipsEnabled() && !result.overwriteError
    }

    private fun showAddToCartError(
        message: String?,
        alertType: Boolean,
        defaultIcon: Int,
        icon: CartOperationErrorData.IconResType?
    ) {
        // Dialog branch: a null or empty message falls back to the duplicate-product title, and
        // the confirm button only dismisses the dialog. If createViewDialog returns null, nothing
        // is shown.
        if (alertType) {
            val dialogMessage = if (message.isNullOrEmpty()) {
                resources.getString(com.telvilia.mobile.commonui.R.string.title_duplicate_product_in_cart)
            } else {
                message
            }

            val contentView = layoutInflater
                .inflate(com.telvilia.mobile.commonui.R.layout.common_dialog_confirm, null, false) as ViewGroup
            contentView.findViewById<TextView>(com.telvilia.mobile.commonui.R.id.text_message).text = dialogMessage
            val dialog = CommonDialog.createViewDialog(requireContext(), contentView)
            dialog?.let { shownDialog ->
                com.telvilia.mobile.common.clickhook.TouchHookDispatcher.showDialog(shownDialog)
                ClickHookDispatcher.setOnClickListener(contentView.findViewById(com.telvilia.mobile.commonui.R.id.button_confirm)) {
                    shownDialog.dismiss()
                }
            }
        } else {
            // Uses the red attention drawable when that icon type was chosen, otherwise the icon
            // supplied with the result. Only a null message falls back to the generic add-to-cart
            // error text; an empty one is shown as is.
            val showIcon = if (icon == CartOperationErrorData.IconResType.ATTENTION_FILLED_RED) R.drawable.rds_ic_attention_filled_red else defaultIcon

            SnackBar.obtain(binding.snackBarContainer)
                .setBehavior(SnackBarBehavior())
                .withText(message ?: getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup_error))
                .withIcon(showIcon, null)
                .show()
        }
    }

    private fun showAddToCartSuccess(message: String?, hasAction: Boolean, iconRes: Int, sourceType: String?) {
        // ifEmpty turns an empty message into null, so both null and "" fall back to the default
        // success text.
        val toastMessage = message?.ifEmpty { null } ?: getString(R.string.coupang_detail_text_add_cart_popup)
        // The empty string means no action: the check below adds the move-to-cart action only when
        // hasAction produced text.
        val actionText = if (hasAction) getString(R.string.move) else ""

        SnackBar.obtain(binding.snackBarContainer)
            .setBehavior(SnackBarBehavior())
            .withText(toastMessage)
            .apply {
                if (actionText.isNotEmpty()) {
                    withAction(buildHighlightedText(actionText)) { view -> onMoveToCartClicked(sourceType, view) }
                }
            }
            .withIcon(iconRes, null)
            .show()

        // The impression is logged each time the snack bar is shown, whether or not it has the
        // action.
        plpLogger.logQuickAddToCartSnackBarImpressionDefaults(sourceType)
    }

    /**
     * Opens the cart first and then logs the click; sourceType ties this click log to the
     * impression logged for the same result.
     */
    private fun onMoveToCartClicked(sourceType: String?, v: View) {
        moveToCart()
        plpLogger.logQuickAddToCartSnackBarGotoCartClickDefaults(sourceType)
    }

    /**
     * Finds the first image metric recorded for the same URL by onImageLoadStart and closes its
     * range at this event's time. An end with no matching start records nothing. With two loads of
     * one URL, both ends update the first entry.
     */
    private fun onImageLoadEnd(ttiEvent: WebTtiEvent) {
        ttiLogger?.run {
            val contentType = ttiEvent.imageUrl
            val imageMetric = imageMetrics?.firstOrNull {
                it.contentType == contentType
            }
            imageMetric?.apply {
                this.contentType = contentType
                setRange(startTime, ttiEvent.elapsedRealtime)
            }
        }
    }

    /**
     * Each start adds a new image profile whose contentType holds the image URL and whose start is
     * the event's elapsed-realtime.
     */
    private fun onImageLoadStart(ttiEvent: WebTtiEvent) {
        ttiLogger?.run {
            addImage(
                Profile.Image().apply {
                    initStartTime(ttiEvent.elapsedRealtime)
                    contentType = ttiEvent.imageUrl
                },
            )
        }
    }

    /**
     * Sets ALL_LOGIN_FALSE on the auth builder and chains its builder into a purchase builder
     * targeting the cart with campaign.
     */
    private fun moveToCart() {
        val webAuthUrlParams = urlParamsBuilderProvider.newUrlParamsBuilder(WebAuthUrlParamsBuilder::class.java)
        webAuthUrlParams?.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_FALSE)
        val purchaseUrlParams = urlParamsBuilderProvider.newUrlParamsBuilder(
            PurchaseUrlParamsBuilder::class.java,
            webAuthUrlParams?.builder,
        )
        (purchaseUrlParams?.setType(PurchaseUrlParamsBuilder.TargetUrlType.CART_VIEW_WITH_CAMPAIGN))
        val cartUrlParams = urlParamsBuilderProvider.newUrlParamsBuilder(CartUrlParamsBuilder::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing cart activity to the front and closes the
        // activities above it instead of stacking a new one. If the cart builder is unavailable,
        // an empty URL is passed.
        val cartActivityIntentBuilder = cartActivityRemoteIntentBuilder.get().addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        cartActivityIntentBuilder
            .url(cartUrlParams?.url ?: "").blockContribution()
            .start(requireActivity())
    }

    // Relaunches the host activity with its launch intent
    private fun restartHostActivity() {
        // Returns early only for an attached activity that is no longer alive. A detached fragment
        // falls through, but the null activity then skips the restart. Otherwise the launch intent
        // is started before the current instance finishes.
        if (activity != null && !ActivityUtil.isActivityAlive(activity)) {
            return
        }
        activity?.intent?.let {
            startActivity(it)
            activity?.finish()
        }
    }

    private fun buildLandingJson(state: ProductListHybridLandingState) = JsonObject().apply {
        add("data", state.data)
        addProperty("prerender", state.prerender)
    }.toString()

    /**
     * Runs from onCreateView right after binding is inflated, which setupWebView relies on.
     */
    fun initView(view: View) {
        setupWebView()
        binding.root.configureRootView()
    }

    // ======== ViewModel 관리 ========

    fun observeActivityState() {
        // Observed with viewLifecycleOwner; LiveData replays its latest value, so a recreated view
        // receives the last landing response again and reloads products.
        activityViewModel.landingResponse.observe(viewLifecycleOwner) { onHybridLandingResponse(it) }
    }

    fun observeViewModels() {
        // Every observer here uses viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again with the next view.
        viewModel.webViewState.observe(viewLifecycleOwner) { onWebViewState(it) }
        viewModel.onlineHtmlState.observe(viewLifecycleOwner) { onOnlineHtmlState(it) }
        viewModel.finishEvent.observe(viewLifecycleOwner) { onFinishEvent(it) }
        viewModel.landingState.observe(viewLifecycleOwner) { onLandingState(it) }
        viewModel.addToCartResult.observe(viewLifecycleOwner) { onAddToCartResult(it!!) }
    }

    // ======== Lifecycle ========

    override fun onBackPressed(): Boolean {
        // Finishes the activity and reports the press as handled; WebView history is handled
        // earlier by the callback from registerBackPressCallback.
        activity?.finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startTtiLogger()
        gson = commonGsonProvider.defaultGson
        // The font-scale test id is the first number in the test's list. The exposure log records
        // this user's group for it before the current font scale is recorded.
        val fontScaleAbTestId = CommonABTestMap.AB_APPLY_FONT_SCALE_FOR_PLP.numbers.first().toInt()
        val exposureLog = AbTestExposureLog.Builder(
            "webview",
            "webview",
            abTestId = fontScaleAbTestId.toString(),
            abTestGroup = ABTestManagerHolder.getManager().getOption(fontScaleAbTestId)
        ).build()
        FluentLogger.getInstance().withLogData(exposureLog).send()

        FontScaleInfoProvider.recordFontScale(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentProductListHybridBinding.inflate(inflater, container, false)
        initView(binding.root)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Only a controller created by showShareDialog exists to release; if the page never
        // shared, the call is skipped.
        shareController?.release()
    }

    override fun onStop() {
        super.onStop()
        // finish closes the TTI timeline at the first stop even if TTI_END never arrived; the view
        // model then gets its own stop call.
        ttiLogger?.finish()
        viewModel.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // createViewModel must come first because every later step and the WebView callbacks use
        // viewModel. LiveData keeps its latest value, so states set during initialize still reach
        // the observers attached after it.
        createViewModel()
        router.bind(this)
        viewModel.initialize()
        observeViewModels()
        observeActivityState()
        registerBackPressCallback()
        // Inflation is marked only after the view model, observers and back handling are all in
        // place.
        ttiLogger?.markInflated()
    }

    // ======== ProductListRouter.ProductListAction interface ========

    override fun showAddCartErrorMessage(
        messageType: AddToCartOnProductListUseCase.Result.SnackBarMessageType,
        message: String?,
        isShowAction: Boolean,
        iconResType: AddToCartOnProductListUseCase.Result.IconResType,
    ) {
        TODO("Not yet implemented")
    }

    override fun showShareDialog(shareVO: ShareVO) {
        // One ShareController is kept for the fragment's life; each call refreshes its sharers and
        // replaces its ShareVO.
        if (shareController == null) {
            shareController = ShareController(this)
        }
        shareController?.refreshSharers()
        shareController?.shareVO = shareVO
        // Any open share dialog is dismissed and replaced, so repeated share requests never stack
        // dialogs.
        detailShareDialog?.dismiss()
        detailShareDialog = DetailShareDialog(requireActivity(), R.style.BottomSheetDialog).apply {
            setShareController(shareController)
        }
        detailShareDialog?.apply {
            setMessageDescription(shareVO.noticeMessage)
            setShareOptions(shareVO.options)
            TouchHookDispatcher.showDialog(this)
        }
    }

    override fun backToFirstCategoryTab() {
        // no action
    }
}
