/*
 * Requests a carrot banner, adding the pitch id and pitch time cached in the local data source to
 * the caller's url, landing banner id and CouMoneyVO.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.common.dto.CouMoneyVO
import com.telvilia.mobile.domain.cart.data.datasource.CarrotBannerRemoteDataSource
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource

import io.reactivex.rxjava3.core.Single

class CartAsyncLandingRepositoryImpl(
    private val carrotBannerRemoteDataSource: CarrotBannerRemoteDataSource,
    private val cartPaginationLocalDataSource: CartPaginationLocalDataSource
) : CartAsyncLandingRepository {

    override fun getCarrotBanner(
        url: String, landingBannerId: Long?,
        couMoneyVO: CouMoneyVO?
    ): Single<*> {
        // The Single<*> element type is unspecified, so callers must cast the result.
        return carrotBannerRemoteDataSource.requestGetCarrotBanner(
            url, landingBannerId,
            couMoneyVO, cartPaginationLocalDataSource.carrotPitchId,
            cartPaginationLocalDataSource.carrotPitchTime
        )
    }
}
