/*
 * Fetches a deal list page from a URL through the injected network client, then passes the result
 * through L0 and DealListSingleMapper, so responses that are not successful or carry no data
 * arrive as errors.
 */
package com.telvilia.mobile.commonui.fragment.collapsiblebottomsheet

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import io.reactivex.rxjava3.core.Single

class BottomSheetPageRemoteDataSource(
    private val coupangNetwork: CoupangNetwork
) : BottomSheetPageDataSource {

    override fun getPageData(url: String): Single<DealListVO> {
        return coupangNetwork
            .get(url, JsonDealList::class.java)
            .toObservable()
            .L0()
            .flatMap(DealListSingleMapper)
    }
}
