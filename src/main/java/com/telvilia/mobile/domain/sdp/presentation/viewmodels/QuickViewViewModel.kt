/*
 * Drives a quick-view product screen by loading a ProductDetail into entities held in the shared
 * model, publishing them and the option, web view and bottom button state derived from them
 * through LiveData, and handling cart, direct purchase and interstitial requests. loadData is the
 * entry point: it either emits a fallback when no option-table view type was rendered, or logs the
 * page view and asks the view to scroll to a section. Option or tab changes fetch a new
 * ProductDetail, may follow a reloadAfterAction link to fetch again, and then scroll.
 * updateWidgets always ends in refreshAll, which publishes the scrolling entities before it
 * recomputes the derived state. Add-to-cart results are stored in model fields that the getters at
 * the end of the class read back.
 */
package com.telvilia.mobile.domain.sdp.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import autodispose2.AutoDispose
import com.telvilia.mobile.common.domain.purchase.DirectPurchaseUseCase
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.landing.scheme.getQueryParam
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper
import com.telvilia.mobile.domain.cart.common.dto.CartResponseDTO
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingInfo
import com.telvilia.mobile.domain.cart.common.service.ICartService
import com.telvilia.mobile.domain.plp.common.util.hasItems
import com.telvilia.mobile.domain.sdp.domain.GetProductDetailUseCase
import com.telvilia.mobile.domain.sdp.dto.BaseEntity
import com.telvilia.mobile.domain.sdp.dto.BottomButtonItemDTO
import com.telvilia.mobile.domain.sdp.dto.OptionItemInfo
import com.telvilia.mobile.domain.sdp.dto.OptionListItemDTO
import com.telvilia.mobile.domain.sdp.dto.WebViewItemDTO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.EventInfo
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.QuickViewFallbackVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ScrollSectionVO
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetCartInterstitialUseCase
import com.telvilia.mobile.domain.sdp.presentation.model.ProductDetailSharedViewModel
import com.telvilia.mobile.domain.sdp.presentation.model.QuickViewLogger
import com.telvilia.mobile.domain.sdp.presentation.model.QuickViewModel
import com.telvilia.mobile.domain.sdp.presentation.view.util.QuickViewStringResourceProvider
import com.telvilia.mobile.domain.sdp.presentation.viewstate.AddCartViewState
import com.telvilia.mobile.domain.sdp.presentation.viewstate.QuickViewSnackBarViewState
import com.telvilia.mobile.domain.sdp.util.SingleLiveEvent
import com.telvilia.mobile.domain.sdp.util.clearValue
import com.telvilia.mobile.domain.sdp.util.setValueFrom
import io.reactivex.rxjava3.disposables.Disposable

/**
 * isAddToCartFlow picks the snackbar style after adding to the cart: true shows a message with a
 * go-to-cart action, and false or null shows a plain message.
 */
class QuickViewViewModel(
    pageName: String,
    private val productDetail: ProductDetail?, //viewModel을 생성할 때 넘어온 param
    model: ProductDetailSharedViewModel?,
    private val stringResourceProvider: QuickViewStringResourceProvider?,
    private val logger: QuickViewLogger?,
    crashlyticsWrapper: CrashlyticsWrapper,
    private val cartService: ICartService,
    private val isAddToCartFlow: Boolean?,
    private val directPurchaseUseCase: DirectPurchaseUseCase,
    private val getInterstitialUseCase: GetCartInterstitialUseCase,
    private val getProductDetailUseCase: GetProductDetailUseCase,
    private val linkParser: LinkParser,
) : ProductDetailBaseViewModel<QuickViewModel>(
    pageName,
    model,
    crashlyticsWrapper
) {
    /**
     * Kept so that onCleared can dispose it, because addToCart subscribes without the AutoDispose
     * scope that the other requests use.
     */
    private var cartDisposable: Disposable? = null

    private val resetEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    val resetEventLive: LiveData<Any?> = resetEvent

    private val loadingState: MutableLiveData<Boolean> = MutableLiveData()
    val loadingStateLive: LiveData<Boolean> = loadingState

    private val snackBarMessage: SingleLiveEvent<String?> = SingleLiveEvent()
    val showSnackBar: LiveData<String?> = snackBarMessage

    private val errorEvent: SingleLiveEvent<Any?> = SingleLiveEvent()
    val errorEventLive: LiveData<Any?> = errorEvent

    private val snackBarViewStateEvent: SingleLiveEvent<QuickViewSnackBarViewState> = SingleLiveEvent()
    val snackBarViewStateLive: SingleLiveEvent<QuickViewSnackBarViewState> = snackBarViewStateEvent

    private val addCartViewStateEvent: SingleLiveEvent<AddCartViewState> = SingleLiveEvent()
    val addCartViewStateLive: SingleLiveEvent<AddCartViewState> = addCartViewStateEvent

    private val bottomButtonEvent: SingleLiveEvent<BottomButtonItemDTO?> = SingleLiveEvent()
    val bottomButtonLive: LiveData<BottomButtonItemDTO?> = bottomButtonEvent

    private val webViewEvent: SingleLiveEvent<WebViewItemDTO?> = SingleLiveEvent()
    val webViewLive: LiveData<WebViewItemDTO?> = webViewEvent

    private val directPurchaseResultEvent: SingleLiveEvent<DirectPurchaseUseCase.Result> = SingleLiveEvent()
    val directPurchaseResultLive: LiveData<DirectPurchaseUseCase.Result> = directPurchaseResultEvent

    private val interstitialEvent: SingleLiveEvent<InterstitialLandingInfo> = SingleLiveEvent()
    val interstitialLive: LiveData<InterstitialLandingInfo> = interstitialEvent

    private val scrollSectionEvent: SingleLiveEvent<ScrollSectionVO> = SingleLiveEvent()
    val scrollSectionLive: LiveData<ScrollSectionVO> = scrollSectionEvent

    private val fallbackEvent: SingleLiveEvent<QuickViewFallbackVO?> = SingleLiveEvent()
    val fallbackLive: LiveData<QuickViewFallbackVO?> = fallbackEvent

    private val optionListState: MutableLiveData<OptionListItemDTO> = MutableLiveData()
    val optionListLive: LiveData<OptionListItemDTO> = optionListState

    private val optionTitleVisibleState: MutableLiveData<Boolean> = MutableLiveData()
    val optionTitleVisibleLive: LiveData<Boolean> = optionTitleVisibleState

    private val optionSelectedEvent: SingleLiveEvent<Int> = SingleLiveEvent()
    val optionSelectedLive: LiveData<Int> = optionSelectedEvent

    /**
     * Read only by shouldShowFallback, which checks each type against the entities' view types.
     */
    companion object {
        // view types whose presence means the option table was rendered
        private val optionTableViewTypes = arrayOf(
            "PRODUCT_DETAIL_TOGGLE_HEADER",
            "PRODUCT_DETAIL_OPTION_TAB_SELECTOR",
            "PRODUCT_OPTION_TABLE_LIST_VIEW",
            "PRODUCT_DETAIL_LANDING_OPTION_LIST",
        )
    }

    override fun onCleared() {
        super.onCleared()
        // Stops a pending add-to-cart callback from writing into the model after the ViewModel is
        // gone.
        disposeQuietly(cartDisposable)
    }

    override fun createModel(): QuickViewModel {
        return QuickViewModel(sharedViewModel)
    }

    /**
     * Entities are cleared first so that the fallback check and the section lookups below only see
     * entities from this productDetail.
     */
    override fun loadData() {
        baseModel.clearEntities()
        productDetail?.apply(::applyProductDetail)

        // The fallback check needs the entities that applyProductDetail has just built, so it must
        // run after that call.
        if (shouldShowFallback(productDetail)) {
            fallbackEvent.value = productDetail?.properties?.quickViewFallback
        } else {
            // Here success only means a ProductDetail was passed in, so a null productDetail logs
            // a failed page view.
            logPageView(productDetail != null)

            val scrollSection = sharedViewModel?.dataStore?.property?.scrollSection
            if (scrollSection != null) {
                showScrollSection(scrollSection)
            } else {
                // With no explicit scroll section, the view scrolls to the option table after 300
                // ms, and does nothing if that section is absent.
                scrollToOptionTable(300L)
            }
        }
    }

    /**
     * True only when a fallback is configured and none of the four option-table view types appears
     * among the scrolling entities. If even one of them is present, the normal page is shown.
     */
    fun shouldShowFallback(productDetail: ProductDetail?): Boolean {
        return productDetail?.properties?.quickViewFallback != null &&
                optionTableViewTypes.all { findViewTypeIndex(it) == -1 }
    }

    /**
     * Linear scan that returns the index of the first scrolling entity with this view type, or -1.
     * Entities that are not BaseEntity never match.
     */
    private fun findViewTypeIndex(viewType: String): Int {
        model.scrollingEntities.forEachIndexed { index, entity ->
            if ((entity as? BaseEntity)?.entity?.viewType == viewType) {
                return index
            }
        }
        return -1
    }

    private fun logPageView(success: Boolean) {
        // No log is sent when the page session carries no logging data.
        val logging = sharedViewModel?.dataStore?.property?.pageSession?.logging
        if (logging != null) {
            logger?.sendPageViewLog(logging, success)
        }
    }

    override fun updateWidgets(widgetList: List<CommonListEntity>) {
        baseModel.setEntities(widgetList)
        refreshAll()
    }

    /**
     * An empty list or one equal to allEntities is ignored, which avoids resetting entities and
     * re-emitting every state for no change.
     */
    fun updateWidgetList(widgetList: List<CommonListEntity>) {
        if (widgetList.isNotEmpty() && widgetList != baseModel.allEntities) {
            updateWidgets(widgetList)
        }
    }

    /**
     * Publishes the list before updateStates so that option, web view and bottom button events
     * refer to entities the view already holds.
     */
    fun refreshAll() {
        scrollingEntitiesLiveData.value = baseModel.scrollingEntities
        updateStates()
    }

    fun addToCart(info: EventInfo?) {
        // ignore while a previous add-to-cart request is in flight
        if (baseModel.isThumbnailLoaded) {
            return
        }

        baseModel.isThumbnailLoaded = true

        if (info != null) {
            // 카트 추가 api 콜s
            val itemDetail = sharedViewModel?.dataStore?.property?.itemDetail
            // The product id serves both as the cart call's first argument and inside the request
            // params, and the two validations ask the service to check stock and the per-person
            // limit.
            cartDisposable = cartService.addCartItem(
                itemDetail?.productId.toString(),
                cartService.initRequestParams(
                    itemDetail?.productId.toString(),
                    itemDetail?.vendorItemId.toString(),
                    "quick_view",
                    validations = listOf(
                        ICartService.CartValidation.OOS,
                        ICartService.CartValidation.MAXIMUM_BUY_FOR_PERSON
                    )
                )
            ).subscribe({ response ->
                handleAddCartResult(response)
                // The flag is cleared after handleAddCartResult, so a second tap made while the
                // result is being handled is still ignored.
                baseModel.isThumbnailLoaded = false
            }, {
                // Any failure of the add-to-cart call shows the generic temporary-error snackbar.
                postTempError()
                baseModel.isThumbnailLoaded = false
            })
        }
    }

    private fun postTempError() {
        snackBarMessage.setValueFrom(stringResourceProvider?.snackBarMessageTempError)
    }

    fun logGotoCartAction() {
        // Sets isWowDisplayed, which getSelectable later returns.
        baseModel.isWowDisplayed = true
        // sourceType comes from the landing parameters, and a missing key sends null to the
        // logger.
        val sourceType = sharedViewModel?.dataStore?.landingParam?.params?.get("sourceType") as String?
        logger?.sendGotoCartActionLog(sourceType)
    }

    fun logProcessEvent(loggingMap: LoggingVO?) {
        logger?.sendProcessEventDispatcherLogging(loggingMap)
    }

    fun logImpressionByPass(logging: LoggingVO) {
        val sourceType = sharedViewModel?.dataStore?.landingParam?.params?.get("sourceType") as String?
        logger?.sendImpressionLoggingByPass(logging, sourceType)
    }

    private fun handleAddCartResult(cartResponse: CartResponseDTO) {
        // The cart result is kept in model fields with unrelated names: cartItemId in productId,
        // quantity in reviewCount, and per-person maximum in ratingCount. getModelProductId,
        // getCartItemQuantity and getMaximumBuyForPerson read them back.
        model.productId = cartResponse.cartItemId
        model.reviewCount = cartResponse.cartItemQuantity
        model.ratingCount = cartResponse.maximumBuyForPerson

        // The add-cart state is emitted before the snackbar, with the cart item id just stored.
        addCartViewStateEvent.value = AddCartViewState(model.productId)

        if (isAddToCartFlow == true) {
            // A null maximumBuyForPerson is passed as 0. For example, quantity 3 with maximum 0
            // matches no earlier branch and ends with the additional-added message.
            snackBarViewStateEvent.setValueFrom(
                QuickViewSnackBarViewState(
                    message = this.getAddToCartMessage(cartResponse.cartItemQuantity, cartResponse.maximumBuyForPerson ?: 0),
                    actionMessage = stringResourceProvider?.goToCartActionString,
                )
            )
        } else {
            snackBarMessage.setValueFrom(
                this.getAddToCartMessage(cartResponse.cartItemQuantity, cartResponse.maximumBuyForPerson ?: 0)
            )
        }
    }

    fun requestDirectPurchase(url: String?, args: Map<String, Any?>?) {
        val param = DirectPurchaseUseCase.Params(
            url,
            args
        )

        val observable = directPurchaseUseCase.invoke(param)

        // Bound to scopeProvider, so the subscription is disposed with that scope and needs no
        // manual handling.
        observable.to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe({ result: DirectPurchaseUseCase.Result ->

                when (result) {
                    is DirectPurchaseUseCase.Result.Error -> errorEvent.setValueFrom(result.snackBarVO)
                    is DirectPurchaseUseCase.Result.DoNothing -> snackBarMessage.setValueFrom(stringResourceProvider?.snackBarMessageTempError)
                    else -> directPurchaseResultEvent.value = result
                }
            }, {
                snackBarMessage.setValueFrom(stringResourceProvider?.snackBarMessageTempError)
            })
    }

    private fun getAddToCartMessage(cartItemQuantity: Int?, maximumBuyForPerson: Int?): String? {

        // Branch order matters. A null or zero quantity is checked first, then quantities above
        // 99, then 1, then reaching the maximum. For example, quantity 120 with maximum 120 gets
        // the hundred-limit message, quantity 5 with maximum 5 gets the maximum message filled
        // with "5", and quantity 2 with maximum 5 gets the additional-added message.
        val addToCartSnackBarMessage: String? = when {
            cartItemQuantity == null || maximumBuyForPerson == null || cartItemQuantity == 0 -> stringResourceProvider?.addToCartSnackBarMessageOOSError
            cartItemQuantity > 99 -> stringResourceProvider?.addToCartSnackBarMessageLimitOfHundred
            cartItemQuantity == 1 -> stringResourceProvider?.addToCartSnackBarMessageFirstTime
            cartItemQuantity == maximumBuyForPerson -> stringResourceProvider?.getAddToCartSnackBarMessageLimitOfMaximum(maximumBuyForPerson.toString())
            else -> stringResourceProvider?.addToCartSnackBarMessageAdditionalAdded
        }

        return addToCartSnackBarMessage
    }

    fun openInterstitial(info: EventInfo?) {
        // A null event does nothing.
        info ?: return
        // The link parser pulls the "url" value out of each scheme link, and checkoutUrl is used
        // only when that parameter is a String.
        val url = linkParser.getValueFromScheme(info.url, "url")
        val payload = info.params?.get("payload")
        val checkoutUrl = linkParser.getValueFromScheme(info.params?.get("checkoutUrl") as? String, "url")

        val observable = getInterstitialUseCase.invoke(
            url,
            payload,
            checkoutUrl
        )

        observable.to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe({
                // Success hands the landing info to the view. Failure shows the generic
                // temporary-error snackbar.
                interstitialEvent.setValueFrom(it)
            }, {
                snackBarMessage.setValueFrom(stringResourceProvider?.snackBarMessageTempError)
            })
    }

    fun changeOptionOrTabOnOptionTable(url: String) {
        // A URL with no host becomes an empty string passed to the use case.
        val productUrl = extractProductUrl(url)

        // doFinally hides the loading indicator on success, error and disposal alike, so a failed
        // request only ends the loading state.
        getProductDetailUseCase.invoke(productUrl ?: "", pageName = pageName)
            .doOnSubscribe { loadingState.value = true }
            .doFinally { hideLoading() }
            .to(AutoDispose.autoDisposable(scopeProvider))
            .subscribe({ result: ProductDetail ->
                applyProductDetail(result)

                // When the response carries a reloadAfterAction, its event link's decoded "url"
                // value is fetched through this same method. Each response can chain another load,
                // and scrolling waits until a response without one arrives.
                val reloadAfterAction = result.properties?.reloadAfterAction
                if (reloadAfterAction != null) {
                    val reloadUrl = UriProxy.decode2(getQueryParam(reloadAfterAction.event?.url, "url"))
                    changeOptionOrTabOnOptionTable(reloadUrl ?: "")
                } else {
                    val scrollSection = result.properties?.scrollSection
                    if (scrollSection != null) {
                        showScrollSection(scrollSection)
                    } else {
                        // The fallback scroll uses 80 ms here, against 300 ms on first load.
                        scrollToOptionTable(80L)
                    }
                }
            }, { })
    }

    /**
     * If the current item is not a BottomButtonItemDTO, null is emitted.
     */
    private fun markBottomButtonForMeasure() {
        baseModel.currentItem.let {
            val bottomButtonItem = if (it is BottomButtonItemDTO) it else null
            bottomButtonItem?.needToMeasure = true
            bottomButtonEvent.setValueFrom(bottomButtonItem)
        }
    }

    /**
     * Scrolls only when the option-table section exists among the scrolling entities.
     */
    fun scrollToOptionTable(delayMillis: Long) {
        val index = findSectionIndex("SECTION_QV_OPTION_TABLE_LIST")
        if (index != -1) {
            scrollSectionEvent.setValueFrom(ScrollSectionVO(index = index, delayMillis = delayMillis))
        }
    }

    /**
     * The section name from the server is resolved to a list index, and the VO is copied with that
     * index so its other fields, such as the delay, are kept. A null section searches for "" and
     * usually finds nothing.
     */
    private fun showScrollSection(scrollSection: ScrollSectionVO) {
        val index = findSectionIndex(scrollSection.section ?: "")
        if (index != -1) {
            scrollSectionEvent.setValueFrom(scrollSection.copy(index = index))
        }
    }

    /**
     * A link whose host is productDetail is unwrapped to its decoded "url" query value. Any other
     * host returns the input unchanged, and a blank or missing host returns null.
     */
    fun extractProductUrl(url: String): String? {
        val host = UriProxy.parse2(url).host
        return when {
            host.isNullOrBlank() -> null
            host == "productDetail" -> UriProxy.decode2(getQueryParam(url, "url"))
            else -> url
        }
    }

    /**
     * Returns the index of the first scrolling entity whose section matches, or -1.
     */
    private fun findSectionIndex(section: String): Int {
        model.scrollingEntities.forEachIndexed { index, entity ->
            if ((entity as? BaseEntity)?.section == section) {
                return index
            }
        }
        return -1
    }

    /**
     * Returns the index of the first selected option. A null list or a list with no selected
     * option gives -1.
     */
    private fun findSelectedOptionIndex(items: MutableList<OptionItemInfo?>?): Int {
        items?.forEachIndexed { index, option -> if (option?.selected == true) return index }
        return -1
    }

    private fun hideLoading() {
        loadingState.value = false
    }

    /**
     * Runs after every refreshAll, in this order: option list, then web view, then bottom button.
     */
    private fun updateStates() {
        updateOptionList()
        updateWebView()
        markBottomButtonForMeasure()
    }

    private fun updateOptionList() {
        val optionList = baseModel.optionListItem
        if (optionList != null) {
            optionListState.value = optionList
            // The title shows only when titleName has items. A null title hides it.
            optionTitleVisibleState.value = optionList.titleName?.hasItems() == true

            // The selected index is emitted only while model.isVisible is set. The flag is then
            // cleared, so later refreshes do not emit it again until it is set elsewhere.
            if (model.isVisible) {
                optionSelectedEvent.setValueFrom(findSelectedOptionIndex(optionList.items))
            }

            model.isVisible = false
        } else {
            // With no option list, only the title is hidden, and optionListState keeps its last
            // value.
            optionTitleVisibleState.value = false
        }
    }

    private fun updateWebView() {
        baseModel.webViewItem?.let {
            // resetEvent is cleared before the web view item is emitted. Nothing happens when
            // there is no web view item.
            resetEvent.clearValue()
            webViewEvent.setValueFrom(it)
        }
    }

    fun getSelectable(): Boolean {
        // Becomes true once logGotoCartAction has run.
        return baseModel.isWowDisplayed
    }

    fun getSoldOut(): Boolean {
        return baseModel.isOptionPickerShown
    }

    fun getCartItemQuantity(): Int? {
        // Holds the cart quantity that handleAddCartResult stored.
        return model.reviewCount
    }

    fun getMaximumBuyForPerson(): Int? {
        // Holds the per-person maximum that handleAddCartResult stored.
        return model.ratingCount
    }

    fun getVendorItemName(): String? {
        return baseModel.pageTitle
    }

    fun getProductId(): Long? {
        // Both ids are read live from the shared data store, not from the cart result.
        return sharedViewModel?.dataStore?.property?.itemDetail?.productId
    }

    fun getVendorItemId(): Long? {
        return sharedViewModel?.dataStore?.property?.itemDetail?.vendorItemId
    }

    fun getModelProductId(): Long? {
        // Holds the cart item id from the last successful add to cart, or null before one.
        return model.productId
    }
}
