/*
 * Passes the id query parameter of a sign-up callback URL back to the caller as an OK result with
 * an id extra.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.action

import android.app.Activity
import android.content.Intent

import com.telvilia.mobile.domain.webview.common.rebuild.view.EcommerceWebviewFragmentView
import com.telvilia.mobile.foundation.util.UrlUtil

class SignUpCompletedAction(
    private val url: String,
    private val webviewFragmentView: EcommerceWebviewFragmentView
) : IWebviewAction {

    override fun action(): Boolean {
        // Returns false only when the URL has no query string. Once a query exists it returns
        // true, even if parsing fails or id is missing, and in those cases no result is set.
        return url.substringAfter("?", "").takeIf { it.isNotEmpty() }?.let { queryString ->
            UrlUtil.parseQueryString(queryString)?.let { queries ->
                val resultId = queries["id"] as String?
                resultId?.let {
                    val intent = Intent()
                    intent.putExtra("id", it)
                    webviewFragmentView.setResultWithIntent(Activity.RESULT_OK, intent)
                }
            }
            true
        } ?: false
    }
}
