/*
 * Builds a product-detail request from a caller's URL, fetches it through the repository with
 * caching on, and turns the response into what subscribers receive. The URL is rewritten first,
 * then fetched, then each response is branched on, and a Data response may store its layout map
 * before the data is emitted.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.commonui.nova.NovaUpdateLayoutMapConfigurationStoreUseCase
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailRequest
import com.telvilia.mobile.domain.sdp.data.model.ProductDetailResponse
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository
import com.telvilia.mobile.domain.sdp.data.repository.StatusProvider
import com.telvilia.mobile.domain.sdp.data.repository.WowTwoPriceRepository
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.network.HttpMethod
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Observable

internal class GetProductDetailUseCaseImpl(
    private val repository: ProductDetailRepository,
    private val twoPriceRepo: WowTwoPriceRepository,
    private val novaUpdateLayoutMapConfigurationStoreUseCase: NovaUpdateLayoutMapConfigurationStoreUseCase,
    private val statusProvider: StatusProvider
) : GetProductDetailUseCase {

    override operator fun invoke(
        url: String,
        params: List<Any>,
        httpMethod: HttpMethod,
        payload: Any?,
        metaData: String,
        interceptor: Interceptor?
    ): Observable<*> {
        // Starts as the raw URL so that a blank URL goes through untouched, with no decoding and
        // no added parameters.
        var targetUrl: String? = url
        if (url.isNotBlank()) {
            targetUrl = UrlUtil.decodeUrl(url)
            // A LinkedHashMap keeps insertion order, so metaData is appended before the handle-bar
            // flag.
            val paramsToAppend: MutableMap<String, String> = LinkedHashMap()
            // metaData is encoded on its own before being appended to the already-decoded URL.
            paramsToAppend[PARAM_META_DATA] = UrlUtil.encodeUrl(metaData)
            // The flag is the text true or false, taken from the two-price repository's answer on
            // every call.
            paramsToAppend[PARAM_SHOW_HANDLE_BAR] = twoPriceRepo.needWowTwoPriceHandleBar().toString()
            targetUrl = UrlUtil.appendMapParams(targetUrl, paramsToAppend)
        }

        return repository.getProductDetail(
            request = ProductDetailRequest(
                url = targetUrl!!,
                params = params,
                httpMethod = httpMethod,
                payload = payload
            ),
            useCache = true,
            interceptor = interceptor,
            statusProvider = statusProvider
        ).flatMap {
            // Only Data responses emit the response data; ExtraInfo never forwards a value.
            when (it) {
                is ProductDetailResponse.ExtraInfo -> Observable.L<Any>() //We have no data to give to presenter.
                is ProductDetailResponse.Data -> {
                    // Initialize layout map used in nova.
                    if (CommonABTest.isNovaUpdateLayoutMapEnabled()) {
                        // Runs before the data is emitted, so the layout map is stored by the time
                        // subscribers receive it. It runs only when the A/B check is on, and it is
                        // passed false as the second argument.
                        novaUpdateLayoutMapConfigurationStoreUseCase(it.data.layoutMap, false)
                    }
                    Observable.just(it.data)
                }
            }
        }
    }

    companion object {
        /**
         * The query-parameter names added to every non-blank URL.
         */
        private const val PARAM_META_DATA = "metaData"
        private const val PARAM_SHOW_HANDLE_BAR = "showWowPriceHandleBar"
    }
}
