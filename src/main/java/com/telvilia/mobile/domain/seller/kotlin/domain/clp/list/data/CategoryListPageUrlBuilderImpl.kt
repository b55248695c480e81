/*
 * Builds a category page URL by putting the category ID in place of the {componentId} placeholder.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp.list.data

internal class CategoryListPageUrlBuilderImpl : CategoryListPageUrlBuilder {
    override fun build(requestUrl: String?, categoryId: String): String {
        // A null, empty or whitespace-only requestUrl selects DEFAULT_PAGE_URL, and a custom URL
        // without the placeholder comes back unchanged.
        val url = if (requestUrl.isNullOrBlank()) DEFAULT_PAGE_URL else requestUrl
        return url.replace("{componentId}", categoryId)
    }

    companion object {
        private const val DEFAULT_PAGE_URL = "/modular/v1/endpoints/600/seller/collection/categories?componentId={componentId}"
    }
}
