/*
 * Routes a scheme URI to one of two target URLs, depending on whether the device user's account
 * type matches the one named in the URI. accepts() requires all three query parameters to be
 * present, and handleUri() stores them. handleContext() must run after handleUri() to forward the
 * chosen URL to the scheme handler.
 */
package com.telvilia.mobile.domain.member.account.langing

import android.content.Context
import android.net.Uri
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.landing.scheme.SchemeAction
import com.telvilia.mobile.platform.member.dto.AccountType

class AccountTypeActionSchemeHandler(private val schemeHandler: SchemeHandler, private val deviceUser: DeviceUser): SchemeAction() {
    private var accountType: AccountType? = null
    private var action: String? = null
    private var notRegisteredAction: String? = null

    override fun handleUri(uri: Uri?) {
        // findByName yields null for an unknown or missing name, and accepts() rejects such URIs.
        accountType = AccountType.findByName(uri?.getQueryParameter("accountType"))
        action = uri?.getQueryParameter("action")
        notRegisteredAction = uri?.getQueryParameter("notRegisteredAction")
    }

    override fun handleContext(context: Context?) {
        // For example, if accountType names the device user's own type, the action URL is opened;
        // any other type opens notRegisteredAction.
        schemeHandler.handleUrl(context,
            if (accountType == deviceUser.accountType) action else notRegisteredAction
        )
    }

    override fun accepts(uri: Uri?): Boolean {
        return (AccountType.findByName(uri?.getQueryParameter("accountType")) != null &&
                (uri?.getQueryParameter("action") != null) &&
                (uri?.getQueryParameter("notRegisteredAction") != null))
    }
}
