/*
 * Fetches thumbnail review data as JsonThumbnailReviewVO and passes on only its rdata.
 */
package com.telvilia.mobile.domain.sdp.data.datasource

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.JsonThumbnailReviewVO
import io.reactivex.rxjava3.core.Single

class ThumbnailReviewDataSourceImpl(private val network: CoupangNetwork) : ThumbnailReviewDataSource {

    override fun requestThumbnailReviewData(requestUrl: String): Single<*> {
        return network.get(requestUrl, JsonThumbnailReviewVO::class.java)
                .k().singleOrError()
                .flatMap {
                    val rdata = it.rdata
                    // Emits rdata only when isSuccess is set and rdata is present, and either
                    // failure becomes an ApiErrorException holding getrMessage().
                    if (it.isSuccess && rdata != null)
                        Single.just(rdata)
                    else Single.error(ApiErrorException(it.getrMessage()))
                }
    }
}
