/*
 * Loads search filter data with cached GET requests through CoupangNetwork. loadFilter parses the
 * body with ProductFilterExtractor.parse3, while loadAsyncFilterGroup adds a version=V2 query
 * parameter and uses the client's default parsing. Both take the first emission, accept only a
 * "RET0000" code carrying an OnlySearchFilterVO, and report every failure as
 * LoadFilterErrorException.
 */
package com.telvilia.mobile.domain.plp.data.datasource

import com.telvilia.mobile.common.domainmodel.product.interactor.ProductFilterExtractor
import com.telvilia.mobile.common.dto.search.JsonOnlySearchFilter
import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.domain.plp.common.data.datasource.exception.LoadFilterErrorException
import com.telvilia.mobile.network.core.parser.ResponseParser
import io.reactivex.rxjava3.core.Single
import okhttp3.Interceptor
import java.io.Reader

class FilterDataRemoteSourceImpl(
        private val extractor: ProductFilterExtractor,
        private val network: CoupangNetwork,
        private val linkParser: LinkParser
): FilterRemoteDataSource {

    override fun loadFilter(url: String, interceptors: List<Interceptor>, timeoutInSeconds: Int): Single<OnlySearchFilterVO> {
        // If timeoutInSeconds is negative, the setMaxRetries call below is skipped and the request
        // keeps its default.
        return network.get(url, JsonOnlySearchFilter::class.java)
        .setCached(true)
        .setInterceptors(interceptors)
        .setParser(object : ResponseParser<JsonOnlySearchFilter> {
            // The custom parser reads from the Reader and ignores responseStr. Its result is cast
            // back to JsonOnlySearchFilter.
            override fun onParse(reader: Reader?, clazz: Class<JsonOnlySearchFilter>?, responseStr: String?): JsonOnlySearchFilter {
                return extractor.parse3(clazz, reader) as JsonOnlySearchFilter
            }
        })
        .apply { if (timeoutInSeconds >= 0) setMaxRetries(timeoutInSeconds) }
        .observe()
        .firstOrError()
        .flatMap {
            // The `is` check also rejects null rdata, so a "RET0000" response with missing or
            // differently typed data still fails.
            when {
                "RET0000".equals(it.getrCode()) && it.rdata is OnlySearchFilterVO -> Single.just(it.rdata as OnlySearchFilterVO)
                else -> Single.error(LoadFilterErrorException())
            }
        }
        .onErrorResumeNext { Single.error(LoadFilterErrorException()) }
    }

    override fun loadAsyncFilterGroup(url: String, interceptors: List<Interceptor>, timeoutInSeconds: Int): Single<OnlySearchFilterVO> {
        // The URL gets an extra version=V2 query parameter before the request is made. This is the
        // only difference in the request compared with loadFilter.
        val requestUrl = linkParser.appendQueryParameter(url, "version", "V2").toString()

        // No custom parser is set here, so the client parses the body into JsonOnlySearchFilter in
        // its usual way.
        return network.get(requestUrl, JsonOnlySearchFilter::class.java)
                .setCached(true)
                .setInterceptors(interceptors)
                .apply { if (timeoutInSeconds >= 0) setMaxRetries(timeoutInSeconds) }
                .observe()
                .firstOrError()
                .flatMap {
                    when {
                        "RET0000".equals(it.getrCode()).and(it.rdata is OnlySearchFilterVO) -> Single.just(it.rdata as OnlySearchFilterVO)
                        else -> Single.error(LoadFilterErrorException())
                    }
                }
                .onErrorResumeNext { Single.error(LoadFilterErrorException()) }
    }

}
