/*
 * Builds a code challenge from a new CodeVerifier and asks MemberInteractor for a security context
 * with it. It then maps the interactor's success and error callbacks onto Result values. Only the
 * hash of the verifier goes into the request, while the verifier string itself is handed back on
 * success.
 */
package com.telvilia.mobile.platform.member.domain

import android.util.Base64
import com.telvilia.mobile.platform.member.domain.CreateSocialLoginSessionUseCase.Result
import com.telvilia.mobile.platform.member.interactor.MemberInteractor
import com.telvilia.mobile.platform.member.util.CodeVerifier
import java.security.MessageDigest

class CreateSocialLoginSessionUseCaseImpl(
    private val interactor: MemberInteractor
) : CreateSocialLoginSessionUseCase {

    override operator fun invoke(
        onResult: (Result) -> Unit,
    ) {

        CodeVerifier().let { verifier ->
            val md = MessageDigest.getInstance("SHA-256")
            // toByteArray uses UTF-8, so the digest covers the UTF-8 bytes of the verifier string.
            md.update(verifier.verifier.toByteArray())
            // URL_SAFE, NO_PADDING and NO_WRAP give base64url text with no trailing '=' and no
            // newline; the 32-byte SHA-256 digest becomes 43 characters.
            val codeChallenge = Base64.encodeToString(md.digest(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
            interactor.requestSecurityContext(
                codeChallenge,
                {
                    onResult(Result.Success(it, verifier.verifier))
                },
                {
                    // A null or empty error message is treated as a network failure, and any
                    // non-empty text becomes Fail carrying that text.
                    if (it.isNullOrEmpty()) onResult(Result.NetworkFail)
                    else onResult(Result.Fail(it))
                }
            )
        }
    }
}
