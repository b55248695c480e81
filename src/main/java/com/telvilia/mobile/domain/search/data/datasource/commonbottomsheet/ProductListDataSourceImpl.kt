/*
 * Fetches a deal list from a caller-given URL through the shared network client and emits its
 * payload as a Single, which succeeds only when the response code is RET0000 and the payload is
 * present.
 */
package com.telvilia.mobile.domain.search.data.datasource.commonbottomsheet

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import io.reactivex.rxjava3.core.Single

class ProductListDataSourceImpl(
    private val coupangNetwork: CoupangNetwork
) : ProductListDataSource {

    override fun fetchDealList(url: String): Single<DealListVO> {
        return coupangNetwork.get(url, JsonDealList::class.java)
                .excludeAuthCheck(true)
                .observe()
                .L0()
                .flatMap { data ->
                    if ("RET0000" == data.rCode && data.rdata != null) {
                        Single.just(data.rdata)
                    } else {
                        // Any other code, or RET0000 with null rdata, fails with the same generic
                        // Throwable, so callers cannot tell the two cases apart.
                        Single.error(Throwable("fetch product list onFail"))
                    }
                }
    }
}
