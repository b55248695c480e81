/*
 * Loads the search filter groups from a fixed endpoint and emits them as a Single, turning a
 * missing payload or an empty group list into an ApiError.ServiceError that carries the server's
 * code and message.
 */
package com.telvilia.mobile.domain.search.data.datasource.filter

import com.telvilia.mobile.common.dto.search.JsonSearchFilterVO
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.ApiError
import io.reactivex.rxjava3.core.Single

class SearchFilterDataSourceImpl(
    private val coupangNetwork: CoupangNetwork,
    private val timeout: Int
) : SearchFilterDataSource {

    override fun getSearchFilters(): Single<JsonSearchFilterVO.Data> {
        return coupangNetwork.get("/v3/filters/types/SEARCH", JsonSearchFilterVO::class.java)
            .excludeAuthCheck(true)
            .apply {
                // A negative value skips the call and keeps the request's default; the value is
                // passed as the maximum retry count.
                if (timeout >= 0) setMaxRetries(timeout)
            }
            .observe()
            .L0()
            .map { response ->
                if (response.rdata == null || response.rdata.groups.isEmpty()) {
                    // The check looks only at the payload, not rCode, so a non-success code with
                    // non-empty groups still passes.
                    throw ApiError.ServiceError(response.rCode, response.rMessage)
                }
                response.rdata
            }
    }
}
