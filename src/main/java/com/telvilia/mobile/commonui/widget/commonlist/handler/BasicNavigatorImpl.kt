/*
 * Forwards a landing request, with a possibly null URL, unchanged to the injected scheme handler.
 */
package com.telvilia.mobile.commonui.widget.commonlist.handler

import android.app.Activity
import com.telvilia.mobile.common.landing.SchemeHandler

class BasicNavigatorImpl(private val schemeHandler: SchemeHandler) : BasicNavigator {

    override fun landing(activity: Activity, url: String?) {
        schemeHandler.handleUrl(activity, url)
    }

}
