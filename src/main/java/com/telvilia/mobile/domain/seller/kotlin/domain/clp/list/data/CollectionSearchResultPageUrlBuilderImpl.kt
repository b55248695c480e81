/*
 * Builds the collection search request path from the given page URL, or a built-in default when
 * that URL is null or blank. It adds nextPageKey and keyword as query parameters when they are
 * non-null, and adds onlyRocket=true only when the flag is set.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data

import com.telvilia.mobile.foundation.util.UrlUtil

class CollectionSearchResultPageUrlBuilderImpl(
    private val pageUrl: String?,
    private val secondaryUrl: String?
) : CollectionListPageUrlBuilder {

    override fun build(request: CollectionPageRemoteDataSource.CollectionListRequest): String {
        val url = pageUrl?.let { if (pageUrl.isBlank()) DEFAULT_URL else it } ?: DEFAULT_URL

        val params = hashMapOf<String, String>()

        request.nextPageKey?.let { params["nextPageKey"] = it }
        if (request.isOnlyRocket) {
            params["onlyRocket"] = request.isOnlyRocket.toString()
        }
        request.keyword?.let { params["keyword"] = it }

        return UrlUtil.makeQueryString(url, params)
    }

    companion object {
        private const val DEFAULT_URL = "/modular/v1/pages/29/seller/collection/search?pageType=COLLECTION_SEARCH_RESULT"
    }
}
