/*
 * Loads an asynchronously shown deal list from a URL through a cacheable GET. The response code
 * decides the result: a success code with data becomes the DealListVO, and any other case throws a
 * RequestError inside map, which reaches subscribers as a stream error.
 */
package com.telvilia.mobile.domain.home.data.datasource

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.logger.internal.ApiErrorLogger
import com.telvilia.mobile.common.logger.internal.logErrorAndResume
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.home.data.repository.RequestError
import io.reactivex.rxjava3.core.Single

class AsyncLoadProductDataSourceImpl(private val network: CoupangNetwork,
        private val apiErrorLogger: ApiErrorLogger) : AsyncLoadProductDataSource {
    override fun getAsyncLoadProduct(url: String): Single<DealListVO> {
        return network.get(url, JsonDealList::class.java)
                .setCacheable(true)
                .buildObservable()
                .map { it.toDealList() }
                .firstOrError()
                .logErrorAndResume(url, apiErrorLogger)
    }

    private fun JsonDealList.toDealList(): DealListVO {
        // A "RET0000" code with null rdata falls through to the else branch, so the error message
        // then reads "home list request fail RET0000".
        if (getrCode() == "RET0000" && rdata != null) {
            return rdata as DealListVO
        }

        when (getrCode()) {
            "RET8800" -> throw RequestError.NetworkError("invalidCategoryError")
            else -> throw RequestError.NetworkError("home list request fail ${getrCode()}")
        }
    }
}
