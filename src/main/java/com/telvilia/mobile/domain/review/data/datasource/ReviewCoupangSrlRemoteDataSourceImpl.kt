/*
 * Fetches Srl data from a caller-supplied URL with one GET and composes the reply through
 * ReviewApiDataHandler into CoupangSrlVO.
 */
package com.telvilia.mobile.domain.review.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.review.data.ReviewApiDataHandler
import com.telvilia.mobile.domain.review.dto.CoupangSrlVO
import com.telvilia.mobile.domain.review.dto.JsonCoupangSrlVO
import com.telvilia.mobile.network.core.callback.Interceptor

import io.reactivex.rxjava3.core.Single

class ReviewCoupangSrlRemoteDataSourceImpl(
    private val network: CoupangNetwork,
) : ReviewCoupangSrlRemoteDataSource {
    override fun loadCoupangSrl(
        url: String,
        testRequestHeaders: List<Interceptor<*>>,
    ): Single<CoupangSrlVO> {
        return network.get(
            url,
            JsonCoupangSrlVO::class.java,
        )
            .addInterceptors(testRequestHeaders)
            .setTimeout(10000).setOption(true)
            .build()
            .L0()
            .compose(ReviewApiDataHandler(CoupangSrlVO::class))
    }
}
