/*
 * Fetches a deal list from a URL as a Single, turning the response code into either the deal data
 * or an ApiErrorException. Each response goes through parseDealList, then firstOrError, then the
 * shared error logging extension, which is given the URL.
 */
package com.telvilia.mobile.domain.fbi.data.datasource

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.logger.internal.ApiErrorLogger
import com.telvilia.mobile.common.logger.internal.logErrorAndResume
import com.telvilia.mobile.common.network.CoupangNetwork
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class LoadAsyncProductListDataSourceImpl(private val network: CoupangNetwork,
                                         private val apiErrorLogger: ApiErrorLogger
) : LoadAsyncProductListDataSource {
    private fun parseDealList(jsonDealList: JsonDealList): DealListVO {
        // Success needs both RET0000 and non-null rdata; RET0000 with null rdata falls to the last
        // branch, giving "fbi async carousel request fail RET0000".
        return if (jsonDealList.getrCode() == "RET0000" && jsonDealList.rdata != null) {
            jsonDealList.rdata!!
        } else if (jsonDealList.getrCode() == "RET8800") {
            throw ApiErrorException("invalidCategoryError")
        } else {
            throw ApiErrorException("fbi async carousel request fail " + jsonDealList.getrCode())
        }
    }

    override fun getAsyncLoadProduct(url: String): Single<DealListVO> {
        // Only the first response is used; a stream that ends with none fails with an error.
        return network.get(url, JsonDealList::class.java)
            .setEnabled(true)
            .toObservable()
            .map(Function { jsonDealList -> parseDealList(jsonDealList) })
            .firstOrError()
            .logErrorAndResume(url, apiErrorLogger)
    }
}
