/*
 * Shows a product quick view as a full-screen bottom-sheet dialog fragment: a native option list
 * and an embedded web view sit inside one scroll layout, and the two are linked so that they
 * scroll together. Data comes from the page's view model as LiveData. The observers set up in
 * registerViewModelObserving pass it on to the bind, scroll and snackbar helpers below. Other
 * components reach this fragment through a string-keyed LiveData bus, keyed by event class,
 * member, instance index and, for fragment-scoped events, context info. A feature switch in
 * onSetupExtras picks one of two handler sets for that bus. When the dialog is dismissed, a
 * fragment result reports the product, item, quantity and dismiss reason to the caller.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebChromeClient
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.domain.purchase.DirectPurchaseRouter
import com.telvilia.mobile.common.domain.purchase.DirectPurchaseUseCase
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.facade.ErrorCollectorFacadeObject
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.module.di.manualInject
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.commonui.cart.CartItemSensitiveContainer
import com.telvilia.mobile.commonui.cart.ItemAddedToCartInfo
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxy
import com.telvilia.mobile.commonui.widget.commonlist.handler.InjectedImageLoadRequesterProxyImpl
import com.telvilia.mobile.domain.cart.common.CartEntryPoint
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.review.common.module.ReviewModelProvider
import com.telvilia.mobile.domain.sdp.R
import com.telvilia.mobile.domain.sdp.business.webview.presentation.view.ProductDetailCommonWebView
import com.telvilia.mobile.domain.sdp.databinding.ProductDetailFragmentQuickViewBinding
import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.dto.OptionListItemDTO
import com.telvilia.mobile.domain.sdp.dto.ToggleActionDTO
import com.telvilia.mobile.domain.sdp.dto.ToggleDTO
import com.telvilia.mobile.domain.sdp.dto.WebViewItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewLandingParam
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.RdsButtonWrapper
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ScrollSectionVO
import com.telvilia.mobile.domain.sdp.monitoring.latency.ProductDetailInstanceManager
import com.telvilia.mobile.domain.sdp.presentation.event.activity.ActivityEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.BodyEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.CartEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.QuickViewEvent
import com.telvilia.mobile.domain.sdp.presentation.event.activity.WebInfoEvent
import com.telvilia.mobile.domain.sdp.presentation.event.annotation.ProductDetailEvent
import com.telvilia.mobile.domain.sdp.presentation.event.fragment.PageEvent
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailLandingParam
import com.telvilia.mobile.domain.sdp.presentation.model.QuickViewModel
import com.telvilia.mobile.domain.sdp.presentation.navigation.landing.eventrouter.EventRouter
import com.telvilia.mobile.domain.sdp.presentation.view.util.LiveDataBus
import com.telvilia.mobile.domain.sdp.presentation.view.util.SdpTextUtil
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.ToolTipManagerV2
import com.telvilia.mobile.domain.sdp.presentation.view.widget.tooltipmanager.ToolTipManagerV2Impl
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.QuickViewViewModel
import com.telvilia.mobile.domain.sdp.presentation.viewmodels.factory.QuickViewViewModelFactory
import com.telvilia.mobile.domain.sdp.presentation.viewstate.AddCartViewState
import com.telvilia.mobile.domain.sdp.presentation.viewstate.QuickViewSnackBarViewState
import com.telvilia.mobile.domain.sdp.util.ContextEventHelper
import com.telvilia.mobile.domain.sdp.util.ReviewUtil
import com.telvilia.mobile.domain.sdp.util.SdpRdsConfig
import com.telvilia.mobile.domain.sdp.util.SdpRdsConfigImpl
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.rds.extension.bindBottomSheet
import com.telvilia.mobile.rds.extension.bindSnackbar
import com.telvilia.mobile.rds.extension.util.setTextExpression
import com.telvilia.mobile.rds.parts.util.getDimenPx
import com.telvilia.mobile.rds.parts.util.setMatchParent
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog
import com.telvilia.mobile.rds.units.bottomsheet.RDSBottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors
import javax.inject.Inject
import kotlin.math.max
import kotlin.reflect.KCallable

@AndroidEntryPoint
class QuickViewFragment : Hilt_QuickViewFragment<QuickViewModel,QuickViewViewModel>(), ContextEventHelper {

    /**
     * Non-null only between createContentView and onDestroyView. Every helper reaches views
     * through ?. so that delayed runnables and bus events arriving after the view is destroyed do
     * nothing.
     */
    private var binding: ProductDetailFragmentQuickViewBinding? = null
    /**
     * Created in initView, and only when a context is available. Stays null otherwise, so
     * scrollToWebView, showWebViewContainer and onStop then do nothing.
     */
    private var webView: ProductDetailCommonWebView? = null
    /**
     * Set only by newInstance. Read by onCreateDialog for the bottom sheet container, by onDismiss
     * for the close log, and by the view model factory.
     */
    private var productDetail: ProductDetail? = null
    /**
     * Holds newInstance's isCategory, with null mapped to false. It is passed to the view model
     * factory.
     */
    private var quickViewFlag: Boolean = false
    /**
     * Built only when newInstance receives a QuickViewLandingParam. Otherwise it stays null, so
     * the activity holder receives null and the source-type check after a direct purchase is
     * false.
     */
    private var landingParam: ProductDetailLandingParam? = null

    /**
     * The factory instance is resolved lazily, and createViewModelFactory configures it on first
     * use.
     */
    private val viewModelFactoryLazy = manualInject<QuickViewViewModelFactory>()

    /**
     * Lazy, so the SdpRdsConfig binding exported in onAttach hands back one instance per fragment.
     */
    private val sdpRdsConfigLazy = lazy { createSdpRdsConfig() }

    /**
     * Scoped to this fragment. The factory producer runs only when the view model is first
     * created, so the factory captures productDetail, quickViewFlag and the activity view model as
     * they are at that moment.
     */
    private val viewModelLazy = viewModels<QuickViewViewModel>(
        ownerProducer = { this },
        factoryProducer = { createViewModelFactory() }
    )

    /**
     * Lazy, so every lookup of the exported ToolTipManagerV2 binding gets the same instance.
     */
    private val toolTipManagerLazy = lazy { createToolTipManagerImpl() }

    /**
     * Used only by handleDirectPurchaseResult to start checkout, interstitial or one-click
     * purchase.
     */
    @Inject
    lateinit var directPurchaseRouter: DirectPurchaseRouter

    /**
     * Used only by launchInterstitial.
     */
    @Inject
    lateinit var interstitialLandingHelper: InterstitialLandingHelper

    /**
     * Passed to ReviewUtil.openReview whenever a review is opened.
     */
    @Inject
    lateinit var reviewModelProvider: ReviewModelProvider

    /**
     * Used by the fallback observer to open the fallback URL before the dialog is dismissed.
     */
    @Inject
    lateinit var schemeHandler: SchemeHandler

    override fun onSetupExtras() {
        super.onSetupExtras()
        // Only one of the two handler sets is registered. Each bus event therefore reaches either
        // the isVisible-guarded handler or the unguarded one, never both.
        FeatureControl.runWithFeature(
            "MPA-4082",
            { registerGlobalObservingWithoutIsVisibleChecking() },
            { registerGlobalObservingWithIsVisibleChecking() }
        )
    }

    override fun onObserveExtras() {
        super.onObserveExtras()

        // listItems may return no LiveData for this page name, in which case nothing is observed.
        // Null item lists are skipped, so the view model keeps its last items.
        activityViewModel().listItems(pageName)?.observe(viewLifecycleOwner) { items ->
            if (items != null) viewModel().updateListItems(items)
        }
        // Page logging from the activity view model is forwarded to this fragment's view model.
        activityViewModel().pageLogging().observe(viewLifecycleOwner) { logging ->
            viewModel().onPageLogging(logging)
        }
    }

    /**
     * Every observer here is tied to viewLifecycleOwner, so all of them stop at onDestroyView and
     * are added again when a new view is created.
     */
    override fun registerViewModelObserving() {
        super.registerViewModelObserving()

        // The emitted value is ignored. Each emission only makes the web view visible.
        viewModel().showWebViewEvent().observe(viewLifecycleOwner) {
            showWebViewContainer()
        }

        // A plain snackbar with no action, through showSnackBarWithAction. A null message shows
        // nothing.
        viewModel().showSnackBar.observe(viewLifecycleOwner) { message ->
            showSnackBarWithAction(message, null, null)
        }

        // The bottom button and web view items are not bound here. They are re-posted on the bus,
        // so components listening under this instance's key handle them.
        viewModel().bottomButtonItem().observe(viewLifecycleOwner) { data ->
            postBottomButtonEvent(data)
        }

        viewModel().webViewItem().observe(viewLifecycleOwner) { data ->
            postWebViewEvent(data)
        }

        // Routes the purchase result and may finish the host activity for the quick_view_srp
        // source type.
        viewModel().directPurchaseResult().observe(viewLifecycleOwner) { result ->
            handleDirectPurchaseResult(result!!)
        }

        viewModel().interstitialLandingInfo().observe(viewLifecycleOwner) { data ->
            onInterstitialInfo(data)
        }
        viewModel().rdsSnackBar().observe(viewLifecycleOwner) { vo ->
            showSnackBar(vo)
        }
        viewModel().snackBarViewState().observe(viewLifecycleOwner) { state ->
            setSnackBarState(state)
        }
        viewModel().addCartViewState().observe(viewLifecycleOwner) { state ->
            onAddCartState(state)
        }
        viewModel().scrollSection().observe(viewLifecycleOwner) { vo ->
            onScrollSection(vo)
        }

        // The URL is handled first and the dialog is dismissed afterwards. dismissWithEvent also
        // records the event's source query parameter, which onDismiss reports.
        viewModel().fallback().observe(viewLifecycleOwner) { vo ->
            val url = vo?.action?.event?.url
            schemeHandler.handleUrl(requireContext(), url)
            dismissWithEvent(vo?.action?.event)
        }

        // GONE instead of INVISIBLE, so a hidden web layout takes up no space in the layout.
        viewModel().webLayoutVisible().observe(viewLifecycleOwner) { visible ->
            binding?.webLayout?.visibility =
                if (visible) View.VISIBLE else View.GONE
        }

        // Option list observers are registered in the same pass, after the others.
        registerOptionListObserving()
    }

    /**
     * The first call creates the view model through createViewModelFactory, so it must not happen
     * before newInstance has set the fields.
     */
    override fun viewModel(): QuickViewViewModel = viewModelLazy.value

    override fun getContextHash(): Int {
        return super.getContextHash()
    }

    /**
     * Key for the activity's list items and the name given to the view model factory.
     */
    val pageName: String
        get() = "PAGE_QUICK_VIEW"

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Exports three providers scoped to this fragment. The tooltip and config lambdas return
        // lazily held instances. The image request lambda calls create() each time it is invoked.
        ScopedModuleExporter.Builder()
            .forFragment(this)
            .bind(ToolTipManagerV2::class.java, { getToolTipManagerImpl() })
            .bind(SdpRdsConfig::class.java, { getSdpRdsConfigImpl() })
            .bind(InjectedImageLoadRequesterProxy::class.java, { createImageLoadRequester() })
    }

    /**
     * Bottom sheet settings come from productDetail's quickViewInfo. If productDetail is null, a
     * null container is bound. The style is fixed full screen.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bsContainer = productDetail?.properties?.quickViewInfo
        val builder = BaseBottomSheetDialog.Builder(
            requireContext(),
            BaseBottomSheetDialog.BottomSheetStyle.FIXED_FULLSCREEN
        )
        builder.bindBottomSheet(requireContext(), bsContainer)
        return builder.build()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super, so helpers that run later find no views and do nothing.
        binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Sent before super.onDismiss under the "QUICK_VIEW_CLOSE" key. Callers must listen for
        // that key to learn the final quantity and why the dialog closed.
        setFragmentResult(
            "QUICK_VIEW_CLOSE",
            bundleOf(
                "productId" to viewModel().productId(),
                "vendorItemId" to viewModel().vendorItemId(),
                "cartItemId" to viewModel().cartItemId(),
                "quantity" to viewModel().quantity(),
                "maximumBuyForPerson" to viewModel().maximumBuyForPerson(),
                "dismissByGotoSdp" to viewModel().isDismissByGotoSdp(),
                "dismissByGotoCart" to viewModel().isDismissByGotoCart(),
                "dismissSource" to viewModel().dismissSource(),
            )
        )
        // The close log is sent only when the dialog is an RDSBottomSheetDialog whose closeType()
        // returns 2. Other dismiss paths send nothing here.
        if (dialog is RDSBottomSheetDialog && dialog.closeType() == 2) {
            val logging = productDetail?.properties?.quickViewInfo?.logging
            ComponentLogFacade.sendLog(logging)
        }

        (activity as? DialogInterface.OnDismissListener)?.onDismiss(dialog)
        super.onDismiss(dialog)
    }

    override fun onStop() {
        // The web view is told the host stopped before the fragment's own onStop runs.
        webView?.onHostStop()
        super.onStop()
    }

    override fun provideContext(): Context {
        return super.provideContext()
    }

    override fun createContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToParent false because the root is returned to the caller rather
        // than added here. The binding is kept for later view access.
        val binding = ProductDetailFragmentQuickViewBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun initView(view: View) {

        // Nested scrolling is turned off on the list so that scrollerLayout alone drives scrolling
        // together with the web view.
        getRecyclerView()?.isNestedScrollingEnabled = false
        // The whole web view setup is skipped when there is no context, which leaves webView null.
        context?.let { ctx ->

            val commonWebView = ProductDetailCommonWebView(ctx)
            commonWebView.setMatchParent()
            webView = commonWebView
            binding?.webViewContainer?.addView(commonWebView)
            webView?.webChromeClient = WebChromeClient()

            // The scroller and the web view are linked in both directions: the scroller gets the
            // web view as its connected scroll child and connected child, and the web view gets
            // the scroller as its parent. The scroll listener publishes every scrollY change on
            // the bus.
            binding?.scrollerLayout?.let {
                bindOnVerticalScrollChangeListener(it)
                it.setConnectedScrollChild(webView)
                it.addConnectedChild(webView)
            }
            webView?.setConnectedScrollParent(binding?.scrollerLayout)
            // The landing param is stored in the activity view model's holder, or null when
            // newInstance got none.
            activityViewModel().landingParamHolder().set(landingParam)
        }

        // With the KEY_HIDE_BTF_TOOL_BAR extra set to true the toolbar starts hidden.
        // setBtfToolBarVisible later ignores every request while the extra is true.
        activity?.intent?.getBooleanExtra("KEY_HIDE_BTF_TOOL_BAR", false)?.let { isBtf ->
            if (isBtf) {
                binding?.btfToolBar?.updateVisibility(false)
            }
        }
    }

    /**
     * Configures the shared factory from the current field values. viewModels calls it only once,
     * when the view model is first created.
     */
    private fun createViewModelFactory(): QuickViewViewModelFactory {
        val factory = viewModelFactoryLazy.value
        factory.setPageName(pageName)
        factory.setProductDetail(productDetail)
        factory.setActivityViewModel(activityViewModel())
        factory.setQuickViewFlag(quickViewFlag)
        return factory
    }

    private fun getToolTipManagerImpl(): ToolTipManagerV2Impl = toolTipManagerLazy.value

    private fun createToolTipManagerImpl(): ToolTipManagerV2Impl = ToolTipManagerV2Impl()

    private fun getSdpRdsConfigImpl(): SdpRdsConfigImpl = sdpRdsConfigLazy.value

    private fun createSdpRdsConfig(): SdpRdsConfigImpl = SdpRdsConfigImpl()

    private fun createImageLoadRequester(): InjectedImageLoadRequesterProxy = InjectedImageLoadRequesterProxyImpl.create()

    /**
     * Binds the list text, then the toggle state, then sends the impression log, on every bind.
     */
    private fun bindToggle(toggleDTO: ToggleDTO?) {
        bindListText(toggleDTO?.listTextExpression)
        // 가격/단가 변환 토글
        bindToggleState(toggleDTO?.status, toggleDTO?.actionMap)
        // 로깅
        ComponentLogFacade.sendImpressionLog(toggleDTO?.logging)
    }

    /**
     * With no action map the toggle is hidden. Otherwise only the exact status "on" selects it:
     * "ON", null or any other value leaves it off. The resulting state is also written to shared
     * preferences on every bind.
     */
    private fun bindToggleState(status: String?, actionMap: ToggleActionDTO?) {
        if (actionMap == null) {
            binding?.toggleButton?.visibility = View.GONE
        } else {
            binding?.toggleButton?.visibility = View.VISIBLE

            val isView = status == "on"
            saveUnitPriceWithDeliveryFee(isView)

            // 토글 설정
            binding?.toggleButton?.run {
                isSelected = isView
                // Each bind replaces the listener, so only the latest action map is routed.
                setOnToggleStatusChanged { isChecked ->
                    onToggleStatusChanged(actionMap, isChecked)
                }
            }
        }
    }

    /**
     * Routes the on or off action for the new state and skips a direction whose action is missing.
     * The TOGGLE implicit log is sent with ON or OFF whether or not an action was routed.
     */
    private fun onToggleStatusChanged(actionMap: ToggleActionDTO, isChecked: Boolean) {
        if (isChecked) {
            context?.let { ctx ->
                actionMap.on?.let { EventRouter.route(ctx, it) }
            }
        } else {
            context?.let { ctx ->
                actionMap.off?.let { EventRouter.route(ctx, it) }
            }
        }
        binding?.toggleButton?.let {
            ImplicitLoggingUtil.sendImplicitLog(it, emptyArray(), "TOGGLE", if (isChecked) "ON" else "OFF")
        }
    }

    /**
     * A null expression list hides the text. A non-null list, even an empty one, makes it visible.
     */
    private fun bindListText(listTextExpression: List<*>?) {

        listTextExpression?.let {
            binding?.listText?.run {
                visibility = View.VISIBLE
                setTextExpression(it)
            }
        } ?: run {
            binding?.listText?.visibility = View.GONE
        }
    }

    private fun saveUnitPriceWithDeliveryFee(isUnitPriceWithPriceView: Boolean) {
        // apply() updates the in-memory value at once and writes to disk asynchronously. Later
        // reads in the same process see the new value.
        CoupangSharedPref.getInstance().getPreferences().edit().putBoolean(
            "unitPriceWithDeliveryFee",
            isUnitPriceWithPriceView
        ).apply()
    }

    /**
     * Null data changes nothing, so the option list, toggle and title keep their previous content.
     */
    private fun bindOptionList(data: OptionListItemDTO?) {
        data?.let {
            binding?.landingOptionList?.setData(it)
            bindToggle(it.toggle)

            SdpTextUtil.setTextOrGone(binding?.optionTitle, it.titleName)
        }
    }

    /**
     * Landing mode shows the option list and the top divider and hides the scroller. Leaving
     * landing mode does the opposite.
     */
    private fun setLandingOptionListVisible(isLandingOption: Boolean) {
        binding?.landingOptionList?.visibility = if (isLandingOption) View.VISIBLE else View.GONE

        binding?.landingOptionList?.setLandingMode(isLandingOption)

        binding?.scrollerLayout?.visibility = if (isLandingOption) View.GONE else View.VISIBLE
        binding?.webDividerTop?.visibility = if (isLandingOption) View.VISIBLE else View.GONE

        // The margin update is posted on the divider so that it runs after layout. By then the
        // divider's height reflects the visibility just set.
        binding?.webDividerTop?.post {
            updateOptionTopMargin(isLandingOption)
        }
    }

    private fun updateOptionTopMargin(isLandingOption: Boolean) {
        binding?.landingOptionList?.let {
            val params = it.layoutParams as? ViewGroup.MarginLayoutParams

            params?.run {
                // In landing mode the list is pushed down by the divider's measured height: a
                // divider 24 px high gives a top margin of 24. Outside landing mode, or without a
                // divider, the margin is 0.
                topMargin = if (isLandingOption) binding?.webDividerTop?.height ?: 0 else 0
                // Assigning the params again is what makes the view pick up the changed margin.
                it.layoutParams = this
            }
        }
    }

    private fun openReview(productId: String) {
        // An Activity is found from the context. If none is found, no review is opened.
        ActivityUtil.findActivity(context)?.let { activity ->
            ReviewUtil.openReview(productId, activity, reviewModelProvider)
        }
    }

    private fun postBottomButtonEvent(data: BottomButtonItemDTO?) {
        // Posted on the bus under PageEvent::postBottomButtonEvent for this instance, so it is
        // delivered to observers of the same key.
        postEvent(PageEvent::class.java, PageEvent::postBottomButtonEvent, data)
    }

    private fun postWebViewEvent(data: WebViewItemDTO?) {
        // Posted on the bus under WebInfoEvent::postWebViewEvent for this instance.
        postEvent(WebInfoEvent::class.java, WebInfoEvent::postWebViewEvent, data)
    }

    private fun showSnackBar(data: SnackbarVO?) {
        binding?.snackBarRootView?.let { root ->
            val snackBar = SnackBar.obtain(root, isFixed = true)
            snackBar.bindSnackbar(data)
            snackBar.show()
        }
    }

    private fun handleDirectPurchaseResult(result: DirectPurchaseUseCase.Result) {
        // The when covers all three result types. Checkout takes only the request URL and body.
        // Interstitial and one-click also take the checkout URL and body.
        when (result) {
            is DirectPurchaseUseCase.Result.GoToCheckout -> {
                val requestUrl = result.requestUrl
                val requestBody = result.requestBody
                directPurchaseRouter.goToCheckout(requestUrl, requestBody)
            }
            is DirectPurchaseUseCase.Result.GoToInterstitial -> {
                val requestUrl = result.requestUrl
                val requestBody = result.requestBody
                val checkoutUrl = result.checkoutUrl
                val checkoutBody = result.checkoutBody
                directPurchaseRouter.goToInterstitial(requestUrl, requestBody, checkoutUrl, checkoutBody)
            }
            is DirectPurchaseUseCase.Result.GoToOneClickPurchase -> {
                val requestUrl = result.requestUrl
                val requestBody = result.requestBody
                val checkoutUrl = result.checkoutUrl
                val checkoutBody = result.checkoutBody
                directPurchaseRouter.goToOneClickPurchase(requestUrl, requestBody, checkoutUrl, checkoutBody)
            }
        }

        // After routing, a quick view opened with the quick_view_srp source type finishes its host
        // activity.
        if (landingParam?.sourceType == QUICK_VIEW_SRP) {
            activity?.finish()
        }
    }

    private fun launchInterstitial(interstitial: InterstitialLandingInfo) {
        // Returns without launching when no Activity can be found from the context.
        val activity = ActivityUtil.findActivity(context) ?: return
        interstitialLandingHelper.launch(
            interstitial,
            activity,
            0,
            null,
            interstitial.sdpDirectPurchaseFallbackUrl,
            false
        )
    }

    private fun setOptionIndex(index: Int) {
        // Marks which option in the landing option list is selected.
        binding?.landingOptionList?.setSelectedIndex(index)
    }

    private fun scrollToSection(scrollSectionVO: ScrollSectionVO) {
        binding?.scrollerLayout?.run {
            // The scroll waits scrollSectionVO.delay milliseconds. Nothing is scheduled when the
            // scroller is absent.
            postDelayed({
                scrollToSectionItem(scrollSectionVO)
            }, scrollSectionVO.delay)
        }
    }

    private fun scrollToSectionItem(scrollSectionVO: ScrollSectionVO) {
        // findViewHolderForAdapterPosition returns null for positions that are not currently laid
        // out. In that case the method returns and no scroll happens.
        val itemView = getRecyclerView()
            ?.findViewHolderForAdapterPosition(scrollSectionVO.index)
            ?.itemView ?: return
        // The item's x offset is used as is, and only y is adjusted.
        val x = itemView.x.toInt()
        // Without a top margin the scroller overlaps the header, so the item is shifted below it
        val hasNoTopMargin = binding?.scrollerLayout?.let {
            ((it.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0) == 0
        } == true
        // With no top margin the y offset loses the dimension and is clamped at 0. For a 56 px
        // dimension, an item at y 300 scrolls to 244, and an item at y 40 scrolls to 0 instead of
        // -16.
        val y = if (hasNoTopMargin) {
            max(
                0,
                itemView.y.toInt() - (itemView.context?.getDimenPx(R.dimen.product_detail_scroller_layout_top_margin) ?: 0)
            )
        } else {
            itemView.y.toInt()
        }
        binding?.scrollerLayout?.scrollTo(x, y)
    }

    private fun scrollToWebView() {
        // Scrolls so that the web view's top edge lines up with the top of the scroller.
        webView?.let { webView ->
            binding?.scrollerLayout?.scrollTo(0, webView.top)
        }
    }

    private fun scrollToTop() {
        binding?.scrollerLayout?.let {
            it.scrollTo(0, 0)
            // Also clears any forced touch-intercept block, so the scroller can intercept touches
            // again after jumping to the top.
            it.forceDisallowInterceptTouchEvent(false)
        }
    }

    /**
     * A null height resets the margins to 0. The snackbar root gets the same bottom margin only
     * when the A/B flag is on, keeping snackbars above the bottom area.
     */
    private fun updateBottomMargin(height: Int?) {
        binding?.scrollerLayout?.let {
            val params = it.layoutParams as? ViewGroup.MarginLayoutParams
            params?.run {
                bottomMargin = height ?: 0
                it.layoutParams = this
            }
        }
        // snackBar 위치설정
        if (CommonABTestMap.isSnackBarBottomMarginEnabled()) {
            binding?.snackBarRootView?.let {
                val params = it.layoutParams as? ViewGroup.MarginLayoutParams
                params?.run {
                    bottomMargin = height ?: 0
                    it.layoutParams = this
                }
            }
        }
    }

    private fun registerOptionListObserving() {
        // Option data, landing visibility and selected index each come from their own LiveData, so
        // they can update independently.
        viewModel().optionListItem().observe(viewLifecycleOwner) { data ->
            onOptionSelected(data)
        }
        viewModel().landingOptionVisible().observe(viewLifecycleOwner) { visible ->
            onOptionVisibilityChanged(visible)
        }
        viewModel().optionIndex().observe(viewLifecycleOwner) { index ->
            onOptionIndexChanged(index)
        }
    }

    private fun onOptionSelected(data: OptionListItemDTO?) {
        bindOptionList(data)
    }

    private fun onOptionVisibilityChanged(visible: Boolean?) {
        setLandingOptionListVisible(visible!!)
    }

    private fun onOptionIndexChanged(index: Int?) {
        setOptionIndex(index!!)
    }

    private fun onScrollSection(data: ScrollSectionVO?) {
        scrollToSection(data!!)
    }

    private fun openReviewIfVisible(productId: String?) {
        // Drops the event unless the fragment is visible (Fragment.isVisible) and a product id is
        // present.
        if (isVisible && productId != null) openReview(productId)
    }

    private fun onInterstitialInfo(info: InterstitialLandingInfo?) {
        launchInterstitial(info!!)
    }

    private fun moveToCart() {
        // Returns when detached. The cart intent builder comes from the application-level Hilt
        // entry point, and CLEAR_TOP is added to the intent.
        val context = context ?: return
        EntryPointAccessors.fromApplication(context, CartEntryPoint::class.java)
            .getCartActivityRemoteIntentBuilder()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .contentType("cart")
            .blockContribution()
            .start(context)
    }

    private fun onAddCartState(viewState: AddCartViewState?) {
        val activity = activity
        // Only host activities that implement CartItemSensitiveContainer are notified. A null
        // state passes a null cart item id.
        if (activity is CartItemSensitiveContainer) {
            activity.onItemAddedToCart(
                ItemAddedToCartInfo(viewState?.cartItemId)
            )
        }
    }

    /**
     * From here to the next group, each handler drops its event unless the fragment is visible at
     * the moment the bus delivers it.
     */
    private fun refreshIfVisible(it: String?) {
        if (isVisible) viewModel().reload()
    }

    private fun scrollToTopIfVisible(it: String?) {
        if (isVisible) scrollToTop()
    }

    private fun setBottomPaddingIfVisible(height: Int?) {
        // The bus value is applied as the pusher view's visibility constant, not as a pixel
        // height. A null value changes nothing.
        if (isVisible && height != null) setBottomButtonVisibility(height)
    }

    private fun updateToolBarIfVisible(isShowToolBar: Boolean?) {
        if (isVisible) setBtfToolBarVisible(isShowToolBar == true)
    }

    private fun updateMarginIfVisible(height: Int?) {
        if (isVisible) updateBottomMargin(height)
    }

    private fun handleRdsButtonIfVisible(data: RdsButtonWrapper?) {
        if (isVisible && data != null) handleProductRdsButton(data)
    }

    private fun scrollToWebViewIfVisible(it: String?) {
        if (isVisible) scrollToWebView()
    }

    private fun dismissIfVisible(info: EventInfo?) {
        if (isVisible) dismissWithEvent(info)
    }

    private fun logIfVisible(info: LoggingVO?) {
        if (isVisible) viewModel().sendLogging(info)
    }

    private fun dispatchEventIfVisible(info: EventInfo?) {
        if (isVisible) viewModel().dispatchEvent(info)
    }

    /**
     * From here on, the handlers match the guarded ones above but run whether or not the fragment
     * is visible.
     */
    private fun refreshSdp(it: String?) {
        viewModel().reload()
    }

    private fun scrollToTopFromEvent(it: String?) {
        scrollToTop()
    }

    private fun openReviewFromEvent(productId: String?) {
        if (productId != null) openReview(productId)
    }

    private fun setBottomPadding(height: Int?) {
        if (height != null) setBottomButtonVisibility(height)
    }

    private fun updateToolBarFromEvent(isShow: Boolean?) {
        setBtfToolBarVisible(isShow == true)
    }

    private fun updateMarginFromEvent(height: Int?) {
        updateBottomMargin(height)
    }

    private fun handleRdsButtonEvent(data: RdsButtonWrapper?) {
        if (data != null) handleProductRdsButton(data)
    }

    private fun scrollToWebViewFromEvent(it: String?) {
        scrollToWebView()
    }

    private fun dismissFromEvent(info: EventInfo?) {
        dismissWithEvent(info)
    }

    private fun logFromEvent(info: LoggingVO?) {
        viewModel().sendLogging(info)
    }

    private fun dispatchEventInfo(info: EventInfo?) {
        viewModel().dispatchEvent(info)
    }

    private fun dispatchCartEvent(info: EventInfo?) {
        viewModel().dispatchCartEvent(info)
    }

    private fun dispatchUrlEvent(info: EventInfo?) {
        // Passes the value of the url query parameter of the event URL, not the event URL itself,
        // together with the event's params.
        val url = SchemeUtil.getQueryParameter(info?.url, "url")
        viewModel().dispatchUrlEvent(url, info?.params)
    }

    private fun handleSnackbarVo(vo: SnackbarVO?) {
        if (vo != null) showSnackBar(vo)
    }

    private fun openActionUrl(action: ActionInfo?) {
        // Only a non-null event URL is forwarded to the view model.
        action?.event?.url?.let { viewModel().handleUrl(it) }
    }

    private fun openUrlString(url: String?) {
        if (url != null) viewModel().handleUrl(url)
    }

    private fun handleProductRdsButton(data: RdsButtonWrapper) {
        // Buttons with no action URL are ignored.
        val url = data.action?.event?.url ?: return
        // Only a URL that passes SchemeUtil's scheme check and has the host "product" sets
        // dismissByGotoSdp, which onDismiss later reports. The dialog is then closed 500 ms later.
        if (SchemeUtil.isCoupangScheme(url) && Uri.parse(url).host == "product") {
            (viewModel().model() as QuickViewModel).setDismissByGotoSdp(true)
            dismissDelayed(500L)
        }
    }

    private fun moveToCartAndDismiss(view: View) {
        // Starts the cart, notifies the view model, and then dismisses, so onDismiss can report
        // dismissByGotoCart.
        moveToCart()
        viewModel().onGoToCart()
        dismiss()
    }

    private fun setSnackBarState(state: QuickViewSnackBarViewState?) {
        // The action button, labelled with the state's action text, opens the cart and closes the
        // quick view.
        showSnackBarWithAction(state?.message, state?.actionText, View.OnClickListener { moveToCartAndDismiss(it) })
    }

    /**
     * Eleven handlers, each guarded by isVisible.
     */
    private fun registerGlobalObservingWithIsVisibleChecking() {
        observeEvent(BodyEvent::class.java, BodyEvent::onFeatureEnabledRefresh, ::refreshIfVisible)
        observeEvent(BodyEvent::class.java, BodyEvent::scrollToTop, ::scrollToTopIfVisible)
        observeEvent(ActivityEvent::class.java, ActivityEvent::openReview, ::openReviewIfVisible)
        observeEvent(BodyEvent::class.java, BodyEvent::setBottomPadding, ::setBottomPaddingIfVisible)
        observeEvent(ActivityEvent::class.java, ActivityEvent::updateToolBar, ::updateToolBarIfVisible)
        observeEvent(PageEvent::class.java, PageEvent::updateMargin, ::updateMarginIfVisible)
        observeEvent(PageEvent::class.java, PageEvent::handleRdsButtonEvent, ::handleRdsButtonIfVisible)
        observeEvent(BodyEvent::class.java, BodyEvent::scrollToWebView, ::scrollToWebViewIfVisible)
        observeEvent(QuickViewEvent::class.java, QuickViewEvent::dismiss, ::dismissIfVisible)
        observeEvent(ActivityEvent::class.java, ActivityEvent::logging, ::logIfVisible)
        observeEvent(CartEvent::class.java, CartEvent::dispatchEvent, ::dispatchEventIfVisible)
    }

    /**
     * Unguarded versions of the same eleven events, plus five more: URL dispatch, snackbar, cart
     * dispatch, action URL and open URL.
     */
    private fun registerGlobalObservingWithoutIsVisibleChecking() {
        observeEvent(BodyEvent::class.java, BodyEvent::onFeatureEnabledRefresh, ::refreshSdp)
        observeEvent(BodyEvent::class.java, BodyEvent::scrollToTop, ::scrollToTopFromEvent)
        observeEvent(ActivityEvent::class.java, ActivityEvent::openReview, ::openReviewFromEvent)
        observeEvent(BodyEvent::class.java, BodyEvent::setBottomPadding, ::setBottomPadding)
        observeEvent(ActivityEvent::class.java, ActivityEvent::updateToolBar, ::updateToolBarFromEvent)
        observeEvent(PageEvent::class.java, PageEvent::updateMargin, ::updateMarginFromEvent)
        observeEvent(PageEvent::class.java, PageEvent::handleRdsButtonEvent, ::handleRdsButtonEvent)
        observeEvent(BodyEvent::class.java, BodyEvent::scrollToWebView, ::scrollToWebViewFromEvent)
        observeEvent(QuickViewEvent::class.java, QuickViewEvent::dismiss, ::dismissFromEvent)
        observeEvent(ActivityEvent::class.java, ActivityEvent::logging, ::logFromEvent)
        observeEvent(CartEvent::class.java, CartEvent::dispatchEvent, ::dispatchEventInfo)
        observeEvent(QuickViewEvent::class.java, QuickViewEvent::dispatchUrlEvent, ::dispatchUrlEvent)
        observeEvent(PageEvent::class.java, PageEvent::showSnackbar, ::handleSnackbarVo)
        observeEvent(CartEvent::class.java, CartEvent::dispatchCartEvent, ::dispatchCartEvent)
        observeEvent(ActivityEvent::class.java, ActivityEvent::actionUrl, ::openActionUrl)
        observeEvent(BodyEvent::class.java, BodyEvent::openUrl, ::openUrlString)
    }

    /**
     * Looks up the bus entry of an event, keyed by
     * "<event class>/<member>/<instance index>" plus "/<context info>" for fragment-scoped events.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> findEventLiveData(
        eventClass: Class<*>,
        event: KCallable<*>,
        action: String
    ): LiveDataBus.BusMutableLiveData<T>? {
        // A context hash of 0 makes every post and observe a no-op, with only a warning logged.
        if (getContextHash() == 0) {
            L.warn(EVENT_HELPER_TAG, "Invalid context hash")
            return null
        }
        // The instance index keeps the events of separate product detail instances apart, even
        // when they share an event class and member.
        val instanceIndex = ProductDetailInstanceManager.getInstanceIndex(getContextHash())
        var key = eventClass.canonicalName + "/" + event.name + "/" + instanceIndex
        val annotation = eventClass.getAnnotation(ProductDetailEvent::class.java)
        // Fragment scope adds the context info. For example, a key such as
        // a.b.BodyEvent/scrollToTop/2 gains a fourth segment, so only this fragment's listeners
        // match it.
        if (annotation?.scope == "SCOPE_FRAGMENT") {
            key = key + "/" + getContextInfo()
        }
        L.debug(
            EVENT_HELPER_TAG,
            javaClass.simpleName + " " + action + " " + eventClass.simpleName + "::" + event.name + " [" + key + "]"
        )
        // Generic type arguments are erased at runtime, so the as? cast only checks the bus
        // entry's class and not its value type.
        return LiveDataBus.getInstance().with(key) as? LiveDataBus.BusMutableLiveData<T>
    }

    private fun postEvent(eventClass: Class<*>, event: KCallable<*>, value: Any?) {
        // On the main thread setValue delivers the value to active observers before this call
        // returns. From any other thread postValue delivers it later, and a non-fatal exception is
        // reported to the error collector.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            findEventLiveData<Any?>(eventClass, event, "post")?.setValue(value)
        } else {
            findEventLiveData<Any?>(eventClass, event, "post")?.postValue(value)
            ErrorCollectorFacadeObject.startActionCrashlyticsCollect(Exception("EventHelper.postEvent() not in main Thread!"))
        }
    }

    private fun <T> observeEvent(eventClass: Class<*>, event: KCallable<*>, onChanged: (T) -> Unit) {
        // Nothing is registered when there is no lifecycle owner or no bus entry. Each call adds a
        // new observer wrapper.
        val lifecycleOwner = getLifecycleOwner() ?: return
        findEventLiveData<T>(eventClass, event, "observe")?.observe(lifecycleOwner, Observer { onChanged(it) })
    }

    private fun showWebViewContainer() {
        webView?.visibility = View.VISIBLE
    }

    private fun setBottomButtonVisibility(bottomButtonVisibility: Int) {
        // Receives a View visibility constant from the bus and applies it to the pusher view.
        binding?.btfToolbarPusher?.visibility = bottomButtonVisibility
    }

    private fun setBtfToolBarVisible(isVisible: Boolean) {
        // While the KEY_HIDE_BTF_TOOL_BAR extra is true, requests are ignored, so the toolbar
        // stays hidden after initView.
        activity?.intent?.getBooleanExtra("KEY_HIDE_BTF_TOOL_BAR", false)?.let { isBtf ->
            if (isBtf) return
        }
        binding?.btfToolBar?.updateVisibility(isVisible)
    }

    override fun getLifecycleOwner(): LifecycleOwner? {
        return super.getLifecycleOwner()
    }

    private fun bindOnVerticalScrollChangeListener(nestedScrollView: NestedScrollView) {
        // Replaces any earlier listener. Every scroll change posts the scroller's current scrollY,
        // whatever values the callback itself receives.
        nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            postEvent(BodyEvent::class.java, BodyEvent::onScroll, nestedScrollView.scrollY)
        })
    }

    private fun dismissWithEvent(event: EventInfo?) {
        // The source query parameter is stored on the model before dismissing, so onDismiss
        // includes it. A null event dismisses without changing the source.
        event?.let {
            val source = SchemeUtil.getQueryParameter(it.url, "source")
            (viewModel().model() as QuickViewModel).setDismissSource(source)
        }
        dialog?.dismiss()
    }

    private fun dismissDelayed(delayTime: Long) {
        // Posted on the fragment's root view, so nothing is scheduled if the view is gone. The
        // dialog is dismissed only if it is still showing when the delay ends.
        view?.postDelayed({
            if (dialog?.isShowing == true) dialog?.dismiss()
        }, delayTime)
    }

    private fun showSnackBarWithAction(
        message: String?,
        actionMessage: String?,
        actionListener: View.OnClickListener?
    ) {
        // A null message or a missing root view shows nothing. The action text and listener may be
        // null.
        binding?.snackBarRootView?.let { rootView ->
            message?.let {
                SnackBar.obtain(rootView)
                    .setMessage(message)
                    .setAction(actionMessage, actionListener)
                    .show()
            }
        }
    }

    companion object {

        /**
         * Compared with landingParam.sourceType after a direct purchase to decide whether to
         * finish the host activity.
         */
        const val QUICK_VIEW_SRP = "quick_view_srp"

        private const val EVENT_HELPER_TAG = "EventHelper"

        /**
         * Fills the fields that onCreateDialog and the view model factory read later. The landing
         * param is copied field by field into a ProductDetailLandingParam built with the given
         * network.
         */
        fun newInstance(
            network: CoupangNetwork,
            productDetail: ProductDetail,
            quickViewLandingParam: QuickViewLandingParam?,
            isCategory : Boolean?
        ) = QuickViewFragment().apply {
            this.productDetail = productDetail
            this.quickViewFlag = isCategory ?: false
            quickViewLandingParam?.run {
                this@apply.landingParam = ProductDetailLandingParam(network).also {
                    it.productId = productId
                    it.vendorItemId = vendorItemId
                    it.sourceType = sourceType
                    it.itemId = itemId
                    it.searchId = searchId
                }
            }
        }
    }
}
