/*
 * Handles a landing scheme URI that opens the video review pager. parseParameters reads the
 * requestUri and playposition query parameters into fields. launch then uses requestUri to start
 * VideoReviewPagerActivity. isValid accepts every URI. parseParameters must run before launch,
 * because with requestUri still null, launch returns without doing anything.
 */
package com.telvilia.mobile.domain.review.schema

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.text.TextUtils

import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.domain.review.activity.VideoReviewPagerActivity

class ProductVideoListSchemeHandler : SchemeAction() {
    companion object {
        const val QUERY_REQUEST_URI = "requestUri"
        const val QUERY_PLAY_POSITION = "playposition"
    }

    private var requestUri: String? = null
    private var playPosition: Int = 0

    override fun parseParameters(uri: Uri) {
        requestUri = uri.getQueryParameter(QUERY_REQUEST_URI)

        // An invalid play position keeps the previous value
        try {
            // A missing parameter becomes "0", so playPosition is reset to 0. A value such as
            // "abc" throws NumberFormatException instead.
            val queryPosition = uri.getQueryParameter(QUERY_PLAY_POSITION) ?: "0"
            playPosition = Integer.parseInt(queryPosition)
        } catch (ignored: NumberFormatException) {
        } catch (ignored: NullPointerException) {
        }

    }

    override fun isValid(uri: Uri): Boolean {
        return true
    }

    override fun launch(context: Context) {
        launchVideoReviewIfReady(context)
    }

    private fun startVideoReviewPager(context: Context, requestUri: String) {
        VideoReviewPagerActivity.IntentBuilder(requestUri)
            .start(context)
    }

    private fun launchVideoReviewIfReady(context: Context) {
        // Contexts that are not an Activity are ignored silently.
        if (context !is Activity) {
            return
        }

        if (TextUtils.isEmpty(requestUri)) {
            return
        }
        // The non-null assertion holds because TextUtils.isEmpty returned true for null just
        // above.
        startVideoReviewPager(context, requestUri!!)
    }
}
