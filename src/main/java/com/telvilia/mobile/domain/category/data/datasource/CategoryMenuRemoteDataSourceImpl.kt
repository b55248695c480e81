/*
 * Loads the category home menu as a Single. It looks up the home URL, builds a GET request that
 * carries the device user's invalid-token interceptor and optionally caps retries. It then turns
 * the JSON response into a DealListVO or an error.
 */
package com.telvilia.mobile.domain.category.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.category.data.exception.ApiError
import com.telvilia.mobile.domain.category.data.exception.EmptyUrlError

import io.reactivex.rxjava3.core.Single

class CategoryMenuRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val categoryUrlProvider: CategoryUrlProvider,
    private val deviceUser: DeviceUser
) : CategoryMenuRemoteDataSource {

    override fun loadCategoryMenu(maxRetries: Int): Single<DealListVO> {
        // A null or empty URL fails at once with EmptyUrlError, and no request is made.
        val baseUrl = categoryUrlProvider.getCategoryHomeUrl()
            ?.takeIf { it.isNotEmpty() }
            ?: return Single.error(EmptyUrlError())

        val request = network.get(baseUrl, JsonDealList::class.java)
            .addInterceptor(deviceUser.invalidTokenHandler)

        // A negative value such as -1 leaves the request's own retry setting untouched, while 0 or
        // more is applied.
        if (maxRetries >= 0) {
            request.setMaxRetries(maxRetries)
        }

        return request.observe()
            .L0()
            .map { parseDealList(it) }
    }

    private fun parseDealList(jsonDealList: JsonDealList): DealListVO {
        // Throwing inside map makes the Single signal ApiError with the server message when the
        // code is not RET0000 or rdata is null.
        if (jsonDealList.getrCode() != "RET0000" || jsonDealList.rdata == null) {
            throw ApiError(jsonDealList.getrMessage())
        }

        return jsonDealList.rdata as DealListVO
    }

}
