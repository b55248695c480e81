/*
 * Holds the sign-in hub request code that MultiAccountsLoginService checks and a null-safe
 * corporate-account test on LoginParam.
 */
@file:JvmName("OAuthBridgeImplKt")

package com.telvilia.mobile.platform.member.authbridge

import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.service.dto.LoginParam

const val SIGN_IN_HUB_REQUEST_CODE = 3_000

fun LoginParam?.isCorporateAccount(): Boolean {
    return this.checkCorporateAccount()
}

/**
 * Returns false for null; otherwise true only when isCorporateLogin is set and accountType is
 * CORPORATE.
 */
private fun LoginParam?.checkCorporateAccount(): Boolean {
    return this?.let {
        it.isCorporateLogin && it.accountType == AccountType.CORPORATE
    } ?: false
}
