/*
 * Builds the cart's handlers and supporting services from a fixed set of account, storage, logging
 * and network dependencies. One in-memory CartDataStore and one CartErrorHandler are created per
 * provider and handed back on every request, so every handler this provider creates shares the
 * same cooldown timer and signup-nudge flag. Each call to newCartHandler or
 * newSubscriptionCartHandler looks up extra singletons through Hilt entry points on the
 * application context, then builds a new handler around the shared store. The store passes
 * item-changed and sid values through to the shared-preference interface, but keeps its own two
 * fields only in memory.
 */
package com.telvilia.mobile.domain.cart.di.provider

import android.content.Context
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.logger.util.CampaignLogProvider
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkUtilProvider
import com.telvilia.mobile.domain.cart.common.CartSharedPrefInterface
import com.telvilia.mobile.domain.cart.common.module.CartDataStore
import com.telvilia.mobile.domain.cart.common.module.CartErrorHandler
import com.telvilia.mobile.domain.cart.common.module.CartHandler
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.cart.common.module.SubscriptionCartHandler
import com.telvilia.mobile.domain.cart.data.legacy.CartHandlerImpl
import com.telvilia.mobile.domain.cart.data.legacy.SubscriptionCartHandlerImpl
import com.telvilia.mobile.domain.cart.di.module.CartModuleEntryPoint
import com.telvilia.mobile.domain.cart.mornitoring.schema.CartApiError
import com.telvilia.mobile.domain.notification.interfaces.NotificationSingletonEntryPoint
import dagger.hilt.android.EntryPointAccessors

class CartModelProviderImpl(
    applicationContext: Context,
    private val deviceUser: DeviceUser,
    private val cartSharedPrefInterface: CartSharedPrefInterface,
    private val campaignLogProvider: CampaignLogProvider,
    private val network: CoupangNetwork,
    private val networkUtilProvider: NetworkUtilProvider
) : CartModelProvider {

    companion object {
        // 5분 = 300,000ms
        const val FETCH_ADDITIONAL_DATA_COOLDOWN_5_MIN = 5 * 60 * 1000L

        /**
         * Wraps the api name, code and message in a CartApiError event and sends it at once; it is
         * the only sink the error handler below uses.
         */
        private fun logApiError(api: String, code: Long, message: String?) {
            val apiError = CartApiError.builder()
                .setApi(api)
                .setCode(code)
                .setMessage(message)
                .build()
            FluentLogger.createEventBuilder()
                .withEvent(apiError)
                .send()
        }
    }

    /**
     * Kept so that newSubscriptionCartHandler can tell the application context apart from the
     * caller's context parameter, which has the same name.
     */
    private val context = applicationContext

    private val cartErrorHandler = CartErrorHandler { api, code, message ->
        logApiError(api, code, message)
    }

    private val cartDataStore: CartDataStore = object : CartDataStore {
        // Zero means no fetch has been allowed yet, so the first check always passes.
        private var lastFetchAdditionalDataTime = 0L
        // Held only in this object, so it falls back to false whenever a new provider is created.
        private var signupNudgeDisabled = false

        override fun getCartItemChanged(): Boolean {
            return cartSharedPrefInterface.getCartItemChanged()
        }

        override fun setCartItemChanged(isChanged: Boolean) {
            cartSharedPrefInterface.setCartItemChanged(isChanged)
        }

        override fun getSid(): String {
            return cartSharedPrefInterface.getSid()
        }

        override fun setSid(sid: String) {
            cartSharedPrefInterface.setSid(sid)
        }

        // Both checks and claims the slot: a true result stores the current time. Example: a first
        // call at time T returns true; a call at T+120,000 ms returns false and leaves the time at
        // T; a call at T+300,000 ms is not below the cooldown, so it returns true and moves the
        // time forward.
        override fun getShouldFetchAdditionalData(): Boolean {
            val currentTime = System.currentTimeMillis()
            if (lastFetchAdditionalDataTime > 0 && currentTime - lastFetchAdditionalDataTime < FETCH_ADDITIONAL_DATA_COOLDOWN_5_MIN) {
                return false
            }
            lastFetchAdditionalDataTime = currentTime
            return true
        }

        override fun isSignupNudgeDisabled(): Boolean {
            return signupNudgeDisabled
        }

        override fun setSignupNudgeDisabled(disabled: Boolean) {
            signupNudgeDisabled = disabled
        }
    }

    override fun getCartDataStore(): CartDataStore {
        return cartDataStore
    }

    override fun getCartErrorHandler(): CartErrorHandler {
        return cartErrorHandler
    }

    /**
     * Entry points are resolved on every call, not cached, and the application context must
     * already be set up for Hilt.
     */
    override fun newCartHandler(): CartHandler {
        val badgeSharedPref = EntryPointAccessors.fromApplication(
            context, NotificationSingletonEntryPoint::class.java
        ).badgeSharedPref
        val cartTooltipWrapper = EntryPointAccessors.fromApplication(
            context, CartModuleEntryPoint::class.java
        ).cartTooltipWrapper

        return CartHandlerImpl(deviceUser, badgeSharedPref, cartDataStore, cartTooltipWrapper, network, networkUtilProvider)
    }

    override fun newSubscriptionCartHandler(
        context: Context,
        callback: SubscriptionCartHandler.Callback
    ): SubscriptionCartHandler {
        // Uses this.context, the application context, for the lookup, while the caller's context
        // goes into the handler itself.
        val cartTooltipWrapper = EntryPointAccessors.fromApplication(
            this.context, CartModuleEntryPoint::class.java
        ).cartTooltipWrapper

        return SubscriptionCartHandlerImpl(
            context,
            callback,
            deviceUser,
            cartDataStore,
            cartTooltipWrapper,
            campaignLogProvider,
            network,
            networkUtilProvider
        )
    }
}
