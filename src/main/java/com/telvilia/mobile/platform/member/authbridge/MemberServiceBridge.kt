/*
 * Starts the login screen from an activity or a fragment. Each entry point first clears locally
 * stored login info unless the LoginParam explicitly declines it. It then fills a builder from
 * intentBuilderProvider with the params, session start time, caller activity name,
 * FLAG_ACTIVITY_CLEAR_TOP and the web-view choice, and launches it.
 */
package com.telvilia.mobile.platform.member.authbridge

import android.app.Activity
import android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP

import androidx.fragment.app.Fragment

import com.telvilia.mobile.platform.member.authbridge.deeplink.AuthBridgeRemoteIntentBuilder
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.member.util.MemberLoginHelper

class MemberServiceBridge(
    private val memberLoginHelper: MemberLoginHelper,
    private val intentBuilderProvider: () -> AuthBridgeRemoteIntentBuilder
) {

    private fun removeLocalLoginInfoIf(shouldRemoveLocalLoginInfo: Boolean) {
        if (shouldRemoveLocalLoginInfo) {
            memberLoginHelper.removeLoginInfoFromLocal()
        }
    }

    fun startLoginFromActivity(
        activity: Activity,
        loginParams: LoginParam?,
        requestCode: Int?,
        forceWebView: Boolean = false
    ) {
        // True unless shouldClearLoginInfo() returns false. With null loginParams the comparison
        // is null == false, which is false, and not() turns it into true, so missing params clear
        // local info.
        val shouldRemoveLocalLoginInfo = (loginParams?.shouldClearLoginInfo() == false).not()

        removeLocalLoginInfoIf(shouldRemoveLocalLoginInfo)

        intentBuilderProvider().apply {
            loginParam(loginParams)
            setLoginStartTime(loginParams?.getSessionTime())
            setCallerActivity(activity::class.java.simpleName)
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            setForceWebView(forceWebView)
            // A non-null requestCode launches for result with that code; a null requestCode takes
            // the plain start path.
            requestCode?.let { startForResult(activity, it) } ?: start(activity)
        }
    }

    fun startLoginFromFragment(
        fragment: Fragment,
        loginParams: LoginParam?,
        requestCode: Int?,
        forceWebView: Boolean = false
    ) {
        val shouldRemoveLocalLoginInfo = (loginParams?.shouldClearLoginInfo() == false).not()

        removeLocalLoginInfoIf(shouldRemoveLocalLoginInfo)

        intentBuilderProvider().apply {
            loginParam(loginParams)
            setLoginStartTime(loginParams?.getSessionTime())
            // A fragment with no host activity yields an empty caller name here.
            setCallerActivity(fragment.activity?.javaClass?.simpleName ?: "")
            addFlags(FLAG_ACTIVITY_CLEAR_TOP)
            setForceWebView(forceWebView)
            requestCode?.let { startFromFragmentForResult(fragment, it) } ?: startFromFragment(
                fragment
            )
        }
    }
}
