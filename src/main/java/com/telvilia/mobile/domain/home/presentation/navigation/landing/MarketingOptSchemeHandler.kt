/*
 * Handles a marketing opt-in scheme link by storing the link's url query parameter and then
 * showing the push opt-in user guide on the activity found from a context. The url field is shared
 * between the two steps, so handleProxy has to run before handleContext or the guide gets a null
 * url.
 */
package com.telvilia.mobile.domain.home.presentation.navigation.landing

import android.app.Activity
import android.content.Context

import com.telvilia.mobile.common.landing.scheme.SchemeActionWithUriProxy
import com.telvilia.mobile.common.landing.scheme.getQueryParam
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.notification.interfaces.optin.PushOptInPopupHandler
import com.telvilia.mobile.foundation.util.view.ActivityUtil

class MarketingOptSchemeHandler(private val pushOptInPopupHandler: PushOptInPopupHandler) : SchemeActionWithUriProxy() {
    private var url: String? = null
    override fun canHandleProxy(proxy: UriProxy): Boolean {
        // Links with a missing or empty url parameter are rejected here.
        return !proxy.getQueryParameter("url").isNullOrEmpty()
    }

    override fun handleProxy(proxy: UriProxy) {
        url = proxy.toString().getQueryParam("url")
    }

    override fun handleContext(context: Context?) {
        // If no activity can be found from the context, the guide is not shown.
        ActivityUtil.findActivity(context)?.run {
            pushOptInPopupHandler.showUserGuide(this, url, false)
        }
    }

}
