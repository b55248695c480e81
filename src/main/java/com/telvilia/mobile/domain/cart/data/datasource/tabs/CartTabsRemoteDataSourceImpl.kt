/*
 * Loads the cart's tab definitions and the signed-in user's wish-list count. Both count methods
 * check DeviceUser first and return a failed Single without a network call when no one is signed
 * in. requestTabs has no such check.
 */
package com.telvilia.mobile.domain.cart.data.datasource.tabs

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.common.CartUrlMigrateUtil
import com.telvilia.mobile.domain.cart.common.datasource.CartTabsRemoteDataSource
import com.telvilia.mobile.domain.cart.common.dto.CartTabDTO
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper
import com.telvilia.mobile.domain.wish.common.dto.JsonWishCountVO
import com.telvilia.mobile.domain.wish.common.dto.WishCountVO

import io.reactivex.rxjava3.core.Single

internal class CartTabsRemoteDataSourceImpl(
    private val cartUrlMigrateUtil: CartUrlMigrateUtil,
    private val cartNetworkHelper: CartNetworkHelper,
    private val network: CoupangNetwork,
    private val deviceUser: DeviceUser
) : CartTabsRemoteDataSource {
    override fun requestTabs(url: String): Single<CartTabDTO> {
        val networkHelper = this.cartNetworkHelper
        val network = this.network
        // chooseMigrateUrl runs before buildFormattedUrl, so the migrated path is the one that
        // gets formatted. singleOrError fails the Single if no tab DTO is emitted.
        return network.get(networkHelper.buildFormattedUrl(network, networkHelper.chooseMigrateUrl(url)), CartTabDTO::class.java)
            .buildObservable().singleOrError()
    }

    override fun requestWishCount(url: String): Single<WishCountVO> {
        if (deviceUser.isCoupangLogin() && deviceUser.memberSrl?.isNotEmpty() == true) {
            // url is a format template whose first placeholder receives memberSrl. For example,
            // "/w/%s/count" with memberSrl "42" becomes "/w/42/count". The check above keeps a
            // null or empty memberSrl out of the path.
            val formattedUrl: String = String.format(url, deviceUser.memberSrl)
            return network.get(formattedUrl, WishCountVO::class.java)
                .buildObservable().singleOrError()
        }

        return Single.error(Throwable("user not login"))
    }

    override fun requestWishCountNew(): Single<WishCountVO> {
        if (!deviceUser.isCoupangLogin()) {
            return Single.error(Throwable("user not login"))
        }

        // This variant needs no member id in the path. It reads a JsonWishCountVO envelope and
        // unwraps it below.
        return network.get(
            "/modular/v1/endpoints/12944/v3/wishlist/count",
            JsonWishCountVO::class.java
        )
            .buildObservable().singleOrError()
            .map {
                // A null rData becomes an empty WishCountVO, so callers still get an object that
                // carries the envelope's rCode and rMessage.
                val countVO = it.rData ?: WishCountVO()
                countVO.setrCode(it.getrCode())
                countVO.setrMessage(it.getrMessage())
                countVO
            }
    }

}
