/*
 * Requests a deal list from a caller-supplied URL and parses the body with an injected parser. It
 * applies Q, then passes the stream through ApiDataHandler, which treats data as encrypted by
 * default, giving a Single of DealListVO.
 */
package com.telvilia.mobile.domain.search.data.datasource.puplist

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.ApiDataHandler
import com.telvilia.mobile.network.core.parser.ResponseParser
import dagger.Lazy
import io.reactivex.rxjava3.core.Single

class PupListDataSourceImpl(
    private val network: CoupangNetwork,
    private val lazyJsonDealListResponseParser: Lazy<ResponseParser<*>>
) :
    PupListDataSource {

    override fun requestList(url: String): Single<DealListVO> {
        return network.get(url, JsonDealList::class.java).apply {
            // Dagger Lazy creates the parser on the first get() and returns that same instance on
            // later requests.
            setParser(lazyJsonDealListResponseParser.get())
        }.observe().Q().compose(
            ApiDataHandler(
                isDefaultEncrypted = true,
                DealListVO::class
            )
        )
    }
}
