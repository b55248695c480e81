/*
 * Sends each marketing event to a Firebase logger and an AppsFlyer logger, and decides per call
 * whether each of them receives it, based on remote A/B flags and the build type. Every log method
 * asks getFirebaseLogger and getAppsFlyerLogger again, so a flag change takes effect on the next
 * event, and a null result simply skips that logger. Firebase is always called before AppsFlyer.
 * logPurchase also derives first-purchase events, and logViewItems drops events that have no
 * items.
 */
package com.telvilia.mobile.business.ecommerce.logging

import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.MarketingAnalyticLogger
import com.telvilia.mobile.common.logger.event.AddToCartEvent
import com.telvilia.mobile.common.logger.event.BeginCheckoutEvent
import com.telvilia.mobile.common.logger.event.CancelWowMembershipEvent
import com.telvilia.mobile.common.logger.event.FirstPurchaseEvent
import com.telvilia.mobile.common.logger.event.LoginEvent
import com.telvilia.mobile.common.logger.event.PurchaseEvent
import com.telvilia.mobile.common.logger.event.RegistrationEvent
import com.telvilia.mobile.common.logger.event.RemoveFromCartEvent
import com.telvilia.mobile.common.logger.event.SearchEvent
import com.telvilia.mobile.common.logger.event.StartWowTrialEvent
import com.telvilia.mobile.common.logger.event.ViewCartEvent
import com.telvilia.mobile.common.logger.event.ViewItemEvent
import com.telvilia.mobile.common.logger.event.ViewItemsEvent
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.foundation.util.L

/**
 * 수집대상: Firebase, AppsFlyer
 */
class MarketingAnalyticLoggerImpl(
    private val firebaseLogger: FirebaseAnalyticsLogger,
    private val appsflyerLogger: AppsFlyerLogger
) : MarketingAnalyticLogger {

    init {
        L.info(
            "MarketingAnalyticLoggerImpl",
            "BuildConfig.DEBUG = ${BuildConfig.DEBUG},  BuildConfig.BUILD_TYPE = ${BuildConfig.BUILD_TYPE}"
        )
    }

    /**
     * Computed once at construction by a case-insensitive match, so "Release" or "RELEASE" count
     * as release and any other build type, such as "debug", gives false.
     */
    private val isRelease = "release".equals(BuildConfig.BUILD_TYPE, ignoreCase = true)

    // 릴리즈 전용 설정이 켜져 있으면 릴리즈 빌드에서만 전달
    private fun getAppsFlyerLogger() = when {
        // With the release-only flag on, AppsFlyer needs both its own flag and a release build:
        // for example, release-only on, AppsFlyer on and a debug build gives null.
        CommonABTestMap.isReleaseOnlyMarketingLogEnabled() -> if (CommonABTestMap.isAppsFlyerEnabled() && isRelease) appsflyerLogger else null
        // With the release-only flag off, AppsFlyer follows only its own flag, whatever the build
        // type.
        CommonABTestMap.isAppsFlyerEnabled() -> appsflyerLogger
        else -> null
    }

    /**
     * Firebase has no enable flag of its own here and is dropped only when the release-only flag
     * is on and the build is not release.
     */
    private fun getFirebaseLogger() = when {
        CommonABTestMap.isReleaseOnlyMarketingLogEnabled() -> if (isRelease) firebaseLogger else null
        else -> firebaseLogger
    }

    override fun logAddToCart(event: AddToCartEvent) {
        // The ?. operator skips the call when the gate returns null, so a disabled logger is
        // simply not called.
        getFirebaseLogger()?.logAddToCart(event)
        getAppsFlyerLogger()?.logAddToCart(event)
    }

    override fun logBeginCheckout(checkoutEvent: BeginCheckoutEvent) {
        getFirebaseLogger()?.logBeginCheckout(checkoutEvent)
        getAppsFlyerLogger()?.logBeginCheckout(checkoutEvent)
    }

    override fun logCancelWowMembership(event: CancelWowMembershipEvent) {
        getFirebaseLogger()?.logCancelWowMembership(event)
        getAppsFlyerLogger()?.logCancelWowMembership(event)
    }

    override fun logFirstPurchase(firstPurchaseEvent: FirstPurchaseEvent) {
        getFirebaseLogger()?.logFirstPurchase(firstPurchaseEvent)
        getAppsFlyerLogger()?.logFirstPurchase(firstPurchaseEvent)
    }

    override fun logInitiatePurchase(firstPurchaseEvent: FirstPurchaseEvent) {
        getFirebaseLogger()?.logInitiatePurchase(firstPurchaseEvent)
        getAppsFlyerLogger()?.logInitiatePurchase(firstPurchaseEvent)
    }

    override fun logLogin(loginEvent: LoginEvent) {
        getFirebaseLogger()?.logLogin(loginEvent)
        getAppsFlyerLogger()?.logLogin(loginEvent)
    }

    override fun logPurchase(event: PurchaseEvent) {
        getFirebaseLogger()?.logPurchase(event)
        getAppsFlyerLogger()?.logPurchase(event)

        // The purchase itself has already gone to both loggers. A first purchase then produces two
        // more events per enabled logger, built from five fields of the purchase.
        if (event.isFirstPurchase) {
            val firstPurchase = FirstPurchaseEvent(
                event.orderId,
                event.totalPrice,
                event.items,
                event.currency,
                event.from
            )
            // The call goes through this class's own methods rather than the loggers directly, so
            // the gates are evaluated again and initiate is always logged before first purchase.
            logInitiatePurchase(firstPurchase)
            logFirstPurchase(firstPurchase)
        }
    }

    override fun logRegistration(registrationEvent: RegistrationEvent) {
        getFirebaseLogger()?.logRegistration(registrationEvent)
        getAppsFlyerLogger()?.logRegistration(registrationEvent)
    }

    override fun logRemoveFromCart(event: RemoveFromCartEvent) {
        getFirebaseLogger()?.logRemoveFromCart(event)
        getAppsFlyerLogger()?.logRemoveFromCart(event)
    }

    override fun logSearch(event: SearchEvent) {
        getFirebaseLogger()?.logSearch(event)
        getAppsFlyerLogger()?.logSearch(event)
    }

    override fun logStartWowTrial(event: StartWowTrialEvent) {
        getFirebaseLogger()?.logStartWowTrial(event)
        getAppsFlyerLogger()?.logStartWowTrial(event)
    }

    override fun logViewCart(viewCartEvent: ViewCartEvent) {
        getFirebaseLogger()?.logViewCart(viewCartEvent)
        getAppsFlyerLogger()?.logViewCart(viewCartEvent)
    }

    override fun logViewItem(viewItemEvent: ViewItemEvent) {
        getFirebaseLogger()?.logViewItem(viewItemEvent)
        getAppsFlyerLogger()?.logViewItem(viewItemEvent)
    }

    override fun logViewItems(viewItemsEvent: ViewItemsEvent) {
        // An empty item list returns before either logger is reached, so neither of them records
        // an empty listing view.
        if (viewItemsEvent.items.isEmpty()) {
            return
        }
        getFirebaseLogger()?.logViewItems(viewItemsEvent)
        getAppsFlyerLogger()?.logViewItems(viewItemsEvent)
    }
}
