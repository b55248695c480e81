/*
 * Decides whether a redirect URI may be used and returns Success or Fail as a Single. The SSO
 * version in Param picks the check. V3 asks the server through SsoRepository. V2 and every other
 * version, including null, compare the URI's host suffix with a fixed host locally. Host parsing
 * runs inside runCatching, so a malformed URI gives Fail rather than an error.
 */
package com.telvilia.mobile.auth.domain

import com.telvilia.mobile.auth.data.dto.CheckRedirectUrlValidnessRequest
import com.telvilia.mobile.auth.data.dto.isInvalidRedirectUri
import com.telvilia.mobile.auth.data.repository.SsoRepository
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract
import io.reactivex.rxjava3.core.Single
import java.net.URI

class CheckRedirectUriValidnessUseCase(
    private val ssoRepository: SsoRepository,
) :
        SingleUseCase<CheckRedirectUriValidnessUseCase.Param, CheckRedirectUriValidnessUseCase.Result> {

    /**
     * market is required, while redirectUri and clientId may be null; the default version falls to
     * the POS host check.
     */
    data class Param(
        val redirectUri: String? = null,
        val clientId: String? = null,
        val market: String,
        val ssoVersion: SSOVersion? = SSOVersion.V1_5,
    ) : UseCaseContract.Request

    sealed interface Result : UseCaseContract.Response {
        data object Success : Result

        data object Fail : Result
    }

    override fun invoke(params: Param): Single<Result> {
        return when (params.ssoVersion) {
            SSOVersion.V3 -> CheckRedirectUrlValidnessRequest(
                redirectUri = params.redirectUri,
                clientId = params.clientId,
                market = params.market,
            )
                    .let { request ->
                        ssoRepository.checkRedirectUriValidness(request)
                                .map {
                                    // Only an explicit invalid verdict gives Fail, because the
                                    // error handler below turns V3 failures into Success.
                                    if (it.isInvalidRedirectUri()) {
                                        Result.Fail
                                    } else {
                                        Result.Success
                                    }
                                }
                                // redirectUri 검증 api에서 에러가 발생할 시 우선 redirect 되도록 처리
                                .onErrorResumeNext { Single.just(Result.Success) }
                    }
            SSOVersion.V2 -> {
                // getOrNull sends both a parse failure and false to the else branch, so only a
                // confirmed match succeeds.
                when (params.redirectUri.isRluxHost().getOrNull()) {
                    true -> Single.just(Result.Success)
                    else -> Single.just(Result.Fail)
                }
            }
            else -> when (params.redirectUri.isPosHost().getOrNull()) {
                true -> Single.just(Result.Success)
                else -> Single.just(Result.Fail)
            }
        }
    }

    /**
     * A null receiver gives false. URI throws on malformed input, and a URI without a host leaves
     * host null so endsWith throws; runCatching catches both as failures.
     */
    private fun String?.isPosHost(): kotlin.Result<Boolean> = runCatching {
        this?.let { uri ->
            val host = URI(uri).host
            // This is a plain suffix match, so shop.pos.example passes, and so does pos.example
            // itself.
            host.endsWith(POS_HOST)
        } ?: false
    }

    private fun String?.isRluxHost(): kotlin.Result<Boolean> = runCatching {
        this?.let { uri ->
            val host = URI(uri).host
            host.endsWith(RLUX_HOST)
        } ?: false
    }

    companion object {
        private const val POS_HOST = "pos.example"
        private const val RLUX_HOST = "partner.example"
    }
}
