/*
 * Loads the category tree navigation as a Flow of Result. It looks up the same home URL and adds
 * the same token interceptor as the menu source, plus a treeNavigateType=V2 parameter. The
 * response is mapped through parseDealList.
 */
package com.telvilia.mobile.domain.category.data.datasource

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.common.dto.product.JsonDealList
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.category.data.exception.ApiError
import com.telvilia.mobile.domain.category.data.exception.EmptyUrlError
import com.telvilia.mobile.network.core.buildMappedFlow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

class CategoryTreeNavigationRemoteDataSourceImpl(
    private val network: CoupangNetwork,
    private val categoryUrlProvider: CategoryUrlProvider,
    private val deviceUser: DeviceUser,
) : CategoryTreeNavigationRemoteDataSource {

    override fun loadCategoryTreeNavigation(): Flow<Result<DealListVO>> {
        // A null or empty URL gives a one-item flow holding a failure instead of throwing.
        val baseUrl = categoryUrlProvider.getCategoryHomeUrl()
            ?.takeIf { it.isNotEmpty() }
            ?: return flowOf(Result.failure(EmptyUrlError()))

        val request = network
            .get(baseUrl, JsonDealList::class.java)
            .param("treeNavigateType", "V2")
            .addInterceptor(deviceUser.invalidTokenHandler)

        // The mapper asserts the response is non-null, so a null body throws before parsing.
        return request.buildMappedFlow { parseDealList(it!!) }
    }

    private fun parseDealList(result: JsonDealList): DealListVO {
        // A code other than RET0000 or a null rdata throws ApiError carrying the server message.
        if (result.getrCode() != "RET0000" || result.rdata == null) {
            throw ApiError(result.getrMessage())
        }

        return result.rdata as DealListVO
    }
}
