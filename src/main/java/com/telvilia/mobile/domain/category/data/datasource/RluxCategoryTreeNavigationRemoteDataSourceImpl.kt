/*
 * Fetches a deal list from a remote endpoint as a Flow, with the URL taken from the caller or from
 * a stored category home URL. Each request carries category RLUX, plus any of categoryId,
 * sourceType and subSourceType that are non-empty. It goes through the device user's invalid-token
 * handler and the latency log interceptors, and each response is unwrapped into a DealListVO or an
 * ApiError.
 */
package com.telvilia.mobile.domain.category.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyInteractor
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.category.data.exception.ApiError
import com.telvilia.mobile.domain.category.data.exception.EmptyUrlError
import com.telvilia.mobile.domain.category.data.sharedpref.CategoryUrlSharedPref
import com.telvilia.mobile.network.core.buildFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class RluxCategoryTreeNavigationRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val urlSharedPref: CategoryUrlSharedPref,
    private val deviceUser: DeviceUser,
    private val latencyInteractor: LatencyInteractor,
) : RluxCategoryTreeNavigationRemoteDataSource {

    companion object

    /**
     * Only result code "RET0000" with non-null rdata gives a value; any other case throws ApiError
     * with the server message, which reaches collectors as a Flow error.
     */
    private fun extractDealList(list: JsonDealList): DealListVO =
        if (list.getrCode() == "RET0000" && list.rdata != null) {
            list.rdata as DealListVO
        } else {
            throw ApiError(list.getrMessage())
        }


    override fun loadCategoryTreeNavigation(
        url: String?,
        categoryId: String?,
        sourceType: String?,
        subSourceType: String?
    ): Flow<DealListVO> {
        // An explicit url wins even when empty. Otherwise the stored home URL is used only if
        // non-empty. With neither, the returned Flow fails with EmptyUrlError on collection
        // instead of throwing here.
        val realUrl = url ?: urlSharedPref.categoryHomeUrl?.takeIf(String::isNotEmpty) ?: return flow {
            throw EmptyUrlError()
        }
        return network.get(realUrl, JsonDealList::class.java)
            .param("category", "RLUX")
            .apply {
                // Null and empty values are left out, so a categoryId of "" sends no categoryId
                // parameter; the !! runs only after this check.
                if (categoryId.isNullOrEmpty().not()) {
                    param("categoryId", categoryId!!)
                }
                if (sourceType.isNullOrEmpty().not()) {
                    param("sourceType", sourceType!!)
                }
                if (subSourceType.isNullOrEmpty().not()) {
                    param("subSourceType", subSourceType!!)
                }
            }
            .interceptor(deviceUser.invalidTokenHandler)
            .interceptors(latencyInteractor.logInterceptorList)
            .buildFlow()
            .map(::extractDealList)
    }

}
