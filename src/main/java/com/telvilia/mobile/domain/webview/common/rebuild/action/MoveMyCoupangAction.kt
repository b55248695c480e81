/*
 * Routes a scheme uri to the fragment view's moveToMyCoupang or moveToMyCoupangNoHistory. It
 * always passes the whole uri string rather than its url parameter and always returns true.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.action

import android.net.Uri
import com.telvilia.mobile.domain.webview.common.rebuild.view.EcommerceWebviewFragmentView
import com.telvilia.mobile.foundation.util.StringUtil

class MoveMyCoupangAction(
    private val uri: Uri,
    private val fragmentView: EcommerceWebviewFragmentView
) : IWebviewAction {

    override fun action(): Boolean {
        var isClearMyCoupang = "Y".equals(uri.getQueryParameter("clearStack"), ignoreCase = true)
        val mcUrl = uri.getQueryParameter("url")
        val sourceType = uri.getQueryParameter("sourceType")

        // Order matters: sourceType=my wins even with clearStack=Y. Otherwise clearStack=Y in any
        // case, or an empty url parameter, selects the one-argument moveToMyCoupang.
        when {
            sourceType == "my" -> {
                fragmentView.moveToMyCoupang(uri.toString(), false)
            }
            isClearMyCoupang || StringUtil.isEmpty(mcUrl) -> {
                fragmentView.moveToMyCoupang(uri.toString())
            }
            else -> {
                fragmentView.moveToMyCoupangNoHistory(uri.toString())
            }
        }

        return true
    }
}
