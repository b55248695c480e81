/*
 * Loads the coupon-download-all result for a URL by passing the call to an MlpRemoteDataSource,
 * with JsonCouponDownloadAllVO as the parse class.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.repository

import com.telvilia.mobile.domain.mlp.main.mvvm.datasource.MlpRemoteDataSource
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.CouponDownloadAllResultVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonCouponDownloadAllVO
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

class CouponDownloadRepository(
        private val couponDownloadRemoteDataSource: MlpRemoteDataSource
) : MlpApiRepository<CouponDownloadAllResultVO> {
    /**
     * Only the two-argument getData is overridden, so the retry and timeout overload ignores those
     * values and post fails, both through the interface defaults.
     */
    override fun getData(url: String?, interceptors: List<Interceptor<*>>?): Single<CouponDownloadAllResultVO> =
            couponDownloadRemoteDataSource.getData(url, JsonCouponDownloadAllVO::class.java, interceptors)
}
