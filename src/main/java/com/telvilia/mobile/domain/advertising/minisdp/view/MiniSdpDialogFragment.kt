/*
 * Shows an advertised product's mini detail sheet as a bottom dialog with a scrolling list of
 * template rows and a footer holding up to two buttons. Callers go through the companion's show,
 * updateIfShowing and dismiss, which find the fragment by TAG and hand it a MiniSdpDTO through
 * setData before views are built. setUpViews turns the stored buttons into footer click handlers,
 * wires the RecyclerView and starts exposure and viewable-impression logging. Footer clicks send
 * click logs and then open the product page, add the item to the cart or open the handle bar to
 * buy. Cart results come back as snack bars whose action opens the cart.
 */
package com.telvilia.mobile.domain.advertising.minisdp.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.module.FeatureControl
import com.telvilia.mobile.common.module.di.HasScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleContainer
import com.telvilia.mobile.common.module.di.ScopedModuleExporter
import com.telvilia.mobile.common.module.di.requireModuleContainer
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter
import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapterFactory
import com.telvilia.mobile.commonui.widget.commonlist.handler.BoundController
import com.telvilia.mobile.commonui.widget.commonlist.handler.DefaultExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.ExposureController
import com.telvilia.mobile.commonui.widget.commonlist.handler.NewExposureTrackingController
import com.telvilia.mobile.commonui.widgetplatform.ModularWidgetFactory
import com.telvilia.mobile.domain.advertising.addtocart.AdsAddToCartHandler
import com.telvilia.mobile.domain.advertising.addtocart.AdsAddToCartResult
import com.telvilia.mobile.domain.advertising.common.abtest.AdvertisingABTest
import com.telvilia.mobile.domain.advertising.common.addtocart.AdsSnackBarListener
import com.telvilia.mobile.domain.advertising.databinding.AdvertisingDialogSdpMiniBinding
import com.telvilia.mobile.domain.advertising.databinding.AdvertisingDialogSdpMiniFooterBinding
import com.telvilia.mobile.domain.advertising.dto.BottomButton
import com.telvilia.mobile.domain.advertising.dto.MiniSdpDTO
import com.telvilia.mobile.domain.advertising.dto.extractTrAid
import com.telvilia.mobile.domain.advertising.dto.findBottomButton
import com.telvilia.mobile.domain.advertising.dto.findLogging
import com.telvilia.mobile.domain.advertising.dto.toDynamicTemplateEntities
import com.telvilia.mobile.domain.advertising.logger.AdUELogger
import com.telvilia.mobile.domain.advertising.logger.viewable.ViewableImpressionLogManager
import com.telvilia.mobile.domain.advertising.minisdp.MiniSdpHandler
import com.telvilia.mobile.domain.advertising.minisdp.openHandleBar
import com.telvilia.mobile.domain.cart.common.CompositeDisposableHelper
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder
import com.telvilia.mobile.domain.checkout.common.url.PurchaseUrlParamsBuilder
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder
import com.telvilia.mobile.domain.sdp.interfaces.widget.handlebar.HandleBar
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.rds.elements.R
import com.telvilia.mobile.rds.parts.util.getColorSafely
import com.telvilia.mobile.rds.parts.util.setGone
import com.telvilia.mobile.rds.parts.util.setVisible
import com.telvilia.mobile.rds.units.SnackBar
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Provider

/**
 * Dialog fragment injected by Hilt that also acts as a scoped module container, so list widgets
 * inside it can resolve controllers bound here, with the host activity's container as parent.
 */
@AndroidEntryPoint
class MiniSdpDialogFragment : Hilt_MiniSdpDialogFragment(), HasScopedModuleContainer {

    /**
     * Content binding, inflated in onCreateView and read from setUpViews and the snack bar
     * listener, so neither may run before the view exists.
     */
    private lateinit var binding: AdvertisingDialogSdpMiniBinding
    /**
     * Footer binding, created in onCreateDialog from the dialog's footer layout rather than from
     * the fragment view.
     */
    private lateinit var footerBinding: AdvertisingDialogSdpMiniFooterBinding
    /**
     * Created in setUpViews before the adapter is attached, because boundController calls it for
     * every bound row.
     */
    private lateinit var newExposureTrackingController: NewExposureTrackingController

    @Inject
    lateinit var viewableImpressionLogManager: ViewableImpressionLogManager

    @Inject
    lateinit var schemeHandler: SchemeHandler

    @Inject
    lateinit var recommendationRemoteIntentBuilder: Provider<RecommendationRemoteIntentBuilder>

    @Inject
    lateinit var compositeDisposableHelper: CompositeDisposableHelper

    @Inject
    lateinit var cartActivityRemoteIntentBuilder: Provider<CartActivityRemoteIntentBuilder>

    @Inject
    lateinit var urlParamsBuilderProvider: UrlParamsBuilderProvider

    @Inject
    lateinit var adUELogger: AdUELogger

    @Inject
    lateinit var advertisingABTest: AdvertisingABTest

    @Inject
    lateinit var miniSdpHandler: MiniSdpHandler

    @Inject
    lateinit var handleBar: HandleBar

    @Inject
    lateinit var commonListAdapterFactory: CommonListAdapterFactory

    @Inject
    lateinit var cartService: ICartService

    /**
     * Button and logging fields are filled only by setData and stay null until it runs; a null
     * button hides or skips its footer action.
     */
    private var miniSdpDTO: MiniSdpDTO? = null
    private var itemList: List<CommonListEntity>? = null
    private var productDetailButton: BottomButton? = null
    private var addToCartButton: BottomButton? = null
    private var buyButton: BottomButton? = null
    private var closeButton: BottomButton? = null
    private var logging: LoggingVO? = null
    /**
     * Assigned in onCreateDialog; setUpViews and dismissIfClosed depend on it having run first.
     */
    private lateinit var miniSdpDialog: MiniSdpDialog

    /**
     * Lazy, so the handler is built only after Hilt has injected cartService and
     * compositeDisposableHelper.
     */
    private val adsAddToCartHandler: AdsAddToCartHandler by lazy {
        AdsAddToCartHandler(cartService, compositeDisposableHelper)
    }

    private val moduleContainer = ScopedModuleContainer()

    /**
     * Lets onResume skip the first resume, since setUpViews has already logged a landing exposure
     * by then.
     */
    private var isFirstResume: Boolean = true

    /**
     * Shows add-to-cart results anchored to the sheet's own snack bar root rather than to the
     * activity.
     */
    private val adsSnackBarListener = object : AdsSnackBarListener {
        override fun showAdsSnackBar(text: String, highlightText: String?, logging: LoggingVO?, url: String?) {
            val view = binding.snackBarRootView
            val snackBar = SnackBar.obtain(view, null).withText(text)
            // The action appears only when highlightText is non-null; tapping it leaves the sheet
            // for the cart screen.
            highlightText?.let {
                snackBar.withAction(buildHighlightedText(it)) { moveToCart() }
            }
            snackBar.show()
        }
    }

    private val listAdapter: CommonListAdapter = commonListAdapterFactory.create()

    /**
     * Called for each list row as it is bound: it reports the row's exposure and registers the
     * view for timed viewability logging.
     */
    private val boundController = object : BoundController {
        override fun boundHandle(srcView: View, position: Int, entity: CommonListEntity?) {
            // Relies on setUpViews having assigned the lateinit controller; rows are bound only
            // after the adapter is set, which comes after that assignment.
            newExposureTrackingController.onViewExposed(srcView, position)
            adUELogger.registerView(srcView, entity)
        }
    }

    override fun getModuleContainer() = moduleContainer

    /**
     * Returns null once the fragment is detached from its activity.
     */
    override fun getParentContainer(): HasScopedModuleContainer? = activity?.requireModuleContainer()

    /**
     * Exports a BoundController that returns this fragment's boundController and an
     * ExposureController supplier that builds a new DefaultExposureController.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        ScopedModuleExporter
            .Builder()
            .from(this)
            .bind(BoundController::class.java, { boundController })
            .bind(
                ExposureController::class.java,
                { DefaultExposureController() }
            )
    }

    /**
     * Builds the custom dialog and binds the footer view it supplies; the !! throws if the built
     * dialog has no footer layout.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = requireContext()
        miniSdpDialog = MiniSdpDialog.Builder(ctx).build()
        footerBinding = AdvertisingDialogSdpMiniFooterBinding.bind(miniSdpDialog.footerLayout!!)
        footerBinding.root.background =
            ColorDrawable(context.getColorSafely(com.telvilia.mobile.commonui.R.color.rds_white))

        return miniSdpDialog
    }

    /**
     * Inflates the content without attaching it to the container, because the dialog places the
     * returned root itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AdvertisingDialogSdpMiniBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Any dismissal, by user or by code, sends the close button's click log when the DTO carried
     * one.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        closeButton?.logging?.let { sendLog(it) }
    }

    /**
     * While the feature gate is on, each resume asks the handler whether the sheet should close,
     * for example after returning from the buy flow.
     */
    override fun onResume() {
        super.onResume()
        FeatureControl.createFeature("CCO-3952") {
            dismissIfClosed()
        }

        // Later resumes log exposure with isLanding false; the first was already logged as a
        // landing in setUpViews.
        if (isFirstResume) {
            isFirstResume = false
        } else {
            logExposure(isLanding = false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpViews()
    }

    /**
     * Rebuilds footer actions and list wiring from the current fields; updateIfShowing calls it
     * again after setData, so it also recreates the exposure controller and logs another landing
     * exposure.
     */
    private fun setUpViews() {
        // A null item list leaves the adapter's current contents as they are.
        itemList?.let { listAdapter.setItemList(it) }

        // The secondary footer button opens the product page built from PRODUCT_DETAIL data and
        // then sends its click log.
        if (productDetailButton != null) {
            footerBinding.containerButtonNegative.setVisible()
            ClickHookDispatcher.setOnClickListener(footerBinding.containerButtonNegative) {
                productDetailButton?.let { button ->
                    openUrl(buildProductUrl(button))
                }
                productDetailButton?.logging?.let { sendLog(it) }
            }
        } else {
            footerBinding.containerButtonNegative.setGone()
        }

        // The positive button is labelled as add-to-cart and posts to the cart only when both
        // productId and vendorItemId are present; success and error codes both end in a snack bar,
        // skipped if the fragment has lost its context.
        if (addToCartButton != null) {
            footerBinding.containerButtonPositive.setVisible()
            miniSdpDialog.setPositiveButtonText(
                miniSdpDialog.context.getString(com.telvilia.mobile.domain.advertising.R.string.coupang_detail_add_cart)
            )
            ClickHookDispatcher.setOnClickListener(footerBinding.containerButtonPositive) {
                addToCartButton?.let { button ->
                    button.logging?.let { sendLog(it) }
                    button.productId?.let {
                        button.vendorItemId?.let {
                            adsAddToCartHandler.addToCart(button.productId.toString(), button.vendorItemId.toString(),
                                { result ->
                                    context?.let { ctx ->
                                        AdsAddToCartHandler.showAddToCartSnackBar(ctx, adsSnackBarListener,
                                            result.messageType ?: 0,
                                            result.listAddToCart?.maxQuantity)
                                    }
                                },
                                { code ->
                                    context?.let { ctx ->
                                        AdsAddToCartHandler.showAddToCartSnackBar(ctx, adsSnackBarListener, code, null)
                                    }
                                })
                        }
                    }
                }
            }
        }

        // A BUY_PRODUCT button also uses the positive slot; its listener and label are applied
        // after the add-to-cart ones.
        if (buyButton != null) {
            footerBinding.containerButtonPositive.setVisible()
            miniSdpDialog.setPositiveButtonText(
                miniSdpDialog.context.getString(com.telvilia.mobile.domain.advertising.R.string.coupang_detail_buy)
            )
            ClickHookDispatcher.setOnClickListener(footerBinding.containerButtonPositive) {
                // Opens the buy handle bar first, then logs the click, then, under the feature
                // gate, records the vendor item id that dismissIfClosed later checks on resume.
                handleBuyProduct(buyButton)
                buyButton?.logging?.let { sendLog(it) }
                FeatureControl.createFeature("CCO-3952") {
                    buyButton?.vendorItemId?.toLong()?.let {
                        miniSdpHandler.setVendorItemId(it)
                    }
                }
            }
        }

        val layoutManager = LinearLayoutManager(context)
        layoutManager.apply {
            orientation = LinearLayoutManager.VERTICAL
            // Measurement caching off, with four rows prefetched and four detached views cached to
            // keep scrolling smooth.
            isMeasurementCacheEnabled = false
            initialPrefetchItemCount = 4
            isItemPrefetchEnabled = true
        }

        binding.recyclerView.apply {
            this.layoutManager = layoutManager
        }
        newExposureTrackingController = NewExposureTrackingController(this, listAdapter)
        binding.recyclerView.setItemViewCacheSize(4)
        binding.recyclerView.adapter = listAdapter
        startViewableTracking()
        // Logs the first exposure as a landing; repeat exposures come from onResume.
        logExposure(isLanding = true)
    }

    /**
     * Builds the app-scheme product link from the button's ids, source type and title, which
     * openUrl then routes to the scheme handler.
     */
    private fun buildProductUrl(button: BottomButton): String {
        val params = hashMapOf<String, String?>().apply {
            // Each id is turned into text with toString on a possibly null value, so a missing id
            // becomes the text "null"; sourceType and title become empty strings instead.
            put("pId", button.productId.toString())
            put("itemId", button.itemId.toString())
            put("vendorItemId", button.vendorItemId.toString())
            put("sourceType", button.sourceType.orEmpty())
            put("title", button.title.orEmpty())
        }
        return "exampleshop://product?" + buildQueryString(params)
    }

    /**
     * Joins the non-null entries as key=value pairs separated by &, with no encoding. For example
     * {pId=1, title=""} gives "pId=1&title=". HashMap iteration order decides the pair order, not
     * insertion order.
     */
    private fun buildQueryString(params: HashMap<String, String?>): String {
        val builder = StringBuilder("")
        for ((key, value) in params) {
            if (key != null) {
                if (value != null) {
                    if (builder.isNotEmpty()) {
                        builder.append("&")
                    }
                    builder.append(key).append("=").append(value)
                }
            }
        }
        return builder.toString()
    }

    /**
     * Sends the component click log and, when the VO carries an ad log, the ad click-tracking log
     * as well.
     */
    private fun sendLog(loggingVO: LoggingVO) {
        ComponentLogFacade.sendClickLogs(loggingVO)
        loggingVO.adLog?.let { AdzerkTrackingLogFacade.sendClickLog(it) }
    }

    /**
     * Makes the whole snack bar action text bold and blue; reads the fragment's resources, so the
     * fragment must still be attached.
     */
    private fun buildHighlightedText(text: String): CharSequence {
        val length = text.length
        return SpannableStringBuilder(text).apply {
            setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setSpan(
                ForegroundColorSpan(resources.getColor(R.color.rds_blue_400)),
                0,
                length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Must be called before the view is created, or followed by setUpViews, since views read only
     * these fields; a null DTO clears every button and the logging.
     */
    fun setData(miniSdpDTO: MiniSdpDTO?) {
        itemList = miniSdpDTO?.toDynamicTemplateEntities()
        productDetailButton = miniSdpDTO?.findBottomButton("PRODUCT_DETAIL")
        addToCartButton = miniSdpDTO?.findBottomButton("ADD_TO_CART")
        buyButton = miniSdpDTO?.findBottomButton("BUY_PRODUCT")
        closeButton = miniSdpDTO?.findBottomButton("MINI_SDP_CLOSE")
        logging = miniSdpDTO?.findLogging()
        this.miniSdpDTO = miniSdpDTO
    }

    /**
     * App-scheme URLs go to the scheme handler; any other URL opens through the recommendation
     * remote intent with the current activity.
     */
    private fun openUrl(url: String) {
        if (SchemeUtil.isAppSchemeUrl(url)) {
            schemeHandler.handleUrl(activity, url)
        } else {
            recommendationRemoteIntentBuilder.get().setRequestUrl(url).start(activity)
        }
    }

    /**
     * An A/B flag picks timer-based logging through adUELogger as a lifecycle observer, or the
     * viewable impression manager watching the RecyclerView; only one of them runs.
     */
    private fun startViewableTracking() {
        if (advertisingABTest.isUETimerLogEnable) {
            lifecycle.addObserver(adUELogger)
        } else {
            viewableImpressionLogManager.initLifecycleOwner(this)
            viewableImpressionLogManager.startWatching(binding.recyclerView)
        }
    }

    /**
     * Returns silently if the provider cannot create any of the three builders.
     */
    private fun moveToCart() {
        val urlParamsBuilder: WebAuthUrlParamsBuilder =
            urlParamsBuilderProvider.newUrlParamsBuilder(WebAuthUrlParamsBuilder::class.java)
                ?: return

        urlParamsBuilder.setUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_FALSE)
        val purchaseUrlParamsBuilder: PurchaseUrlParamsBuilder =
            urlParamsBuilderProvider.newUrlParamsBuilder(PurchaseUrlParamsBuilder::class.java, urlParamsBuilder.builder)
                ?: return

        purchaseUrlParamsBuilder.setType(PurchaseUrlParamsBuilder.TargetUrlType.CART_VIEW_WITH_CAMPAIGN)

        val cartParamsBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(CartUrlParamsBuilder::class.java) ?: return
        // FLAG_ACTIVITY_CLEAR_TOP brings an existing cart activity to the front and finishes the
        // activities stacked above it.
        cartActivityRemoteIntentBuilder.get()
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .url(cartParamsBuilder.url)
                .blockContribution()
                .start(context)
    }

    /**
     * Updates the shared exposure schema's mandatory map in place before each send, so the value
     * from the latest call stays in that map.
     */
    private fun logExposure(isLanding: Boolean) {
        val loggingVO = logging ?: return
        loggingVO.exposureSchema?.mandatory?.put("isLanding", isLanding)
        ComponentLogFacade.logExposureSchemas(loggingVO)
    }

    /**
     * Compares the host activity's class name from ModularWidgetFactory with
     * ProductDetailActivity; false when detached.
     */
    private fun isFromProductDetail(): Boolean {
        return activity?.let { ModularWidgetFactory.getClassName(it) } == "ProductDetailActivity"
    }

    /**
     * Stops quietly if the button, any of its three ids or the host activity is missing; an absent
     * sourceType is sent as an empty string.
     */
    private fun handleBuyProduct(button: BottomButton?) {
        if (button == null) return
        val productId = button.productId?.toString() ?: return
        val itemId = button.itemId?.toString() ?: return
        val vendorItemId = button.vendorItemId?.toString() ?: return
        val sourceType = button.sourceType ?: ""
        val activity = activity ?: return
        handleBar.openHandleBar(
            button.buttonType == "BUY_PRODUCT",
            sourceType,
            productId,
            itemId,
            vendorItemId,
            activity,
            logging?.extractTrAid()
        ) { mayChangedVendorItemId, code ->
            if (!isFromProductDetail()) {
                // The handle bar reports a vendor item id that may differ from the one passed in,
                // plus a code; this adds that item to the cart only when not hosted by the product
                // detail page.
                adsAddToCartHandler.addToCart(
                    productId,
                    mayChangedVendorItemId,
                    { showAddToCartSnackBar(activity, it) },
                    { showAddToCartErrorSnackBar(activity, it) },
                    code
                )
            }
        }
    }

    /**
     * Maps a successful result to the shared snack bar, defaulting a missing message type to 0.
     */
    private fun showAddToCartSnackBar(
        activity: FragmentActivity,
        result: AdsAddToCartResult
    ) {
        AdsAddToCartHandler.showAddToCartSnackBar(
            activity, adsSnackBarListener, result.messageType ?: 0,
            result.listAddToCart?.maxQuantity
        )
    }

    /**
     * Errors pass this fragment rather than adsSnackBarListener to the handler's showSnackBar.
     */
    private fun showAddToCartErrorSnackBar(activity: FragmentActivity, code: Int) {
        AdsAddToCartHandler.showSnackBar(activity, this, code, null)
    }

    /**
     * Does nothing without a buy button vendor item id; otherwise closes the dialog when the
     * handler says that item should close it.
     */
    private fun dismissIfClosed() {
        buyButton?.vendorItemId?.toLong()?.let {
            if (miniSdpHandler.shouldClose(it)) {
                miniSdpDialog.dismiss()
            }
        }
    }

    companion object {
        /**
         * Fragment manager tag that show, updateIfShowing and dismissIfShowing all use to add or
         * find the single sheet.
         */
        const val TAG: String = "PAGE_MINI_SDP"

        /**
         * Closing from outside happens only while the feature gate is on.
         */
        fun dismiss(activity: Activity) {
            FeatureControl.createFeature("CCO-3952") {
                dismissIfShowing(activity)
            }
        }

        /**
         * Ignores activities that are not FragmentActivity or are finishing or destroyed, and does
         * nothing when no sheet with TAG is attached.
         */
        private fun dismissIfShowing(activity: Activity) {
            if (activity is FragmentActivity && !activity.isDestroyed && !activity.isFinishing) {
                val fragmentManager = activity.supportFragmentManager
                (fragmentManager.findFragmentByTag(TAG) as? MiniSdpDialogFragment)?.dismiss()
            }
        }

        /**
         * Resolves the activity from any context, sets data before showing so setUpViews sees it,
         * and silently does nothing for an activity that is finishing or destroyed.
         */
        fun show(context: Context, miniSdpDTO: MiniSdpDTO) {
            val activity = ActivityUtil.findActivity(context)
            if (activity is FragmentActivity && !activity.isDestroyed && !activity.isFinishing) {
                val fragment = MiniSdpDialogFragment()
                fragment.setData(miniSdpDTO)
                // Both attempts sit in runCatching, so a second failure is swallowed and the sheet
                // is simply not shown.
                runCatching { fragment.show(activity.supportFragmentManager, TAG) }.onFailure {
                    // Showing failed; once the state is saved, add it allowing state loss instead.
                    runCatching {
                        // The fallback runs only when state is already saved; other show failures
                        // are dropped.
                        if (activity.supportFragmentManager.isStateSaved) {
                            activity.supportFragmentManager.beginTransaction()
                                .add(fragment, TAG)
                                .commitAllowingStateLoss()
                        }
                    }
                }
            }
        }

        /**
         * Updates a sheet already on screen in place and never creates one; does nothing if no
         * fragment with TAG exists.
         */
        fun updateIfShowing(context: Context, miniSdpDTO: MiniSdpDTO) {
            val activity = ActivityUtil.findActivity(context)
            if (activity is FragmentActivity && !activity.isDestroyed && !activity.isFinishing) {
                val dialog = activity.supportFragmentManager
                    .findFragmentByTag(TAG) as? MiniSdpDialogFragment
                dialog?.let {
                    it.setData(miniSdpDTO)
                    // Rebinds footer listeners and the list for the new data; this also restarts
                    // viewable tracking and logs another landing exposure.
                    it.setUpViews()
                }
            }
        }
    }
}
