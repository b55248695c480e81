/*
 * Fetches the wish discount banner JSON from the URL held in the banner info object. The request
 * runs on the I/O scheduler and its result is delivered on the UI scheduler.
 */
package com.telvilia.mobile.domain.wish.module

import com.telvilia.mobile.common.dto.product.WishDiscountBannerInfoVO
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.util.schedulers.SchedulersProvider
import com.telvilia.mobile.domain.wish.common.dto.JsonWishDiscountBannerVO
import com.telvilia.mobile.domain.wish.common.module.WishDiscountBannerRepository
import io.reactivex.rxjava3.core.Single

class WishDiscountBannerRepositoryImpl(
    private val network: CoupangNetwork,
    private val schedulersProvider: SchedulersProvider
) : WishDiscountBannerRepository {
    override fun getWishDiscountBanner(vo: WishDiscountBannerInfoVO?): Single<*> {
        // A null vo passes a null URL to network.get. subscribeOn sets where the request runs and
        // observeOn sets where subscribers receive the result.
        return network.get(vo?.dataUrl, JsonWishDiscountBannerVO::class.java)
            .l()
            .subscribeOn(schedulersProvider.io())
            .observeOn(schedulersProvider.ui())
    }
}
