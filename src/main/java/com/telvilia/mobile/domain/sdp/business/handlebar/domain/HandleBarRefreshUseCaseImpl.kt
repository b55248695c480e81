/*
 * Re-requests the handle bar list from a given refresh URL. It adds the repository's request
 * parameters and a metaData query value to the URL, then sends no separate form data. Like the
 * landing path, it emits only Data responses.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.domain

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.domain.sdp.business.handlebar.data.repository.HandleBarRepository
import com.telvilia.mobile.domain.sdp.business.handlebar.data.repository.getMetaData
import com.telvilia.mobile.domain.sdp.business.handlebar.data.repository.getRequestParams
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailRequest
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailResponse
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository
import com.telvilia.mobile.domain.sdp.data.repository.StatusProvider
import com.telvilia.mobile.foundation.util.UrlUtil

import io.reactivex.rxjava3.core.Observable

class HandleBarRefreshUseCaseImpl(
        private val linkParser: LinkParser,
        private val repository: HandleBarRepository,
        private val productDetailRepository: ProductDetailRepository,
        private val statusProvider: StatusProvider
) : HandleBarRefreshUseCase {
    override fun invoke(url: String?, metaData: String?): Observable<List<CommonListEntity>> {
        // A non-empty caller value wins over the stored metaData.
        val metaDataValue = metaData.takeIf { !it.isNullOrEmpty() } ?: repository.getMetaData()
        // A null or empty url gives "", so a request with an empty URL is still sent.
        var requestUrl = url.takeIf { !it.isNullOrEmpty() }?.let { UrlUtil.appendQueryParams(it, repository.getRequestParams()) } ?: ""
        if (requestUrl.isNotBlank()) {
            // Decoding comes first so the metaData value is appended to the plain URL; a null
            // result leaves the URL empty.
            requestUrl = UrlUtil.decodeUrl(requestUrl).let {
                linkParser.appendQueryParameter(it, "metaData", UrlUtil.encodeURL(metaDataValue))
            } ?: ""
        }

        // Unlike the landing request, a refresh carries all of its parameters in the URL.
        val data = emptyList<Map.Entry<String, String>>()

        val request = ProductDetailRequest(requestUrl, data)
        return productDetailRepository.requestProductDetail(
                request, statusProvider = statusProvider
        ).flatMap {
            when (it) {
                is ProductDetailResponse.Data -> Observable.just(it.data)
                is ProductDetailResponse.ExtraInfo -> Observable.empty()
            }
        }
    }
}
