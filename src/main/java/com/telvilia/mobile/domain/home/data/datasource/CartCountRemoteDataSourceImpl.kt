/*
 * Requests the cart item count, including subscription cart items, for the device user. The GET
 * always carries sid and sourceType, and adds ghostLogResponseTime and fetchAdditionalData only
 * when their conditions hold. The interceptor copies each non-null response into badge preferences
 * and the tooltip wrapper, so cart badge counts are stored alongside the Single result.
 */
package com.telvilia.mobile.domain.home.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.cart.JsonCartItemVO
import com.telvilia.mobile.common.logger.internal.ApiErrorLogger
import com.telvilia.mobile.common.logger.internal.logErrorAndResume
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.wrapper.CartTooltipWrapper
import com.telvilia.mobile.domain.cart.common.module.CartModelProvider
import com.telvilia.mobile.domain.home.data.sharedpref.HomeSharedPreference
import com.telvilia.mobile.domain.notification.interfaces.badge.BadgeSharedPref
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

class CartCountRemoteDataSourceImpl(cartTooltipManager: CartTooltipWrapper,
        private val deviceUser: DeviceUser,
        private val network: CoupangNetwork,
        private val apiErrorLogger: ApiErrorLogger,
        private val badgeSharedPref: BadgeSharedPref,
        private val cartModelProvider: CartModelProvider,
        private val homeSharedPreference: HomeSharedPreference) : CartCountRemoteDataSource {
    private val cartTooltipWrapper: CartTooltipWrapper = cartTooltipManager

    /**
     * Receives the parsed response: a null response is skipped, otherwise the cart count and
     * subscription cart count go to badgeSharedPref and the tooltip info goes to
     * cartTooltipWrapper.
     */
    private val cartCountInterceptor = object : Interceptor<JsonCartItemVO> {
        override fun onResponse(jsonCartItemVO: JsonCartItemVO?) {
            jsonCartItemVO?.let {
                badgeSharedPref.setCartCount(it.cartItemCount)
                badgeSharedPref.setSubscriptionCartCount(it.subCartItemCount)
                cartTooltipWrapper.onCartCutoffUpdated(it.tooltipInfo)
            }
        }
    }

    override fun getCartCount(): Single<JsonCartItemVO> {
        val request = network.get("/v3/cart/itemCount/withSubscribeCart", JsonCartItemVO::class.java)
                .addParameter("sid", deviceUser.sid)

        request.addParameter("sourceType", "home")

        // Zero means no response time is stored, so the parameter is omitted; a stored value of
        // 1500 is sent as "1500".
        if (homeSharedPreference.ghostLogResponseTime != 0L) {
            request.addParameter("ghostLogResponseTime", homeSharedPreference.ghostLogResponseTime.toString())
        }

        // Sent only when the A/B flag is on, with the data store's boolean written as "true" or
        // "false".
        if (CommonABTestMap.isFetchAdditionalDataEnabled()) {
            request.addParameter("fetchAdditionalData", cartModelProvider.cartDataStore.shouldFetchAdditionalData.toString())
        }
        // The invalid token handler comes from deviceUser, and singleOrError fails the Single if
        // the observable emits no item or more than one.
        return request.setInvalidTokenHandler(deviceUser.invalidTokenHandler)
                .addInterceptor(cartCountInterceptor)
                .buildObservable()
                .singleOrError()
                .logErrorAndResume("/v3/cart/itemCount/withSubscribeCart", apiErrorLogger)
    }
}
