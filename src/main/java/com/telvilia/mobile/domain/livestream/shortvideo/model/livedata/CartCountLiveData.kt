/*
 * Keeps the signed-in member's cart item count as an observable result. A call to refreshCartCount
 * reads the member id from the device user module and compares it with the id of the last load. If
 * the id changed, or the call is forced, it either posts zero for a signed-out user or requests
 * the count from the server. The server result is reduced to a Long before it is posted.
 */
package com.telvilia.mobile.domain.livestream.shortvideo.model.livedata

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.livestream.LivePlayerInteractorImpl
import com.telvilia.mobile.domain.livestream.internal.LiveDataResult
import com.telvilia.mobile.domain.livestream.internal.Result
import com.telvilia.mobile.domain.livestream.internal.ResultHttpCallback
import com.telvilia.mobile.domain.livestream.internal.postOrSetValue
import com.telvilia.mobile.domain.livestream.internal.updateValue
import com.telvilia.mobile.domain.livestream.player.model.CartItemCount
import com.telvilia.mobile.domain.livestream.util.buildUrl
import com.telvilia.mobile.duplo.ModuleManager
import com.telvilia.mobile.network.core.IRequest

class CartCountLiveData : LiveDataResult<Long> {
    /**
     * Member id that the last load was made for. It starts at 0, so the first call with a
     * signed-in member always loads even when force is false.
     */
    private var memberId: Long = 0
    private var request: IRequest? = null

    constructor() : super()

    constructor(memberId: Long) : this() {
        updateValue(Result.success(memberId), true)
    }

    override fun resetValue() {
        super.resetValue()
        request?.cancel()
    }

    fun refreshCartCount(network: CoupangNetwork, force: Boolean): Boolean {
        val deviceUser: DeviceUser = ModuleManager.requireModule(CommonModule.DEVICE_USER)
        // A missing or non-numeric memberSrl becomes 0. For example, "123" gives 123, while null
        // or "abc" gives 0, which is then treated as signed out.
        val userId = deviceUser.memberSrl?.toLongOrNull() ?: 0L
        // Reload when forced or when the signed-in member changed
        val needLoad = force || userId != memberId

        if (needLoad) {
            memberId = userId

            // A signed-out user needs no request: the count is posted as 0 at once.
            if (userId == 0L) {
                updateValue(Result.success(0L), true)
            } else {
                val cartListRequest = network.get(
                    buildUrl("/modular/v1/endpoints/10127/api/v1/viewer/cart/itemCount"),
                    LivePlayerInteractorImpl.CardItemCountResponse::class.java
                )
                    .addParam("userId", memberId.toString())
                    .build()

                // Any earlier request is cancelled before the new one is tracked, so at most one
                // request is held and resetValue can cancel it.
                request?.cancel()
                request = cartListRequest
                postOrSetValue(Result.Loading)

                cartListRequest.execute(object :
                    ResultHttpCallback<LivePlayerInteractorImpl.CardItemCountResponse, CartItemCount>() {
                    override fun handleResult(ret: Result<CartItemCount>) {
                        // Success carries only cartItemCount onward. Loading and failure pass
                        // through map as they are.
                        postOrSetValue(ret.map(::extractCount))
                    }

                    private fun extractCount(item: CartItemCount): Long {
                        return item.cartItemCount
                    }
                })
            }
        }

        // True means a load started or zero was posted. A repeat call with the same member and
        // force false returns false and does nothing.
        return needLoad
    }

}
