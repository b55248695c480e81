/*
 * Declares a use case that starts a social login session. It reports through a callback either
 * success, a failure carrying a message, or a network failure.
 */
package com.telvilia.mobile.platform.member.domain

import com.telvilia.mobile.foundation.arch.UseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.platform.member.dto.SecurityContextDataVO

interface CreateSocialLoginSessionUseCase : UseCase {

    operator fun invoke(
        onResult: (Result) -> Unit
    )

    sealed interface Result : UseCaseContract.Response {

        data class Success(
            val securityContext: SecurityContextDataVO,
            val codeVerifier: String,
        ) : Result

        // The message is private, so callers can tell this case apart but cannot read the text
        // through a property.
        data class Fail(
            private val message: String,
        ) : Result

        object NetworkFail : Result
    }
}
