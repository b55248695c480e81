/*
 * Turns a recently-viewed deep link into a screen launch in two calls. First, handleProxy copies
 * seven query parameters of the URI into this object's fields. Later, handleContext reads those
 * fields to set up the intent builder taken from the provider, then starts it. The fields are the
 * only link between the two calls, so handleProxy must run first for the same URI, or
 * handleContext sends the values left by an earlier URI or the initial null and false.
 */
package com.telvilia.mobile.domain.recentlyviewed.navigation.landing

import android.content.Context
import android.content.Intent
import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy
import com.telvilia.mobile.common.landing.scheme.getQueryParam
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.recentlyviewed.common.deeplink.RecentlyViewedRemoteIntentBuilder
import javax.inject.Provider

class RecentlyViewedSchemeHandler (
        private val intentBuilder: Provider<*>
) : SchemeActionWithUriProxy() {
    private var sourceType: String? = null
    private var enableQuickMoveToRecentlyViewed: Boolean = false
    private var navigateIfEmpty: String? = null
    private var enableUiImproveV2: Boolean = false
    private var searchId: String? = null
    private var feedContinuationToken: String? = null
    private var query: String? = null

    /**
     * Returns true for every URI, so this handler turns nothing away.
     */
    override fun canHandleProxy(uri: UriProxy): Boolean {
        return true
    }

    override fun handleProxy(uri: UriProxy) {
        sourceType = getQueryParam(uri.toString(), "sourceType")
        // Only the exact text "true" turns the flag on; "TRUE", "1" or any other value leaves it
        // false, and the same rule holds for enableUiImproveV2.
        enableQuickMoveToRecentlyViewed = getQueryParam(uri.toString(), "enableQuickMoveToRecentlyViewed") == "true"
        navigateIfEmpty = getQueryParam(uri.toString(), "navigateIfEmpty")
        enableUiImproveV2 = getQueryParam(uri.toString(), "enableUiImproveV2") == "true"
        searchId = getQueryParam(uri.toString(), "searchId")
        feedContinuationToken = getQueryParam(uri.toString(), "feedContinuationToken")
        query = getQueryParam(uri.toString(), "query")

    }

    override fun handleContext(context: Context?) {
        // With a null context nothing starts and the parsed fields stay as set. The provider
        // result is cast, so it must be a RecentlyViewedRemoteIntentBuilder or a
        // ClassCastException is thrown.
        context?.run {
            (intentBuilder.get() as RecentlyViewedRemoteIntentBuilder)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    .sourceType(sourceType)
                    .enableQuickMoveToRecentlyViewed(enableQuickMoveToRecentlyViewed)
                    .navigateIfEmpty(navigateIfEmpty)
                    .enableUiImproveV2(enableUiImproveV2)
                    .searchId(searchId)
                    .feedContinuationToken(feedContinuationToken)
                    .query(query)
                    .start(this)

        }
    }
}
