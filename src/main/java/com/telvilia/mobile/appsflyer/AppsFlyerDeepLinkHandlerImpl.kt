/*
 * Implements AppsFlyerDeepLinkHandler with a subscribe that takes no action on the given activity.
 */
package com.telvilia.mobile.appsflyer

import android.app.Activity
import com.telvilia.mobile.common.appsflyer.AppsFlyerDeepLinkHandler

class AppsFlyerDeepLinkHandlerImpl : AppsFlyerDeepLinkHandler {

    override fun subscribe(activity: Activity) {
    }
}
