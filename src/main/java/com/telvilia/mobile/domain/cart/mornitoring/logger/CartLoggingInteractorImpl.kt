/*
 * Turns cart screen events into analytics records and drives the cart page's time-to-interactive
 * (TTI) measurement. Most log methods follow one pattern: build a schema model with its builder,
 * fill in the session id and cart id read from CartSharedPrefInterface, and send it through
 * FluentLogger. Other methods forward a server-provided LoggingVO to ComponentLogFacade, or hand
 * remove-from-cart events to the marketing logger. The TTI side keeps a LatencyInteractor and
 * three flags. The main TTI is submitted once, either when both the merged landing response and
 * the first view update have been reported, or directly through updateTti; resetTTI clears the
 * flags and swaps in a new tracker. Per-instance state also guards one-time events: the page view
 * flag and the list of vendor item ids whose restock impression has already been logged.
 */
package com.telvilia.mobile.domain.cart.mornitoring.logger

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.facade.AdzerkTrackingLogFacade
import com.telvilia.mobile.common.logger.facade.ComponentLogFacade
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore
import com.telvilia.mobile.common.tti.TTILoggerProvider
import com.telvilia.mobile.common.tti.TimeInterceptor
import com.telvilia.mobile.common.util.FontScaleInfoProvider
import com.telvilia.mobile.commonui.architecture.log.BaseLogInteractor
import com.telvilia.mobile.commonui.architecture.log.LumberJackLogData
import com.telvilia.mobile.commonui.widget.commonlist.log.CommonUIWidgetLogKey
import com.telvilia.mobile.commonui.widget.commonlist.log.SchemaModelBuilder
import com.telvilia.mobile.commonui.widget.schema.SamedayCutoffBadgeImpression
import com.telvilia.mobile.commonui.widget.schema.SdpAddToCart
import com.telvilia.mobile.domain.cart.abtest.CartFeatureFlag
import com.telvilia.mobile.domain.cart.business.interstitial.dto.InterstitialPageMode
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface
import com.telvilia.mobile.domain.cart.dto.CartBuyLaterProductItem
import com.telvilia.mobile.domain.cart.dto.CartProductItem
import com.telvilia.mobile.domain.cart.dto.CartSaveForLaterProductItem
import com.telvilia.mobile.domain.cart.dto.CartTotalSummary
import com.telvilia.mobile.domain.cart.dto.SummarySection
import com.telvilia.mobile.domain.cart.dto.removedItemsToEvent
import com.telvilia.mobile.domain.cart.dto.toRemoveFromCartEvent
import com.telvilia.mobile.domain.cart.dto.vo.ValidateCartVO
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartAllItemSelectBoxClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartApiError
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartBottomSheetDown
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartBuyLaterAllItemSelect
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartBuyLaterItemSelect
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartBuyLaterSelectedItemDelete
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartCouponBadgeImpression
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartCouponListImpression
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartDeleteSelectedItemsClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartDeleteSelectedItemsPopupClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartDeleteSelectedItemsPopupImpression
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartEmptyExploreProductsClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartEmptyImpression
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartGoToShoppingClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartGoToShoppingImpression
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartInstallmentPricePopupImpression
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartItemDeleteButtonClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartItemImageOrTextLinkClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartItemQuantityChangeManualClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartItemQuantityChangeManualExceedsMaxWarningImpression
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartItemQuantityChangePickerClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartItemRestockNotificationButtonClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartItemRestockNotificationButtonImpression
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartItemSelectBoxClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartItemUnselectClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartLogKey
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartLoginButtonClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartLoginButtonImpression
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartManageButtonClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartManageDeleteButtonClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartManageDeletePopupClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartManageOnlyOosClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartManageSelectAllClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartManageSelectOneClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartPddRefreshButtonClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartPddRefreshButtonImpression
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartPromotionMessageClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartPromotionMessageImpression
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartPurchaseButtonClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartQuantityChangeButtonClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartQuantityChangePopupErrorMessageImpression
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartQuantityChangePopupImpression
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartRestockNotificationCompleteImpression
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartRocketThresholdCloseButtonClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartScrollAction
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartSelectedItemBackToCartClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartSelectedItemDeleteButtonClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartShippingThresholdPurchaseWithoutFreshItemClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartSubtotalClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartSummaryPopoutCloseClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartSummaryPopoutOpenClick
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartWarningMessageImpression
import com.telvilia.mobile.domain.cart.mornitoring.schema.CouponEligibleItemsClick
import com.telvilia.mobile.domain.cart.presentation.view.widget.viewholder.productitemprocessor.QuantityChangeInfo
import com.telvilia.mobile.domain.cart.util.attachCartId
import com.telvilia.mobile.domain.legacy.common.TrackingKey
import com.telvilia.mobile.domain.sdp.interfaces.schema.SamedayCutoffTooltipImpression
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.date.DateUtil
import com.telvilia.mobile.logger.SchemaModel
import com.telvilia.mobile.network.core.callback.Interceptor
import com.telvilia.mobile.platform.member.dto.AccountType

/**
 * Logging Interactor for Cart Module.
 *
 * Handles TTI (Time To Interactive) logging, page view tracking, and various click/impression logs.
 */
class CartLoggingInteractorImpl(
    private val referrerStore: ReferrerStore,
    private val density: String,
    private val ttiLoggerProvider: TTILoggerProvider,
    latencyPageName: String,
    private val cartSharedPrefInterface: CartSharedPrefInterface,
    private val firebaseAnalyticsLogger: FirebaseAnalyticsLogger,
    private val marketingAnalyticLogger: MarketingAnalyticLogger,
    private val fontScaleInfoProvider: FontScaleInfoProvider
) : BaseLogInteractor(), CartLoggingInteractor {

    // Track oosRestockImpressionVids to prevent duplicate OOS Restock impressions.
    private val oosRestockImpressionVids = ArrayList<Long>()

    /**
     * Replaced by a new tracker in resetTTI, so every TTI extra and milestone below goes to
     * whichever tracker is current. A caller that kept the instance returned by
     * latencyInteractorForMain still holds the old tracker after a reset.
     */
    private var latencyInteractor: LatencyInteractor = LatencyTrackerInteractor(latencyPageName, ttiLoggerProvider)
    /**
     * Set by logViewMainPage2 so the page view is sent only once. Only resetPageViewFlag clears
     * it, which lets the next logViewMainPage2 call send again.
     */
    private var pageViewLogSent: Boolean = false
    /**
     * Null until setHorizontalWidgetImpressionLoggingProcessor supplies a processor;
     * markForImpression does nothing while it is null.
     */
    private var horizontalWidgetImpressionProcessor: HorizontalWidgetImpressionLoggingProcessor? = null

    // [TTI State Machine]
    private var isViewUpdated: Boolean = false

    /**
     * True once updateMergedTti reports the MAIN type. It is one of the three conditions
     * tryLogMainTti checks, together with isViewUpdated and not yet sent.
     */
    private var isMergedTTiSent: Boolean = false

    /**
     * Guards against submitting the main TTI twice. tryLogMainTti and updateTti both set it before
     * they submit, and only resetTTI clears it.
     */
    private var isTTiSent: Boolean = false

    /**
     * Both ids are read from the shared preferences on every call, so each log carries the cart
     * and session stored at send time, and either value may be null.
     */
    private fun getCartId(): String? = cartSharedPrefInterface.getCartId()
    private fun getSid(): String? = cartSharedPrefInterface.getSid()

    /**
     * Renders ids as a comma-separated string in iteration order; for example [101, 202, 303]
     * gives "101,202,303". Duplicates are kept, and null or empty input gives an empty string, so
     * the callers below never send null for an id list.
     */
    private fun joinIds(ids: Collection<Long>?): String {
        if (ids.isNullOrEmpty()) {
            return ""
        }
        return buildString {
            for (id in ids) {
                append(id)
                append(",")
            }
            // Removes the comma appended after the last id. Empty input already returned early, so
            // the builder holds at least one id and one comma when this runs; a single id 7
            // becomes "7," and then "7".
            val length = length
            if (length > 0) {
                deleteCharAt(length - 1)
            }
        }
    }

    /**
     * Submits the main TTI only when the merged-response flag and the view-updated flag are both
     * set and nothing has been sent yet. It is called from both beginUpdateView and
     * updateMergedTti, so whichever of the two arrives second triggers the submit, in either
     * order. After submitting, it notifies ClickHookDispatcher that the page is stable.
     */
    private fun tryLogMainTti() {
        if (isMergedTTiSent && !isTTiSent && isViewUpdated) {
            // Set before submitting, so any later call through tryLogMainTti or updateTti cannot
            // submit a second time.
            isTTiSent = true
            latencyInteractor.logSummitTTILogger()
            ClickHookDispatcher.notifyPageStable()
        }
    }

    /**
     * If getTTILogger returns null, for example before initOnCreate, the extra is dropped without
     * error.
     */
    override fun addTTIParam(key: String, value: String) {
        latencyInteractor.getTTILogger()?.putExtra(key, value)
    }

    /**
     * Resolves the schema builder for a widget's log data. A builder already on the data wins.
     * Otherwise the entity's common view type and componentId are looked up in the shared widget
     * log keys first and the cart log keys second. Returns null for null data, for data with
     * neither entity nor builder, or when neither lookup matches.
     */
    override fun createSchemaBuilder(data: LumberJackLogData?, componentId: String?): SchemaModelBuilder? {
        if (data == null) return null

        val entity = data.entity
        var builder = data.schemaBuilder

        if (entity != null && builder == null) {
            // Shared widget keys take precedence; CartLogKey is searched only when this lookup
            // returns null.
            builder = CommonUIWidgetLogKey.findLogKeyByValue(entity.getCommonViewType(), componentId)
            if (builder == null) {
                builder = CartLogKey.findLogKeyByValue(entity.getCommonViewType(), componentId)
            }
        }

        return builder
    }

    /**
     * Records that the view has been populated, then tries to complete the main TTI in case the
     * merged landing response was already reported.
     */
    override fun beginUpdateView() {
        isViewUpdated = true
        tryLogMainTti()
    }

    /**
     * Wraps the current TTI logger in a timing interceptor named by key, for use on a network
     * call; returns null when there is no logger.
     */
    override fun buildInterceptorForMainTti(key: String): Interceptor? {
        val ttiLogger = latencyInteractor.getTTILogger()
        return ttiLogger?.let { TimeInterceptor.createNamed(it, key) }
    }

    /**
     * Only the MAIN type can yield an interceptor, and only while the TTI logger holds no API
     * metrics, keyed as cartComponent. Once any API metric is present, or when the type is not
     * MAIN or there is no logger, this returns null and the call is not timed.
     */
    override fun buildInterceptorForTti(type: CartLoggingInteractor.TtiType): Interceptor? {
        return if (type == CartLoggingInteractor.TtiType.MAIN) {
            val ttiLogger = latencyInteractor.getTTILogger()
            ttiLogger?.let {
                if (it.apiMetrics.isEmpty()) {
                    buildInterceptorForMainTti("cartComponent")
                } else null
            }
        } else null
    }

    /**
     * Empties the dedupe list, so logImpressionRestockNotification will log each vendor item again
     * after this.
     */
    override fun clearOosRestockImpressionVids() {
        oosRestockImpressionVids.clear()
    }

    /**
     * Stamps the stored cart id onto the logging data before the facade sends it.
     * logBypassClickTracking sends the same kind of data without stamping.
     */
    override fun doClickTracking(loggingVO: LoggingVO?) {
        loggingVO.attachCartId(getCartId())
        ComponentLogFacade.sendClickLogs(loggingVO)
    }

    /**
     * Returns the facade's result for the exposure send. The overload that follows stamps a
     * caller-supplied cart id instead of the stored one.
     */
    override fun doExposureTracking(loggingVO: LoggingVO?): Boolean {
        loggingVO.attachCartId(getCartId())
        return ComponentLogFacade.sendExposureLogs(loggingVO)
    }

    override fun doExposureTracking(loggingVO: LoggingVO?, cartId: String): Boolean {
        loggingVO.attachCartId(cartId)
        return ComponentLogFacade.sendExposureLogs(loggingVO)
    }

    /**
     * Read from the referrer store on every access, so it reflects the last recordTracking call,
     * including the one made by logViewMainPage2.
     */
    override val currentView: String?
        get() = referrerStore.getTrackingReferrer()

    override val latencyInteractorForMain: LatencyInteractor
        get() = latencyInteractor

    override fun hasSentPageViewLog(): Boolean = pageViewLogSent

    /**
     * Starts the TTI for the current tracker: it creates the tracker's logger, tags it with the
     * MAIN type string under the type extra, and records the create milestone. The other TTI
     * extras are written to the logger created here.
     */
    override fun initOnCreate() {
        latencyInteractor.initTTILogger()
        latencyInteractor.getTTILogger().putExtra("type", CartLoggingInteractor.TtiType.MAIN.typeStr)
        latencyInteractor.logCreateTTILogger()
    }

    /**
     * Sends the carousel's bypass exposure schema when the whole chain is present, then reports ad
     * tracking for the carousel's products. The product list is passed on even when the entity or
     * the list is null.
     */
    override fun logAdsCarouselImpression(carouselEntity: MixedProductGroupEntity?) {
        carouselEntity?.loggingVO?.loggingBypass?.exposureSchema?.let { model ->
            FluentLogger.createEventBuilder().withModel(model).send()
        }

        val productList = carouselEntity?.productEntities

        AdzerkTrackingLogFacade.reportAdzerkLogs(productList)
    }

    /**
     * Records a failed API call with its name, numeric error code and optional message; no session
     * or cart id is attached.
     */
    override fun logApiError(api: String, code: Long, message: String?) {
        val model = CartApiError.builder()
            .setApi(api)
            .setErrorCode(code)
            .setErrorMessage(message)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Logs the bottom sheet being dismissed, with the display type name in the category field and
     * valid fixed to true.
     */
    override fun logBottomSheetDown(displayTypeName: String?) {
        val model = CartBottomSheetDown.builder()
            .setCartSessionId(getSid())
            .setCategoryId(displayTypeName)
            .setValid(true)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Sends A/B tracking data exactly as given, without attaching a cart id.
     */
    override fun logBypassAbTracking(loggingVO: LoggingVO?) {
        ComponentLogFacade.sendAbTrackings(loggingVO)
    }

    /**
     * Same send as doClickTracking, except that the stored cart id is not stamped first.
     */
    override fun logBypassClickTracking(loggingVO: LoggingVO?) {
        ComponentLogFacade.sendClickLogs(loggingVO)
    }

    override fun logCartEmptyClick() {
        val model = CartEmptyExploreProductsClick.Builder().build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    override fun logCartEmptyImpression() {
        val model = CartEmptyImpression.Builder().build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * The section carries "check" or "uncheck" depending on isChecking; the floating bar and
     * category come straight from the caller.
     */
    override fun logClickBuyLaterPopupCheckAllButton(isChecking: Boolean, floatingBar: String?, categoryId: String?) {
        val model = CartBuyLaterAllItemSelect.builder()
            .setCartSessionId(getSid())
            .setSection(if (isChecking) "check" else "uncheck")
            .setCategoryId(categoryId)
            .setIsChecking(true)
            .setFloatingBar(floatingBar)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Same field mapping as the check-all variant above, with the single vendor item id added.
     */
    override fun logClickBuyLaterPopupItemCheck(isChecking: Boolean, floatingBar: String?, vendorItemId: Long, categoryId: String?) {
        val model = CartBuyLaterItemSelect.builder()
            .setCartSessionId(getSid())
            .setSection(if (isChecking) "check" else "uncheck")
            .setCategoryId(categoryId)
            .setIsChecking(true)
            .setFloatingBar(floatingBar)
            .setVendorItemId(vendorItemId)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * The cart item ids are joined into one comma-separated string with joinIds, and isConfirm is
     * sent as the valid flag.
     */
    override fun logClickBuyLaterPopupSelectedItemDelete(cartItemIds: Collection<Long>, isConfirm: Boolean, categoryId: String?, itemId: String?) {
        val model = CartBuyLaterSelectedItemDelete.builder()
            .setCartSessionId(getSid())
            .setSection(categoryId)
            .setValid(isConfirm)
            .setCategoryId(itemId)
            .setCartItemIds(joinIds(cartItemIds))
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Writes the tooltip flag and current page into the first click schema, when there is one,
     * then sends through doClickTracking, which also stamps the cart id. With no click schemas,
     * the LoggingVO is still forwarded unchanged.
     */
    override fun logClickCartSummaryPopupOutOpen(loggingVO: LoggingVO?, hasCcidToolTip: Boolean, currentPage: String?) {
        val schemaModel = loggingVO?.clickSchemas?.takeIf { it.isNotEmpty() }?.get(0)
        schemaModel?.mandatory?.put("hasCcidToolTip", hasCcidToolTip)
        schemaModel?.mandatory?.put("currentPage", currentPage)
        doClickTracking(loggingVO)
    }

    /**
     * Sends the cash-back folder click with actionType set from the expansion state of the chosen
     * surface: an expanded state logs "unfold" and a collapsed one logs "fold". Returns without
     * logging when the section, its cashback data or its first click schema is missing.
     */
    override fun logClickCashBackNudgeExpanderInSummary(summarySection: SummarySection?, type: CartLoggingInteractor.CashBackNudgeInSummaryType) {
        if (summarySection == null) return
        val additionalCashback = summarySection.wowAdditionalCashback
        val logging = additionalCashback?.folderClickInfo?.logging
        val schemaModel = logging?.clickSchemas?.takeIf { it.isNotEmpty() }?.get(0) ?: return

        // Each type reads its own expansion flag, so the summary section and the pop-out are
        // tracked independently; for example, POP_OUT with isExpandedCashBackNudgeInSummaryPopOut
        // true gives "unfold".
        val isExpanded = when (type) {
            CartLoggingInteractor.CashBackNudgeInSummaryType.SUMMARY_SECTION ->
                summarySection.isExpandedCashBackNudgeInSummarySection
            CartLoggingInteractor.CashBackNudgeInSummaryType.POP_OUT ->
                summarySection.isExpandedCashBackNudgeInSummaryPopOut
        }

        // The put goes into the first click schema of the same folderClickInfo logging path that
        // the next line sends.
        schemaModel.mandatory.put("actionType", if (isExpanded) "unfold" else "fold")
        ComponentLogFacade.sendClickLogs(summarySection.wowAdditionalCashback?.folderClickInfo?.logging)
    }

    /**
     * A null model is ignored; a non-null model is sent as given, with no session or cart id
     * added.
     */
    override fun logClickCheckBoxNudge(model: EventModel?) {
        if (model != null) {
            FluentLogger.createEventBuilder().withModel(model).send()
        }
    }

    /**
     * Logs a click on the coupon's eligible items with the coupon id and the vendor item ids
     * string, both passed through unchanged.
     */
    override fun logClickCouponVFP(couponId: String?, vIds: String?) {
        val model = CouponEligibleItemsClick.Builder().setCouponEligibleCouponId(couponId).setCouponEligibleViids(vIds).build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * The constructor arguments fix the page, domain and event name; alias is stored as the cart
     * id, and the vendor item ids are joined with commas.
     */
    override fun logClickDeleteSelectedItems(alias: String?, vendorItemIds: Collection<Long>) {
        val model = CartDeleteSelectedItemsClick.Builder(
            "cart",
            "cart",
            "cart_delete_selected_items_click"
        )
            .setCartId(alias)
            .setVendorItemIdList(joinIds(vendorItemIds))
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Same fixed page and domain as the delete click, with the chosen popup button type passed to
     * the constructor.
     */
    override fun logClickDeleteSelectedItemsPopup(alias: String?, clickType: CartDeleteSelectedItemsPopupClick.ClickType?) {
        val model = CartDeleteSelectedItemsPopupClick.Builder("cart", "cart", "cart_delete_selected_items_popup_click", clickType)
            .setCartId(alias)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Same null-skip as logClickCheckBoxNudge: only a non-null model is sent.
     */
    override fun logClickDeliveryBenefitNudge(model: EventModel?) {
        if (model != null) {
            FluentLogger.createEventBuilder().withModel(model).send()
        }
    }

    /**
     * Logs a click on a cart product's image or title with session, cart id, click area and the
     * item's premium and market attributes; isSuccess is sent as the valid flag.
     */
    override fun logClickImageOrTitle(cartProductItem: CartProductItem, isSuccess: Boolean, clickTarget: String?) {
        val builder = CartItemImageOrTextLinkClick.Builder(CartItemImageOrTextLinkClick.PageName.CART)
            .setCartSessionId(getSid())
            .setCartId(getCartId())
            .setClickArea(clickTarget)
            .setVendorItemId(cartProductItem.vendorItemId)
            .setValid(isSuccess)
            .setPremiumCategory(cartProductItem.getPremiumCategory())
            .setRocketMarketType(cartProductItem.getRocketMarketType())
            .setPremiumGrocery(cartProductItem.isPremiumGrocery())

        // Checked in order: the save-for-later flag or type gives save_for_later first, then a
        // buy-later item gives buy_later, and everything else gives cart.
        val location = if (cartProductItem.isSaveForLaterItem || cartProductItem is CartSaveForLaterProductItem) {
            "save_for_later"
        } else if (cartProductItem is CartBuyLaterProductItem) {
            "buy_later"
        } else {
            "cart"
        }
        builder.setItemLocation(location)

        // The premium-fresh field is set only when the item reports a value; otherwise the
        // builder's default is left in place.
        if (cartProductItem.isPremiumFresh() != null) {
            builder.setPremiumFresh(cartProductItem.isPremiumFresh())
        }

        FluentLogger.createEventBuilder().withModel(builder.build()).send()
    }

    /**
     * isChecking picks both the section and the click type, all_item_select or all_item_unselect,
     * and isSelect is sent as the valid flag.
     */
    override fun logClickItemAllSelect(isSelect: Boolean, sourceType: Long, isChecking: Boolean) {
        val section = if (isChecking) "all_item_select" else "all_item_unselect"
        val model = CartAllItemSelectBoxClick.builder()
            .setCartSessionId(getSid())
            .setValid(isSelect)
            .setVendorItemId(sourceType)
            .setSection(section)
            .setClickType(section)
            .setCartId(getCartId())
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Uses the caller's cartId rather than the id stored in the shared preferences.
     */
    override fun logClickItemDelete(isSuccess: Boolean, vendorItemId: Long, cartId: String?) {
        val model = CartItemDeleteButtonClick.newBuilder()
            .setCartSessionId(getSid())
            .setValid(isSuccess)
            .setVendorItemId(vendorItemId)
            .setCartId(cartId)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Checking and unchecking go to two different schemas: checking builds a select-box click with
     * page name cart and the section's value string, and unchecking builds an unselect click with
     * the section enum itself. The coupon-amount flag is sent as "true" or "false", or null when
     * unknown.
     */
    override fun logClickItemSelect(
        isSuccess: Boolean,
        vendorItemId: Long,
        isChecking: Boolean,
        couponDisplayText: String?,
        hasCouponAmountInBadge: Boolean?,
        section: CartItemUnselectClick.Section?
    ) {
        val model: SchemaModel
        if (isChecking) {
            model = CartItemSelectBoxClick.Builder()
                .setPageName("cart")
                .setSection(section?.getValue())
                .setCartSessionId(getSid())
                .setValid(isSuccess)
                .setVendorItemId(vendorItemId)
                .setCartId(getCartId())
                .setCouponDisplayText(couponDisplayText)
                .setHasCouponAmountInBadge(hasCouponAmountInBadge?.toString())
                .build()
        } else {
            model = CartItemUnselectClick.Builder()
                .cartSessionId(getSid())
                .section(section)
                .vendorItemId(vendorItemId)
                .cartId(getCartId())
                .couponDisplayText(couponDisplayText)
                .hasCouponAmountInBadge(hasCouponAmountInBadge?.toString())
                .build()
        }
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    override fun logClickLoginButton() {
        val model = CartLoginButtonClick.Builder().build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * The selected ids are joined with commas into one vendor item ids string.
     */
    override fun logClickManageDeleteButton(selectedIds: Collection<Long>) {
        val model = CartManageDeleteButtonClick.newBuilder()
            .setCartSessionId(getSid())
            .setVendorItemIds(joinIds(selectedIds))
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * isSuccess picks "confirm" or "cancel" as the button type.
     */
    override fun logClickManageDeleteConfirm(isSuccess: Boolean) {
        val model = CartManageDeletePopupClick.newBuilder()
            .setCartSessionId(getSid())
            .setButtonType(if (isSuccess) "confirm" else "cancel")
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    override fun logClickManageTabButton() {
        val model = CartManageButtonClick.newBuilder().setCartSessionId(getSid()).build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * The out-of-stock filter state is sent as "ON" or "OFF".
     */
    override fun logClickManageTabFilterOOS(isSelect: Boolean) {
        val model = CartManageOnlyOosClick.newBuilder()
            .setCartSessionId(getSid())
            .setOnOff(if (isSelect) "ON" else "OFF")
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * isSuccess is sent as "check" or "uncheck", and clickType is sent as the section.
     */
    override fun logClickManageTabSelectAll(isSuccess: Boolean, clickType: String?) {
        val model = CartManageSelectAllClick.newBuilder()
            .setCartSessionId(getSid())
            .setIsChecking(if (isSuccess) "check" else "uncheck")
            .setSection(clickType)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Like the select-all log, plus the stock state as "out" or "in" and the vendor item id
     * string.
     */
    override fun logClickManageTabSingleSelect(isSuccess: Boolean, isOos: Boolean, clickType: String?, vendorItemId: String?) {
        val model = CartManageSelectOneClick.newBuilder()
            .setCartSessionId(getSid())
            .setIsChecking(if (isSuccess) "check" else "uncheck")
            .setIsOOS(if (isOos) "out" else "in")
            .setSection(clickType)
            .setVendorItemId(vendorItemId)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Logs a press of the delivery date refresh button with the item's quantity and vendor item
     * id.
     */
    override fun logClickPddRefreshButton(quantity: Long, vendorItemId: Long) {
        val model = CartPddRefreshButtonClick.newBuilder()
            .setQuantity(quantity)
            .setVendorItemId(vendorItemId)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Logs the purchase button press with the full price, coupon and item breakdown. Both the
     * valid flag and the validation result come from isSuccess, the platform is fixed to AOS, and
     * the date is formatted at send time as yyyy/MM/dd-HH:mm:ss.
     */
    override fun logClickPurchase(
        cartItemIds: Collection<Long>, vendorItemIds: Collection<Long>, totalPrice: Long, totalCoupon: Long,
        totalItem: Long, couponDiscountPrice: Long, isSuccess: Boolean, totalWowCoupon: Long, hasWowCoupon: Long,
        useWowCoupon: Long, freeRocketDeliveryLackPrice: Long, hasCoupon: Long, useCoupon: Long,
        bestOfferPrice: Long, monthlyInstallmentAmount: Long, isReminderFbi: Boolean,
        addedItems: String?, changedItems: String?, cartId: String,
        validateCartVO: ValidateCartVO?, isCcidEligible: Boolean?,
        freePassItems: String?, isFreePassItemIncluded: Boolean,
        couponEligibleViids: String?, freeRocketDelivery: String?,
        couponEligibleCouponId: Long?, finalPrice: Long?
    ) {
        // isReminderFbi feeds both the reminder FBI and the reminder page fields, and the confirm
        // page is fixed to "N". isFreePassItemIncluded becomes "true" or an empty string, and a
        // null coupon id is sent as 0.
        val model = CartPurchaseButtonClick.newBuilder()
            .setCartSessionId(getSid())
            .setCartItemIds(joinIds(cartItemIds))
            .setVendorItemIds(joinIds(vendorItemIds))
            .setTotalPrice(totalPrice)
            .setTotalCoupon(totalCoupon)
            .setTotalItem(totalItem)
            .setCouponDiscountPrice(couponDiscountPrice)
            .setValid(isSuccess)
            .setValidationResult(if (isSuccess) "PURCHASE_SUCCESS" else "PURCHASE_ERROR")
            .setPlatform("AOS")
            .setDate(DateUtil.formatNow(DateUtil.createFormat("yyyy/MM/dd-HH:mm:ss")))
            .setTotalWowCoupon(totalWowCoupon)
            .setHasWowCoupon(hasWowCoupon)
            .setUseWowCoupon(useWowCoupon)
            .setFreeRocketDeliveryLackPrice(freeRocketDeliveryLackPrice)
            .setHasCoupon(hasCoupon)
            .setUseCoupon(useCoupon)
            .setIsBestOffer(bestOfferPrice)
            .setMonthlyInstallmentAmount(monthlyInstallmentAmount)
            .setIsReminderFBI(isReminderFbi)
            .setIsReminderPage(isReminderFbi)
            .setAddedItems(addedItems)
            .setChangedItems(changedItems)
            .setIsConfirmPage("N")
            .setCartId(cartId)
            .setIsCcidEligible(isCcidEligible)
            .setFreePassItems(freePassItems)
            .setIsFreePassItemIncluded(if (isFreePassItemIncluded) "true" else "")
            .setCouponEligibleViids(couponEligibleViids)
            .setFreeRocketDelivery(freeRocketDelivery)
            .setCouponEligibleCouponId(couponEligibleCouponId ?: 0L)
            .setFinalPrice(finalPrice)
            .build()

        // Sends the model returned by ValidationApiLoggingUtil.mergeMandatoryFields, which
        // receives validateCartVO, rather than the model built above; that utility decides what a
        // null validateCartVO contributes.
        FluentLogger.createEventBuilder().withModel(ValidationApiLoggingUtil.mergeMandatoryFields(model, validateCartVO)).send()
    }

    /**
     * Logs the choice to buy without the fresh items, with session id and success as the valid
     * flag.
     */
    override fun logClickPurchaseWithoutFreshItem(isSuccess: Boolean) {
        val model = CartShippingThresholdPurchaseWithoutFreshItemClick.newBuilder()
            .setCartSessionId(getSid())
            .setValid(isSuccess)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Logs a quantity change on a cart item. The event name comes from the change info or defaults
     * to the plain quantity-change name, the final quantity is the item's current quantity, and
     * the item counts as bundled whenever its bundleId is non-null.
     */
    override fun logClickQuantityChange(
        productItem: CartProductItem, isSuccess: Boolean, quantityChangeInfo: QuantityChangeInfo
    ) {
        val eventName = quantityChangeInfo.eventName
            ?: CartQuantityChangeButtonClick.EventName.QUANTITY_CHANGE

        val model = CartQuantityChangeButtonClick.Builder(eventName)
            .setVendorItemId(productItem.vendorItemId)
            .setFinalQty(productItem.quantity.toLong())
            .setIsBundled(productItem.bundleId != null)
            .setCartSessionId(getSid())
            .setCartId(getCartId())
            .setValid(isSuccess)

        // An old quantity below zero is not sent; zero and above are. For example, oldQuantity -1
        // leaves the initial quantity out, while 0 sends 0.
        if (quantityChangeInfo.oldQuantity >= 0) {
            model.setInitialQty(quantityChangeInfo.oldQuantity.toLong())
        }

        FluentLogger.createEventBuilder().withModel(model.build()).send()
    }

    /**
     * Logs a manual quantity entry, with maxQuantity sent as the change-quantity limit and the
     * page and event names fixed.
     */
    override fun logClickQuantityChangeButton(vendorItemId: Long, quantity: Long, maxQuantity: Long) {
        val model = CartItemQuantityChangeManualClick.Builder()
            .setPageName("cart")
            .setEventName("cart_item_quantity_change_manual_click")
            .setVendorItemId(vendorItemId)
            .setChangeQuantityManual(quantity)
            .setChangeQuantityLimit(maxQuantity)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * The picker's options are passed through as a single string.
     */
    override fun logClickQuantityChangePicker(selectedQuantity: Long, quantities: String?) {
        val model = CartItemQuantityChangePickerClick.Builder(
            "cart",
            "cart_item_quantity_change_picker_click"
        )
            .setVendorItemId(selectedQuantity)
            .setChangeQuantityList(quantities)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * The session id, valid flag and cart id are always set; item ids and location are added only
     * for a non-null item. The location here is only save_for_later or cart, so a buy-later item
     * is logged as cart, unlike in logClickImageOrTitle.
     */
    override fun logClickRestockNotification(item: CartProductItem?, cartId: String?) {
        val builder = CartItemRestockNotificationButtonClick.Builder()
            .setCartSessionId(getSid())
            .setValid(true)

        if (item != null) {
            builder.setItemId(item.itemId)
                .setProductId(item.productId)
                .setVendorItemId(item.vendorItemId)

            val location = if (item.isSaveForLaterItem || item is CartSaveForLaterProductItem) {
                "save_for_later"
            } else {
                "cart"
            }
            builder.setItemLocation(location)
        }

        builder.setCartId(cartId)
        FluentLogger.createEventBuilder().withModel(builder.build()).send()
    }

    override fun logClickRocketThresholdClose() {
        val model = CartRocketThresholdCloseButtonClick.builder()
            .setCartSessionId(getSid())
            .setValid(true)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * The section source type is sent as the category id, and null ids become an empty id string
     * through joinIds.
     */
    override fun logClickSelectedItemBackToCart(ids: Collection<Long>?, isSuccess: Boolean, sectionSourceType: String, section: String?) {
        val model = CartSelectedItemBackToCartClick.builder()
            .setCartSessionId(getSid())
            .setValid(isSuccess)
            .setCartItemIds(joinIds(ids))
            .setSection(section)
            .setCategoryId(sectionSourceType)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * The category id is fixed to "N", and the cart id comes from the shared preferences.
     */
    override fun logClickSelectedItemDelete(cartItemIds: Collection<Long>, isSuccess: Boolean) {
        val model = CartSelectedItemDeleteButtonClick.builder()
            .setCartSessionId(getSid())
            .setValid(isSuccess)
            .setCartItemIds(joinIds(cartItemIds))
            .setCategoryId("N")
            .setCartId(getCartId())
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    override fun logClickShopping() {
        val model = CartGoToShoppingClick.Builder().build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * vendorId is converted to its decimal string; the bundle, shipping place and fee strings pass
     * through unchanged.
     */
    override fun logClickSubFooter(bundle: String, shippingPlaceId: String?, deliveryFee: String?, vendorId: Long, groupId: String) {
        val model = CartSubtotalClick.builder()
            .setCartSessionId(getSid())
            .setValid(true)
            .setBundleType(bundle)
            .setShippingPlaceId(shippingPlaceId)
            .setDeliveryFee(deliveryFee)
            .setVendorId(vendorId.toString())
            .setGroupId(groupId)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Forwards the arrow logging of the preview discount; a null section or chain passes null to
     * the facade.
     */
    override fun logClickWowPreviewNudgeExpanderInSummary(summarySection: SummarySection?) {
        val logging = summarySection?.wowPreviewDiscount?.arrowLogging
        ComponentLogFacade.sendClickLogs(logging)
    }

    /**
     * Adds the surface's viewType to the first membership-join click schema and sends that
     * logging. Nothing is sent when the section, its cashback data or the click schemas are
     * missing or empty.
     */
    override fun logClickWowSignUpInSummary(summarySection: SummarySection?, type: CartLoggingInteractor.CashBackNudgeInSummaryType) {
        val model = summarySection?.wowAdditionalCashback?.memberShipJoinLogging?.clickSchemas?.takeIf { it.isNotEmpty() }?.get(0)
        if (model != null) {
            model.mandatory.put("viewType", type.viewType)
            ComponentLogFacade.sendClickLogs(summarySection.wowAdditionalCashback?.memberShipJoinLogging)
        }
    }

    /**
     * Logs closing the summary pop-out with session and stored cart id.
     */
    override fun logCloseSummaryPopOut() {
        val model = CartSummaryPopoutCloseClick.builder()
            .setCartSessionId(getSid())
            .setCartId(getCartId())
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Logs coupon badge counts and the source type, with no session or cart id.
     */
    override fun logCouponBadgeImpression(availableBadgeCount: Long, appliedBadgeCount: Long, sourceType: String) {
        val model = CartCouponBadgeImpression.builder()
            .setAvailableBadgeCount(availableBadgeCount)
            .setAppliedBadgeCount(appliedBadgeCount)
            .setSourceType(sourceType)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * All figures come from the caller; the overload at the end of the class derives most of them
     * from a CartTotalSummary. availableWowCouponCount fills the has-wow-coupon field, useCoupon
     * fills use-wow-coupon, and the cart id is read from the shared preferences.
     */
    override fun logCouponListImpression(
        totalCouponCount: Long, availableCouponCount: Long, bestOffer: Long,
        couponDiscountPrice: Long, totalWowCouponCount: Long, availableWowCouponCount: Long, useCoupon: Long,
        ccidDiscountPrice: Long, instantDiscountPrice: Long, bestCouponId: String?, couponEligibleViids: String?
    ) {
        val model = CartCouponListImpression.builder()
            .setTotalCoupon(totalCouponCount)
            .setAvailableCoupon(availableCouponCount)
            .setBestOffer(bestOffer)
            .setCouponDiscountPrice(couponDiscountPrice)
            .setTotalWowCoupon(totalWowCouponCount)
            .setHasWowCoupon(availableWowCouponCount)
            .setUseWowCoupon(useCoupon)
            .setCouponEligibleViids(couponEligibleViids)
            .setCouponEligibleCouponId(bestCouponId)
            .setCcidDiscountPrice(ccidDiscountPrice)
            .setInstantDiscountPrice(instantDiscountPrice)
            .setCartId(cartSharedPrefInterface.getCartId())
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Every id may be null and is passed through; the session id comes from the shared
     * preferences.
     */
    override fun logImpressionCartRestockNotificationComplete(cartId: String?, itemId: Long?, productId: Long?, vendorItemId: Long?) {
        val model = CartRestockNotificationCompleteImpression.Builder()
            .setCartId(cartId)
            .setCartSessionId(getSid())
            .setItemId(itemId)
            .setProductId(productId)
            .setVendorItemId(vendorItemId)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Sends the cash-back nudge exposure at most once per SummarySection object and per surface.
     * Each type has its own sent flag on the section, which is set before the send. Returns early
     * when the section or its cashback data is null.
     */
    override fun logImpressionCashBackNudgeInSummary(summarySection: SummarySection?, type: CartLoggingInteractor.CashBackNudgeInSummaryType) {
        if (summarySection?.wowAdditionalCashback == null) {
            return
        }
        // The flags live on the SummarySection object and not on this class, so the once-only rule
        // applies per section instance.
        if (type == CartLoggingInteractor.CashBackNudgeInSummaryType.SUMMARY_SECTION) {
            if (summarySection.isLogSentCashBackNudgeImpressionInSummarySection)
                return
            summarySection.isLogSentCashBackNudgeImpressionInSummarySection = true

        } else if (type == CartLoggingInteractor.CashBackNudgeInSummaryType.POP_OUT) {
            if (summarySection.isLogSentCashBackNudgeImpressionInSummaryPopOut)
                return
            summarySection.isLogSentCashBackNudgeImpressionInSummaryPopOut = true
        }

        // viewType tells the summary section and pop-out exposures apart in the same schema. The
        // logging's sent state is set to false just before it goes to the facade.
        val schemaModels = summarySection.wowAdditionalCashback?.logging?.exposureSchema
        if (schemaModels != null) {
            schemaModels.mandatory.put("viewType", type.viewType)
            summarySection.wowAdditionalCashback?.logging?.setLogSent(false)
            ComponentLogFacade.sendExposureLogs(summarySection.wowAdditionalCashback?.logging)
        }
    }

    /**
     * Page, domain and event name are fixed; only the cart id varies.
     */
    override fun logImpressionDeleteSelectedItemsPopup(cartId: String?) {
        val model = CartDeleteSelectedItemsPopupImpression.Builder(
            "cart",
            "cart",
            "cart_delete_selected_items_popup_impression"
        )
            .setCartId(cartId)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Logs the login button being shown; no ids are attached.
     */
    override fun logImpressionLoginButton() {
        val model = CartLoginButtonImpression.Builder().build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Logs the delivery date refresh button being shown, with quantity and vendor item id.
     */
    override fun logImpressionPddRefreshButton(quantity: Long, vendorItemId: Long) {
        val model = CartPddRefreshButtonImpression.newBuilder()
            .setQuantity(quantity)
            .setVendorItemId(vendorItemId)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Adds the given cart id to the bypass exposure schema when present, then sends; a null
     * LoggingVO is still passed to the facade.
     */
    override fun logImpressionPriceSummary(loggingVO: LoggingVO?, cartId: String) {
        loggingVO?.loggingBypass?.exposureSchema?.mandatory?.put("cartId", cartId)
        ComponentLogFacade.sendExposureLogs(loggingVO)
    }

    /**
     * Logs the warning for a manual quantity above the limit; remainingQuantity is sent as the
     * limit.
     */
    override fun logImpressionQuantityChangeExceedsMaxWarning(vendorItemId: Long, quantity: Long, remainingQuantity: Long) {
        val model = CartItemQuantityChangeManualExceedsMaxWarningImpression.Builder()
            .setPageName("cart")
            .setEventName("cart_item_quantity_change_manual_exceeds_max_warning_impression")
            .setVendorItemId(vendorItemId)
            .setChangeQuantityManual(quantity)
            .setChangeQuantityLimit(remainingQuantity)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Logs the restock button impression once per vendor item id until
     * clearOosRestockImpressionVids runs. The id is recorded before the null-item check, so a call
     * with a null item still marks the id, and a later call for that id is skipped.
     */
    override fun logImpressionRestockNotification(item: CartProductItem?, vendorItemId: Long, cartId: String?) {
        // Linear lookup in an ArrayList; because of this check each vendor item id is stored once.
        if (oosRestockImpressionVids.contains(vendorItemId)) {
            return
        }
        oosRestockImpressionVids.add(vendorItemId)

        if (item == null) {
            return
        }

        val model = CartItemRestockNotificationButtonImpression.Builder()
            .cartSessionId(getSid())
            .itemId(item.itemId)
            .productId(item.productId)
            .vendorItemId(item.vendorItemId)
            .cartId(cartId)
            .build()

        FluentLogger.createEventBuilder().withModel(model).send()
    }

    override fun logImpressionShopping() {
        val model = CartGoToShoppingImpression.Builder().build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Sends only when the preview discount carries an exposure schema; otherwise returns without
     * logging.
     */
    override fun logImpressionWowPreviewNudgeInSummary(summarySection: SummarySection?) {
        if (summarySection?.wowPreviewDiscount?.logging?.exposureSchema == null) {
            return
        }
        ComponentLogFacade.sendExposureLogs(summarySection.wowPreviewDiscount?.logging)
    }

    /**
     * alias is sent as the cart id and session as the popup type.
     */
    override fun logInstallmentPricePopupImpression(alias: String?, session: String?) {
        val model = CartInstallmentPricePopupImpression.Builder()
            .setCartId(alias)
            .setCartSessionId(getSid())
            .setPopupType(session)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Records the view-created milestone on the current tracker.
     */
    override fun logOnActivityCreated() {
        latencyInteractor.logViewCreatedTTILogger()
    }

    /**
     * Stores the cart item count as a string extra before stopping the tracker, so the count is in
     * place when the stop is logged; it is dropped if there is no logger.
     */
    override fun logOnStop(cartItemCount: Int) {
        latencyInteractor.getTTILogger()?.putExtra("cartCount", cartItemCount.toString())
        latencyInteractor.logStopTTILogger()
    }

    /**
     * The cart id comes from the caller, and session is sent as the current page.
     */
    override fun logOpenSummaryPopOut(isSuccess: Boolean, hasCcidToolTip: Boolean, cartId: String, session: String?) {
        val model = CartSummaryPopoutOpenClick.Builder()
            .setCartSessionId(getSid())
            .setIsContainCcid(hasCcidToolTip)
            .setHasCcidToolTip(isSuccess)
            .setCartId(cartId)
            .setCurrentPage(session)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * A null group id is sent as an empty string.
     */
    override fun logPromotionMessageClick(groupId: String?) {
        val model = CartPromotionMessageClick.newBuilder()
            .setGroupId(groupId ?: "")
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * giftCardValue is sent as the available cash amount and may be null.
     */
    override fun logPromotionMessageImpression(groupId: String?, giftCardValue: Long?) {
        val model = CartPromotionMessageImpression.Builder(groupId)
            .setAvailableCoupangCash(giftCardValue)
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * The error message, popup type, session id and cart id all go into the builder's constructor.
     */
    override fun logQuantityChangePopupErrorImpression(errorMessage: String?, quantityChangePopupType: Long) {
        val model = CartQuantityChangePopupErrorMessageImpression.Builder(
            errorMessage,
            quantityChangePopupType,
            getSid(),
            getCartId()
        ).build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Same constructor pattern as the error impression, without a message.
     */
    override fun logQuantityChangePopupImpression(quantityChangePopupType: Long) {
        val model = CartQuantityChangePopupImpression.Builder(
            quantityChangePopupType,
            getSid(),
            getCartId()
        ).build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Same as the popup error impression, but the message parameter is non-null.
     */
    override fun logQuantityWarningMessageImpression(errorMessage: String, quantityChangePopupType: Long) {
        val model = CartWarningMessageImpression.Builder(
            errorMessage,
            quantityChangePopupType,
            getSid(),
            getCartId()
        ).build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Reuses the purchase-click schema for the reminder or interstitial page. Unlike
     * logClickPurchase, it adds the non-rocket-checkout flag and the origin detail, marks the
     * confirm page "Y" when buying without the fresh items, and sends the model without merging
     * validation fields.
     */
    override fun logReminderClickPurchase(
        cartItemIds: Collection<Long>, vendorItemIds: Collection<Long>, totalPrice: Long, couponDiscountPrice: Long,
        isSuccess: Boolean, totalWowCoupon: Long, hasWowCoupon: Long, useWowCoupon: Long,
        freeRocketDeliveryLackPrice: Long, hasCoupon: Long, useCoupon: Long, bestOfferPrice: Long,
        monthlyInstallmentAmount: Long, isReminderFbi: Boolean, addedItems: String?, changedItems: String?,
        isPurchaseWithoutFreshItem: Boolean, pageMode: InterstitialPageMode, validationResult: String?,
        cartId: String?, isCcidEligible: Boolean?, isFreePassItemIncluded: Boolean
    ) {
        // The origin detail is "cart" for every page mode except UNDER_THRESHOLD_DIRECT_BUY, which
        // sends an empty string.
        val originFreeRocketDeliveryDetail = if (pageMode != InterstitialPageMode.UNDER_THRESHOLD_DIRECT_BUY) "cart" else ""

        // Rocket checkout modes are excluded; a common interstitial is resolved to its underlying mode first.
        val isNonRocketCheckout: Boolean
        // For COMMON_INTERSTITIAL, the mode comes from validationResult through fromValue. For
        // example, a result that maps to ROCKET_CHECKOUT gives false, and any mode other than the
        // two rocket modes gives true.
        if (pageMode == InterstitialPageMode.COMMON_INTERSTITIAL) {
            val resolvedPageMode = InterstitialPageMode.fromValue(validationResult)
            isNonRocketCheckout = resolvedPageMode != InterstitialPageMode.ROCKET_CHECKOUT &&
                resolvedPageMode != InterstitialPageMode.OVER_THRESHOLD_ROCKET_DIRECT_BUY
        } else {
            isNonRocketCheckout = pageMode != InterstitialPageMode.ROCKET_CHECKOUT &&
                pageMode != InterstitialPageMode.OVER_THRESHOLD_ROCKET_DIRECT_BUY
        }

        // Ids are joined with commas and the date is formatted at send time, as in
        // logClickPurchase; the caller's cart id is used.
        val model = CartPurchaseButtonClick.newBuilder()
            .setCartSessionId(getSid())
            .setCartItemIds(joinIds(cartItemIds))
            .setVendorItemIds(joinIds(vendorItemIds))
            .setTotalPrice(totalPrice)
            .setCouponDiscountPrice(couponDiscountPrice)
            .setValid(isSuccess)
            .setValidationResult(if (isSuccess) "PURCHASE_SUCCESS" else "PURCHASE_ERROR")
            .setPlatform("AOS")
            .setDate(DateUtil.formatNow(DateUtil.createFormat("yyyy/MM/dd-HH:mm:ss")))
            .setTotalWowCoupon(totalWowCoupon)
            .setHasWowCoupon(hasWowCoupon)
            .setUseWowCoupon(useWowCoupon)
            .setFreeRocketDeliveryLackPrice(freeRocketDeliveryLackPrice)
            .setHasCoupon(hasCoupon)
            .setUseCoupon(useCoupon)
            .setIsBestOffer(bestOfferPrice)
            .setMonthlyInstallmentAmount(monthlyInstallmentAmount)
            .setIsReminderFBI(isReminderFbi)
            .setIsReminderPage(isReminderFbi)
            .setAddedItems(addedItems)
            .setChangedItems(changedItems)
            .setIsConfirmPage(if (isPurchaseWithoutFreshItem) "Y" else "N")
            .setIsNonRocketCheckout(isNonRocketCheckout)
            .setOriginFreeRocketDeliveryDetail(originFreeRocketDeliveryDetail)
            .setCartId(cartId)
            .setIsCcidEligible(isCcidEligible)
            .setIsFreePassItemIncluded(if (isFreePassItemIncluded) "true" else "")
            .build()

        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Converts the removed items into one remove-from-cart event, using the Firebase logger's
     * currency and the from tag, and hands it to the marketing logger.
     */
    override fun logRemoveFromCartDelete(list: List<*>, from: String) {
        val event = removedItemsToEvent(
            list,
            firebaseAnalyticsLogger.currency(),
            from
        )
        marketingAnalyticLogger.logRemoveFromCart(event)
    }

    /**
     * Builds a single-item remove event for the given quantity, currency and from tag.
     */
    override fun logRemoveFromCartMinus(item: CartProductItem, quantity: Int, from: String) {
        val event = toRemoveFromCartEvent(item, firebaseAnalyticsLogger.currency(), quantity, from)
        marketingAnalyticLogger.logRemoveFromCart(event)
    }

    /**
     * showCount is sent as its string form.
     */
    override fun logScrollActions(showCount: Int) {
        val model = CartScrollAction.builder()
            .setCartSessionId(getSid())
            .setScrollActions(showCount.toString())
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * A null snapshot is ignored; otherwise the snapshot and its server time, as a string, are
     * written as extras on the current TTI logger.
     */
    override fun logTTISnapshot(snapshot: String?, serverTime: Long) {
        if (snapshot != null) {
            latencyInteractor.getTTILogger().putExtra("pageSnapshot", snapshot)
            latencyInteractor.getTTILogger().putExtra("pageSnapshotTime", serverTime.toString())
        }
    }

    /**
     * A null source type is passed through to putExtra as is; the extra is dropped only when there
     * is no logger.
     */
    override fun logTTISourceType(sourceType: String?) {
        latencyInteractor.getTTILogger()?.putExtra("sourceType", sourceType)
    }

    /**
     * Same pattern as logImpressionPriceSummary: the cart id is added to the bypass exposure
     * schema when present, then the data is sent.
     */
    override fun logTotalItemsLog(totalItemsLogEntity: LoggingVO?, cartId: String) {
        totalItemsLogEntity?.loggingBypass?.exposureSchema?.mandatory?.put("cartId", cartId)
        ComponentLogFacade.sendExposureLogs(totalItemsLogEntity)
    }

    /**
     * Sends the cart page view at most once until resetPageViewFlag is called. A null schema
     * returns without setting the flag, so a later call with a schema can still log.
     */
    override fun logViewMainPage2(schema: EventModel?, sourceType: String?, pvId: String, cartId: String) {
        if (pageViewLogSent || schema == null) {
            return
        }
        // Set before the schema is filled and sent, so a second call returns at the first check.
        pageViewLogSent = true

        // Density and pvId go into the extra map, and the cart id and both font scales go into the
        // mandatory map.
        val extra = schema.extra
        extra[TrackingKey.DENSITY.trackingName()] = density
        extra["pvId"] = pvId
        schema.mandatory["cartId"] = cartId

        // The source type is added only when StringUtil.t accepts it, and the updated map is then
        // assigned back to the schema.
        if (StringUtil.t(sourceType)) {
            extra[TrackingKey.SOURCE_TYPE.trackingName()] = sourceType
            schema.extra = extra
        }
        schema.mandatory["appliedFontScale"] = fontScaleInfoProvider.getFontScale()
        schema.mandatory["systemFontScale"] = fontScaleInfoProvider.getSystemFontScale()

        FluentLogger.createEventBuilder().withModel(schema).send()
        // Recorded after the send; from then on currentView reads "cart".
        referrerStore.recordTracking("cart")
    }

    /**
     * No-op until a processor is set; otherwise the entity is marked for the group widget
     * impression.
     */
    override fun markForImpression(entity: CommonListEntity) {
        horizontalWidgetImpressionProcessor?.impressionHandler?.markGroupWidgetForImpression(entity)
    }

    /**
     * Logs an add-to-cart from the cart page. The price is the standard total final price when
     * present, otherwise the wrapper amount, converted with toLong; the loser flag is false and
     * the visit key is an empty string.
     */
    override fun onLogAddToCart(item: CartProductItem, sourceType: String, categoryId: String?, accountType: AccountType?) {
        val model = SdpAddToCart.newBuilder()
            .setPageName("cart")
            .setDomain("cart")
            .setProductId(item.productId)
            .setItemId(item.itemId)
            .setVendorItemId(item.vendorItemId)
            .setSourceType(sourceType)
            .setPrice(
                item.totalFinalPriceStd?.amount()?.toLong()
                    ?: item.getTotalFinalPriceWrapper().amount.toLong()
            )
            .setQuantity(item.quantity.toLong())
            .setCategoryId(categoryId)
            .setIsLoser(false)
            .setSdpVisitKey("")
            .setAccountType(accountType?.name)
            .build()

        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Domain, page name and source are all fixed to "cart".
     */
    override fun onLogImpressionForPddCutoffTag() {
        val model = SamedayCutoffBadgeImpression.newBuilder()
            .setDomain("cart")
            .setPageName("cart")
            .setSource("cart")
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Domain, page name and segment id are all fixed to "cart".
     */
    override fun onLogImpressionForSameDayDeliveryNudge() {
        val model = SamedayCutoffTooltipImpression.builder()
            .setDomain("cart")
            .setPageName("cart")
            .setSegmentId("cart")
            .build()
        FluentLogger.createEventBuilder().withModel(model).send()
    }

    /**
     * Lets logViewMainPage2 send the page view again.
     */
    override fun resetPageViewFlag() {
        pageViewLogSent = false
    }

    /**
     * Clears all three TTI flags and replaces the tracker with a new one named "cart". This class
     * creates the new tracker's logger only when initOnCreate is called again, so extras written
     * before that go through a getTTILogger on the new tracker.
     */
    override fun resetTTI() {
        isViewUpdated = false
        isMergedTTiSent = false
        isTTiSent = false
        latencyInteractor = LatencyTrackerInteractor("cart", ttiLoggerProvider)
    }

    override fun setHorizontalWidgetImpressionLoggingProcessor(processor: HorizontalWidgetImpressionLoggingProcessor?) {
        horizontalWidgetImpressionProcessor = processor
    }

    /**
     * Passes the launch flag to the current tracker, so after resetTTI it must be set again to
     * reach the new one.
     */
    override fun updateIsOrganicLaunch(isOrganicLaunch: Boolean) {
        latencyInteractor.setOrganicLaunch(isOrganicLaunch)
    }

    /**
     * The server time is stored as a string extra; like the other update methods, it is dropped
     * when there is no logger.
     */
    override fun updateLandingPageServertime(serverTime: Long) {
        latencyInteractor.getTTILogger()?.putExtra("landingServerTime", serverTime.toString())
    }

    /**
     * Marks the TTI as having used the landing prefetch.
     */
    override fun updateLandingPrefetchStatus() {
        latencyInteractor.getTTILogger()?.putExtra("hitLandingPrefetch", "true")
    }

    override fun updateLandingTotalSummaryServertime(totalSummaryServerTime: Long) {
        latencyInteractor.getTTILogger()?.putExtra("totalSummaryServerTime", totalSummaryServerTime.toString())
    }

    /**
     * Records a fixed marker string when the merged landing response came back without a total
     * summary.
     */
    override fun updateMergedLandingPageFailState() {
        latencyInteractor.getTTILogger()?.putExtra("mergedLandingFailTotalSummary", "totalSummary null")
    }

    override fun updateMergedLandingPageServertime(serverTime: Long) {
        latencyInteractor.getTTILogger()?.putExtra("mergedLandingServerTime", serverTime.toString())
    }

    /**
     * Only MAIN counts. It marks the merged landing response as received and submits if the view
     * has already updated. For example, beginUpdateView then updateMergedTti(MAIN) submits on this
     * call; in the reverse order, the submit happens in beginUpdateView.
     */
    override fun updateMergedTti(type: CartLoggingInteractor.TtiType) {
        if (type == CartLoggingInteractor.TtiType.MAIN) {
            isMergedTTiSent = true
            tryLogMainTti()
        }
    }

    /**
     * A direct path that submits the main TTI as soon as MAIN is reported, without waiting for the
     * merged-response or view flags. isTTiSent keeps it from duplicating a submit already made by
     * tryLogMainTti, and the reverse.
     */
    override fun updateTti(type: CartLoggingInteractor.TtiType) {
        if (type == CartLoggingInteractor.TtiType.MAIN && !isTTiSent) {
            isTTiSent = true
            latencyInteractor.logSummitTTILogger()
            ClickHookDispatcher.notifyPageStable()
        }
    }

    /**
     * Attaches the negative-experiment JSON from the feature flags as the exptInfo extra.
     */
    override fun uploadNegativeTTI() {
        latencyInteractor.getTTILogger()?.putExtra("exptInfo", CartFeatureFlag.getTtiNegativeExperimentJson())
    }

    /**
     * An overload that takes counts and discounts from the total summary; a null summary or a null
     * field becomes 0. The best offer, coupon use and ids still come from the caller.
     */
    override fun logCouponListImpression(
        totalSummaryVO: CartTotalSummary?, bestOffer: Long, useCoupon: Long, bestCouponId: String?, couponEligibleViids: String?
    ) {
        val model = CartCouponListImpression.builder()
            .setTotalCoupon(totalSummaryVO?.totalCouponCount ?: 0L)
            .setAvailableCoupon(totalSummaryVO?.availableCouponCount ?: 0L)
            .setBestOffer(bestOffer)
            .setCouponDiscountPrice(totalSummaryVO?.couponDiscountPrice ?: 0L)
            .setTotalWowCoupon(totalSummaryVO?.totalWowCouponCount ?: 0L)
            .setHasWowCoupon(totalSummaryVO?.availableWowCouponCount ?: 0L)
            .setUseWowCoupon(useCoupon)
            .setCouponEligibleViids(couponEligibleViids)
            .setCouponEligibleCouponId(bestCouponId)
            .setCcidDiscountPrice(totalSummaryVO?.ccidDiscountPrice ?: 0L)
            .setInstantDiscountPrice(totalSummaryVO?.totalInstantDiscountPriceValue ?: 0L)
            .setCartId(cartSharedPrefInterface.getCartId())
            .build()

        FluentLogger.createEventBuilder().withModel(model).send()
    }

    override fun cancel() {
        // Do nothing
    }

    companion object
}
