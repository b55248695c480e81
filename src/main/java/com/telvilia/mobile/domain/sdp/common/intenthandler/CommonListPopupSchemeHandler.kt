/*
 * Handles a scheme URI by opening a CommonListPopup for the URL in its url query parameter.
 * canHandle accepts the URI only when the decoded parameter is a valid URL. parseUrl stores that
 * URL, and showPopup shows the popup with it, so showPopup must run after parseUrl because url
 * stays null until then.
 */
package com.telvilia.mobile.domain.sdp.common.intenthandler

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.domain.sdp.common.widget.commonlistpopup.CommonListPopup
import com.telvilia.mobile.foundation.util.UrlUtil

class CommonListPopupSchemeHandler : SchemeAction() {

    private var url: String? = null

    override fun canHandle(uri: Uri): Boolean {
        return NetworkUtil.isValidUrl(UrlUtil.decode(uri.getQueryParameter("url")));
    }

    override fun parseUrl(uri: Uri) {
        url = UrlUtil.decode(uri.getQueryParameter("url"))
    }

    override fun showPopup(context: Context) {
         CommonListPopup.showWithExtras(context, url).show()
    }
}
