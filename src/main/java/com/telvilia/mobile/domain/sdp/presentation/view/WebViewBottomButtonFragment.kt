/*
 * Shows a web page in a WebView under a close title bar, with native bottom buttons built from
 * server data in a flex row. onCreate reads the title, URL and flag from the arguments;
 * onViewCreated attaches observers and then starts the first landing load through the view model.
 * Each landing result loads its detail URL and rebuilds the buttons. Button taps go to the view
 * model or open an option handle bar, and view-model events come back as snackbars, popup lists,
 * URL updates or reloads. JavaScript bridges call back into the Callback methods, and closing the
 * fragment notifies the product detail body through a LiveDataBus channel keyed per product detail
 * instance.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.telvilia.front.datamodel.common.definition.business.FeedbackBottomSheetVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ContainerButtonVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.cart.AddToCartAndOpenPacActionVO
import com.telvilia.mobile.common.dto.cart.OpenInterstitialPageActionVO
import com.telvilia.mobile.common.dto.sdp.OpenOptionHandleBarActionVO
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle
import com.telvilia.mobile.commonui.gnb.titlebar.view.BaseTitleBar
import com.telvilia.mobile.commonui.rds.protocal.SnackBarContainer
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.loyalty.common.deeplink.LoyaltyPopupWebDismissCallback
import com.telvilia.mobile.domain.review.common.model.ReviewSnackBarIconType
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.fashionsize.presentation.view.FashionReviewPopup
import com.telvilia.mobile.domain.sdp.business.handlebar.util.HandleBarDefaultConfig
import com.telvilia.mobile.domain.sdp.business.webview.presentation.jsbridge.WebViewBottomButtonInterface
import com.telvilia.mobile.domain.sdp.business.webview.presentation.jsbridge.WebViewBottomButtonInterface.Callback
import com.telvilia.mobile.domain.sdp.business.webview.presentation.jsbridge.WebViewBottomButtonInterface.OpenAllOptionBottomSheetParams
import com.telvilia.mobile.domain.sdp.business.webview.presentation.jsbridge.WebViewBottomButtonInterface.SelectedOptionParams
import com.telvilia.mobile.domain.sdp.business.webview.presentation.view.BTFShouldOverrideUrlLoadingCallback
import com.telvilia.mobile.domain.sdp.databinding.FragmentWebViewBottomButtonBinding
import com.telvilia.mobile.domain.sdp.dto.BottomButtonWebViewVO
import com.telvilia.mobile.domain.sdp.dto.QuantityPickerDTO
import com.telvilia.mobile.domain.sdp.dto.ReviewSurveyPopupVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.widget.commonlistpopup.CommonListPopupBuilder
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEvent
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBarEventProcessor
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.command.IHandleBar
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.widget.alloption.AllOptionBottomSheet
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.WebViewBottomButtonViewModel
import com.telvilia.mobile.domain.sdp.presentation.viewstate.WebViewBottomButtonEvent
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.webview.common.rebuild.client.IPageBehavior
import com.telvilia.mobile.domain.webview.common.webviewjs.WebViewInterface
import com.telvilia.mobile.foundation.arch.observeEvent
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.implicitlogging.ImplicitLogDataProvider
import com.telvilia.mobile.rds.extension.OnClickListener
import com.telvilia.mobile.rds.extension.bindContainerButton
import com.telvilia.mobile.rds.extension.bindSnackBar
import com.telvilia.mobile.rds.parts.ContainerButton
import com.telvilia.mobile.rds.parts.util.dpToPxRounded
import com.telvilia.mobile.rds.parts.util.getColorStateListSafely
import com.telvilia.mobile.rds.parts.util.getStatusBarHeight
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import com.google.android.flexbox.FlexboxLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.reflect.KCallable

@AndroidEntryPoint
class WebViewBottomButtonFragment : Hilt_WebViewBottomButtonFragment(),
    LoyaltyPopupWebDismissCallback,
    SnackBarContainer,
    Callback,
    ContextEventHelper {
    private var title: String? = null
    /**
     * Landing URL this fragment works from; changeSelectedOption and UpdateUrl events rewrite it,
     * and Reload events reload the bottom buttons for it.
     */
    private var currentUrl: String? = null
    /**
     * Only passed on to HandleBarDefaultConfig when the option handle bar opens.
     */
    private var isSdp = false
    private var titleBar: BaseTitleBar? = null
    /**
     * Fragment-scoped view model that owns landing, button and cart requests.
     */
    private val viewModel: WebViewBottomButtonViewModel by viewModels()
    /**
     * Activity-scoped and shared with the rest of the product detail screen; observed only under
     * the B branch of the refresh test, and handed pending event info before an interstitial
     * opens.
     */
    private val productDetailSharedViewModel: ProductDetailSharedViewModel by activityViewModels()

    @Inject
    lateinit var titleBarBuilder: TitleBarBuilder
    @Inject
    lateinit var handleBar: HandleBar
    @Inject
    lateinit var linkParser: LinkParser
    @Inject
    lateinit var commonListPopupBuilder: CommonListPopupBuilder
    @Inject
    lateinit var cartActivityRemoteIntentBuilder: CartActivityRemoteIntentBuilder
    @Inject
    lateinit var interstitialLandingHelper: InterstitialLandingHelper
    @Inject
    lateinit var commonGsonProvider: CommonGsonProvider
    /**
     * Handle bar dialog opened from a bottom button; kept so onDestroyView can dismiss it.
     */
    private var dialogFragment: DialogFragment? = null
    /**
     * Refresh URL from the latest landing; compared with baseRefreshUrl when the fragment closes.
     */
    private var refreshUrl: String? = null
    /**
     * Refresh URL of the first landing that had one, used as the baseline for detecting a change.
     */
    private var baseRefreshUrl: String? = null
    /**
     * Survey popup data from the latest landing; showReviewSurveyPopup shows nothing while it is
     * null.
     */
    private var reviewSurveyPopup: ReviewSurveyPopupVO? = null
    /**
     * Inflated on first access and kept for the fragment's life, so every onCreateView call
     * returns the same root view.
     */
    private val binding by lazy { FragmentWebViewBottomButtonBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the keys written by newInstance; with no arguments, title and currentUrl stay null
        // and isSdp stays false.
        arguments?.run {
            title = getString(TITLE)
            currentUrl = getString(URL)
            isSdp = getBoolean(IS_SDP)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are attached before initView starts the first landing load.
        observeViewModel()
        initView()
    }

    override fun onDestroyView() {
        // Tells the product detail body that this drawer closed, before the view is torn down.
        postBodyEvent(BodyEvent::onProductDetailDrawerClosed, Unit)
        // Clears every ViewModel held in this fragment's own store, which runs their onCleared.
        viewModelStore.clear()
        // Allowing state loss lets the dismissal go through even after the host state has been
        // saved.
        dialogFragment?.dismissAllowingStateLoss()
        dialogFragment = null
        super.onDestroyView()
    }

    /**
     * Loyalty popup dismissal triggers a reload of loyalty-dependent data through the view model.
     */
    override fun onDismissLoyaltyPopup() {
        viewModel.reloadOnLoyaltyEvent()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the foreground runs the same reload as a loyalty popup dismissal.
        onDismissLoyaltyPopup()
    }

    /**
     * JavaScript bridge callback that rewrites the query of currentUrl with the chosen option and
     * requests a new landing for it; it does nothing while currentUrl is null. IDs equal to 0
     * count as absent and keep the URL's existing value. Example: "?itemId=1&q=a" with productId
     * 5, itemId 0 and vendorItemId 9 becomes "?itemId=1&q=a&productId=5&vendorItemId=9". A key
     * repeated in the URL comes out once, carrying only its first value.
     */
    override fun changeSelectedOption(option: SelectedOptionParams) {
        val uri = Uri.parse(currentUrl ?: return)
        val map = buildMap {
            if (option.productId != 0L) {
                put("productId", option.productId.toString())
            }
            if (option.itemId != 0L) {
                put("itemId", option.itemId.toString())
            }
            if (option.vendorItemId != 0L) {
                put("vendorItemId", option.vendorItemId.toString())
            }
            option.oldSizeChartUrl?.let {
                put("oldSizeChartUrl", it)
            }
        }
        // Keeps scheme, host and path, and drops the query so it can be rebuilt below.
        val builder = uri.buildUpon().clearQuery()
        // Existing query parameters keep their order; selected option values replace theirs and new keys follow.
        (uri.queryParameterNames + map.keys).forEach { key ->
            builder.appendQueryParameter(
                key,
                map[key] ?: uri.getQueryParameter(key)
            )
        }
        // The rebuilt URL becomes currentUrl before the request, so later Reload events use it as
        // well.
        builder.build().toString().also {
            currentUrl = it
            viewModel.loadLanding(it)
        }
    }

    private fun initView() {
        // Pinch zoom works without the on-screen zoom buttons.
        binding.webView.settings.run {
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
        }

        // The progress bar follows page loads: shown when a page starts and hidden when it
        // finishes.
        binding.webView.setIPageBehavior(object : IPageBehavior {
            override fun onPageFinished(
                webView: WebView?,
                url: String?,
            ) {
                setGone(binding.progressBar)
            }

            override fun onPageStarted(
                webView: WebView?,
                url: String?,
            ) {
                setVisible(binding.progressBar)
            }
        })

        // The URL override callback needs a context, so it is installed only while the fragment is
        // attached.
        context?.let {
            binding.webView.setShouldOverrideUrlLoadingCallback(BTFShouldOverrideUrlLoadingCallback(it))
        }

        // The builder may return null; the title, padding and close wiring are then skipped.
        titleBar = titleBarBuilder.build(
            context,
            TitleBarStyle.WHITE_GNB_TITLE_CLOSE,
            binding.root,
        )?.apply {
            setTitle(title)
            visibility = View.VISIBLE
            // Top padding equal to the status bar height keeps the title bar content below the
            // status bar.
            setPadding(0, getStatusBarHeight(context), 0, 0)
        }

        // The progress bar is shown while the landing request is in flight, before any page has
        // started.
        setVisible(binding.progressBar)
        viewModel.loadLanding(currentUrl)
        // Temporary close handler; applyLandingState replaces it with one that also sends click
        // logs.
        titleBar?.buttonClose?.setOnClickListener { finish() }
        // WebView exposes injected interfaces only to pages loaded after the call, which covers
        // the detail URL loaded once the landing arrives.
        addJavascriptInterfaces(binding.webView)
    }

    private fun observeViewModel() {
        viewModel.subscribeLoyaltyEvents()
        with(viewModel) {
            // Each landing loads its page and rebuilds the buttons, then sends exposure logs for
            // that landing.
            landing.observe(viewLifecycleOwner) {
                applyLandingState(it.bottomButtonWebView)
                ComponentLogFacade.sendExposureLogs(it.bottomButtonWebView.logging)
            }

            // Button-only updates rebuild the bottom buttons without reloading the web page.
            updateLiveDataState.observe(viewLifecycleOwner) {
                updateBottomButtons(
                    it.bottomButton?.bottomButtonList,
                    it.bottomButton?.quantityPicker
                )
            }

            // One-shot events, such as snackbars and navigation, go to handleViewEvent.
            observeEvent(eventLiveDataState, viewLifecycleOwner) {
                handleViewEvent(it)
            }
        }

        // Only under the B branch are shared product detail updates forwarded to this view model;
        // a null value throws here because of the non-null assertion.
        if (CommonABTestMap.WOW_REFRESH_ISSUE_PRODUCT_DETAIL.isB) {
            with(productDetailSharedViewModel) {
                sharedLiveData.observe(viewLifecycleOwner) {
                    viewModel.onLoyaltyEvent(it!!)
                }
            }
        }
    }

    /**
     * Applies one landing. A null or empty detail URL closes the fragment at once, so no page is
     * loaded and no buttons are built.
     */
    private fun applyLandingState(webViewVo: BottomButtonWebViewVO) {
        val detailUrl = webViewVo.detailUrl
        if (detailUrl.isNullOrEmpty()) {
            finish()
            return
        }
        binding.webView.loadUrl(webViewVo.detailUrl)

        // Only the first non-null refresh URL is kept as the baseline. Example: landings with
        // null, then "a", then "b" give baseline "a" and current "b".
        if (baseRefreshUrl == null) {
            baseRefreshUrl = webViewVo.refreshUrl
        }

        refreshUrl = webViewVo.refreshUrl
        reviewSurveyPopup = webViewVo.reviewSurveyPopup
        updateBottomButtons(
            webViewVo.bottomButton?.bottomButtonList,
            webViewVo.bottomButton?.quantityPicker
        )
        // Replaces the close handler so that closing also sends this landing's click logs.
        titleBar?.buttonClose?.setOnClickListener {
            ComponentLogFacade.sendClickLogs(webViewVo.logging)
            finish()
        }
    }

    private fun updateBottomButtons(
        bottomButtonList: List<ContainerButtonVO>?,
        quantityPicker: QuantityPickerDTO?,
    ) {
        // Old buttons are removed first so repeated updates never stack buttons.
        binding.bottomButtonsContainer.removeAllViews()

        if (bottomButtonList.isNullOrEmpty()) {
            setGone(binding.bottomButtonsContainer)
        } else {
            setVisible(binding.bottomButtonsContainer)
            addBottomButtons(bottomButtonList)
        }
    }

    /**
     * Pops this fragment off the activity back stack. When the refresh URL differs from the
     * baseline, the new refresh URL is sent to the body. Example: baseline "a" and current "b"
     * posts "b"; a current value of null posts nothing.
     */
    private fun finish() {
        activity?.supportFragmentManager?.popBackStack()
        if (refreshUrl != baseRefreshUrl) {
            refreshUrl?.let { postBodyEvent(BodyEvent::onWebViewButtonFragmentDismiss, it) }
        }
    }

    // Delivers the value to the BodyEvent channel of this product detail instance; off the main thread it is posted and reported.
    private fun <T> postBodyEvent(callable: KCallable<LiveDataBus.BusMutableLiveData<T>>, value: T) {
        // On the main thread the value is set synchronously, so observers see it before this
        // method returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findBodyEventLiveData(callable)?.value = value
        } else {
            findBodyEventLiveData(callable)?.postValue(value)
            // The off-thread call is still delivered, but it is also reported as a non-fatal
            // exception.
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    /**
     * Finds the bus channel for one BodyEvent member. The key is the canonical name of BodyEvent,
     * then the member name, then the product detail instance ID from contextHash, for example
     * ".../onWebViewButtonFragmentDismiss/<instanceId>". When the annotation scope on BodyEvent is
     * "SCOPE_FRAGMENT", contextInfo is appended. A contextHash of 0, or a channel of another type,
     * gives null, and the post is dropped.
     */
    private fun <T> findBodyEventLiveData(
        callable: KCallable<LiveDataBus.BusMutableLiveData<T>>,
    ): LiveDataBus.BusMutableLiveData<T>? {
        if (contextHash == 0) {
            L.w("EventHelper", "Invalid context hash")
            return null
        }
        val instanceId = ProductDetailInstanceManager.getInstanceId(contextHash)
        var key = "${BodyEvent::class.java.canonicalName}/${callable.name}/$instanceId"
        if (BodyEvent::class.java.getAnnotation(ProductDetailEvent::class.java)?.scope == "SCOPE_FRAGMENT") {
            key = "$key/$contextInfo"
        }
        L.d("EventHelper", "${javaClass.simpleName} post ${BodyEvent::class.java.simpleName}::${callable.name} [$key]")
        @Suppress("UNCHECKED_CAST")
        return LiveDataBus.get().with(key) as? LiveDataBus.BusMutableLiveData<T>
    }

    /**
     * Each VO becomes a ContainerButton with zero base width and a flex basis of 1/n, so the
     * buttons share the row equally. Example: 3 buttons get about 0.333 each. The guard against 0
     * only protects the division.
     */
    private fun addBottomButtons(bottomButtonList: List<ContainerButtonVO>?) {
        bottomButtonList?.forEach { bottomButton ->
            val button = ContainerButton(activity ?: requireContext())
            bindButtonAction(
                button = button,
                vo = bottomButton,
                openHandleBar = { productId, itemId, vendorItemId, sourceType, pageSource ->
                    openOptionHandleBar(
                        productId,
                        itemId,
                        vendorItemId,
                        sourceType,
                        pageSource
                    )
                },
                addToCart = { url, params ->
                    viewModel.addToCartAndOpenPac(url, params)
                },
                goToInterstitial = { landingUrl, requestParam ->
                    viewModel.goToInterstitial(landingUrl, requestParam)
                }
            )
            // The Flexbox layout params are set after the button is added, replacing the default
            // params it received from addView.
            binding.bottomButtonsContainer.addView(button)
            button.layoutParams = FlexboxLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ).apply {
                flexBasisPercent = 1f / (bottomButtonList.size.takeIf { it != 0 } ?: 1)
            }
        }
    }

    /**
     * Connects one button to its VO. Option handle bar, add-to-cart and interstitial actions are
     * routed to the given lambdas and reported as handled with true; any other action type returns
     * false.
     */
    private fun bindButtonAction(
        button: ContainerButton,
        vo: ContainerButtonVO,
        openHandleBar: (
            productId: String?,
            itemId: String?,
            vendorItemId: String?,
            sourceType: String?,
            pageSource: String?,
        ) -> Unit,
        addToCart: (url: String?, requestParam: Map<String, String>?) -> Unit,
        goToInterstitial: (landingUrl: String?, requestParam: Map<String, String>?) -> Unit,
    ) = button.bindContainerButton(
        vo,
        onActionClick = { _, action ->
            when (action) {
                is OpenOptionHandleBarActionVO -> {
                    openHandleBar(
                        action.data?.productId,
                        action.data?.itemId,
                        action.data?.vendorItemId,
                        action.data?.sourceType,
                        action.data?.pageSource
                    )
                    true
                }
                is AddToCartAndOpenPacActionVO -> {
                    addToCart(action.data?.url, action.data?.requestParam)
                    true
                }
                is OpenInterstitialPageActionVO -> {
                    goToInterstitial(action.data?.url, action.data?.requestParam)
                    true
                }
                else -> false
            }
        },
        isRdsUpgrade = true,
    )

    /**
     * JavaScript bridge request. Once an item is chosen, it is serialized to JSON and passed to
     * the page function named by optionChangeCallback. Example: callback "onChange" runs
     * "onChange({...})". Nothing happens while the fragment is detached.
     */
    override fun openAllOptionBottomSheet(params: OpenAllOptionBottomSheetParams) {
        if (!isAdded) return

        AllOptionBottomSheet.showBottomSheet(
            requireContext(),
            params
        ) { selectedItem ->
            binding.webView.evaluateJavascript(
                "${params.optionChangeCallback}(${commonGsonProvider.defaultGson.toJson(selectedItem)})",
                null
            )
        }
    }

    /**
     * Opens the handle bar only when both productId and itemId are present; otherwise nothing
     * happens. vendorItemId and sourceType are set only when non-null, while pageSource is
     * appended even when null.
     */
    private fun openOptionHandleBar(
        productId: String?,
        itemId: String?,
        vendorItemId: String?,
        sourceType: String?,
        pageSource: String?,
    ) {
        if (productId != null && itemId != null) {
            dialogFragment = handleBar.open(childFragmentManager) {
                param {
                    setProductId(productId)
                    setItemId(itemId)
                    if (vendorItemId != null) setVendorItemId(vendorItemId)
                    if (sourceType != null) setSourceType(sourceType)
                    appendParam("pageSource", pageSource)
                }
                config(HandleBarDefaultConfig(isSdp))

                eventProcessor(object : HandleBarEventProcessor {
                    override fun onEvent(
                        handleBar: IHandleBar,
                        event: HandleBarEvent,
                        eventInfo: EventInfo?,
                    ): Boolean = when (event) {
                        // A cart add closes the handle bar and is consumed; any other event
                        // returns false.
                        HandleBarEvent.EVENT_CART_ADD -> {
                            handleBar.close()
                            true
                        }
                        else -> false
                    }
                })
            }
        }
    }

    /**
     * Registers two bridges under the names the page script uses as global objects; this fragment
     * is passed to the first bridge in two roles.
     */
    private fun addJavascriptInterfaces(webView: WebView?) {
        webView?.addJavascriptInterface(
            WebViewBottomButtonInterface(
                this,
                commonGsonProvider,
                this,
                webView,
            ),
            "brandSDPDetailContentView",
        )

        webView?.addJavascriptInterface(WebViewInterface(activity, webView), "CoupangWebView")
    }

    /**
     * Called from the page; shows the survey only when the latest landing supplied one and the
     * fragment is attached.
     */
    override fun showReviewSurveyPopup() {
        if (!isAdded) return

        reviewSurveyPopup?.let {
            FashionReviewPopup.show(requireContext(), it)
        }
    }

    /**
     * Dispatches one view-model event. UpdateUrl only records the URL without loading anything,
     * while Reload reloads the bottom buttons for currentUrl.
     */
    private fun handleViewEvent(event: WebViewBottomButtonEvent) {
        when (event) {
            is WebViewBottomButtonEvent.ShowAddToCartFailSnackBar -> { showAddToCartErrorSnackBar() }
            is WebViewBottomButtonEvent.ShowAddToCartSuccessSnackBar -> { showAddToCartSuccessSnackBar() }
            is WebViewBottomButtonEvent.ShowErrorSnackBar -> { showErrorSnackBar() }
            is WebViewBottomButtonEvent.UpdateUrl -> { currentUrl = event.updatedUrl }
            is WebViewBottomButtonEvent.OpenPac -> showPopupList(event.url, event.requestParam)
            is WebViewBottomButtonEvent.Reload -> viewModel.loadBottomButton(currentUrl)
            is WebViewBottomButtonEvent.GoToInterstitial -> {
                // The pending direct-buy event info goes to the shared view model right after the
                // interstitial is opened.
                openInterstitialLanding(event.interstitialLandingInfo)
                productDetailSharedViewModel.setImpressionEventInfo(
                    event.pendingDirectBuyEventInfo
                )
            }
        }
    }

    /**
     * Opens the interstitial from the activity, passing the landing info's direct purchase
     * fallback URL.
     */
    private fun openInterstitialLanding(info: InterstitialLandingInfo) {
        interstitialLandingHelper.openInterstitialLanding(
            info,
            requireActivity(),
            0,
            null,
            info.sdpDirectPurchaseFallbackUrl,
            false
        )
    }


    /**
     * The page asks for feedback collection; the bottom sheet and snackbar data go to the body as
     * one Pair.
     */
    override fun showFeedbackCollectionBottomSheet(
        bottomSheetVO: FeedbackBottomSheetVO,
        snackbarVO: SnackbarVO,
    ) {
        postBodyEvent(BodyEvent::showFeedbackCollectionBottomSheet, Pair(bottomSheetVO, snackbarVO))
    }

    /**
     * Host for snackbars requested by shared components. It always shows the snackbar, raised to
     * 16 dp elevation, and always reports true.
     */
    override fun showSnackBar(
        vo: SnackbarVO?,
        listener: OnClickListener?,
        provider: ImplicitLogDataProvider?,
    ): Boolean {
        SnackBar.make(binding.snackBarContainer).apply {
            bindSnackBar(vo, listener)
            view.elevation = dpToPxRounded(context, 16).toFloat()
            show()
        }
        return true
    }

    /**
     * Unlike the other overload, this one is skipped when detached or when the activity is gone,
     * and it passes the bottom button container as a second argument.
     */
    override fun showSnackBar(snackbarVO: SnackbarVO) {
        if (!isAdded) return
        if (!ActivityUtil.isActivityAlive(activity)) return

        SnackBar.make(
            binding.snackBarContainer,
            binding.bottomButtonsContainer
        ).apply {
            bindSnackBar(snackbarVO)
            show()
        }
    }

    /**
     * Requests the popup list shown after adding to cart, using the POST variant when request
     * parameters exist and the other variant otherwise. In both cases, when the server returns no
     * popup, the plain success snackbar is shown instead. Nothing happens without a context.
     */
    private fun showPopupList(
        url: String?,
        requestParam: Map<String, String>?,
    ) {
        val context = context ?: return

        if (requestParam != null && requestParam.isNotEmpty()) {
            commonListPopupBuilder.requestApiAndShowAfterOfPostWithDefaults(
                context,
                url,
                null,
                requestParam
            ) { hasPopupList ->
                if (!hasPopupList) {
                    showAddToCartSuccessSnackBar()
                }
            }
        } else {
            commonListPopupBuilder.requestApiAndShowAfterWithDefaults(
                context,
                url,
                null
            ) { hasPopupList ->
                if (!hasPopupList) {
                    showAddToCartSuccessSnackBar()
                }
            }
        }
    }

    /**
     * Add-to-cart failure snackbar with the error icon and tint.
     */
    private fun showAddToCartErrorSnackBar() {
        SnackBar.make(binding.snackBarContainer)
            .withTextRes(R.string.coupang_detail_text_add_cart_popup_error)
            .withIcon(
                ReviewSnackBarIconType.ERROR.iconId,
                getColorStateListSafely(context, ReviewSnackBarIconType.ERROR.tintColorId)
            ).also {
                it.view.elevation = dpToPxRounded(context, 16).toFloat()
            }.show()
    }

    /**
     * Add-to-cart success snackbar whose action opens the cart.
     */
    private fun showAddToCartSuccessSnackBar() {
        SnackBar.make(binding.snackBarContainer)
            .withAction(getString(com.telvilia.mobile.commonui.R.string.move)) { moveToCart() }
            .withTextRes(R.string.coupang_detail_text_add_cart_popup)
            .also {
                it.view.elevation = dpToPxRounded(context, 16).toFloat()
            }.show()
    }

    /**
     * Generic error snackbar; it offers the same action that opens the cart.
     */
    private fun showErrorSnackBar() {
        SnackBar.make(binding.snackBarContainer)
            .withAction(getString(com.telvilia.mobile.commonui.R.string.move)) { moveToCart() }
            .withTextRes(R.string.snack_bar_temp_error_message)
            .also {
                it.view.elevation = dpToPxRounded(context, 16).toFloat()
            }.show()
    }

    private fun moveToCart() {
        // Starts the cart activity from the intent the injected builder produces.
        cartActivityRemoteIntentBuilder.blockContribution().start(context)
    }

    companion object {
        /**
         * The only shown way to create this fragment; onCreate reads back these three arguments.
         */
        fun newInstance(
            url: String,
            title: String?,
            isSdp: Boolean,
        ): WebViewBottomButtonFragment {
            return WebViewBottomButtonFragment().apply {
                arguments = Bundle().apply {
                    putString(TITLE, title)
                    putString(URL, url)
                    putBoolean(IS_SDP, isSdp)
                }
            }
        }

        /**
         * Argument keys shared by newInstance and onCreate; changing one breaks the round trip.
         */
        private const val URL = "URL"
        private const val IS_SDP = "isSDP"
        private const val TITLE = "TITLE"
    }
}
