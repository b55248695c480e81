/*
 * Hosts a React Native product list screen inside an Android activity. onCreate loads a native JNI
 * library, inflates a drawer layout with a tab menu and a filter drawer, adds the RN fragment
 * once, and starts a landing-page load through the view model. The React Native side uses the
 * RNProductListAgent methods to register listeners, which receive landing data and filter updates,
 * and to call back for product detail, filters, sharing and TTI events; most of those callbacks
 * are posted to the drawer layout so they run on the main thread. Filter JSON from the RN side
 * becomes cached FilterData and shortcut bars that are pushed to the view model, and the filter
 * drawer's search requests flow back out to the listeners as query params. View-model LiveData
 * drives add-to-cart snackbars or a dialog, while TTI events build image load profiles and binding
 * times on the TtiLogger.
 */
package com.telvilia.mobile.domain.plp.presentation.view

import android.app.Activity
import android.app.ComponentCaller
import android.app.Dialog
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider

import com.telvilia.mobile.common.domainmodel.product.interactor.ProductFilterExtractor
import com.telvilia.mobile.common.domainmodel.search.FilterContract
import com.telvilia.mobile.common.domainmodel.search.FilterUtils
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.FilterResetType
import com.telvilia.mobile.common.dto.search.JsonOnlySearchFilter
import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO
import com.telvilia.mobile.common.dto.search.enums.FilterDrawerViewType
import com.telvilia.mobile.common.dto.search.filter.Filter
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.search.filter.SearchFilterVO
import com.telvilia.mobile.common.dto.search.filter.shortcutbar.FilterShortcutBar
import com.telvilia.mobile.common.dto.widget.CommonViewType
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.network.data.extractor.json.gsonbuilder.CommonGsonProvider
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.commonui.architecture.activity.ActivityUtil
import com.telvilia.mobile.commonui.gnb.NewGnbUtils
import com.telvilia.mobile.commonui.gnb.tabmenu.TabMenuHelper
import com.telvilia.mobile.commonui.gnb.tabmenu.TabType
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.commonui.rds.mvvm.data.model.AddToCartResult
import com.telvilia.mobile.commonui.rds.mvvm.data.model.CartOperationErrorData
import com.telvilia.mobile.commonui.share.DetailShareDialog
import com.telvilia.mobile.commonui.share.ShareController
import com.telvilia.mobile.commonui.share.ShareVO
import com.telvilia.mobile.commonui.widget.WidgetUtil
import com.telvilia.mobile.commonui.widget.dialog.CommonDialog
import com.telvilia.mobile.domain.cart.common.deeplink.CartActivityRemoteIntentBuilder
import com.telvilia.mobile.domain.cart.common.url.CartUrlParamsBuilder
import com.telvilia.mobile.domain.checkout.common.url.PurchaseUrlParamsBuilder
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver
import com.telvilia.mobile.domain.plp.R
import com.telvilia.mobile.domain.plp.common.data.RNProductListAgent
import com.telvilia.mobile.domain.plp.common.data.RNProductListListener
import com.telvilia.mobile.domain.plp.common.monitoring.logger.ProductListLogger
import com.telvilia.mobile.domain.plp.databinding.ActivityProductListReactNativeBinding
import com.telvilia.mobile.domain.plp.domain.contract.AddToCartOnProductListUseCase
import com.telvilia.mobile.domain.plp.presentation.navigation.landing.ProductListRouter
import com.telvilia.mobile.domain.plp.presentation.tti.RNTtiEventData
import com.telvilia.mobile.domain.plp.presentation.tti.RNTtiEventType
import com.telvilia.mobile.domain.plp.presentation.usecase.RNLandingResponse
import com.telvilia.mobile.domain.plp.presentation.view.util.ProductFilterUtil
import com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll.behavior.SnackBarBehavior
import com.telvilia.mobile.domain.plp.presentation.viewmodel.ProductListReactActivityViewModelAssistedFactory
import com.telvilia.mobile.domain.plp.presentation.viewmodel.ProductListReactNativeActivityViewModel
import com.telvilia.mobile.domain.plp.presentation.viewmodel.ProductListReactNativeActivityViewModelFactory
import com.telvilia.mobile.domain.plp.presentation.viewstate.ProductListViewState
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpRemoteIntentBuilder
import com.telvilia.mobile.domain.webview.common.url.WebAuthUrlParamsBuilder
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.implicitlogging.ImplicitLoggingUtil
import com.telvilia.mobile.implicitlogging.ImplicitPageInfo
import com.telvilia.mobile.implicitlogging.PageInteraction
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.rds.units.SnackBar
import com.telvilia.mobile.tti.TtiLogger
import com.telvilia.mobile.tti.metrics.Profile
import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.facebook.react.bridge.WritableMap
import com.facebook.soloader.SoLoader
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import javax.inject.Provider

@ImplicitPageInfo(
    domain = "plp",
    pageName = "plp"
)
@AndroidEntryPoint
class ProductListReactNativeActivity : Hilt_ProductListReactNativeActivity(),
    CartCountMvpView,
    RNProductListAgent,
    ProductListRouter.ProductListAction,
    FilterContract.Callback {

    companion object {
        const val TAG = "ProductListReactNativeActivity"
    }

    /**
     * Becomes true on the first touch that reaches onTouchEvent; until then every image load start
     * pauses the TTI logger and sets interrupt type 3, and the first touch sets interrupt type 0
     * exactly once.
     */
    private var touched: Boolean = false

    /**
     * Assigned only in onCreate, after the native library has loaded. When loading fails, the
     * activity finishes with this still unset, which is why onTTIEvent, openProductDetail and
     * onDestroy read it inside a try.
     */
    private lateinit var binding: ActivityProductListReactNativeBinding

    @Inject
    lateinit var tabMenuHelper: TabMenuHelper

    @Inject
    lateinit var urlParamsBuilderProvider: UrlParamsBuilderProvider

    /**
     * Read through get() at each navigation rather than once at injection time.
     */
    @Inject
    lateinit var cartActivityRemoteIntentBuilder: Provider<CartActivityRemoteIntentBuilder>

    @Inject
    lateinit var plpLogger: ProductListLogger

    @Inject
    lateinit var cartCountObserver: CartCountObserver

    @Inject
    lateinit var assistedFactory: ProductListReactActivityViewModelAssistedFactory

    @Inject
    lateinit var novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase

    @Inject
    lateinit var router: ProductListRouter

    @Inject
    lateinit var sdpRemoteIntentBuilder: Provider<SdpRemoteIntentBuilder>

    @Inject
    lateinit var commonGsonProvider: CommonGsonProvider

    /**
     * Bound to this activity as its callback in setupFilterDrawer. It owns the filter drawer, so
     * totals and open requests are forwarded to it.
     */
    @Inject
    lateinit var filterViewController: FilterContract.ViewController

    /**
     * Stays null until the first successful landing response, and hasData and getData expose it to
     * the React Native side. It is replaced on every later success.
     */
    private var landingData: WritableMap? = null
    private var shareDialog: DetailShareDialog? = null
    private var shareController: ShareController? = null
    /**
     * Cached by applySearchFilterResponse and reused in two places: onFilterLoaded reapplies it
     * when all filters are collapsed, and requestSearch builds its query and summary from its
     * group list.
     */
    private var filterData: FilterData? = null
    private var shortcutBarList: List<FilterShortcutBar>? = null

    private var ttiLogger: TtiLogger? = null
    /**
     * Elapsed realtime taken from the BINDING_START event and paired with the next BINDING_END; it
     * stays 0 if no start event was seen.
     */
    private var bindingStartTime: Long = 0

    /**
     * Lazy because commonGsonProvider is injected only after construction, so Gson has to be read
     * on first use.
     */
    private val gsonLazy: Gson by lazy { provideGson() }
    /**
     * Duplicates are not filtered out, so a listener added twice is notified twice; removeListener
     * drops only its first occurrence.
     */
    private val listeners = mutableListOf<RNProductListListener>()
    /**
     * Keyed by image URL. The first load start for a URL creates the entry, and entries are kept
     * for the life of the activity.
     */
    private val imageProfiles = mutableMapOf<String, Profile.Image>()

    /**
     * Number of page_interact events sent per page view id, capped at 3 by logPageInteraction.
     */
    private var interactionCounts = mutableMapOf<String?, Int>()

    /**
     * Created on first access, which is viewModelLazy.initLogger() in onCreate, through the custom
     * factory from createViewModelFactory.
     */
    private val viewModelLazy by viewModels<ProductListReactNativeActivityViewModel> { createViewModelFactory() }

    /**
     * Both spans cover the whole string, from 0 to text.length, giving the snackbar's action label
     * bold blue text.
     */
    private fun buildBlueBoldText(text: String): CharSequence {
        return SpannableStringBuilder(text).apply {
            setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            setSpan(
                    ForegroundColorSpan(resources.getColor(R.color.rds_blue_400)),
                    0,
                    text.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * Shows the add-to-cart success snackbar, adds a move-to-cart action only when hasMove is set,
     * and logs the add-to-cart page view with logName on every call.
     */
    private fun showAddCartSnackBar(
        message: String?,
        hasMove: Boolean,
        iconRes: Int,
        logName: String?
    ) {
        // A null or empty message both fall back to the default add-to-cart text.
        val displayMessage =
            if (message.isNullOrEmpty()) getString(R.string.coupang_detail_text_add_cart_popup) else message
        val moveText = if (hasMove) getString(R.string.move) else ""

        val snackBar = SnackBar.make(binding.snackBarContainer)
            .setBehavior(SnackBarBehavior())
            .setMessage(displayMessage)
        // moveText is empty exactly when hasMove is false, so the action appears only when the
        // result asks for it.
        if (moveText.isNotEmpty()) {
            // Clicking the action opens the cart first and then logs the click under the same
            // logName as the page view.
            snackBar.setAction(buildBlueBoldText(moveText)) { view ->
                moveToCart()
                plpLogger.logMoveToCartClick(logName)
            }
        }
        snackBar.setIcon(iconRes, null)
        snackBar.show()

        // Forwards the drawer layout's attach and detach events to the tab menu view.
        binding.drawerLayout.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                binding.tabMenu.onViewAttachedToWindow(v)
            }

            override fun onViewDetachedFromWindow(v: View) {
                binding.tabMenu.onViewDetachedFromWindow(v)
            }
        })

        plpLogger.logAddToCartPageView(logName)
    }

    /**
     * Chains URL builders from the provider: the web auth builder's underlying builder is passed
     * into the purchase builder, and the cart builder is created separately.
     */
    private fun moveToCart() {
        val webAuthUrlParamsBuilder: WebAuthUrlParamsBuilder? =
                urlParamsBuilderProvider.newUrlParamsBuilder(WebAuthUrlParamsBuilder::class.java)
        webAuthUrlParamsBuilder?.setWebAuthUrlType(WebAuthUrlParamsBuilder.WebAuthUrlType.ALL_LOGIN_FALSE)

        val purchaseUrlParamsBuilder: PurchaseUrlParamsBuilder? =
            urlParamsBuilderProvider
                .newUrlParamsBuilder(
                    PurchaseUrlParamsBuilder::class.java,
                    webAuthUrlParamsBuilder?.builder
                )
        purchaseUrlParamsBuilder?.setType(PurchaseUrlParamsBuilder.TargetUrlType.CART_VIEW_WITH_CAMPAIGN)

        val cartUrlParamsBuilder: CartUrlParamsBuilder? =
            urlParamsBuilderProvider.newUrlParamsBuilder(CartUrlParamsBuilder::class.java)

        // The cart intent's url comes from cartUrlParamsBuilder, or an empty string when the
        // provider returned null. With FLAG_ACTIVITY_CLEAR_TOP, an existing cart activity in the
        // task has the activities above it cleared instead of a new one being stacked.
        cartActivityRemoteIntentBuilder.get()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .url(cartUrlParamsBuilder?.url ?: "")
            .blockContribution()
            .start(this)
    }

    private fun dismissDialog(dialog: Dialog, v: View) {
        dialog.dismiss()
    }

    /**
     * A duplicate item gets a modal confirm dialog; any other error gets a snackbar. Its only
     * caller passes a null iconResType, so iconRes is then used as given.
     */
    private fun showAddCartMessage(
        message: String?,
        duplicate: Boolean,
        iconRes: Int,
        iconResType: CartOperationErrorData.IconResType?
    ) {
        if (duplicate) {
            // A null or empty message both fall back to the duplicate-product title.
            val messageText: String = if (!message.isNullOrEmpty()) {
                message
            } else {
                resources.getString(com.telvilia.mobile.commonui.R.string.title_duplicate_product_in_cart)
            }

            // Inflated without a parent because the view becomes the dialog's content.
            val layoutView: View = layoutInflater
                .inflate(com.telvilia.mobile.commonui.R.layout.common_dialog_confirm, null, false) as ViewGroup
            val textViewDesc = layoutView.findViewById<TextView>(com.telvilia.mobile.commonui.R.id.text_message)

            textViewDesc.text = messageText

            // create returns a nullable dialog. When it is null nothing is shown; otherwise the
            // confirm button is wired after show and only dismisses.
            CommonDialog.create(this, layoutView)?.let { dialog ->
                dialog.show()

                val button = layoutView.findViewById<View>(com.telvilia.mobile.commonui.R.id.button_confirm)
                button.setOnClickListener { v -> dismissDialog(dialog, v) }
            }
        } else {
            // The ATTENTION_FILLED_RED type replaces the given icon with the red attention
            // drawable.
            val iconId = if (iconResType == CartOperationErrorData.IconResType.ATTENTION_FILLED_RED)
                R.drawable.rds_ic_attention_filled_red else
                iconRes

            // Only a null message falls back to the generic add-to-cart error text here.
            SnackBar.make(binding.snackBarContainer)
                    .setBehavior(SnackBarBehavior())
                    .setMessage(
                            message
                                    ?: getString(com.telvilia.mobile.domain.cart.common.R.string.coupang_detail_text_add_cart_popup_error)
                    )
                    .setIcon(iconId, null)
                    .show()
        }
    }

    /**
     * Success goes to the snackbar path. An error is logged first, and its isDuplicate flag then
     * chooses between the dialog and the error snackbar.
     */
    private fun handleAddToCartResult(state: ProductListViewState.AddToCartResult) {
        when (val result = state.result) {
            is AddToCartResult.Success -> {
                showAddCartSnackBar(
                        result.snackBar.message,
                        result.snackBar.hasMove,
                        result.snackBar.iconRes,
                        result.logName
                )
            }

            is AddToCartResult.Error -> {
                plpLogger.logAddToCartErrorPageView(result)
                showAddCartMessage(
                    result.snackBar.message,
                    result.isDuplicate,
                    result.snackBar.iconRes,
                    null
                )
            }
        }
    }

    /**
     * Any view state other than an add-to-cart result is ignored.
     */
    private fun handleViewState(viewState: ProductListViewState) {
        when (viewState) {
            is ProductListViewState.AddToCartResult -> handleAddToCartResult(viewState)
            else -> {}
        }
    }

    /**
     * landingData is stored before listeners are notified, so a listener that calls hasData or
     * getData inside onDataReady already sees the new data. A failure is only logged, and a null
     * response does nothing.
     */
    private fun handleLandingResponse(response: RNLandingResponse?) {
        when (response) {
            is RNLandingResponse.Success -> {
                L.debug("ProductListReactNativeActivity", "landingSuccess")
                landingData = response.data
                listeners.forEach(RNProductListListener::onDataReady)
            }
            is RNLandingResponse.Fail -> L.debug("ProductListReactNativeActivity","landingFail")
            else -> {}
        }
    }

    private fun setupDrawer() {
        binding.drawerLayout.apply {
            // Locked closed so the user cannot swipe it open; the END drawer can still be opened
            // from code, and onKeyDown closes it on back.
            setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
            setScrimColor(
                    WidgetUtil.getColor(
                            resources,
                            com.telvilia.mobile.commonui.R.color.drawer_dimmer_background
                    )
            )
            setDrawerShadow(
                    com.telvilia.mobile.commonui.R.drawable.drawer_shadow,
                    GravityCompat.END
            )
        }
    }

    private fun setupFilterDrawer() {
        // Binds this activity as the filter callback before handing over the drawer container.
        filterViewController.onBind(this)
        filterViewController.registerDrawer(binding.filterDrawerContainer)
    }

    private fun setupTabMenu() {
        // The observer is given this activity as its badge view and then follows the activity
        // lifecycle.
        cartCountObserver.setCartCountMvpView(this)
        lifecycle.addObserver(cartCountObserver)

        with(binding.tabMenu) {
            visibility = View.VISIBLE
            setParentScreen("/category_menu")
            tabMenuHelper.bindData(this, TabType.CATEGORY, false)
        }
        NewGnbUtils.setupGnb(this)
    }

    /**
     * Runs early in onCreate, before the layout is inflated, so the TTI measurement covers layout
     * and fragment setup.
     */
    private fun initTtiLogger() {
        L.debug("ProductListReactNativeActivity","initTtiLogger")
        ttiLogger = plpLogger.latencyTracker.tTILogger
        ttiLogger?.start()
    }

    private fun observeViewModel() {
        // Subscribes to add-to-cart results before the LiveData observers are attached. Both
        // observers are tied to this activity's lifecycle.
        viewModelLazy.subscribeAddToCartResult()
        viewModelLazy.addToCartLiveData.observe(this) { handleViewState(it) }
        viewModelLazy.landingResponseLiveData.observe(this) { handleLandingResponse(it) }
    }

    /**
     * RESULT_CANCELED reports false. RESULT_OK with a missing intent or "data" extra returns
     * without reporting, and any other result code is ignored. For example, {"isAccepted":true}
     * reports true, while a JSON object without isAccepted reports nothing.
     */
    private fun handlePopupShareResult(
            resultCode: Int,
            data: Intent?
    ) {
        if (resultCode == Activity.RESULT_CANCELED) {
            viewModelLazy.onPopupWebViewShareWithOptionResult(false)
        } else if (resultCode == Activity.RESULT_OK) {
            data ?: return
            data.getStringExtra("data") ?: return

            try {
                // asJsonObject throws when the payload is not a JSON object; the catch below turns
                // that, and any parse error, into false.
                val dataJson: JsonObject? = JsonParser().parse(data.getStringExtra("data")).asJsonObject

                if (dataJson != null && dataJson.has("isAccepted")) {
                    val isAccepted: Boolean = dataJson["isAccepted"].asBoolean

                    viewModelLazy.onPopupWebViewShareWithOptionResult(isAccepted)
                }
            } catch (e: Exception) {
                viewModelLazy.onPopupWebViewShareWithOptionResult(false)
            }
        }
    }

    /**
     * May be called from the React Native side off the main thread, so handling is posted to the
     * UI queue. The try covers an unset binding.
     */
    override fun onTTIEvent(eventName: String?, data: String?) {
        try {
            binding.drawerLayout
                .post { handleTtiEvent(data, eventName) }
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Arguments are passed by position to openProductDetailInternal, whose parameter order differs
     * from this method's (itemId follows sourceType there), so keep the two aligned when editing
     * either.
     */
    override fun openProductDetail(
            productId: String,
            itemId: String?,
            fromPage: String?,
            sourceType: String?,
            subSourceType: String?,
            campaignId: String?,
            categoryId: String?
    ) {
        try {
            binding.drawerLayout.post {
                openProductDetailInternal(
                        productId,
                        fromPage,
                        sourceType,
                        itemId,
                        subSourceType,
                        campaignId,
                        categoryId
                )
            }
        } catch (e: Throwable) {
            L.error("TAG", "openProductDetail fail: " + Log.getStackTraceString(e))
        }
    }

    private fun openProductDetailInternal(
            productId: String,
            fromPage: String?,
            sourceType: String?,
            itemId: String?,
            subSourceType: String?,
            campaignId: String?,
            categoryId: String?
    ) {
        // Any failure while building or starting the detail intent is swallowed.
        try {
            sdpRemoteIntentBuilder.get()
                .from(productId, fromPage)
                .setSourceType(sourceType)
                .setItemId(itemId)
                .setSubSourceType(subSourceType)
                .setCampaignId(campaignId)
                .setCategoryId(categoryId)
                .start(this)
        } catch (ignored: Throwable) {
        }
    }

    /**
     * Converts the untyped map into typed LegoPieceVO entries by serializing it to JSON and
     * reading it back with a TypeToken. override is true for every method other than "add",
     * including null.
     */
    override fun setSduiLayoutMap(
            map: Map<*, *>,
            method: String?
    ) {
        val token: TypeToken<Map<String, LegoPieceVO<*>>?> =
                object : TypeToken<Map<String, LegoPieceVO<*>>?>() {}
        val sduiLayoutMap: Map<String, LegoPieceVO<*>> =
                gsonLazy.fromJson(gsonLazy.toJson(map), token.type)

        novaUpdateLayoutMapConfigurationStoreUseCase(
            layoutMap = sduiLayoutMap,
            override = method != "add"
        )
    }

    override fun onResume() {
        // Logs a page view on every resume, including the first one after onCreate.
        super.onResume()
        viewModelLazy.logPageView()
    }

    override fun addListener(listener: RNProductListListener) {
        listeners.add(listener)
    }

    override fun removeListener(listener: RNProductListListener) {
        listeners.remove(listener)
    }

    override fun hasData(): Boolean = landingData != null

    override fun getData(): Any? = landingData

    /**
     * Null or negative totals are dropped; for example, 0 is posted to the filter controller,
     * while -1 is ignored.
     */
    override fun updateTotalCount(totalCount: Int?) {
        if (totalCount != null && totalCount >= 0) {
            binding.drawerLayout.post { updateTotalCountInternal(totalCount) }
        }
    }

    private fun updateTotalCountInternal(totalCount: Int) {
        filterViewController.updateFilterWithTotalCount(totalCount)
    }

    /**
     * The query and the summary location are both derived from the cached filterData's groups, or
     * from null when no filter has been loaded. refetch is true for every reset type except NONE,
     * and each listener receives the same three values.
     */
    override fun requestSearch(
            gpKey: FilterGroup?,
            filter: Filter?,
            filterResetType: FilterResetType,
            isGPReset: Boolean,
            customSearchRequestUrl: String?
    ) {
        val filterQueryParams =
            ProductFilterUtil.getFilterQuery(null, filterData?.getFilterGroupList())
        val refetch = filterResetType != FilterResetType.NONE
        val location = ProductFilterUtil.getFilterSummary(filterData?.getFilterGroupList())

        L.debug(TAG, "requestSearch, filter: $filterQueryParams, refetch: $refetch")
        listeners.forEach { listener ->
            listener.onFilterUpdated(
                    filterQueryParams,
                    refetch,
                    location
            )
        }
    }

    private fun openFilterDrawerInternal(gpKey: String?, filterKey: String?) {
        // Opens the drawer on the requested group and filter first, then logs the filter button
        // click.
        filterViewController.openFilterDrawer(FilterGroup(gpKey), filterKey)
        filterViewController.logFilterButtonClick()
    }

    override fun openFilterPanel(gpKey: String?, filterKey: String?) {
        binding.drawerLayout
            .post { openFilterDrawerInternal(gpKey, filterKey) }
    }

    override fun openShareDialog(payload: String?) {
        viewModelLazy.openShareDialog(payload)
    }

    /**
     * Reuses one ShareController, resetting it for each share. Any dialog that is already showing
     * is dismissed before the new one is created, so at most one is open.
     */
    override fun showShareDialog(shareVO: ShareVO) {
        shareController = (shareController ?: ShareController(this))
            .also {
                it.reset()
                it.setShareVO(shareVO)
            }

        shareDialog?.dismiss()
        shareDialog = DetailShareDialog(this, R.style.BottomSheetDialog)
            .also {
                it.setShareController(shareController)
                it.setNoticeMessage(shareVO.noticeMessage)
                it.setOptions(shareVO.options)
                it.show()
            }
    }

    override fun getCartSessionId(): String? = viewModelLazy.getSid()

    public  override fun updateCartCount(count: Long) {
        // Delegates to the observer, passing this activity as the context for the badge update.
        cartCountObserver.updateCartCount(this, count)
    }

    override fun backToFirstCategoryTab() {
    }

    override fun hideProgressbar() {
    }

    override fun notifyFilterUIChanged() {
    }

    override fun requestAsyncFilterGroup(
            asyncGroups: List<String>,
            interceptor: Interceptor?
    ) {
    }

    override fun changeViewType(type: CommonViewType) {
    }

    /**
     * Branches are checked in order. When all filters are collapsed, the cached filterData is
     * reapplied, or the call returns if none exists yet. Otherwise, a non-empty filterJson with a
     * non-null ratingCount is parsed on the calling thread and applied on the main thread. Any
     * other combination does nothing.
     */
    override fun onFilterLoaded(
            filterJson: String?,
            ratingCount: Int?,
            allFilterCollapsed: Boolean
    ) {
        when {
            allFilterCollapsed -> {
                val filterData = this.filterData ?: return
                // A missing cached shortcut bar list is passed as an empty list.
                val shortcutBarVOList = this.shortcutBarList ?: emptyList()
                binding.drawerLayout.post {
                    applyFilterToViewModel(
                        shortcutBarList = shortcutBarVOList,
                        filterData = filterData,
                        ratingCount = ratingCount
                    )
                }
            }

            filterJson.isNullOrEmpty().not() && ratingCount != null -> {
                // Gson throws on malformed filterJson here, on the calling thread and before
                // anything is posted.
                val searchFilter = ProductFilterExtractor(commonGsonProvider)
                    .gson
                    .fromJson(filterJson, JsonOnlySearchFilter::class.java)

                binding.drawerLayout.post { applySearchFilterResponse(searchFilter, ratingCount) }
            }
        }
    }

    override fun reloadFilter() {
    }

    override fun showAddCartErrorMessage(
            messageType: AddToCartOnProductListUseCase.Result.SnackBarMessageType,
            message: String?,
            hasMove: Boolean,
            iconResType: AddToCartOnProductListUseCase.Result.IconResType
    ) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The native library must load before anything else. When it fails, the activity finishes
        // and returns before binding, observers or the fragment exist.
        try {
            SoLoader.loadLibrary("reactnativejni_common")
        } catch (e: Throwable) {
            finish()
            return
        }

        viewModelLazy.initLogger()
        initTtiLogger()

        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.ENTER_LEFT_SWIPE)

        // Inflation happens after the transition is applied and before anything that touches
        // binding in the steps below.
        binding = ActivityProductListReactNativeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupTabMenu()
        observeViewModel()

        router.bind(this)
        setupDrawer()
        setupFilterDrawer()

        viewModelLazy.loadLandingPage()

        // On recreation the fragment manager restores the existing fragment, so it is added only
        // on a fresh start to avoid a duplicate.
        if (savedInstanceState == null) {
            val reactNativeFragment = ProductListReactNativeFragment.createInstance()
            supportFragmentManager.beginTransaction()
                .add(R.id.container_fragment, reactNativeFragment)
                .commit()
        }

        // Marked last, after every setup step in onCreate has run.
        ttiLogger?.markCreated()
    }

    /**
     * Back logs a page interaction with clickArea "backKey". Back or clear closes an open END
     * drawer and consumes the key; otherwise the default handling runs.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            logPageInteraction("backKey")
        }

        return if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_CLEAR) {
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                binding.drawerLayout.closeDrawer(GravityCompat.END)
                true
            } else {
                super.onKeyDown(keyCode, event)
            }
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
        caller: ComponentCaller
    ) {
        super.onActivityResult(requestCode, resultCode, data, caller)

        when (requestCode) {
            // Result of the share-with-option popup web view
            562 -> handlePopupShareResult(resultCode, data)
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        try {
            // Drops pending runnables on the drawer layout's handler so that posted React Native
            // callbacks do not run after destruction. The try covers an unset binding, and a
            // detached view yields a null handler.
            binding.drawerLayout.handler?.removeCallbacksAndMessages(null)
        } catch (ignored: Throwable) {
        }
    }

    override fun onStop() {
        super.onStop()

        // Pauses and then stops the TTI logger, ending the measurement when the screen leaves
        // view.
        ttiLogger?.pause()
        ttiLogger?.stop()
    }

    /**
     * Activity.onTouchEvent receives only touches that no view consumed, so touches handled by the
     * React Native views do not flip touched here.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (touched.not()) {
            touched = true
            ttiLogger?.setInterruptType(0)
        }

        return super.onTouchEvent(event)
    }

    override fun finish() {
        super.finish()
        // Applied after super.finish so the exit swipe replaces the default close animation.
        ActivityUtil.applyPendingTransition(this, ActivityUtil.PendingTransition.EXIT_RIGHT_SWIPE)
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Every ACTION_DOWN attempts a page_interact log without a click area; logPageInteraction
        // enforces the per-page cap.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            logPageInteraction(null)
        }

        return super.dispatchTouchEvent(ev)
    }

    private data class ImageProfile(
            val url: String?,
            val startTime: Long?,
            val endTime: Long?
    )

    private fun applyFilterToViewModel(
            shortcutBarList: List<FilterShortcutBar>,
            filterData: FilterData,
            ratingCount: Int?
    ) {
        /**
         * A null ratingCount from onFilterLoaded is sent as 0.
         */
        viewModelLazy.updateFilterData(
            filterGroupList = null,
            shortcutBarList = shortcutBarList,
            filterData = filterData,
            ratingCount = ratingCount ?: 0
        )
    }

    private fun applySearchFilterResponse(
            searchFilter: JsonOnlySearchFilter,
            ratingCount: Int
    ) {
        // When rdata is not an OnlySearchFilterVO, or it carries no newFilters, neither the cache
        // nor the view model changes.
        val searchFilterVO: SearchFilterVO? =
            (searchFilter.rdata as? OnlySearchFilterVO)?.newFilters

        searchFilterVO?.let {
            filterData = FilterUtils
                .createFilterData(it.filterList)
                .apply {
                    // Falls back to GROUP_EXPANDABLE when the response gives no drawer view type.
                    filterDrawerViewType =
                        searchFilterVO.filterDrawerViewType ?: FilterDrawerViewType.GROUP_EXPANDABLE
                }
            shortcutBarList = it.shortcutBarList

            viewModelLazy.updateFilterData(
                filterGroupList = null,
                shortcutBarList = it.shortcutBarList,
                filterData = filterData!!,
                ratingCount = ratingCount
            )
        }
    }

    /**
     * Parses the JSON payload, stamps it with elapsed realtime, and dispatches by event name.
     * Unknown names are ignored, and any exception is swallowed.
     */
    private fun handleTtiEvent(data: String?, eventName: String?) {
        try {
            val eventData: RNTtiEventData? =
                if (data != null) gsonLazy.fromJson(data, RNTtiEventData::class.java) else null

            // Convert the event's wall-clock time into elapsed realtime
            eventData?.let {
                val eventTime = it.eventTime
                // Moves the wall-clock event time onto the elapsed-realtime clock by subtracting
                // the current wall time and adding the current elapsed time. For example, with an
                // eventTime of 4,999,000, a current wall time of 5,000,000 and a current elapsed
                // time of 80,000, the result is 79,000. A null or 0 eventTime uses the current
                // elapsed time.
                it.elapsedRealtime = if (eventTime != null && eventTime != 0L) {
                    eventTime - System.currentTimeMillis() + SystemClockProvider.elapsedRealtime()
                } else {
                    SystemClockProvider.elapsedRealtime()
                }
            }

            L.debug("ProductListReactNativeActivity","onTTIEvent: $eventName, $eventData")

            // An event is matched by its enum value string, not by its enum name.
            val type: RNTtiEventType? = RNTtiEventType.entries
                .find { e -> e.value == eventName }

            when (type) {
                RNTtiEventType.IMAGE_LOAD_START -> onImageLoadStart(eventData)
                RNTtiEventType.IMAGE_LOAD_END -> onImageLoadEnd(eventData)
                RNTtiEventType.TTI_END -> pauseTti()
                RNTtiEventType.BINDING_START -> bindingStartTime = eventData?.elapsedRealtime ?: 0L
                // Records binding time on the first API profile only. If no start event was seen,
                // the start passed is 0.
                RNTtiEventType.BINDING_END ->
                    ttiLogger
                        ?.apiProfiles
                        ?.firstOrNull()
                        ?.setBindingTime(bindingStartTime, eventData?.elapsedRealtime ?: 0L)

                else -> {}
            }
        } catch (ignored: Throwable) {
        }
    }

    private fun pauseTti() {
        ttiLogger?.pause()
    }

    private fun onImageLoadEnd(eventData: RNTtiEventData?) {
        eventData ?: return
        // Only an image whose URL had a recorded load start gets a load time; an end event without
        // a URL or without a start is ignored.
        val image: Profile.Image = eventData.imageUrl?.let { imageProfiles[it] } ?: return

        ttiLogger
            ?.let { logger ->
                image.setLoadTime(image.startTime, eventData.elapsedRealtime)
                logger.addImageProfile(image)
            }
    }

    private fun onImageLoadStart(eventData: RNTtiEventData?) {
        // Until the first unconsumed touch, each image load start pauses the logger and sets
        // interrupt type 3, even when the event carries no URL.
        if (touched.not()) {
            ttiLogger?.let { logger ->
                logger.pause()
                logger.setInterruptType(3)
            }
        }

        eventData ?: return

        val url: String = eventData.imageUrl ?: return
        // Only the first load start for a URL is kept, so a repeat start does not move its start
        // time.
        if (imageProfiles.containsKey(url).not()) {
            val image = Profile.Image()
            image.startTime = eventData.elapsedRealtime
            image.setUrl(url)

            imageProfiles[url] = image
        }
    }

    private fun logPageInteraction(clickArea: String?) {
        // Page interactions are counted per page view id. A blank id returns early, and so does a
        // count that has already reached 3; for example, the fourth ACTION_DOWN in the same page
        // view sends nothing.
        val pvid = ImplicitLoggingUtil.getPageViewId(this)
        val interactionCount = interactionCounts[pvid]

        if (pvid.isNullOrBlank() || (interactionCount != null && interactionCount >= 3)) {
            return
        }

        val pageInteraction =
                PageInteraction.Builder("plp", "plp", "page_interact").build()
        // clickArea is added only when it is non-empty; taps pass null and the back key passes
        // "backKey".
        clickArea?.takeIf { it.isNotEmpty() }?.let { pageInteraction.getExtra().put("clickArea", it) }
        pageInteraction.getExtra().put("pvid", pvid)

        FluentLogger.getInstance().log(pageInteraction).send()

        // Incremented only after a send, so the stored count goes 1, 2, 3 for each page view.
        interactionCounts[pvid] = if (interactionCount != null) interactionCount + 1 else 1
    }

    private fun createViewModelFactory(): ViewModelProvider.Factory {
        // Hands the assisted factory and this activity to the view-model factory used by
        // viewModels.
        return ProductListReactNativeActivityViewModelFactory(
            activity = this,
            viewModelFactory = assistedFactory
        )
    }

    private fun provideGson(): Gson = commonGsonProvider.getDefaultGson()
}
