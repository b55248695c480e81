/*
 * Implements AppsFlyerLogger over a context, a region behavior provider and a secure ID generator.
 * Every override has an empty body, so login, registration, user ID, item views, cart changes,
 * checkout, search, purchase and trial or membership events passed to it cause no work and no
 * error. Callers can therefore call any method in any order and any number of times, and the
 * result is the same. The three constructor dependencies are stored as properties, and nothing in
 * the shown methods reads them.
 */
package com.telvilia.mobile.appsflyer

import android.content.Context
import com.telvilia.mobile.business.ecommerce.logging.SecureIdGenerator
import com.telvilia.mobile.common.appsflyer.AppsFlyerLogger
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
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider

class AppsFlyerLoggerImpl(
    private val context: Context,
    private val regionBehaviorProvider: RegionBehaviorProvider,
    private val secureIdGenerator: SecureIdGenerator
) : AppsFlyerLogger {

    /**
     * Like every override below, this returns at once and does nothing with the event it is given.
     */
    override fun logLogin(loginEvent: LoginEvent) {
    }

    override fun setUserId(userId: String) {
    }

    override fun logRegistration(registrationEvent: RegistrationEvent) {
    }

    override fun logPurchase(event: PurchaseEvent) {
    }

    override fun logViewItem(viwItemEvent: ViewItemEvent) {
    }

    override fun logViewItems(viewItemsEvent: ViewItemsEvent) {
    }

    override fun logAddToCart(event: AddToCartEvent) {
    }

    override fun logRemoveFromCart(event: RemoveFromCartEvent) {
    }

    override fun logViewCart(viewCartEvent: ViewCartEvent) {
    }

    override fun logBeginCheckout(checkoutEvent: BeginCheckoutEvent) {
    }

    override fun logSearch(searchEvent: SearchEvent) {
    }

    override fun logFirstPurchase(event: FirstPurchaseEvent) {
    }

    /**
     * Takes the same FirstPurchaseEvent type as logFirstPurchase, so one event object can be
     * passed to both methods.
     */
    override fun logInitiatePurchase(event: FirstPurchaseEvent) {
    }

    override fun logStartWowTrial(event: StartWowTrialEvent) {
    }

    override fun logCancelWowMembership(event: CancelWowMembershipEvent) {
    }
}
