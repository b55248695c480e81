/*
 * Fetches thumbnail review data for similar products, parsed as
 * JsonSimilarProductThumbnailReviewVO, and emits only its rdata payload.
 */
package com.telvilia.mobile.domain.sdp.data.datasource

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.business.thumbnail.dto.JsonSimilarProductThumbnailReviewVO
import io.reactivex.rxjava3.core.Single

class SimilarProductThumbnailReviewDataSourceImpl(private val network: CoupangNetwork) : SimilarProductThumbnailReviewDataSource {

    override fun requestSimilarProductThumbnailReviewData(requestUrl: String): Single<*> {
        return network.get(requestUrl, JsonSimilarProductThumbnailReviewVO::class.java)
                .k().singleOrError()
                .flatMap {
                    val rdata = it.rdata
                    // A false success flag and a null payload both become an ApiErrorException
                    // with the response's message, so subscribers see a single error path.
                    if (it.isSuccess && rdata != null)
                        Single.just(rdata)
                    else Single.error(ApiErrorException(it.getrMessage()))
                }
    }

}
