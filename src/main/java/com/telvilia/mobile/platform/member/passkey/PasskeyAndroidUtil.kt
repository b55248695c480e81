/*
 * Detects the redirect URI that closes passkey registration and maps its result query parameter to
 * a PasskeyRegistrationResult.
 */
package com.telvilia.mobile.platform.member.passkey

import android.net.Uri
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.util.SchemeUtil
import com.telvilia.mobile.platform.member.util.SchemeUtilImpl

private val schemeUtil: SchemeUtil = SchemeUtilImpl()

/**
 * Null or non-closing URIs give null; a missing or unknown result parameter gives NO_WEB_BROWSER.
 */
fun parseRegistrationResult(uri: Uri?): PasskeyRegistrationResult? {
    val validUri = uri?.takeIf(::isClosePasskeyUri)
    return validUri?.let { PasskeyRegistrationResult.fromParamValue(it.getQueryParameter("result")) }
}
fun isClosePasskeyUri(uri: Uri?): Boolean {
    // Member.getTcPasskey() widens the accepted schemes to a second check; the host test is the
    // same in both branches.
    if (Member.getTcPasskey()) {
        return (schemeUtil.isCoupangScheme(uri) || schemeUtil.isRluxScheme(uri))
            && uri?.host == "closePasskeyRegister"
    } else {
        return schemeUtil.isCoupangScheme(uri)
            && uri?.host == "closePasskeyRegister"
    }
}

fun isEmptyUri(uri: Uri?) = uri?.toString().isNullOrEmpty()
