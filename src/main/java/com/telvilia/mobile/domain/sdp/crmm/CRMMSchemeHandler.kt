/*
 * Opens the CRMM screen from a deep link. parseUri keeps the "url" query parameter, and launch
 * starts the screen with that URL and FLAG_ACTIVITY_CLEAR_TOP. parseUri must run first, or url
 * stays null. isAvailable accepts every URI.
 */
package com.telvilia.mobile.domain.sdp.crmm

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.domain.sdp.common.deeplink.CRMMRemoteIntentBuilder

class CRMMSchemeHandler : SchemeAction() {
    private var url: String? = null

    override fun parseUri(uri: Uri?) {
        url = SchemeUtil.getQueryParameter(uri?.toString(), "url")
    }

    override fun launch(context: Context?) {
        CRMMRemoteIntentBuilder.createIntentBuilder()
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .setUrl(url)
            .startActivity(context)
    }

    override fun isAvailable(uri: Uri?): Boolean = true
}
