/*
 * Handles a sign-up deep link. handleUri stores the account type, the source type and an optional
 * skipLandingPage flag. handleContext then starts Member.login in sign-up mode with
 * FLAG_ACTIVITY_CLEAR_TOP and no request code. accepts only allows uris whose accountType
 * parameter resolves to a known AccountType.
 */
package com.telvilia.mobile.domain.member.login.landing

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.telvilia.mobile.common.dto.member.AccountType
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.foundation.util.view.ActivityUtil
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam

class SignUpSchemeHandler : SchemeAction() {
    private var accountType: AccountType? = null
    private var sourceType: String? = null
    private var skipLandingPage: Boolean? = null
    override fun handleUri(uri: Uri?) {
        accountType = AccountType.findByName(uri?.getQueryParameter("accountType"))
        sourceType = uri?.getQueryParameter("sourceType")
        // This has three states. A missing parameter gives null, "Y" gives true, and any other
        // value gives false.
        skipLandingPage = uri?.getQueryParameter("skipLandingPage")?.let {
            "Y" == it
        }
    }

    override fun handleContext(context: Context) {
        // The common AccountType is turned into the platform AccountType by its enum name.
        val skipAccountType = accountType?.let { com.telvilia.mobile.platform.member.dto.AccountType.findByName(it.name) }
        val loginParam = LoginParam.Builder()
            .accountType(skipAccountType)
            .sourceType(sourceType)
            .flags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .signUp(true)
            .run {
                // The builder is left at its own default unless the uri carried skipLandingPage.
                if(skipLandingPage!=null) this.skipLandingPage(skipLandingPage!!)
                else this
            }
            .build()
        val activity = ActivityUtil.findActivity(context)
                ?: return
        Member.login(activity, loginParam, null)
    }

    override fun accepts(uri: Uri?): Boolean {
        return null != AccountType.findByName(uri?.getQueryParameter("accountType"))
    }
}
