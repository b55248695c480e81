/*
 * Turns a scheme URI into a launch of the video list screen. parseUri stores the landingUrl and
 * showSeeMore query values in fields, and executeAction must run after it so that the builder
 * receives them.
 */
package com.telvilia.mobile.domain.sdp.intentHandler

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpIntentLinkInfo
import com.telvilia.mobile.domain.sdp.common.deeplink.SdpVideoRemoteIntentBuilder

class SdpVideoSchemeHandler : SchemeAction() {

    private var landingUrl: String = ""
    private var showSeeMore: Boolean = true

    override fun parseUri(uri: Uri?) {
        // A null URI or a missing parameter leaves an empty landing URL rather than null, and
        // showSeeMore falls back to true.
        landingUrl = uri?.getQueryParameter("landingUrl") ?: ""
        showSeeMore = uri?.getBooleanQueryParameter("showSeeMore", true) ?: true
    }

    override fun executeAction(context: Context?) {
        val builder = SdpVideoRemoteIntentBuilder.IntentBuilder(SdpIntentLinkInfo.VIDEO_LIST.deepLink)
        builder.setLandingUrl(landingUrl)
        builder.setShowSeeMore(showSeeMore)
        builder.startActivity(context)
    }

    override fun isValidUri(uri: Uri?): Boolean {
        return uri != null
    }
}
