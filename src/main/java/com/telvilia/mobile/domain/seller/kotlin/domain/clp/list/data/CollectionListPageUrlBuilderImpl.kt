/*
 * Builds the collection list URL from a base URL and query parameters. The parameters come from
 * the constructor's componentId and from the request's paging and rocket filter fields.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data

import com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data.CollectionPageRemoteDataSource.CollectionListRequest
import com.telvilia.mobile.foundation.util.UrlUtil

internal class CollectionListPageUrlBuilderImpl(
        private val baseUrl: String?,
        private val componentId: String?
) : CollectionListPageUrlBuilder {
    override fun build(request: CollectionListRequest): String {
        // A null or blank baseUrl selects DEFAULT_PAGE_URL.
        val url = if (baseUrl.isNullOrBlank()) DEFAULT_PAGE_URL else baseUrl
        val params = HashMap<String, String>()
                .apply {
                    // Each parameter is added only when present. A null componentId or nextPageKey
                    // is left out, and onlyRocket is only ever added as "true".
                    if (componentId != null) this["componentId"] = componentId
                    request.nextPageKey?.let { this["nextPageKey"] = it }
                    if (request.isOnlyRocket) this["onlyRocket"] = request.isOnlyRocket.toString()
                }
        // A HashMap keeps no insertion order, so the order in which the parameters reach
        // makeQueryString is not fixed.
        return UrlUtil.makeQueryString(url, params)
    }

    companion object {
        private const val DEFAULT_PAGE_URL = "/modular/v1/pages/9/seller/collection/list"
    }
}
