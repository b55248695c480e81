/*
 * Adapts the app's market-logging interface to the Branch SDK. Each log method turns an app event
 * into a BranchEvent, attaches BranchUniversalObjects built by buildBranchObject for its items,
 * and ends with a call that takes the Android context. Most log methods stop early when
 * CommonFeatureFlag.isBranchEventEnabled() is false, and some choose lowercase or uppercase event
 * names from an A/B test. Session start and restart go through initBranchSdkAtOnStart and
 * reInitBranchSdkAtOnNewIntent, whose callbacks record timing, status and outcomes with
 * BranchLoggerTracker. The advertising id requested at construction and the region currency
 * resolved on first use are shared across these methods.
 */
package com.telvilia.mobile.business.ecommerce.logging

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.telvilia.mobile.common.logger.BranchLogger
import com.telvilia.mobile.common.logger.BranchLoggerTracker
import com.telvilia.mobile.common.logger.event.AddToCartEvent
import com.telvilia.mobile.common.logger.event.BeginCheckoutEvent
import com.telvilia.mobile.common.logger.event.CancelWowMembershipEvent
import com.telvilia.mobile.common.logger.event.FirstPurchaseEvent
import com.telvilia.mobile.common.logger.event.LoginEvent
import com.telvilia.mobile.common.logger.event.MarketEvent
import com.telvilia.mobile.common.logger.event.MarketItem
import com.telvilia.mobile.common.logger.event.PurchaseEvent
import com.telvilia.mobile.common.logger.event.RegistrationEvent
import com.telvilia.mobile.common.logger.event.RemoveFromCartEvent
import com.telvilia.mobile.common.logger.event.SearchEvent
import com.telvilia.mobile.common.logger.event.StartWowTrialEvent
import com.telvilia.mobile.common.logger.event.ViewCartEvent
import com.telvilia.mobile.common.logger.event.ViewItemEvent
import com.telvilia.mobile.common.logger.event.ViewItemsEvent
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.module.CommonFeatureFlag
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdProvider
import com.telvilia.mobile.common.wrapper.GoogleAdvertisingIdWrapper
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.i18n.region.RegionBehavior
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import io.branch.indexing.BranchUniversalObject
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.BRANCH_STANDARD_EVENT
import io.branch.referral.util.BranchEvent
import io.branch.referral.util.ContentMetadata
import io.branch.referral.util.CurrencyType
import org.json.JSONObject

/**
 * The advertising-id request is issued from init, so constructing the object is enough to start
 * it. The region provider is not queried until a method first needs the currency or the region.
 */
class BranchLoggerImpl(
    private val context: Context,
    private val regionBehaviorProvider: RegionBehaviorProvider,
    private val branchLoggerTracker: BranchLoggerTracker,
    private val googleAdvertisingIdProvider: GoogleAdvertisingIdProvider
) : BranchLogger {

    /**
     * Wall-clock millis set when initialization starts and when its callback runs. Their
     * difference is the cost that is logged and tracked; for example, a start at 1000 and a
     * callback at 1350 give 350 ms.
     */
    private var initStartTime: Long = 0
    private var initEndTime: Long = 0

    /**
     * Values that initStatus can hold. It starts at BRANCH_INIT_NO_CALLBACK and is only replaced
     * inside onBranchInitResult.
     */
    companion object {
        const val BRANCH_ALREADY_INIT = "branchAlreadyInit"
        const val BRANCH_INIT_FAIL = "branchInitFail"
        const val BRANCH_INIT_SUCCESS = "branchInitSuccess"
        const val BRANCH_INIT_NO_CALLBACK = "branchInitNoCallback"
    }

    /**
     * Empty until the provider's callback runs. Every init log line and tracker call reads it, so
     * any of those made before the callback carry no id.
     */
    private var advertisingId: String = ""

    init {
        googleAdvertisingIdProvider.getAdvertisingIdInfo(::onAdvertisingIdLoaded)
    }

    /**
     * Stores the id, or an empty string when either the info or its id is null, so later reads
     * never see null.
     */
    private fun onAdvertisingIdLoaded(adInfo: GoogleAdvertisingIdWrapper.AdInfo?) {
        advertisingId = adInfo?.id.orEmpty()
    }

    /**
     * Resolved once on first read and cached for the object's lifetime. currencyCodeLazy and
     * currencyTypeLazy cache their own values too, so after first use they keep the currency of
     * the region that was selected at that moment.
     */
    private val regionBehaviorLazy = lazy {
        buildRegionBehavior()
    }

    private val currencyCodeLazy = lazy {
        buildCurrencyCode()
    }

    private val currencyTypeLazy = lazy {
        buildCurrencyType()
    }

    /**
     * Converts the cached currency code into the SDK's CurrencyType. Only the purchase-style
     * methods use it, because their events carry no currency code of their own.
     */
    private fun buildCurrencyType() = CurrencyType.getValue(currencyCode)

    private fun buildCurrencyCode() = regionBehavior.selectedRegion.currency.name

    private val currencyCode: String get() = currencyCodeLazy.value

    private val currencyType: CurrencyType get() = currencyTypeLazy.value

    private val regionBehavior: RegionBehavior get() = regionBehaviorLazy.value

    private var initStatus: String = BRANCH_INIT_NO_CALLBACK

    /**
     * Callback for the start-time session init. A null error counts as success. The code checked
     * next counts as a repeat init and only produces a warning. Any other error is logged with its
     * code and message and reported to branchLoggerTracker together with the id and the elapsed
     * time. jsonObject is not read.
     */
    private fun onBranchInitResult(jsonObject: JSONObject?, error: BranchError?) {
        initEndTime = System.currentTimeMillis()
        val costTime = initEndTime - initStartTime
        if (error == null) {
            initStatus = BRANCH_INIT_SUCCESS
            L.debug("BranchSdkDebug", "MainActivity BranchSdk init success! init cost $costTime ms, aaid = $advertisingId")
        } else if (-118 == error.a()) {
            // -118: the session was already initialized
            initStatus = BRANCH_ALREADY_INIT
            L.warn("BranchSdkDebug", "MainActivity BranchSdk already init,  init cost $costTime ms, aaid = $advertisingId")
        } else {
            initStatus = BRANCH_INIT_FAIL
            L.error("BranchSdkDebug", "MainActivity BranchSdk init fail, init cost $costTime ms, aaid = $advertisingId,  errorCode = ${error.a()},  errorMsg = ${error.b()}")
            // Passes the same elapsed value as costTime, recomputed from the two fields.
            branchLoggerTracker.trackInitError(error, advertisingId, initEndTime - initStartTime)
        }
    }

    /**
     * Callback for the forced restart. Every non-null error, including the already-initialized
     * code that is handled separately at start, is reported as a failure. jsonObject is not read.
     */
    private fun onReInitResult(jsonObject: JSONObject?, error: BranchError?) {
        if (error != null) {
            branchLoggerTracker.trackReInitOnNewIntentFail(error, advertisingId)
        } else {
            branchLoggerTracker.trackReInitOnNewIntentSuccess(advertisingId)
        }
    }

    private fun buildRegionBehavior(): RegionBehavior {
        return regionBehaviorProvider.getRegionBehavior()
    }

    /**
     * Wraps one MarketItem by building a ContentMetadata from its id, its price in the given
     * currency, its name, variant and quantity. Quantity is widened to Double, so 2 becomes 2.0.
     * The four cp_ entries are set only for fields that are non-null, so absent fields are left
     * out rather than sent empty.
     */
    private fun buildBranchObject(item: MarketItem, currencyCode: String): BranchUniversalObject {
        val branchObject = BranchUniversalObject()
        branchObject.j(
            ContentMetadata()
                .h(item.productId)
                .d(item.price, MarketEvent.getCurrencyType(currencyCode))
                .f(item.productName)
                .e(item.productVariant)
                .g(item.quantity.toDouble())
        )
        item.business?.run { branchObject.d().a("cp_business", this) }
        item.unitName1?.run { branchObject.d().a("cp_unitname1", this) }
        item.unitName2?.run { branchObject.d().a("cp_unitname2", this) }
        item.categoryIds?.run { branchObject.d().a("cp_categoryIds", this) }
        return branchObject
    }

    /**
     * Stamps initStartTime before the init chain, so the callback's elapsed time covers the whole
     * start. The intent's data uri, which may be null, is passed along with onBranchInitResult as
     * the callback.
     */
    override fun initBranchSdkAtOnStart(activity: Activity) {
        initStartTime = System.currentTimeMillis()
        L.debug("BranchSdkDebug", "initBranchSdkAtOnStart")
        // The service_country value is fixed to TW here, independent of regionBehavior.
        Branch.S().H0("service_country", "TW")
        Branch.v0(activity)
            .e(::onBranchInitResult)
            .f(activity.intent?.data)
            .b()
    }

    /**
     * Marks the event as logged on Branch before the flag check, so the platform is recorded even
     * when the flag is off and nothing is built.
     */
    override fun logAddToCart(addToCartEvent: AddToCartEvent) {
        addToCartEvent.addLoggedPlatform("Branch")

        if (!CommonFeatureFlag.isBranchEventEnabled()) {
            return
        }

        val branchEvent = BranchEvent(BRANCH_STANDARD_EVENT.ADD_TO_CART).apply {
            // Each item is converted with the event's own currency code, not the cached region
            // currency.
            a(addToCartEvent.items.map { item -> buildBranchObject(item, addToCartEvent.currencyCode) })
            i(MarketEvent.getCurrencyType(addToCartEvent.currencyCode))
            l(addToCartEvent.transactionId)
        }

        branchEvent.f(context)
    }

    override fun logBeginCheckout(beginCheckoutEvent: BeginCheckoutEvent) {
        beginCheckoutEvent.addLoggedPlatform("Branch")

        if (!CommonFeatureFlag.isBranchEventEnabled()) {
            return
        }

        // The A/B test only decides the casing: enabled gives BEGIN_CHECKOUT and disabled gives
        // begin_checkout. The rest of the payload is the same either way.
        val eventNameField = if (CommonABTestMap.isBranchEventNameUpperCase())
            "BEGIN_CHECKOUT"
        else
            "begin_checkout"

        val branchEvent = BranchEvent(eventNameField).apply {
            a(beginCheckoutEvent.items.map { item -> buildBranchObject(item, beginCheckoutEvent.currencyCode) })
            i(MarketEvent.getCurrencyType(beginCheckoutEvent.currencyCode))
            l(beginCheckoutEvent.transactionId)
        }
        branchEvent.f(context)
    }

    override fun logCancelWowMembership(cancelWowMembershipEvent: CancelWowMembershipEvent) {
        cancelWowMembershipEvent.addLoggedPlatform("Branch")
        if (!CommonFeatureFlag.isBranchEventEnabled()) {
            return
        }

        // Only the event name is sent; no items, currency or transaction id are attached.
        val branchEvent = BranchEvent("Cancel WOW Membership")
        branchEvent.f(context)
    }

    /**
     * Runs without the feature-flag check and without addLoggedPlatform. It uses the cached region
     * currency for both the items and the event, since no currency is taken from the event.
     */
    override fun logFirstPurchase(event: FirstPurchaseEvent) {
        val branchEvent = BranchEvent("first_purchase")
            .j("FIRST PURCHASE")
            .k("First purchase")
            .a(event.items.map { item -> buildBranchObject(item, currencyCode) })
            .i(currencyType)
            .l(event.transactionId)
            .o(event.revenue)
        branchEvent.f(context)
    }

    override fun logFromWeb(type: String, uri: Uri) {
        if (!CommonFeatureFlag.isBranchEventEnabled()) {
            return
        }

        // Only the couponRegister type is handled; any other type does nothing.
        if (type == "couponRegister") {
            // A missing required parameter returns silently. shipping must also parse as a double:
            // 60 gives 60.0, while abc or an absent value stops the method.
            val couponId = uri.getQueryParameter("couponId") ?: return
            val description = uri.getQueryParameter("description") ?: return
            val shipping = uri.getQueryParameter("shipping")?.toDoubleOrNull() ?: return

            val branchObject = BranchUniversalObject()
            branchObject.j(ContentMetadata().h(couponId))
            // Reads the region's current selection on each call, unlike currencyCode, which stays
            // fixed after first use.
            val currency = CurrencyType.getValue(regionBehavior.selectedRegion.currency.name)

            // The coupon is reported on the COMPLETE_TUTORIAL standard event type, with the string
            // register_coupon and the coupon fields attached by the calls below.
            val branchEvent =
                BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_TUTORIAL)
            branchEvent.j("register_coupon")
            branchEvent.b(branchObject)
            branchEvent.h(couponId)
            branchEvent.k(description)
            branchEvent.n(shipping)
            branchEvent.i(currency)
            branchEvent.f(context)
        }
    }

    /**
     * Same payload as logFirstPurchase, including its two strings, but on the INITIATE_PURCHASE
     * standard event. It also runs without the feature-flag check.
     */
    override fun logInitiatePurchase(event: FirstPurchaseEvent) {
        val branchEvent = BranchEvent(BRANCH_STANDARD_EVENT.INITIATE_PURCHASE)
            .j("FIRST PURCHASE")
            .k("First purchase")
            .a(event.items.map { item -> buildBranchObject(item, currencyCode) })
            .i(currencyType)
            .l(event.transactionId)
            .o(event.revenue)
        branchEvent.f(context)
    }

    override fun logLogin(loginEvent: LoginEvent) {
        loginEvent.addLoggedPlatform("Branch")
        // Sends a LOGIN event with no attributes and no feature-flag check.
        BranchEvent(BRANCH_STANDARD_EVENT.LOGIN).f(context)
    }

    override fun logPurchase(event: PurchaseEvent) {
        val branchEvent = BranchEvent(BRANCH_STANDARD_EVENT.PURCHASE).apply {
            a(event.items.map { item -> buildBranchObject(item, currencyCode) })
            i(currencyType)
            l(event.transactionId)
            o(event.revenue)
            // The flag is sent as upper-case text; for example, a value printing as true is sent
            // as TRUE.
            c("new_customer", event.newCustomer.toString().uppercase())
        }

        branchEvent.f(context)
    }

    /**
     * Unlike most flag-checked methods, this one never calls addLoggedPlatform. The registration
     * method is attached under the method key.
     */
    override fun logRegistration(registrationEvent: RegistrationEvent) {
        if (!CommonFeatureFlag.isBranchEventEnabled()) {
            return
        }
        L.debug("marketLog", "Branch logBranchCompleteRegistration ${registrationEvent.method}")
        BranchEvent(BRANCH_STANDARD_EVENT.COMPLETE_REGISTRATION)
            .c("method", registrationEvent.method)
            .f(context)
    }

    override fun logRemoveFromCart(removeFromCartEvent: RemoveFromCartEvent) {
        if (!CommonFeatureFlag.isBranchEventEnabled()) {
            return
        }
        // The flag check comes first here, so when Branch events are disabled the event is not
        // marked with the Branch platform.
        removeFromCartEvent.addLoggedPlatform("Branch")

        val eventNameField = if (CommonABTestMap.isBranchEventNameUpperCase())
            "REMOVE_FROM_CART"
        else
            "remove_from_cart"

        val branchEvent = BranchEvent(eventNameField)
        branchEvent.a(removeFromCartEvent.items.map { item -> buildBranchObject(item, removeFromCartEvent.currencyCode) })
        branchEvent.i(MarketEvent.getCurrencyType(removeFromCartEvent.currencyCode))
        branchEvent.l(removeFromCartEvent.transactionId)
        branchEvent.f(context)
    }

    override fun logSearch(searchEvent: SearchEvent) {
        searchEvent.addLoggedPlatform("Branch")

        if (!CommonFeatureFlag.isBranchEventEnabled()) {
            return
        }

        val branchEvent = BranchEvent(BRANCH_STANDARD_EVENT.SEARCH).apply {
            a(searchEvent.items.map { item -> buildBranchObject(item, searchEvent.currencyCode) })
            i(MarketEvent.getCurrencyType(searchEvent.currencyCode))
            // The search query goes with the result items and the event's currency; no transaction
            // id is attached.
            m(searchEvent.searchQuery)
        }

        branchEvent.f(context)
    }

    override fun logStartWowTrial(startWowTrialEvent: StartWowTrialEvent) {
        startWowTrialEvent.addLoggedPlatform("Branch")

        if (!CommonFeatureFlag.isBranchEventEnabled()) {
            return
        }

        // No items are attached, only the transaction id, the event's currency and the revenue.
        val branchEvent = BranchEvent(BRANCH_STANDARD_EVENT.START_TRIAL).apply {
            l(startWowTrialEvent.transactionId)
            i(MarketEvent.getCurrencyType(startWowTrialEvent.currencyCode))
            o(startWowTrialEvent.revenue)
        }

        branchEvent.f(context)
    }

    override fun logViewCart(viewCartEvent: ViewCartEvent) {
        viewCartEvent.addLoggedPlatform("Branch")

        if (!CommonFeatureFlag.isBranchEventEnabled()) {
            return
        }

        // Upper-case mode uses the SDK's VIEW_CART standard event, while the other mode uses the
        // literal view_cart name.
        val branchEvent = if (CommonABTestMap.isBranchEventNameUpperCase())
            BranchEvent(BRANCH_STANDARD_EVENT.VIEW_CART)
        else
            BranchEvent("view_cart")

        branchEvent.a(viewCartEvent.items.map { item -> buildBranchObject(item, viewCartEvent.currencyCode) })
        branchEvent.i(MarketEvent.getCurrencyType(viewCartEvent.currencyCode))
        branchEvent.l(viewCartEvent.transactionId)
        branchEvent.f(context)
    }

    override fun logViewItem(viewItemEvent: ViewItemEvent) {
        viewItemEvent.addLoggedPlatform("Branch")

        if (!CommonFeatureFlag.isBranchEventEnabled()) {
            return
        }

        val branchEvent = BranchEvent(BRANCH_STANDARD_EVENT.VIEW_ITEM)
        // A single item is attached on its own rather than as a list.
        branchEvent.b(buildBranchObject(viewItemEvent.item, viewItemEvent.currencyCode))
        branchEvent.l(viewItemEvent.transactionId)
        branchEvent.i(MarketEvent.getCurrencyType(viewItemEvent.currencyCode))
        branchEvent.f(context)
    }

    override fun logViewItems(viewItemsEvent: ViewItemsEvent) {
        viewItemsEvent.addLoggedPlatform("Branch")

        if (!CommonFeatureFlag.isBranchEventEnabled()) {
            return
        }

        val branchEvent = BranchEvent(BRANCH_STANDARD_EVENT.VIEW_ITEMS).apply {
            a(viewItemsEvent.items.map { item -> buildBranchObject(item, viewItemsEvent.currencyCode) })
            i(MarketEvent.getCurrencyType(viewItemsEvent.currencyCode))
            l(viewItemsEvent.transactionId)
            c("source", viewItemsEvent.source)
            // page_index is sent as text; for example, page index 3 becomes 3.
            c("page_index", viewItemsEvent.pageIndex.toString())
        }
        branchEvent.f(context)
    }

    override fun reInitBranchSdkAtOnNewIntent(activity: Activity, intent: Intent) {
        // Restarts the session only when the intent carries branch_force_new_session set to true.
        // Any other intent leaves the session untouched and nothing is tracked. The attempt is
        // tracked before the restart, so it is recorded even if no callback follows.
        if (intent.hasExtra("branch_force_new_session") &&
                intent.getBooleanExtra("branch_force_new_session", false)) {
            branchLoggerTracker.trackReInitOnNewIntent()
            Branch.v0(activity)
                .e(::onReInitResult)
                .d()
        }
    }

    override fun setVpnState(vpnState: String) {
        // Forwards the state string to the tracker unchanged; this class does not keep it.
        branchLoggerTracker.setVpnState(vpnState)
    }
}
