/*
 * Fetches the wish-list count as a Single, and the isWishApiMemberSrlRemoved A/B flag picks the
 * endpoint. With the flag on, it calls a path without the member id, unwraps rData from the JSON
 * envelope and falls back to an empty WishCountVO. With the flag off, it puts deviceUser.memberSrl
 * into the older path and parses WishCountVO directly. Both requests go through
 * CartApiDataHandler.
 */
package com.telvilia.mobile.domain.cart.business.wish.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.util.CartApiDataHandler
import com.telvilia.mobile.domain.wish.common.dto.JsonWishCountVO
import com.telvilia.mobile.domain.wish.common.dto.WishCountVO
import io.reactivex.rxjava3.core.Single
import java.util.Locale

class CartWishCountRemoteDataSourceImpl(
        private val network: CoupangNetwork,
        private val deviceUser: DeviceUser
) : CartWishCountRemoteDataSource {

    override fun requestWishCount(): Single<WishCountVO> {
        return when (CommonABTest.isWishApiMemberSrlRemoved) {
            true -> requestWishCountNew()
            else -> {
                // memberSrl fills the %s, so member 123 gives /v3/wishlist/123/count.
                val path = String.format(Locale.getDefault(), PATH_V3_WISHLIST_COUNT, deviceUser.memberSrl)
                return network.get(path, WishCountVO::class.java).toObservable().L0()
                        .compose(CartApiDataHandler<WishCountVO>(false, WishCountVO::class, null, null))
            }
        }
    }

    private fun requestWishCountNew(): Single<WishCountVO> {
        val path = String.format(Locale.getDefault(), PATH_MD_V3_WISHLIST_COUNT)
        return network.get(path, JsonWishCountVO::class.java).toObservable().L0()
                .compose(CartApiDataHandler<JsonWishCountVO>(false, JsonWishCountVO::class, null, null))
                .map {
                    // A response with no rData yields a default WishCountVO instead of an error.
                    it.rData ?: WishCountVO()
                }
    }


    companion object {
        private const val PATH_V3_WISHLIST_COUNT = "/v3/wishlist/%s/count"
        private const val PATH_MD_V3_WISHLIST_COUNT = "/modular/v1/endpoints/12944/v3/wishlist/count"  // [Modular]
    }
}
