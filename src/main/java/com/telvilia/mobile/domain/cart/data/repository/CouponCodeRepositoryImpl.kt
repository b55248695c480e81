/*
 * Forwards coupon redemption to the remote data source, passing the URL and the optional redeem
 * payload unchanged and returning its Single without mapping or caching.
 */
package com.telvilia.mobile.domain.cart.data.repository

import com.telvilia.mobile.domain.cart.data.datasource.CouponCodeDataSource
import com.telvilia.mobile.domain.cart.dto.vo.RequestPaginationParams
import io.reactivex.rxjava3.core.Single

class CouponCodeRepositoryImpl(
        private val remoteDataSource: CouponCodeDataSource
) : CouponCodeRepository {

    override fun addCouponCode(url: String, payload: RequestPaginationParams.RedeemCouponCodePayload?): Single<*> {
        return remoteDataSource.addCouponCode(url, payload)
    }
}
