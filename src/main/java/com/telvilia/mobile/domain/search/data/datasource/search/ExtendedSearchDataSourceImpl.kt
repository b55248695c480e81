/*
 * Loads related-search suggestions for a keyword. It builds an endpoint URL chosen by an A/B test
 * and issues a GET parsed by the injected deal-list parser. The result passes through
 * ApiDataHandler and is repackaged into an ExtendedSearchSectionVO carrying the original keyword.
 * The parser comes from a dagger Lazy and is obtained when a request is built.
 */
package com.telvilia.mobile.domain.search.data.datasource.search

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.dto.search.ExtendedSearchSectionVO
import com.telvilia.mobile.common.multisourcemap.abtestmap.isB
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.widgetplatform.datamodel.ModularWidgetEntity
import com.telvilia.mobile.domain.search.abtest.SearchABTestMap
import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.ApiDataHandler
import com.telvilia.mobile.foundation.util.UrlUtil
import com.telvilia.mobile.network.core.parser.ResponseParser
import dagger.Lazy
import io.reactivex.rxjava3.core.Single

/**
 *  ExtendedSearchDataSourceImpl
 *
 *  유관검색 데이터를 로드하는 클래스.
 *  네트워킹 후 DealList(JSON)파싱 결과로 ExtendedSearchSectionVO를 반환한다.
 */

class ExtendedSearchDataSourceImpl(
    private val network: CoupangNetwork,
    private val lazyJsonDealListResponseParser: Lazy<ResponseParser<JsonDealList>>
) : ExtendedSearchDataSource {

    /**
     * Only the endpoint path depends on the test variant, and the check runs on every call. The
     * keyword is URL-encoded and appended as the single originKeyword query parameter.
     */
    private fun buildQuerySuggestionUrl(param: String) =
        (if (isB(SearchABTestMap.EXTENDED_SEARCH_KEYWORD_ENDPOINT_V2)) {
            "/modular/v1/endpoints/12839/v2/querysuggestion"
        } else {
            "/modular/v1/endpoints/12814/querysuggestion"
        }) + ORIGIN_KEYWORD_PARAM + UrlUtil.encodeUrl(param)

    override fun getExtendedSearch(keyword: String): Single<ExtendedSearchSectionVO> {
        val url = buildQuerySuggestionUrl(keyword)
        return network.get(url, JsonDealList::class.java)
            .apply { setParser(lazyJsonDealListResponseParser.get()) }
            .excludeAuthCheck(true)
            .observe()
            .L0()
            .compose(ApiDataHandler(collectException = true, clazz = DealListVO::class))
            .map {
                // The section is kept only when it is a ModularWidgetEntity. Any other type, or a
                // missing one, becomes null instead of failing a cast.
                ExtendedSearchSectionVO(
                    searchKeyword = keyword,
                    extendedKeywords = it.extendedKeywords,
                    extendedType = it.extendedTypeEnum,
                    entity = it.extendedSection as? ModularWidgetEntity
                )
            }
    }

    companion object {
        const val ORIGIN_KEYWORD_PARAM = "?originKeyword="
    }
}
