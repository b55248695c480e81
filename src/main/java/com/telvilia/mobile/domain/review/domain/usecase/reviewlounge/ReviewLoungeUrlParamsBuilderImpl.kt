/*
 * Holds the request URL in sb, and each setBaseUrl call replaces it with a fresh builder.
 */
package com.telvilia.mobile.domain.review.domain.usecase.reviewlounge

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.builder.UrlParamsHandler
import com.telvilia.mobile.foundation.util.UrlUtil

class ReviewLoungeUrlParamsBuilderImpl(coupangNetwork: CoupangNetwork) : ReviewLoungeUrlParamsBuilder {
    private val network = coupangNetwork
    override var sb = StringBuilder()
    override fun setBaseUrl(baseUrl: String) {
        // A non-HTTP path gets the network base builder as a prefix, while an HTTP URL starts
        // empty, so sb holds baseUrl alone.
        sb = if (!UrlUtil.isHttpUrl(baseUrl)) {
            UrlParamsHandler.createBaseBuilder(network)!!
        } else {
            StringBuilder()
        }
        sb.append(baseUrl)
    }
}
