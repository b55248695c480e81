/*
 * Opens a recommendation list screen from a deep link. handleProxy copies five query parameters of
 * the URI into fields, and handleContext later passes those fields through the injected builder
 * and starts it. handleProxy must therefore run first, or the builder receives the initial nulls
 * and false.
 */
package com.telvilia.mobile.domain.plp.presentation.navigation.landing.recommendation

import android.content.Context

import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.plp.common.deeplink.RecommendationRemoteIntentBuilder

class RecommendationListSchemeHandler(
    private val builder: RecommendationRemoteIntentBuilder
) : SchemeActionWithUriProxy() {

    /**
     * Written by handleProxy with whatever decode2 returns for each query parameter, and read by
     * handleContext.
     */
    private var requestUrl: String? = null
    private var title: String? = null
    private var feedId: String? = null
    private var loggingFeedType: String? = null
    private var showSearchBar: Boolean = false

    override fun handleContext(context: Context?) {
        builder.setRequestUrl(requestUrl)
            .setTitle(title)
            .setFeedId(feedId)
            .setLoggingFeedType(loggingFeedType)
            .setShowSearchBar(showSearchBar)
            .start(context)
    }

    override fun handleProxy(uri: UriProxy) {
        requestUrl = UriProxy.decode2(uri.getQueryParameter(PARAM_REQUEST_URL))
        title = UriProxy.decode2(uri.getQueryParameter(PARAM_TITLE))
        feedId = UriProxy.decode2(uri.getQueryParameter(PARAM_FEED_ID))
        loggingFeedType = UriProxy.decode2(uri.getQueryParameter(PARAM_LOGGING_FEED_TYPE))
        // String.toBoolean() is true only for "true" in any letter case, so "TRUE" gives true
        // while "1" or "yes" give false.
        showSearchBar = UriProxy.decode2(uri.getQueryParameter(PARAM_SHOW_SEARCH_BAR)).toBoolean()
    }

    override fun canHandleProxy(uri: UriProxy): Boolean = true

    companion object {
        private const val PARAM_REQUEST_URL = "request_url"
        private const val PARAM_TITLE = "title"
        private const val PARAM_FEED_ID = "feed_id"
        private const val PARAM_LOGGING_FEED_TYPE = "loggingSourceType"
        private const val PARAM_SHOW_SEARCH_BAR = "showSearchBar"
    }
}
