/*
 * Builds the page request URL from a PageRequest by appending its three query values to the
 * request URI or to the default path.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.cdp.data

import com.telvilia.mobile.foundation.util.UrlUtil

class PageUrlBuilderImpl : PageUrlBuilder {
    override fun build(request: PageRequest?): String {
        val defaultRequestUri = "/modular/v1/pages/10/seller/collection/detail"

        if (null == request) {
            // With no request, the default path is returned without any query parameters.
            return defaultRequestUri
        }

        // A blank requestUri falls back to the default path, but the parameters are still
        // appended.
        val requestUri = when {
            request.requestUri.isNotBlank() -> request.requestUri
            else -> defaultRequestUri
        }

        val params = hashMapOf(
            "collectionId" to request.collectionId,
            "nextPageKey" to request.nextPageKey,
            "vendorId" to request.vendorId
        )

        return UrlUtil.appendMapParams(requestUri, params)
    }

    companion object
}
