/*
 * Launches the easy-login screen from a Context or a Fragment. Both paths first drop locally
 * stored login info unless the LoginParam says not to, then take a builder from the injected
 * Provider. Only when params exist do they copy the params' intent flags, mark whether this is the
 * sign-in hub request and attach the params. The screen starts for result when a requestCode is
 * given.
 */
package com.telvilia.mobile.platform.member.authbridge

import android.content.Context

import androidx.fragment.app.Fragment

import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.member.biz.core.easylogin.navigation.deeplink.EasyLoginRemoteIntentBuilder
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.member.util.MemberLoginHelper

import javax.inject.Provider

class MultiAccountsLoginService(
    private val memberLoginHelper: MemberLoginHelper,
    private val easyLoginIntentBuilderProvider: Provider<EasyLoginRemoteIntentBuilder>
) {

    private fun removeLocalLoginInfoIf(shouldRemoveLocalLoginInfo: Boolean) {
        if (shouldRemoveLocalLoginInfo) {
            memberLoginHelper.removeLoginInfoFromLocal()
        }
    }

    fun startLoginFromContext(context: Context, loginParams: LoginParam?, requestCode: Int?) {
        // With no loginParams the elvis default of true clears local info.
        val shouldRemoveLocalLoginInfo = loginParams?.shouldClearLoginInfo() ?: true

        removeLocalLoginInfoIf(shouldRemoveLocalLoginInfo)

        // This runs after the clearing above, so a Context with no resolvable activity still loses
        // its local login info but starts nothing.
        val activity = ActivityUtil.findActivity(context) ?: return

        easyLoginIntentBuilderProvider.get().apply {
            loginParams?.let {
                it.intentFlags?.let { flags -> addFlags(flags.toInt()) }
                // Mutates the caller's LoginParam: a requestCode of 3000
                // (SIGN_IN_HUB_REQUEST_CODE) sets the flag true, and any other code or null sets
                // it false.
                it.setSignInHubFlag(
                    requestCode == SIGN_IN_HUB_REQUEST_CODE
                )
                loginParam(it)
            }
            requestCode?.run { startForResult(activity, this) } ?: start(activity)
        }
    }

    fun startLoginFromFragment(
        fragment: Fragment,
        loginParams: LoginParam?,
        requestCode: Int?
    ) {
        val shouldRemoveLocalLoginInfo = loginParams?.shouldClearLoginInfo() ?: true

        removeLocalLoginInfoIf(shouldRemoveLocalLoginInfo)

        easyLoginIntentBuilderProvider.get().apply {
            loginParams?.let {
                it.intentFlags?.let { flags -> addFlags(flags.toInt()) }
                it.setSignInHubFlag(
                    requestCode == SIGN_IN_HUB_REQUEST_CODE
                )
                loginParam(it)
            }
            requestCode?.run { startFromFragmentForResult(fragment, this) } ?: startFromFragment(
                fragment
            )
        }
    }
}
