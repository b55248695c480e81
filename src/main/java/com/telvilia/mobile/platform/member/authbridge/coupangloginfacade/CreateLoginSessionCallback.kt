/*
 * Adapts the login SDK's session-creation callback to plain handlers. On success it copies every
 * field of the SDK's auth information one to one into the app's CoupangAuthInfo and passes it to
 * successHandler. An error goes to errorHandler.
 */
package com.telvilia.mobile.platform.member.authbridge.coupangloginfacade

import com.telvilia.mobile.platform.coupanglogin.CancelReason
import com.telvilia.mobile.platform.coupanglogin.CoupangAuthInformation
import com.telvilia.mobile.platform.coupanglogin.CoupangLoginCallback
import com.telvilia.mobile.platform.member.service.vo.CoupangAuthInfo

class CreateLoginSessionCallback(
    private val errorHandler: (Throwable) -> Unit,
    private val successHandler: (CoupangAuthInfo) -> Unit,
) : CoupangLoginCallback<CoupangAuthInformation, Exception> {
    /**
     * A cancel calls neither handler, so the caller gets no callback at all for it.
     */
    override fun onCancel(reason: CancelReason?) {}

    override fun onError(exception: Exception) {
        errorHandler(exception)
    }

    override fun onSuccess(result: CoupangAuthInformation) {
        successHandler(
            CoupangAuthInfo(
                clientId = result.clientId,
                audience = result.audience,
                callbackURL = result.callbackURL,
                scope = result.scope,
                responseType = result.responseType,
                state = result.state,
                nonce = result.nonce,
                codeVerifier = result.codeVerifier,
                codeChallengeMethod = result.codeChallengeMethod,
                codeChallenge = result.codeChallenge,
            ))
    }
}
