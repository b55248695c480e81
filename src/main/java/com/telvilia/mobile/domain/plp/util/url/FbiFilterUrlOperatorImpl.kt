/*
 * Rewrites a listing request URL so it carries the given filter flags and keyword, and removes its
 * paging key.
 */
package com.telvilia.mobile.domain.plp.util.url

class FbiFilterUrlOperatorImpl : FbiFilterUrlOperator {
    override fun updateFbiFilterParam(
        requestUrl: String,
        removeOos: Boolean,
        searchKeyword: String,
        priceDropSelected: Boolean
    ): String {
        // An empty keyword leaves any existing query value as it is, because replaceQueryParameter
        // skips empty values.
        return requestUrl
            .replaceQueryParameter("removeOos", removeOos.toString())
            .replaceQueryParameter("priceDropSelected", priceDropSelected.toString())
            .replaceQueryParameter("query", searchKeyword)
            .removeQueryParameter("nextPageKey")
    }

    companion object
}
