/*
 * Turns an authorization request into exactly one Result. It checks the device user's login flag,
 * the terms flag, the account type and the required redirect and challenge fields, in that order,
 * and returns the first failing case without calling the repository. Only when every check passes
 * does it ask SsoRepository for a code, forwarding the challenge, session id, pcid and service. An
 * empty code in the response becomes Fail with ResponseError. Errors signalled through the
 * repository's Single become Fail with an Error reason instead of reaching the subscriber as
 * errors.
 */
package com.telvilia.mobile.auth.domain

import com.telvilia.mobile.auth.data.dto.GetAuthorizationCodeRequest
import com.telvilia.mobile.auth.data.repository.SsoRepository
import com.telvilia.mobile.auth.logger.FailReason
import com.telvilia.mobile.auth.model.vo.AuthorizationInfo
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.platform.member.dto.AccountType

import io.reactivex.rxjava3.core.Single

class GetAuthorizationCodeUseCase(
    private val ssoRepository: SsoRepository,
    private val userRepository: DeviceUser,
) : SingleUseCase<GetAuthorizationCodeUseCase.Param, GetAuthorizationCodeUseCase.Result> {

    data class Param(
        val isTermsAccepted: Boolean,
        val loginChallenge: String?,
        val loginSessionId: String?,
        val clientPcid: String?,
        val service: String?,
        val redirectUri: String?,
    ) : UseCaseContract.Request

    sealed interface Result : UseCaseContract.Response {
        data class Success(
            val redirectUri: String,
            val authorizationInfo: AuthorizationInfo,
        ) : Result

        data class Fail(val failReason: FailReason) : Result
        data object LoginRequired : Result
        data object TermsDisplayRequired : Result
        data object InvalidAccountType : Result
        data object InvalidRequest : Result
    }

    /**
     * The order of the checks decides which result is seen: a logged-out user who also has not
     * accepted the terms gets LoginRequired, not TermsDisplayRequired.
     */
    override fun invoke(params: Param): Single<Result> {
        if (userRepository.isCoupangLogin.not()) {
            return Single.just(Result.LoginRequired)
        }
        if (params.isTermsAccepted.not()) {
            return Single.just(Result.TermsDisplayRequired)
        }
        if (userRepository.accountType != AccountType.PERSONAL) {
            return Single.just(Result.InvalidAccountType)
        }
        // Both fields must be non-null and non-empty; for example, a redirectUri of "" yields
        // InvalidRequest. Past this check, redirectUri is smart-cast to non-null, which lets
        // Success take it as a String.
        if (params.redirectUri.isNullOrEmpty() || params.loginChallenge.isNullOrEmpty()) {
            return Single.just(Result.InvalidRequest)
        }
        return ssoRepository.getAuthorizationCode(
            GetAuthorizationCodeRequest(
                loginChallenge = params.loginChallenge,
                loginSessionId = params.loginSessionId,
                clientPcid = params.clientPcid,
                service = params.service,
            ),
        )
            .map { response ->
                if (hasAuthorizationCode(response)) {
                    Result.Success(
                        redirectUri = params.redirectUri,
                        authorizationInfo = response,
                    )
                } else {
                    Result.Fail(FailReason.ResponseError)
                }
            }
            .onErrorResumeNext { e ->
                Single.just(
                    Result.Fail(
                        FailReason.Error(e.message ?: "Unknown error"),
                    ),
                )
            }
    }

    /**
     * Only emptiness is checked, so a code made only of whitespace still counts as present.
     */
    private fun hasAuthorizationCode(response: AuthorizationInfo): Boolean {
        return response.authorizationCode.isNotEmpty()
    }
}
