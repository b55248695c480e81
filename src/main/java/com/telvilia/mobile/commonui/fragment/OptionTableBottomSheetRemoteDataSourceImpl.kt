/*
 * Fetches option-table data from a URL through the injected network client as a JsonDealList and
 * unwraps it to its rdata payload. Failures become an ApiErrorException inside the returned
 * Single.
 */
package com.telvilia.mobile.commonui.fragment

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import io.reactivex.rxjava3.core.Single

class OptionTableBottomSheetRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : OptionTableBottomSheetRemoteDataSource {

    /**
     * 옵션표 데이터를 요청하고, 실패 응답은 ApiErrorException 으로 변환한다.
     */
    override fun getOptionTable(url: String): Single<*> {
        return network.get(
            url,
            JsonDealList::class.java
        ).k()
            .L0()
            .flatMap { rdealList ->
                val rdata = rdealList.rdata
                // Both the success flag and a non-null rdata are required, so a success response
                // with null rdata also fails, with ApiErrorException carrying the response
                // message.
                if (rdealList.isSuccess && rdata != null) {
                    return@flatMap Single.just(rdata)
                } else {
                    return@flatMap Single.error(ApiErrorException(rdealList.getrMessage()))
                }
            }
    }
}
