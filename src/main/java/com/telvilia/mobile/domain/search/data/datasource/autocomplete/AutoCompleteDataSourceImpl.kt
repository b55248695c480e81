/*
 * Builds the search autocomplete and recent-keyword-style requests and returns each as a Single.
 * getAutoCompleteBasedOn picks one of three request variants from the AUTOCOMPLETE_API_CHANGE test
 * group: a POST with a body for group B, a GET for group C, and otherwise a GET that also sends
 * the last inputs. Each variant takes its URL from the injected AutoCompleteUrlProvider, turns on
 * caching, attaches the interceptor factory if one is given, and parses with the injected
 * ResponseParser. The autocomplete variants fail with ApiError.ServiceError when the parsed
 * response has no rdata. The recent keyword style call passes the parsed value through without
 * that check.
 */
package com.telvilia.mobile.domain.search.data.datasource.autocomplete

import com.telvilia.mobile.common.domainmodel.search.PreSelectedFilter
import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.multisourcemap.abtestmap.isC
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.ApiError
import com.telvilia.mobile.domain.search.dto.JsonAutoCompleteVO
import com.telvilia.mobile.domain.search.util.url.AutoCompleteUrlProvider
import com.telvilia.mobile.network.core.callback.InterceptorFactory
import com.telvilia.mobile.network.core.parser.ResponseParser
import io.reactivex.rxjava3.core.Single

internal class AutoCompleteDataSourceImpl(
    customResponseParser: ResponseParser,
    private val network: CoupangNetwork,
    private val urlProvider: AutoCompleteUrlProvider
) : AutoCompleteDataSource {

    private val responseParser: ResponseParser = customResponseParser

    override fun getAutoCompleteBasedOn(
        keyword: String,
        lastInputs: String,
        behaviorType: String?,
        preferredLocale: List<*>?,
        preSelectedFilter: PreSelectedFilter?,
        interceptorFactory: InterceptorFactory?
    ): Single<*> {
        // Group B is tested before group C, so if both checks returned true the POST variant would
        // win. Every other case falls through to v4, which is the only path that uses lastInputs.
        return if (CommonABTestMap.AUTOCOMPLETE_API_CHANGE.isB) { // only v1
            postAutoCompleteV1(keyword, behaviorType, preferredLocale, preSelectedFilter, interceptorFactory)
        } else if (CommonABTestMap.AUTOCOMPLETE_API_CHANGE.isC) { // only v1
            getAutoCompleteV1(keyword, behaviorType, preferredLocale, preSelectedFilter, interceptorFactory)
        } else { // v4
            getAutoCompleteV4(keyword, lastInputs, behaviorType, preferredLocale, preSelectedFilter, interceptorFactory)
        }
    }

    /**
     * Puts every parameter into the GET URL through the provider's V1 builder; there is no
     * lastInputs parameter.
     */
    private fun getAutoCompleteV1(
        query: String,
        behaviorType: String?,
        preferredLocale: List<*>?,
        preSelectedFilter: PreSelectedFilter?,
        interceptorFactory: InterceptorFactory?
    ): Single<*> {
        val url = urlProvider.getAutoCompleteV1UrlForGet(query, behaviorType, preferredLocale, preSelectedFilter)
        val autoCompleteRequest = network.get(url, JsonAutoCompleteVO::class.java)
            .setCached(true)

        // The factory is attached only when it is non-null; with null, this method sets no
        // interceptor.
        interceptorFactory?.also {
            autoCompleteRequest.interceptorFactory(interceptorFactory)
        }

        // singleOrError fails the Single unless observe emits exactly one item. The map then turns
        // a response with null rdata into ApiError.ServiceError carrying the response code and
        // message, so callers get it on the error path and not as a value.
        return autoCompleteRequest.setParser(responseParser).observe().singleOrError()
            .map { vo ->
                if (vo.rdata == null) {
                    throw ApiError.ServiceError(vo.getrCode(), vo.getrMessage())
                }
                vo
            }
    }

    /**
     * Follows the same flow as the V1 GET, but the URL also carries lastInputs. The parameter is
     * nullable here, although the public entry always passes a non-null String.
     */
    private fun getAutoCompleteV4(
        query: String,
        lastInputs: String?,
        behaviorType: String?,
        preferredLocale: List<*>?,
        preSelectedFilter: PreSelectedFilter?,
        interceptorFactory: InterceptorFactory?
    ): Single<*> {
        val url = urlProvider.getAutoCompleteUrl(query, lastInputs, behaviorType, preferredLocale, preSelectedFilter)
        val autoCompleteRequest = network.get(url, JsonAutoCompleteVO::class.java)
            .setCached(true)

        interceptorFactory?.also {
            autoCompleteRequest.interceptorFactory(interceptorFactory)
        }

        return autoCompleteRequest.setParser(responseParser).observe().singleOrError()
            .map { vo ->
                if (vo.rdata == null) {
                    throw ApiError.ServiceError(vo.getrCode(), vo.getrMessage())
                }
                vo
            }
    }

    /**
     * Unlike the GET variants, the URL takes no arguments; the query, behavior type, locales and
     * filter go into a request body built by the same provider.
     */
    private fun postAutoCompleteV1(
        query: String,
        behaviorType: String?,
        preferredLocale: List<*>?,
        preSelectedFilter: PreSelectedFilter?,
        interceptorFactory: InterceptorFactory?
    ): Single<*> {
        val url = urlProvider.getAutoCompleteV1Url()
        val body = urlProvider.buildAutoCompleteV1Request(query, behaviorType, preferredLocale, preSelectedFilter)
        val autoCompleteRequest = network.post(url, JsonAutoCompleteVO::class.java)
            .setCached(true)
            .setBody(body)

        interceptorFactory?.also {
            autoCompleteRequest.interceptorFactory(interceptorFactory)
        }

        return autoCompleteRequest.setParser(responseParser).observe().singleOrError()
            .map { vo ->
                if (vo.rdata == null) {
                    throw ApiError.ServiceError(vo.getrCode(), vo.getrMessage())
                }
                vo
            }
    }

    /**
     * apply lets the optional interceptor factory be attached inside the builder chain. Because
     * rdata is not checked here, a response without it still succeeds.
     */
    override fun getRecentKeywordStyle(interceptorFactory: InterceptorFactory?, preSelectedFilter: PreSelectedFilter?): Single<*> {
        val url: String = urlProvider.getRecentKeywordStyleUrl(preSelectedFilter)
        return network.get(url, JsonAutoCompleteVO::class.java)
            .setCached(true)
            .apply {
                interceptorFactory?.also {
                    this.interceptorFactory(interceptorFactory)
                }
            }
            .setParser(responseParser)
            .observe()
            .singleOrError()
    }
}
