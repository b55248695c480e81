/*
 * Checks whether an SSO authorization code may be issued for the current device user and, if so,
 * fetches it. invoke tests login, terms acceptance and a PERSONAL account in that order, and the
 * first failed check returns its Result without any network call. Otherwise it builds a request
 * from Param and calls either the V3 or the V2 repository endpoint. The response or error is then
 * mapped into a Result, so repository errors reach the caller as Fail values rather than as an
 * error signal.
 */
package com.telvilia.mobile.auth.domain

import com.telvilia.mobile.auth.data.datasource.SsoRemoteDataSource
import com.telvilia.mobile.auth.data.dto.GetAuthorizationCodeV2Request
import com.telvilia.mobile.auth.data.repository.SsoRepository
import com.telvilia.mobile.auth.logger.FailReason
import com.telvilia.mobile.auth.model.vo.AuthorizationInfo
import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import com.telvilia.mobile.platform.member.dto.AccountType
import io.reactivex.rxjava3.core.Single

/**
 * 로그인, 약관 동의, 계정 유형을 확인한 뒤 authorizationCode를 가져오는 UseCase
 */
class GetAuthorizationCodeV2UseCase(
    private val ssoRepository: SsoRepository,
    private val userRepository: DeviceUser,
) : SingleUseCase<GetAuthorizationCodeV2UseCase.Param, GetAuthorizationCodeV2UseCase.Result> {
    /**
     * The check order sets priority: a logged-out user who has also not accepted terms gets
     * LoginRequired, not TermsDisplayRequired.
     */
    override operator fun invoke(params: Param): Single<Result> {
        if (!userRepository.isCoupangLogin) return Single.just(Result.LoginRequired)
        if (!params.isTermsAccepted) return Single.just(Result.TermsDisplayRequired)
        if (userRepository.accountType != AccountType.PERSONAL) return Single.just(Result.InvalidAccountType)

        // Only an explicit V3 picks the V3 endpoint, and only that request passes market; V2 or a
        // null ssoVersion go to getAuthorizationCodeV2.
        val getAuthorizationCodeV2Source = if (params.ssoVersion == SSOVersion.V3) {
            ssoRepository.getAuthorizationCodeV3(
                // @formatter:off
                params = GetAuthorizationCodeV2Request(
                    state = params.state, audience = params.audience, scope = params.scope, redirectUri = params.redirectUri,
                    nonce = params.nonce, clientId = params.clientId, codeChallengeMethod = params.codeChallengeMethod,
                    codeChallenge = params.codeChallenge, platform = params.platform, clientInfo = params.clientInfo,
                    extraParameters = params.extraParameters, market = params.market
                    // @formatter:on
                ),
            )
        } else {
            ssoRepository.getAuthorizationCodeV2(
                params = GetAuthorizationCodeV2Request(
                    // @formatter:off
                    state = params.state, audience = params.audience, scope = params.scope, redirectUri = params.redirectUri,
                    nonce = params.nonce, clientId = params.clientId, codeChallengeMethod = params.codeChallengeMethod,
                    codeChallenge = params.codeChallenge, platform = params.platform, clientInfo = params.clientInfo,
                    extraParameters = params.extraParameters
                    // @formatter:on
                ),
            )
        }

        // The returned redirectUri is echoed from params, not taken from the response.
        return getAuthorizationCodeV2Source
            .map {
                if (isValidAuthorizationInfo(it)) {
                    Result.Success(redirectUri = params.redirectUri, authorizationInfo = it)
                } else {
                    Result.Fail(FailReason.ResponseError)
                }
            }
            .onErrorResumeNext { throwable ->
                val cause = throwable as? SsoRemoteDataSource.AuthNException
                // code and msg are filled only when the error is an
                // SsoRemoteDataSource.AuthNException; for any other throwable both are null.
                val code = cause?.code
                val msg = cause?.msg
                // A throwable with a null message is reported as "Unknown error".
                Single.just(
                    Result.Fail(
                        FailReason.Error(throwable.message ?: "Unknown error", code, msg),
                    ),
                )
            }
    }

    /**
     * A response whose authorizationCode is "" counts as invalid and becomes Fail(ResponseError).
     */
    private fun isValidAuthorizationInfo(info: AuthorizationInfo): Boolean = info.authorizationCode.isNotEmpty()

    /**
     * isTermsAccepted is the only required field; every request field defaults to null and
     * ssoVersion defaults to V2.
     */
    data class Param(
        val isTermsAccepted: Boolean,
        val state: String? = null,
        val audience: String? = null,
        val scope: String? = null,
        val redirectUri: String? = null,
        val nonce: String? = null,
        val clientId: String? = null,
        val codeChallengeMethod: String? = null,
        val codeChallenge: String? = null,
        val platform: String? = null,
        val clientInfo: String? = null,
        val extraParameters: String? = null,
        val ssoVersion: SSOVersion? = SSOVersion.V2,
        val market: String? = null,
    ) : UseCaseContract.Request

    /**
     * Each gate in invoke has its own outcome, so callers can tell login, terms and account
     * problems apart from network results.
     */
    sealed interface Result : UseCaseContract.Response {
        data class Success(
            val redirectUri: String?,
            val authorizationInfo: AuthorizationInfo,
        ) : Result

        /**
         * Carries either ResponseError for an empty code or Error with the throwable message plus
         * any AuthN code and msg.
         */
        data class Fail(
            val failReason: FailReason,
        ) : Result

        data object LoginRequired : Result

        data object TermsDisplayRequired : Result

        data object InvalidRequest : Result

        data object InvalidAccountType : Result
    }
}
