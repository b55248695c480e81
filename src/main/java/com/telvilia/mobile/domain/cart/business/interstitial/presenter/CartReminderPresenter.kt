/*
 * Runs a cart reminder screen: it loads a recommendation feed, adds and removes recommended items
 * in the cart, keeps a total summary in step with each change, and ends in checkout or in hiding
 * the content. The feed arrives in onReminderLoaded, which stores endpoint URLs and list entities
 * in the shared model and then starts loadTotalSummaryWithBinding, whose result goes to
 * handleTotalSummary. Add and remove clicks go through the interactor, and its callbacks update
 * the model's selected items and call requestSummaryAndItems, which zips a summary request with an
 * optional added-items request. The calls share pageMode, the addRequestPending flag and the
 * widget positions taken from the feed. onReminderLoaded must run before any summary load, because
 * it fills the model fields that hold those request URLs.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presenter

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.LinkEntity
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.network.json.JsonResponse
import com.telvilia.mobile.domain.cart.CartSharedPref
import com.telvilia.mobile.domain.cart.business.interstitial.logging.CartReminderTracking
import com.telvilia.mobile.domain.cart.business.interstitial.logging.CartReminderTrackingImpl
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartFreshRecoVO
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialAddedItemsVO
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialGroupEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartInterstitialProductEntity
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartReminderAddCart
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartReminderCategoryLinkVO
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartReminderListModel
import com.telvilia.mobile.domain.cart.business.interstitial.model.CartReminderRemoveCart
import com.telvilia.mobile.domain.cart.business.interstitial.model.InterstitialPageMode
import com.telvilia.mobile.domain.cart.business.interstitial.model.interactor.CartReminderInteractor
import com.telvilia.mobile.domain.cart.business.interstitial.model.interactor.CartReminderLoggingInteractor
import com.telvilia.mobile.domain.cart.business.interstitial.model.livedata.FixedListLiveData
import com.telvilia.mobile.domain.cart.business.interstitial.model.livedata.SummaryWithInfo
import com.telvilia.mobile.domain.cart.business.interstitial.model.livedata.TotalSummaryData
import com.telvilia.mobile.domain.cart.business.interstitial.model.livedata.setFixedListValue
import com.telvilia.mobile.domain.cart.business.interstitial.model.livedata.setSummaryValue
import com.telvilia.mobile.domain.cart.business.interstitial.model.request.CartAddPayLoad
import com.telvilia.mobile.domain.cart.business.interstitial.model.request.CartInterstitialAddedItemsPayLoad
import com.telvilia.mobile.domain.cart.business.interstitial.model.request.CartRemovePayLoad
import com.telvilia.mobile.domain.cart.business.interstitial.model.response.CartInterstitialAddedItemsResp
import com.telvilia.mobile.domain.cart.business.interstitial.model.response.CartReminderAddCartResp
import com.telvilia.mobile.domain.cart.business.interstitial.model.toDisplayItem
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.attachCouponTip
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.collectCartItemIds
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.getFreshRecoEntityList
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.isTrackerItem
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.markBetterValueDeleted
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.preHandleEntityList
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.resetBetterValueSelection
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.toSpannedMessage
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.updateEntityList
import com.telvilia.mobile.domain.cart.business.interstitial.presenter.extension.updateTrackerState
import com.telvilia.mobile.domain.cart.business.interstitial.view.CartReminderActivityView
import com.telvilia.mobile.domain.cart.business.interstitial.view.TrackCardState
import com.telvilia.mobile.domain.cart.common.interstitial.CartInterstitialItemVO
import com.telvilia.mobile.domain.cart.common.interstitial.InterstitialLandingHelper
import com.telvilia.mobile.domain.cart.common.rx.RxEx
import com.telvilia.mobile.domain.cart.dto.CartSection
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.HeaderContent
import com.telvilia.mobile.domain.cart.dto.JsonTotalSummaryDTO
import com.telvilia.mobile.domain.cart.dto.ProductSection
import com.telvilia.mobile.domain.cart.model.interactor.CartLoggingInteractor
import com.telvilia.mobile.domain.cart.vo.RequestTotalSummaryFromCartReminderVO
import com.telvilia.mobile.domain.cart.vo.ValidateCartVO
import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler
import com.telvilia.mobile.foundation.mvp.MvpBasePresenterModel
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.network.core.error.HttpNetworkError

import io.reactivex.Observable
import io.reactivex.functions.Consumer

/**
 * Presenter for the reminder screen and callback target for both the interactor and the tracking
 * helper; the model it reads and writes comes from createModel through the MVP base class.
 */
class CartReminderPresenter(
        val interactor: CartReminderInteractor,
        private val cartReminderTracking: CartReminderTrackingImpl,
        private val horizontalWidgetImpressionHandler: HorizontalWidgetImpressionHandler,
        val loggingInteractor: CartLoggingInteractor,
        private val ttiLoggingInteractor: CartReminderLoggingInteractor
) : MvpBasePresenterModel<CartReminderActivityView, CartReminderListModel>(), CartReminderInteractor.Callback, CartReminderTracking.Callback {

    /**
     * Carries an extra request to be zipped with the summary request. loadTotalSummaryWithBinding
     * zips it only when both ob and clazz are set. The handler then receives the parsed response
     * found under clazz, the summary and the success flag, after handleTotalSummary has run. On a
     * stream error it receives (null, null, false).
     */
    class SummaryZipBinding<T : JsonResponse>(
        val ob: Observable<T>? = null,
        val clazz: Class<T>? = null,
        val handler: (T?, CartTotalSummary?, Boolean) -> Unit
    )

    /**
     * Set by requestSummaryAndItems before each summary reload. handleTotalSummary clears it only
     * in under-threshold direct-buy mode, where it also skips one progress header refresh; outside
     * that mode nothing here clears it.
     */
    private var addRequestPending: Boolean = false
    /**
     * Set only by onCheckoutFinished and read through isFatalError; nothing in this class resets
     * it.
     */
    private var fatalError: Boolean = false
    /**
     * Taken from the feed's pageType in onReminderLoaded, with NORMAL as the default. It controls
     * overwriteQuantity in add payloads and the result of isUnderThresholdDirectBuy.
     */
    var pageMode: InterstitialPageMode = InterstitialPageMode.NORMAL
        private set

    /**
     * Maps a group widget type to its index in the preprocessed entity list. When two groups share
     * a type, the later index overwrites the earlier one.
     */
    private val widgetPositions = HashMap<String, Int>()

    init {
        // Registering here routes entities seen by the tracking helper back to onEntityTracked.
        cartReminderTracking.setCallback(this)
    }

    val fixedListData: FixedListLiveData
        get() = model().fixedListData

    val isFatalError: Boolean
        get() = fatalError

    val totalSummaryData: TotalSummaryData
        get() = model().totalSummaryData

    override fun createModel(): CartReminderListModel {
        return CartReminderListModel().also { CartInterstitialDisplayItem.initModel(it) }
    }

    /**
     * Returns null when the loaded feed had no group with this widget type.
     */
    fun getWidgetPosition(widgetType: String): Int? = widgetPositions[widgetType]

    public override fun onEntityTracked(entity: CommonListEntity) {
        horizontalWidgetImpressionHandler.track(entity)
    }

    /**
     * Cancels pending work in all three interactors and clears queued widget impressions after the
     * base class has detached the view.
     */
    public override fun detachView() {
        super.detachView()
        horizontalWidgetImpressionHandler.clear()
        loggingInteractor.cancel()
        ttiLoggingInteractor.cancel()
        interactor.cancel()
    }

    val requireView: CartReminderActivityView
        get() = view()

    /**
     * Only LinkEntity is handled; any other entity, or null, is ignored. A null link gives null to
     * both the logger and the navigation call.
     */
    fun onLinkClicked(entity: CommonListEntity?) {
        if (entity is LinkEntity) {
            ComponentLogFacade.logClick(entity.link?.logging)
            view().moveToLink(entity.link?.requestUri)
        }
    }

    /**
     * Ignores entities that are not products. It logs the impression logging with the parent's
     * coupon tip attached, and logs even when that logging is null. Only loggable items then open
     * product detail, with "cart_reminder" as the fallback source name. The contribution passed
     * there comes from a second impressionLogging() call, not from the copy with the coupon tip.
     */
    fun logItemImpression(item: CommonListEntity, position: Int) {
        if (item !is CartInterstitialProductEntity) {
            return
        }
        val displayItem = CartInterstitialDisplayItem.of(item)
        var logging = displayItem.impressionLogging()
        if (logging != null) {
            logging = logging.attachCouponTip(item.parent?.couponTip, entity = null)
        }
        ComponentLogFacade.logClick(logging)
        if (!displayItem.isLoggable) {
            return
        }
        view().goToProductDetail(displayItem.productId().toString(), displayItem.vendorItemId().toString(), displayItem.image(), displayItem.sourceName() ?: "cart_reminder", displayItem.impressionLogging()?.contribution)
    }

    /**
     * Any code other than "RET0000" counts as handled: a non-empty message is shown and true is
     * returned. "RET0000" returns false. For example, a non-success code with an empty message
     * shows nothing but still returns true.
     */
    public override fun handleErrorCode(rCode: String, rMessage: String?): Boolean {
        if ("RET0000" != rCode) {
            if (!StringUtil.isEmpty(rMessage)) {
                view().showErrorMessage(rMessage)
            }
            return true
        }
        return false
    }

    fun onCategoryLinkClicked(entity: CommonListEntity?) {
        if (entity is CartReminderCategoryLinkVO) {
            // Only CartReminderCategoryLinkVO entities lead to a category search; all others are
            // ignored.
            view().moveToCategorySearch(entity.category, entity.keyword)
        }
    }

    fun notifyTtiLoggingFinished() {
        // Ends the latency tracking that handleTotalSummary starts through notifyTtiLogging.
        ttiLoggingInteractor.finishLatencyTracking()
    }

    /**
     * Makes the product's union entity visible again and refreshes the list; entities that are not
     * products are ignored.
     */
    public override fun onRemoveFinished(position: Int, item: CommonListEntity?) {
        if (item !is CartInterstitialProductEntity) {
            return
        }
        CartInterstitialDisplayItem.of(item)
                .unionEntity()
                ?.setHidden(false)
        view().onDataSetChanged()
    }

    public override fun onAddSuccess(position: Int, item: CommonListEntity, response: CartReminderAddCart?) {
        if (item !is CartInterstitialProductEntity) {
            return
        }
        // This is stored before the summary request, because loadTotalSummaryWithBinding builds
        // its checked ids from freshReco.selectedItems.
        model().freshReco?.selectedItems = response?.selectedItems
        requestSummaryAndItems(response?.selectedItems, item, true, response, null)
        val displayItem = CartInterstitialDisplayItem.of(item)
        // Saving the new cartItemId makes buildItemVo send it, rather than itemId, when this item
        // is later removed.
        displayItem.unionEntity()?.setCartItemId(response?.newItem?.cartItemId)
        displayItem.unionEntity()?.setHidden(false)
        // The better-value selection is reset with the new cart item id, before the list refresh
        // below.
        resetBetterValueSelection(item, response?.newItem?.cartItemId)
        ComponentLogFacade.logImpression(response?.addLog)
        view().onDataSetChanged()
    }

    /**
     * Hides the product's union entity. For code "RET31420" the message comes from rData's
     * addItemMessage turned into spanned text; for any other code it is rMessage.
     */
    public override fun onAddFailure(resp: CartReminderAddCartResp?, position: Int, item: CommonListEntity?) {
        if (item !is CartInterstitialProductEntity) {
            return
        }
        CartInterstitialDisplayItem.of(item)
                .unionEntity()
                ?.setHidden(true)
        if (resp?.getrCode() == "RET31420") {
            view().showErrorMessage(resp?.rData?.addItemMessage?.toSpannedMessage()?.toString())
        } else {
            view().showErrorMessage(resp?.getrMessage())
        }
        view().onDataSetChanged()
    }

    fun fetchRecoFeedData(url: String?) {
        // A null URL sends no request; a missing defaultText is sent as an empty string.
        if (url != null) {
            interactor.requestReminderList(url, model().defaultText ?: "", this)
        }
    }

    fun loadTotalSummaryDefault() {
        // With no binding only the summary is requested; JsonResponse here only satisfies the type
        // parameter.
        loadTotalSummaryWithBinding<JsonResponse>()
    }

    /**
     * When a feed is loaded and the response carries no selected items, the content is hidden and
     * nothing else runs. Otherwise the selected items are stored and the summary is reloaded as a
     * removal. The cart item id is cleared so a later add payload falls back to itemId, and the
     * union entity is hidden. If freshReco is null, the empty check is skipped entirely.
     */
    public override fun onRemoveFailure(position: Int, item: CommonListEntity, response: CartReminderRemoveCart?) {
        if (item !is CartInterstitialProductEntity) {
            return
        }
        model().freshReco?.let {
            val selectedItems = response?.selectedItems
            if (selectedItems.isNullOrEmpty()) {
                view().hideContent()
                return
            }
            it.selectedItems = selectedItems
        }
        requestSummaryAndItems(response?.selectedItems, item, false, null, response)
        val displayItem = item.toDisplayItem()
        displayItem.unionEntity()?.setCartItemId(null)
        displayItem.unionEntity()?.setHidden(true)
        // Only tracker items get marked as a deleted better-value item.
        if (item.isTrackerItem) {
            markBetterValueDeleted(item)
        }
        view().onDataSetChanged()
    }

    /**
     * The popup needs both rdata and its rdsPopup; if either is missing, the flow ends as a fatal
     * checkout finish.
     */
    public override fun onValidationBlocked(rdata: ValidateCartVO?) {
        val rdsPopup = rdata?.rdsPopup
        if (rdata != null && rdsPopup != null) {
            view().showValidatePopup(rdata, rdsPopup)
        } else {
            onCheckoutFinished(true)
        }
    }

    /**
     * Every request error closes the view; the error and its type are not inspected.
     */
    public override fun onRequestError(error: HttpNetworkError?, errorType: String?) {
        view().finishView()
    }

    fun onProductClick(entity: CartInterstitialProductEntity) {
        view().showProduct(entity)
        // Each product click sends a "click" log through the tracking helper, after the product is
        // shown.
        cartReminderTracking.sendLog("click", entity.loggingVO)
    }

    fun clearDisplayCache() {
        CartInterstitialDisplayItem.clearCache()
    }

    /**
     * The dialog is dismissed first in every case. On success, a selected count of 0 ends checkout
     * as non-fatal. A null result does not match 0, so it goes on into the model updates as null.
     */
    fun handleTotalSummary(result: CartTotalSummary?, success: Boolean) {
        view().dismiss()
        if (success) {
            if (result?.selectedItemCount == 0) {
                onCheckoutFinished(false)
                return
            }
            model().setTotalSummary(result)
            // Checked ids are set only once, while none are stored yet, but removed ids are
            // replaced on every summary.
            model().checkedIds ?: model().setCheckedIds(result?.selectedVendorItemIds)
            model().setRemovedIds(result?.selectedVendorItemIds)

            view().updateTotalSummary(result, model().freshReco?.animationEnable)

            // In direct-buy mode, a pending add uses up the flag and skips the header refresh this
            // one time.
            if (isUnderThresholdDirectBuy() && addRequestPending) {
                addRequestPending = false
            } else {
                // The header contents come from the ROCKET_FRESH product section;
                // showProgressContents applies them only when the model is expanded.
                val contents = (result?.sections?.get(CartSection.BundleType.ROCKET_FRESH.name) as ProductSection).sectionHeaderV2?.contents
                showProgressContents(contents, null)
            }

            setSummaryValue(
                    model().totalSummaryData,
                    SummaryWithInfo(result?.totalCalculation, model().bannerEntity))
            // Starts latency tracking after the first successful summary render;
            // notifyTtiLoggingFinished stops it.
            notifyTtiLogging()
        } else {
            // A failed summary goes through onRequestError, which closes the view.
            onRequestError(null, "request_total_summary_failed")
        }
    }

    fun onRemoveClick(item: CommonListEntity, position: Int) {
        if (item !is CartInterstitialProductEntity) {
            return
        }
        // The request uses the remove URL that onReminderLoaded stored, and the click is logged
        // after the request is sent.
        interactor.removeFromCart(model().removeCartUrl, item, buildRemovePayLoad(item), position, this)
        ComponentLogFacade.logClick(CartInterstitialDisplayItem.of(item).removeLogging())
    }

    /**
     * Stores the feed and its endpoints in the model, then either builds the list and loads the
     * summary or, when the feed has no entities, goes straight to checkout of the already selected
     * items.
     */
    public override fun onReminderLoaded(result: CartFreshRecoVO?) {
        model().freshReco = result
        // The fixed API paths are used when the feed's apiInfo gives no add or remove URL.
        model().addCartUrl = result?.apiInfo?.recoFeedAddCartUrl ?: "/api/cart/v2/recofeed/addcart"
        model().removeCartUrl = result?.apiInfo?.recoFeedRemoveCartUrl ?: "/api/cart/v2/recofeed/removecart"
        // The expanded state follows the feed's underThreshold; only an expanded model shows the
        // progress header.
        model().setIsExpanded(result?.underThreshold)
        result?.apiInfo?.validItemWithoutReminderUrl?.let { model().setFooterText(it) }
        result?.fatalValidErrorCode?.let { model().messages = it }
        view().showDescription(result?.title)
        pageMode = result?.pageType ?: InterstitialPageMode.NORMAL

        if ((getFreshRecoEntityList()?.size ?: 0) > 0) {
            InterstitialLandingHelper.reset()
            val holder = preHandleEntityList(getFreshRecoEntityList())
            updateEntityList(holder?.entityList)
            // Records the index of each group entity that has a non-empty widget type, for
            // getWidgetPosition.
            holder?.entityList?.forEachIndexed { index, entity ->
                if (entity is CartInterstitialGroupEntity) {
                    val widgetType = entity.widgetType
                    if (!widgetType.isNullOrEmpty()) {
                        widgetPositions[widgetType.toString()] = index
                    }
                }
            }
            // The fixed list is pushed to its live data and stored in the model in the same step.
            model().setListEntities(holder?.fixedList?.also {
                setFixedListValue(model().fixedListData, it)
            })
            view().setProgressVisible(true)
            view().showItemList(getFreshRecoEntityList() ?: ArrayList())
            // These model fields hold URLs. title is the summary endpoint read by
            // loadTotalSummaryWithBinding, and description is the added-items endpoint read by
            // requestSummaryAndItems. They must be set before loadTotalSummaryDefault on the next
            // lines.
            model().title = result?.apiInfo?.totalSummaryUrl
            model().description = result?.apiInfo?.trackingCartItemPageLandingUrl
            model().ctaText = result?.apiInfo?.changeToBetterValueItemUrl
            model().subTitle = result?.apiInfo?.changeToOriginalItemUrl
            loadTotalSummaryDefault()
            ComponentLogFacade.logImpression(result?.logging)
        } else {
            requestRemoveSelectedItems()
        }
    }

    fun updateSelectedContext(selectedItemContext: String?, validItemWithoutReminderUrl: String?) {
        // The default text is later sent with feed requests, and the footer text is sent with
        // checkout requests.
        model().setDefaultText(selectedItemContext)
        model().setFooterText(validItemWithoutReminderUrl)
    }

    fun flushImpressions() {
        horizontalWidgetImpressionHandler.flush()
    }

    /**
     * A null or empty list ends checkout as non-fatal. Otherwise the non-null cartItemIds are sent
     * as a set, so repeated ids collapse into one.
     */
    public override fun onSelectedItemsLoaded(list: List<CartInterstitialItemVO>?) {
        if (list == null || list.isEmpty()) {
            onCheckoutFinished(false)
            return
        }
        interactor.requestCheckoutAuto(model().footerText, list.mapNotNull { it.cartItemId }.toSet(), this)
    }

    fun onAddClick(item: CommonListEntity, position: Int) {
        if (item !is CartInterstitialProductEntity) {
            return
        }
        // The request uses the add URL from the model. Three click logs follow; only the click
        // logging gets the parent's coupon tip, with false and the item.
        interactor.addToCart(model().addCartUrl, item, buildAddPayLoad(item), position, this)
        val displayItem = CartInterstitialDisplayItem.of(item)
        ComponentLogFacade.logClick(displayItem.clickLogging()?.attachCouponTip(item.parent?.couponTip, false, item))
        ComponentLogFacade.logClick(displayItem.quantityLogging())
        ComponentLogFacade.logClick(displayItem.cartLogging())
    }

    /**
     * A non-empty landingUrl takes priority and ends here. A redirect needs requestUrl and
     * cartItemIds together; if neither path applies, nothing happens.
     */
    public override fun onCheckoutSuccess(rData: ValidateCartVO?) {
        val url = rData?.requestUrl
        val cartItemIds = rData?.cartItemIds
        if (rData != null) {
            val landingUrl = rData.landingUrl
            if (landingUrl != null && StringUtil.isNotEmpty(landingUrl)) {
                view().openLandingPage(landingUrl, rData.postData)
                return
            }
        }
        if (rData != null && url != null && cartItemIds != null) {
            view().moveToRedirect(url, cartItemIds, rData.isDirectUrl)
            // After a redirect the content is hidden when the feed list is empty or missing.
            val resultSize = model().freshReco?.entityList?.size ?: 0
            if (resultSize == 0) {
                view().hideContent()
            }
        }
    }

    /**
     * fatalError is set and the content hidden for either value of isFatal; only a fatal finish is
     * logged through the landing helper.
     */
    public override fun onCheckoutFinished(isFatal: Boolean) {
        fatalError = true
        if (isFatal) {
            InterstitialLandingHelper.logFatal()
        }
        view().hideContent()
    }

    /**
     * True only when the "underThresholdDirectBuyItr4" config is "B" or "C" and pageMode is
     * UNDER_THRESHOLD_DIRECT_BUY. A missing or empty config, or "A", gives false.
     */
    private fun isUnderThresholdDirectBuy(): Boolean {
        val config = model().freshReco?.config?.get("underThresholdDirectBuyItr4")
        if (config.isNullOrEmpty()) {
            return false
        }
        return (config == "B" || config == "C") && pageMode == InterstitialPageMode.UNDER_THRESHOLD_DIRECT_BUY
    }

    private fun hasTargetWidget(): Boolean {
        // Only the exact string "true" enables the target widget; a missing config means false.
        val config = model().freshReco?.config?.get("hasTargetWidget")
        if (config.isNullOrEmpty()) {
            return false
        }
        return config == "true"
    }

    /**
     * Collects the distinct non-null cartItemIds of the selected items. With none, the progress
     * view is shown and no checkout request is sent.
     */
    fun requestRemoveSelectedItems() {
        val checkedItems = model().freshReco?.selectedItems?.mapNotNull { it.cartItemId }?.toSet()
        if (checkedItems.isNullOrEmpty()) {
            view().showProgress()
            return
        }
        interactor.requestCheckout(model().footerText, checkedItems, this, model().messages)
    }

    private fun buildAddPayLoad(item: CommonListEntity): CartAddPayLoad {
        return CartAddPayLoad().apply {
            selectedItems = model().freshReco?.selectedItems
            newItem = buildItemVo(item)
            // Quantity is overwritten only in the under-threshold direct-buy page mode.
            overwriteQuantity = pageMode == InterstitialPageMode.UNDER_THRESHOLD_DIRECT_BUY
            if (item is CartInterstitialProductEntity) {
                // widgetSource is set only for product entities; for any other entity it is left
                // unset.
                widgetSource = item.toDisplayItem().widgetSource()
            }
        }
    }

    private fun buildRemovePayLoad(item: CommonListEntity): CartRemovePayLoad {
        return CartRemovePayLoad().apply {
            selectedItems = model().freshReco?.selectedItems
            deleteItem = buildItemVo(item)
            if (item is CartInterstitialProductEntity) {
                widgetSource = item.toDisplayItem().widgetSource()
            }
        }
    }

    /**
     * Returns null for entities that are not products. It prefers a non-zero cartItemId and falls
     * back to itemId; for example, a cartItemId of 0 sends itemId. The quantity is always 1, and
     * the last two fields are null.
     */
    private fun buildItemVo(item: CommonListEntity): CartInterstitialItemVO? {
        if (item !is CartInterstitialProductEntity) {
            return null
        }
        val displayItem = CartInterstitialDisplayItem.of(item)
        val vendorItemId = displayItem.vendorItemId()
        val cartItemId = displayItem.unionEntity()?.cartItemId()
        val itemId = if (cartItemId != null && cartItemId != 0L) {
            cartItemId
        } else {
            displayItem.itemId()
        }

        return CartInterstitialItemVO(
                itemId, 1L, vendorItemId, displayItem.sellerId(),
                displayItem.productId(), null, null)
    }

    /**
     * Runs only when model().title, the summary URL, is set. When it is missing, no request is
     * made and the binding handler is never called. The sid is read once for the payload and again
     * for the header.
     */
    fun <T : JsonResponse> loadTotalSummaryWithBinding(binding: SummaryZipBinding<T>? = null) {
        model().title?.apply {
            val sid = CartSharedPref.getSid()
            val isExpanded = model().expanded
            val checkedItems = collectCartItemIds(model().freshReco?.selectedItems)
            val payload = RequestTotalSummaryFromCartReminderVO(true, sid, isExpanded, checkedItems)
            val headers = hashMapOf<String, String>().apply {
                this["sid"] = CartSharedPref.getSid()
            }
            val observable = interactor.requestObservable(this, payload, JsonTotalSummaryDTO::class.java, true, headers)
            // The empty view is shown while the request is in flight.
            view().showEmptyView()

            // the summary request is zipped with the binding's request when both its observable and class are set
            RxEx.schedulers().I0(observable, RxEx.parser(JsonTotalSummaryDTO::class.java))
                    .let {
                        if (binding?.ob != null && binding.clazz != null) {
                            it.I0(binding.ob, RxEx.parser(binding.clazz))
                        } else {
                            it
                        }
                    }
                    .q0(Consumer { response ->
                        val totalSummaryResponse = response[JsonTotalSummaryDTO::class.java] as JsonResponse?
                        val summary = totalSummaryResponse?.rdata as CartTotalSummary?
                        val isSuccess = totalSummaryResponse?.getrCode() == "RET0000"
                        // The summary is handled before the binding handler runs, so model updates
                        // and the addRequestPending change are already in place when the handler
                        // runs.
                        handleTotalSummary(summary, isSuccess)
                        // Zipped responses are keyed by class. With no binding the key is null,
                        // and the handler call below is skipped.
                        val bindingResponse = response[binding?.clazz] as T?
                        binding?.handler?.invoke(bindingResponse, summary, isSuccess)
                    }, Consumer {
                        // A stream failure is reported as a failed summary, which closes the view,
                        // and then the handler gets (null, null, false).
                        handleTotalSummary(null, false)
                        binding?.handler?.invoke(null, null, false)
                    })
        }
    }

    /**
     * Sends add results and remove results to their own view update paths; the other arguments
     * pass through unchanged.
     */
    private fun dispatchTotalSummary(
            isAdd: Boolean,
            cartTotalSummary: CartTotalSummary?,
            addOfferCart: CartReminderAddCart?,
            removeOfferCart: CartReminderRemoveCart?,
            originUnderThreshold: Boolean?
    ) {
        if (isAdd) {
            updateViewWhenAdd(isAdd, cartTotalSummary, addOfferCart, removeOfferCart, originUnderThreshold)
        } else {
            updateViewWhenRemove(isAdd, cartTotalSummary, addOfferCart, removeOfferCart, originUnderThreshold)
        }
    }

    /**
     * Updates the header only when expanded is true; a null value counts as collapsed, and then
     * the listener is never called.
     */
    private fun showProgressContents(contents: List<HeaderContent>?, listener: CartReminderActivityView.ProgressAnimatorListener? = null) {
        if (model().expanded == true) {
            view().updateProgressHeader(contents, listener)
        }
    }

    /**
     * Add shows the tracked message and remove shows the filtered message. Every caller in this
     * class passes false for isExceptDdp.
     */
    private fun showCartMessage(isAdd: Boolean, cartAddCart: CartReminderAddCart?, cartRemoveCart: CartReminderRemoveCart?, isExceptDdp: Boolean) {
        if (isAdd) {
            view().showTrackedMessage(cartAddCart?.addItemMessage, isExceptDdp)
        } else {
            view().showFilteredMessage(cartRemoveCart?.removeItemMessage, isExceptDdp)
        }
    }

    /**
     * Does nothing when there is no summary. When the cart was over the threshold before (false)
     * and is now under it, the progress animation runs first, and the header and message follow in
     * its end callback; otherwise both are shown at once.
     */
    private fun updateViewWhenRemove(
            isAdd: Boolean,
            cartTotalSummary: CartTotalSummary?,
            cartAddCart: CartReminderAddCart?,
            cartRemoveCart: CartReminderRemoveCart?,
            originUnderThreshold: Boolean?
    ) {
        cartTotalSummary?.run {
            if (originUnderThreshold == false && underThreshold) {
                view().startProgressAnimation(object : CartReminderActivityView.ProgressAnimatorListener {
                    override fun onAnimationEnd() {
                        showProgressContents((sections?.get(CartSection.BundleType.ROCKET_FRESH.name) as ProductSection).sectionHeaderV2?.contents, null)
                        showCartMessage(isAdd, cartAddCart, cartRemoveCart, false)
                    }
                })
            } else {
                showProgressContents((sections?.get(CartSection.BundleType.ROCKET_FRESH.name) as ProductSection).sectionHeaderV2?.contents, null)
                showCartMessage(isAdd, cartAddCart, cartRemoveCart, false)
            }
        }
    }

    /**
     * Over the threshold, with the target widget enabled and an rds message present, a message
     * with a more button is shown; its click logs and sets the view type. Any other case gets the
     * plain tracked message, and a null summary gets only the message.
     */
    private fun updateViewWhenAdd(
            isAdd: Boolean,
            cartTotalSummary: CartTotalSummary?,
            cartAddCart: CartReminderAddCart?,
            cartRemoveCart: CartReminderRemoveCart?,
            originUnderThreshold: Boolean?
    ) {
        cartTotalSummary?.run {
            if (!underThreshold && hasTargetWidget()) {
                val rdsAddItemMessage = cartAddCart?.rdsAddItemMessage
                if (cartAddCart == null || rdsAddItemMessage == null) {
                    showCartMessage(isAdd, cartAddCart, cartRemoveCart, false)
                } else {
                    ComponentLogFacade.logImpression(rdsAddItemMessage.logging)
                    view().showMessageWithMoreButton(rdsAddItemMessage.itemMessage, rdsAddItemMessage.schemaMessage) {
                        ComponentLogFacade.logClick(rdsAddItemMessage.logging)
                        view().viewType = rdsAddItemMessage.widgetType
                    }
                }
            } else {
                showCartMessage(isAdd, cartAddCart, cartRemoveCart, false)
            }

            // Crossing from under to over the threshold, for example true before and false now,
            // passes a listener that hides loading when the header animation ends.
            if (originUnderThreshold == true && !underThreshold) {
                showProgressContents((sections?.get(CartSection.BundleType.ROCKET_FRESH.name) as ProductSection).sectionHeaderV2?.contents, object : CartReminderActivityView.ProgressAnimatorListener {
                    override fun onAnimationEnd() {
                        view().hideLoading()
                    }
                })
            } else {
                showProgressContents((sections?.get(CartSection.BundleType.ROCKET_FRESH.name) as ProductSection).sectionHeaderV2?.contents, null)
            }
        } ?: showCartMessage(isAdd, cartAddCart, cartRemoveCart, false)
    }

    /**
     * The card state is ADDED after an add, LISTING after removing a tracker item, and COLLAPSED
     * after removing any other item.
     */
    private fun updateTrackCard(
            isAdd: Boolean,
            item: CartInterstitialProductEntity,
            selectedItems: List<CartInterstitialItemVO>?,
            data: CartInterstitialAddedItemsVO?,
            totalSummary: CartTotalSummary?
    ) {
        var state: TrackCardState
        if (isAdd) {
            state = TrackCardState.STATE_ADDED
        } else if (item.isTrackerItem) {
            state = TrackCardState.STATE_LISTING
        } else {
            state = TrackCardState.STATE_COLLAPSED
        }
        updateTrackerState(item.toDisplayItem().vendorItemId(), data, state, totalSummary, selectedItems)
    }

    private fun notifyTtiLogging() {
        ttiLoggingInteractor.startLatencyTracking()
    }

    /**
     * Reloads the summary after an add or remove, together with the added-items list when the
     * model has an added-items URL.
     */
    private fun requestSummaryAndItems(selectedItems: List<CartInterstitialItemVO>?, item: CartInterstitialProductEntity, isAdd: Boolean, cartAddCart: CartReminderAddCart?, cartRemoveCart: CartReminderRemoveCart?) {
        // The threshold state is captured before the new summary arrives, so the update paths can
        // detect a crossing.
        val originUnderThreshold = model().totalSummary?.underThreshold
        val description = model().description
        var observableItems: Observable<CartInterstitialAddedItemsResp>? = null

        // With no added-items URL, no items request is made, and the message is shown now unless
        // the page is in direct-buy mode.
        if (description.isNullOrEmpty()) {
            if (!isUnderThresholdDirectBuy()) {
                showCartMessage(isAdd, cartAddCart, cartRemoveCart, false)
            }
        } else {
            observableItems = interactor.requestObservable(description, CartInterstitialAddedItemsPayLoad(selectedItems), CartInterstitialAddedItemsResp::class.java)
        }
        addRequestPending = true

        // Only in direct-buy mode without an items request does the handler pass the summary to
        // the add or remove view update. A successful items response updates the track card and
        // shows the message, so with a URL set the message appears only after that response.
        val summaryZipBinding = SummaryZipBinding(observableItems, CartInterstitialAddedItemsResp::class.java) { resp: CartInterstitialAddedItemsResp?, totalSummary, isSuccess ->
            if (observableItems == null && isUnderThresholdDirectBuy()) {
                dispatchTotalSummary(isAdd, totalSummary, cartAddCart, cartRemoveCart, originUnderThreshold)
            }
            if (isSuccess && resp?.rData != null) {
                updateTrackCard(isAdd, item, selectedItems, resp.rData, totalSummary)
                showCartMessage(isAdd, cartAddCart, cartRemoveCart, false)
            }
        }

        loadTotalSummaryWithBinding(summaryZipBinding);
    }

}
