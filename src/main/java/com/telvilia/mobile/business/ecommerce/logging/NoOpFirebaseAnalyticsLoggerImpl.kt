package com.telvilia.mobile.business.ecommerce.logging

import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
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
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * KR 지역을 위한 Firebase Analytics 무력화 구현체
 * 모든 logging 메소드가 실제로는 아무 동작도 하지 않음
 */
class NoOpFirebaseAnalyticsLoggerImpl constructor(
    private val regionBehaviorProvider: RegionBehaviorProvider
) : FirebaseAnalyticsLogger {

    /**
     * Lazy, so the region provider is not queried until currency() is first called.
     */
    private val regionBehavior by lazy { regionBehaviorProvider.regionBehavior }

    /**
     * Only init touches the Firebase SDK. Collection is turned off, so nothing is collected even
     * if other code calls the SDK.
     */
    override fun init() {
        L.debug("NoOpFirebaseAnalytics", "Firebase Analytics completely disabled for KR - no initialization")
        // Firebase 완전히 비활성화 - 어떤 초기화도 하지 않음
        try {
            // 명시적으로 수집 비활성화
            Firebase.analytics.setAnalyticsCollectionEnabled(false)
        } catch (ignored: Throwable) {
            // 예외가 발생해도 무시
        }
    }

    /**
     * Still returns the selected region's currency name, because callers may need it to build
     * events.
     */
    override fun currency(): String {
        return regionBehavior.selectedRegion.currency.name
    }

    /**
     * No user id is kept, so clearUserId has nothing to clear.
     */
    override fun setUserId(userId: String) {
        // 아무 동작도 하지 않음
    }

    override fun clearUserId() {
        // 아무 동작도 하지 않음
    }

    override fun logViewItems(event: ViewItemsEvent) {
        // 아무 동작도 하지 않음
    }

    override fun logViewItem(event: ViewItemEvent) {
        // 아무 동작도 하지 않음
    }

    override fun logAddToCart(event: AddToCartEvent) {
        // 아무 동작도 하지 않음
    }

    override fun logBeginCheckout(event: BeginCheckoutEvent) {
        // 아무 동작도 하지 않음
    }

    override fun logViewCart(event: ViewCartEvent) {
        // 아무 동작도 하지 않음
    }

    override fun logSearch(event: SearchEvent) {
        // 아무 동작도 하지 않음
    }

    override fun logLogin(event: LoginEvent) {
        // 아무 동작도 하지 않음
    }

    override fun logRegistration(registrationEvent: RegistrationEvent) {
        // 아무 동작도 하지 않음
    }

    override fun logPurchase(event: PurchaseEvent) {
        // 아무 동작도 하지 않음
    }

    override fun logRemoveFromCart(event: RemoveFromCartEvent) {
        // 아무 동작도 하지 않음
    }

    override fun logInitiatePurchase(event: FirstPurchaseEvent) {
        // 아무 동작도 하지 않음
    }

    override fun logFirstPurchase(event: FirstPurchaseEvent) {
        // 아무 동작도 하지 않음
    }

    override fun logStartWowTrial(event: StartWowTrialEvent) {
        // 아무 동작도 하지 않음
    }

    override fun logCancelWowMembership(event: CancelWowMembershipEvent) {
        // 아무 동작도 하지 않음
    }
}
