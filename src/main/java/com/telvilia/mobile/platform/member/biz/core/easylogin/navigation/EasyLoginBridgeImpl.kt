/*
 * Decides whether a login request opens the easy-login flow or the member service's regular login.
 * Each `login` overload first builds a fallback lambda for the regular login. It calls that
 * fallback at once for sign-up-scene requests, deprecated-login requests, or when no host activity
 * is found. Otherwise it asks the Hilt entry point's accounts use case for saved accounts, and the
 * subscribe callbacks choose easy login for a non-empty list and the fallback for an empty list or
 * an error.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.navigation

import android.content.Context
import androidx.fragment.app.Fragment
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.member.biz.core.easylogin.di.EasyLoginEntryPoint
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.MemberService
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import dagger.hilt.android.EntryPointAccessors

class EasyLoginBridgeImpl : EasyLoginBridge {

    private fun getMemberService(): MemberService = Member.getMemberServiceInstance()

    // Uses easy login when saved accounts exist; otherwise, or on error, falls back to the regular login.
    private fun checkEasyLoginAccounts(
        context: Context,
        loginFallback: () -> Unit,
        easyLogin: () -> Unit,
    ) {
        // The use case is looked up from the application-level entry point on every call, so the
        // bridge needs no injection of its own; any `Context` that can reach the application
        // works.
        EntryPointAccessors.fromApplication(
            context,
            EasyLoginEntryPoint::class.java,
        ).getAccountsUseCase
            .getAccounts().subscribe(
                {
                    if (it.isNotEmpty()) easyLogin() else loginFallback()
                },
                {
                    // A failed lookup is handled the same way as having no saved accounts, so the
                    // user always reaches some login screen.
                    loginFallback()
                }
            )
    }

    override fun login(
        context: Context,
        param: LoginParam?,
        requestCode: Int?,
    ) {
        // The lambda is only built here, not run, so the early return and the asynchronous account
        // check share one identical regular-login call.
        val loginFallback = { getMemberService().login(context, param, requestCode) }
        val activity = ActivityUtil.findActivity(context)

        // With a null `param`, both safe calls give null rather than true, so a null param falls
        // back here only when no activity is found.
        if (param?.isShowSignUpScene == true || param?.isDeprecatedLogin == true || activity == null) {
            loginFallback()
            return
        }

        checkEasyLoginAccounts(
            context,
            loginFallback = loginFallback,
            easyLogin = { getMemberService().easyLogin(context, param, requestCode) }
        )
    }

    override fun login(
        fragment: Fragment,
        param: LoginParam?,
        requestCode: Int?,
    ) {
        val loginFallback = { getMemberService().login(fragment, param, requestCode) }
        val activity = fragment.activity

        if (param?.isShowSignUpScene == true || param?.isDeprecatedLogin == true || activity == null) {
            loginFallback()
            return
        }

        // The fragment's activity, already checked non-null above, serves as the `Context` for the
        // entry-point lookup, while both service calls still receive the fragment itself.
        checkEasyLoginAccounts(
            activity,
            loginFallback = loginFallback,
            easyLogin = { getMemberService().easyLogin(fragment, param, requestCode) }
        )
    }
}
