/*
 * Handles a login request URI from the web view. The return and cancel URLs are stored on the
 * fragment view first, so every branch has them. With login parameters present, it either reports
 * success at once or starts login through Member. Otherwise it opens the login screen with the
 * URI's message.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.action

import android.net.Uri
import com.telvilia.mobile.common.landing.scheme.SchemeUtil
import com.telvilia.mobile.domain.webview.common.rebuild.view.EcommerceWebviewFragmentView
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam

class HostLoginAction(
    private val uri: Uri,
    private val fragmentView: EcommerceWebviewFragmentView
) : IWebviewAction {

    /**
     * Login is skipped only when the parameter is exactly "false" and a member is already logged
     * in. If the parameter is absent, login still proceeds.
     */
    private fun shouldSkipLogin(uri: Uri): Boolean =
            ("false" == uri.getQueryParameter("showLoginPageIfLoggedin")) && Member.isLogin2

    override fun action(): Boolean {
        fragmentView.setUrls(uri.getQueryParameter("rUrl"),
                uri.getQueryParameter("cUrl"))

        return if (SchemeUtil.hasLoginParams(uri)) {
            if (shouldSkipLogin(uri)) {
                fragmentView.onLoginSuccess()
                true
            }
            else {
                val loginParam = LoginParam.Builder().setUri(uri).build()

                this.fragmentView.getCurrentActivity()?.let {
                    // The comparison with true also treats a null result as false. A result-based
                    // login keeps this fragment, while the other path exits it before login
                    // starts.
                    if (loginParam.isForResult() == true) {
                        Member.login(it, loginParam, 1012)
                    }
                    else {
                        fragmentView.exit()
                        Member.login(it, loginParam, null)
                    }

                    true
                } ?: false
            }
        }
        else {
            // The message may be null when the URI has none.
            val message = uri.getQueryParameter("message")
            fragmentView.loadLoginActivity("FINISH_ANIMATION", false, message)
            true
        }
    }
}
