/*
 * Sends shopping and account events to Firebase Analytics. Each log method first calls the event's
 * own hook with the "Firebase" label and writes the event name to the app log. It then builds a
 * Firebase event from the event's currency, value and item bundles, adding a UTC timestamp when
 * the A/B flag allows it. The Firebase instance and the region behavior are created lazily on
 * first use and shared by every method. Firebase calls sit inside runCatching, so their failures
 * are dropped rather than thrown.
 */
package com.telvilia.mobile.business.ecommerce.logging

import android.os.Bundle
import com.telvilia.mobile.common.logger.FirebaseAnalyticsLogger
import com.telvilia.mobile.common.logger.event.AddToCartEvent
import com.telvilia.mobile.common.logger.event.BeginCheckoutEvent
import com.telvilia.mobile.common.logger.event.CancelWowMembershipEvent
import com.telvilia.mobile.common.logger.event.FirstPurchaseEvent
import com.telvilia.mobile.common.logger.event.LoginEvent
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
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.i18n.region.RegionBehavior
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.analytics.ktx.logEvent
import com.google.firebase.ktx.Firebase
import java.security.NoSuchAlgorithmException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * userIdEnabled is the only switch that decides whether setUserId reaches Firebase; the other
 * constructor values are dependencies used inside the methods.
 */
internal class FirebaseAnalyticsLoggerImpl(
        private val appInstanceIdConsumer: AppInstanceIdConsumer,
        private val regionBehaviorProvider: RegionBehaviorProvider,
        private val secureIdGenerator: SecureIdGenerator,
        private val userIdEnabled: Boolean,
) : FirebaseAnalyticsLogger {
    // anayltics 인스턴스는 필요 시 생성
    private val analytics: FirebaseAnalytics by lazy { Firebase.analytics }
    /**
     * The provider is asked only once, on first access, but selectedRegion is still read from that
     * object on each currency() call.
     */
    private val regionBehavior: RegionBehavior by lazy { regionBehaviorProvider.regionBehavior }

    // --- Private Utility Methods ---

    private fun getCurrentTimestamp(): String =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
                // The pattern writes a literal 'Z', so forcing UTC here is what makes that suffix
                // true; without it the device zone would be formatted but still labelled Z. A new
                // formatter is built per call, so no SimpleDateFormat instance is shared between
                // threads.
                timeZone = TimeZone.getTimeZone("UTC")
            }.format(Date())

    /**
     * Required keys are always written, while the four optional cp_ fields are added only when
     * non-null, so a missing value leaves its key out of the bundle instead of storing null.
     */
    private fun convertToItemBundle(marketItem: MarketItem): Bundle =
            Bundle().apply {
                putString("item_id", marketItem.itemId)
                putString("cp_product_id", marketItem.productId)
                putString("item_name", marketItem.name)
                putString("item_brand", marketItem.brand)
                putDouble("price", marketItem.price)
                putLong("quantity", marketItem.quantity)
                // Optional params
                marketItem.cpBusiness?.let { putString("cp_business", it) }
                marketItem.cpUnitName1?.let { putString("cp_unitname1", it) }
                marketItem.cpUnitName2?.let { putString("cp_unitname2", it) }
                marketItem.cpCategoryIds?.let { putString("cp_categoryIds", it) }
            }

    /**
     * Item order is kept, and an empty list gives an empty array that is still sent as "items".
     */
    private fun convertToItemBundles(marketItems: List<MarketItem>): Array<Bundle> =
            marketItems.map(::convertToItemBundle).toTypedArray()

    // --- FirebaseAnalyticsLogger Interface Implementation ---

    override fun clearUserId() {
        // A null user ID clears the ID Firebase attaches to later events.
        runCatching { analytics.setUserId(null) }
    }

    /**
     * The currency is the enum constant's name, so it matches that constant's identifier exactly.
     */
    override fun currency(): String = regionBehavior.selectedRegion.currency.name

    override fun init() {
        // The start time is taken before the request, and the elapsed time is computed in the
        // completion listener. For example, a task that completes 120 ms later reports
        // "ElapsedTime: 120, isSuccessful: true". runCatching only guards registering the
        // listener, not the code that runs when it fires.
        val currentTimeInMillis = System.currentTimeMillis()
        runCatching {
            // 인스턴스 ID를 요청하고 소요 시간을 측정
            analytics.appInstanceId.addOnCompleteListener { task ->
                val elapsed = System.currentTimeMillis() - currentTimeInMillis
                // 로깅 로직 (appInstanceIdConsumer 사용)
                appInstanceIdConsumer.accept("ElapsedTime: $elapsed, isSuccessful: ${task.isSuccessful}")
            }
        }
    }

    // --- Event Logging Implementations ---

    override fun logAddToCart(event: AddToCartEvent) {
        // The event hook and L.log run before runCatching and outside it, so an exception from
        // either one propagates and the Firebase event is never sent.
        event.logAddToCart(FIREBASE_LABEL)
        L.log(LOG_TAG, "add_to_cart")
        runCatching {
            analytics.logEvent("add_to_cart") {
                param("currency", event.currency)
                param("value", event.value)
                param("items", convertToItemBundles(event.items))
                // The flag is read on every call, so a change takes effect on the next event
                // logged. The time is sent as a formatted string, not as a number.
                if (CommonABTestMap.isEventTimeLoggingEnabled()) {
                    param("cp_event_time", getCurrentTimestamp())
                }
            }
        }
    }

    override fun logBeginCheckout(event: BeginCheckoutEvent) {
        event.logBeginCheckout(FIREBASE_LABEL)
        L.log(LOG_TAG, "begin_checkout")
        runCatching {
            analytics.logEvent("begin_checkout") {
                param("currency", event.currency)
                param("value", event.value)
                param("items", convertToItemBundles(event.items))
                if (CommonABTestMap.isEventTimeLoggingEnabled()) {
                    param("cp_event_time", getCurrentTimestamp())
                }
            }
        }
    }

    override fun logCancelWowMembership(event: CancelWowMembershipEvent) {
        event.logCancelWowMembership(FIREBASE_LABEL)
        L.log(LOG_TAG, "cancel_WOW_membership")
        runCatching {
            analytics.logEvent("cancel_WOW_membership") {
                if (CommonABTestMap.isEventTimeLoggingEnabled()) {
                    param("cp_event_time", getCurrentTimestamp())
                }
            }
        }
    }

    override fun logFirstPurchase(event: FirstPurchaseEvent) {
        event.logFirstPurchase(FIREBASE_LABEL)
        L.log(LOG_TAG, "first_purchase")
        runCatching {
            analytics.logEvent("first_purchase") {
                param("transaction_id", event.orderId)
                // Unlike the cart events, this uses the region's currency rather than a currency
                // carried by the event.
                param("currency", currency()) // 지역 정보 기반으로 통화 설정
                param("value", event.totalPrice)
                param("items", convertToItemBundles(event.items))
                if (CommonABTestMap.isEventTimeLoggingEnabled()) {
                    param("cp_event_time", getCurrentTimestamp())
                }
            }
        }
    }

    /**
     * Sends the same parameters as logFirstPurchase under the name initiate_purchase, and calls
     * the event's logFirstPurchase hook as well.
     */
    override fun logInitiatePurchase(event: FirstPurchaseEvent) {
        event.logFirstPurchase(FIREBASE_LABEL)
        L.log(LOG_TAG, "initiate_purchase")
        runCatching {
            analytics.logEvent("initiate_purchase") {
                param("transaction_id", event.orderId)
                param("currency", currency())
                param("value", event.totalPrice)
                param("items", convertToItemBundles(event.items))
                if (CommonABTestMap.isEventTimeLoggingEnabled()) {
                    param("cp_event_time", getCurrentTimestamp())
                }
            }
        }
    }

    override fun logLogin(event: LoginEvent) {
        event.logLogin(FIREBASE_LABEL)
        L.log(LOG_TAG, "login")
        runCatching {
            analytics.logEvent("login") {
                if (CommonABTestMap.isEventTimeLoggingEnabled()) {
                    param("cp_event_time", getCurrentTimestamp())
                }
            }
        }
    }

    override fun logPurchase(event: PurchaseEvent) {
        event.logPurchase(FIREBASE_LABEL)
        L.log(LOG_TAG, "purchase")
        runCatching {
            analytics.logEvent("purchase") {
                param("transaction_id", event.orderId)
                // The Boolean becomes "TRUE" or "FALSE".
                param("new_customer", event.isFirstPurchase.toString().uppercase())
                param("cp_business", event.cpBusiness)
                // When event.currency is empty, the region currency from currency() is used
                // instead; any non-empty value is sent unchanged.
                param(
                        "currency",
                        event.currency.ifEmpty { currency() } // 이벤트 통화가 없으면 지역 통화 사용
                )
                param("value", event.totalPrice)
                param("items", convertToItemBundles(event.items))
                if (CommonABTestMap.isEventTimeLoggingEnabled()) {
                    param("cp_event_time", getCurrentTimestamp())
                }
            }
        }
    }

    override fun logRegistration(registrationEvent: RegistrationEvent) {
        registrationEvent.logRegistration(FIREBASE_LABEL)
        L.log(LOG_TAG, "sign_up")
        runCatching {
            analytics.logEvent("sign_up") {
                // Only the sign-up method and the optional timestamp are sent; no currency or
                // value is attached.
                param("method", registrationEvent.method)
                if (CommonABTestMap.isEventTimeLoggingEnabled()) {
                    param("cp_event_time", getCurrentTimestamp())
                }
            }
        }
    }

    override fun logRemoveFromCart(event: RemoveFromCartEvent) {
        event.logRemoveFromCart(FIREBASE_LABEL)
        L.log(LOG_TAG, "remove_from_cart")
        runCatching {
            analytics.logEvent("remove_from_cart") {
                param("currency", event.currency)
                param("value", event.value)
                param("items", convertToItemBundles(event.items))
                if (CommonABTestMap.isEventTimeLoggingEnabled()) {
                    param("cp_event_time", getCurrentTimestamp())
                }
            }
        }
    }

    /**
     * Search sends the keyword, the currency and the items, but no value parameter.
     */
    override fun logSearch(event: SearchEvent) {
        event.logSearch(FIREBASE_LABEL)
        L.log(LOG_TAG, "search")
        runCatching {
            analytics.logEvent("search") {
                param("search_term", event.keyword)
                param("currency", event.currency)
                param("items", convertToItemBundles(event.items))
                if (CommonABTestMap.isEventTimeLoggingEnabled()) {
                    param("cp_event_time", getCurrentTimestamp())
                }
            }
        }
    }

    override fun logStartWowTrial(event: StartWowTrialEvent) {
        event.logStartWowTrial(FIREBASE_LABEL)
        L.log(LOG_TAG, "start_WOW_trial")
        runCatching {
            analytics.logEvent("start_WOW_trial") {
                param("currency", event.currency)
                param("value", event.value)
                // This event carries a transaction ID but no item bundles.
                param("transaction_id", event.transactionId)
                if (CommonABTestMap.isEventTimeLoggingEnabled()) {
                    param("cp_event_time", getCurrentTimestamp())
                }
            }
        }
    }

    override fun logViewCart(event: ViewCartEvent) {
        event.logViewCart(FIREBASE_LABEL)
        L.log(LOG_TAG, "view_cart")
        runCatching {
            analytics.logEvent("view_cart") {
                param("currency", event.currency)
                param("value", event.value)
                param("items", convertToItemBundles(event.items))
                if (CommonABTestMap.isEventTimeLoggingEnabled()) {
                    param("cp_event_time", getCurrentTimestamp())
                }
            }
        }
    }

    override fun logViewItem(event: ViewItemEvent) {
        event.logViewItem(FIREBASE_LABEL)
        L.log(LOG_TAG, "view_item")
        runCatching {
            analytics.logEvent("view_item") {
                param("value", event.value)
                param("currency", event.currency)
                // The single item is wrapped in a one-element array, so "items" is an array here
                // just as in the list events.
                param("items", arrayOf(convertToItemBundle(event.item)))
                if (CommonABTestMap.isEventTimeLoggingEnabled()) {
                    param("cp_event_time", getCurrentTimestamp())
                }
            }
        }
    }

    override fun logViewItems(event: ViewItemsEvent) {
        event.logViewItems(FIREBASE_LABEL)
        L.log(LOG_TAG, "view_item_list")
        runCatching {
            analytics.logEvent("view_item_list") {
                // items, value, currency는 표준 파라미터
                param("items", convertToItemBundles(event.items))
                param("value", event.value)
                param("currency", event.currency)
                // source and page_index are extra parameters that only the list-view event
                // carries.
                param("source", event.source)
                param("page_index", event.pageIndex)

                if (CommonABTestMap.isEventTimeLoggingEnabled()) {
                    param("cp_event_time", getCurrentTimestamp())
                }
            }
        }
    }

    @Throws(NoSuchAlgorithmException::class)
    override fun setUserId(userId: String) {
        // When disabled, the method returns before hashing, so no user ID is generated and
        // whatever ID Firebase already holds is left unchanged.
        if (!userIdEnabled) return

        // 보안 생성기로 변환한 ID 사용
        val securedUserId = secureIdGenerator.generate(userId)
        // generate runs outside runCatching, so its NoSuchAlgorithmException reaches the caller as
        // @Throws declares. Only the Firebase call itself is guarded.
        runCatching { analytics.setUserId(securedUserId) }
    }

    companion object {
        private const val FIREBASE_LABEL = "Firebase"
        /**
         * This resolves to "MarketData-Firebase" and is used as the tag for every L.log call
         * above.
         */
        private const val LOG_TAG = "MarketData-$FIREBASE_LABEL"
    }
}
