/*
 * Builds the relative search-home URL, a fixed encoded path plus query parameters that are added
 * only for request fields that are non-null and non-empty; no scheme or host is set.
 */
package com.telvilia.mobile.domain.search.data.datasource.searchhome.querybuilder

import android.net.Uri

import com.telvilia.mobile.domain.search.data.datasource.searchhome.model.SearchHomeRequest

class SearchHomeRequestQueryUrlBuilderImpl : SearchHomeRequestQueryUrlBuilder {

    override fun build(request: SearchHomeRequest): String {
        val uriBuilder = Uri.Builder().encodedPath("/modular/v1/pages/43/search-home")

        request.recentKeywords?.takeIf { it.isNotEmpty() }?.also {
            uriBuilder.appendQueryParameter("recentKeywords", it.joinToString(","))
        }

        request.hasRecentKeywordImages?.takeIf { it.isNotEmpty() }?.also {
            // Only the first five image-status entries are sent, so seven entries yield a
            // comma-joined list of the first five.
            uriBuilder.appendQueryParameter("recentKeywordsImageStatus", it.take(5).joinToString(","))
        }

        request.componentId?.takeIf { it.isNotEmpty() }?.also {
            uriBuilder.appendQueryParameter("componentId", it.toString())
        }

        return uriBuilder.build().toString()
    }
}
