/*
 * Sends the user to login from a web view URL. It passes along the return URL and the web view's
 * title, title bar and tab state. The constructor requires a non-empty url and a context that
 * resolves to an activity. action() reports the url to AmpReporter, reads the fragment view's
 * state, launches login and may finish the current activity. Any exception makes action() return
 * false.
 */
package com.telvilia.mobile.domain.webview.common.rebuild.action

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.telvilia.mobile.domain.webview.common.rebuild.view.EcommerceWebviewFragmentView
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.foundation.util.StringUtil
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.monitoring.AmpReporter
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam

class LoginAction(
    private val url: String,
    private val context: Context,
    private val fragmentView: EcommerceWebviewFragmentView?
) : IWebviewAction {

    /**
     * These three fields are overwritten on every action() call. With a null fragmentView, the
     * title becomes null and both flags become false, whatever their initial values.
     */
    private var titleName: String? = null
    private var showTitleBar: Boolean = true
    private var showTab: Boolean = false

    companion object {
        /**
         * The return target and display state are packed into a bundle passed as login params, and
         * FLAG_ACTIVITY_CLEAR_TOP is requested. If the context has no activity, nothing is
         * launched and no error is raised.
         */
        private fun launchLoginActivity(
            context: Context?,
            event: String,
            targetUrl: String?,
            title: String?,
            showTitle: Boolean,
            showTab: Boolean
        ) {
            ActivityUtil.findActivity(context)?.let {
                val bundle = Bundle().apply {
                    putString("targetUrl", targetUrl)

                    putString("webViewTitle", title)
                    putBoolean("webViewShowTitle", showTitle)
                    putBoolean("webViewShowTab", showTab)
                }

                val loginParam = LoginParam.Builder().setLoginParams(bundle).setIntentFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).build()
                Member.login(it, loginParam, 104583)
            }
        }
    }

    init {
        require(!StringUtil.isEmpty(url)) { "url은 빈 값이면 안 됩니다." }
        requireNotNull(ActivityUtil.findActivity(context)) { "BaseActivity 타입의 인스턴스를 주입해 주세요." }
    }

    override fun action(): Boolean {
        try {
            // This report is sent on every call, before the URL is parsed.
            AmpReporter.reportError(
                    "LoginAction",
                    Exception("LoginAction url is = $url"),
                    null
            )

            val uri = Uri.parse(url)
            titleName = fragmentView?.getTitleName()
            showTitleBar = fragmentView?.isShowTitleBar() == true
            showTab = fragmentView?.isShowTab() == true

            launchLoginActivity(context, "GO_EVENT", uri.getQueryParameter("rtnUrl"), titleName, showTitleBar, showTab)
            val activity = ActivityUtil.findActivity(context)
            val intent = activity?.intent

            intent?.let {
                // The current activity is finished only for one specific back_type value, and only
                // after login has already been launched.
                if (StringUtil.isEqual(it.getStringExtra("back_type"), "MY_COUPANG")) {
                    ActivityUtil.findActivity(context)?.finish()
                }
            }

            return true
        } catch (e: Exception) {
            // Exceptions from parsing, reporting or launching end here, and action() falls through
            // to return false.
            L.d(LoginAction::class.java.simpleName, e)
        }

        return false
    }
}
