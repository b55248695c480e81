/*
 * Turns easy-login-v2 calls into request objects for EasyLoginV2Api and converts the raw responses
 * into what callers receive. Each method builds one request and makes one API call. Apart from
 * getAuthorizationCode and deleteServerKey, each method emits rData only when its code equals
 * SUCCESS_CODE and otherwise errors the stream. The two migration calls go further: they map every
 * failure, transport errors included, onto a MigrationException subtype with a step prefix, so
 * callers can tell an invalid legacy refresh token from other failures. The class holds no state
 * besides the API.
 */
package com.telvilia.mobile.platform.member.easyloginv2.data

import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.CommonParams
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.EasyLoginV2Credential
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.GetAuthorizationCodeRequestVO
import com.telvilia.mobile.platform.member.network.NetworkResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import java.io.IOException

internal class EasyLoginV2RemoteDataSourceImpl(
    private val easyLoginV2Api: EasyLoginV2Api
) : EasyLoginV2RemoteDataSource {

    /**
     * Copies every field of the params one to one into the credential. It adds a fixed request
     * type, a common block with includeRefreshToken and includeTX set to true, and the market.
     * Nothing is validated here.
     */
    private fun EasyLoginV2Params.buildAuthorizationCodeRequest() =
        GetAuthorizationCodeRequestVO(
            type = "EASY_LOGIN_V2",
            common = CommonParams(
                includeRefreshToken = true,
                includeTX = true
            ),
            easyLoginV2 = EasyLoginV2Credential(
                memberSrl = memberSrl,
                credentialId = credentialId,
                channel = channel,
                challenge = challenge,
                signature = signature,
                signAlgorithm = signAlgorithm,
                signCount = signCount,
                audience = audience,
                clientId = clientId,
                clientInfo = clientInfo,
                codeChallenge = codeChallenge,
                codeChallengeMethod = codeChallengeMethod,
                nonce = nonce,
                platform = platform,
                redirectUri = redirectUri,
                scope = scope,
                service = service,
                state = state,
                easyLoginSource = easyLoginSource
            ),
            market = market
        )

    /**
     * No result code is checked: the NetworkResponse is passed through as is, so callers must
     * inspect it for failure.
     */
    override fun getAuthorizationCode(
        params: EasyLoginV2Params
    ): Observable<NetworkResponse<GetAuthorizationCodeResponse>> =
        easyLoginV2Api.getAuthorizationCode(params.buildAuthorizationCodeRequest())

    override fun getChallengeForLogin(
        channel: String,
        clientInfo: String?
    ): Observable<EasyLoginV2GetChallengeResponse> {
        val request = EasyLoginV2GetChallengeRequest(channel, clientInfo)
        // Errors the Observable with the exception from createBadResponseException unless rData's
        // code is SUCCESS_CODE. A null rData gives a null code, so it fails the same way.
        return easyLoginV2Api.getChallengeForLogin(request)
            .map { response ->
                if (response.rData?.code != SUCCESS_CODE) {
                    throw response.createBadResponseException()
                } else {
                    response.rData ?: throw response.createBadResponseException()
                }
            }
    }

    override fun getChallengeForMigration(
        channel: String,
        refreshToken: String,
        clientInfo: String?,
        memberSrl: String
    ): Single<EasyLoginV2GetChallengeResponse> {
        val request = EasyLoginMigrationGetChallengeRequest(
            channel = channel,
            refreshToken = refreshToken,
            clientInfo = clientInfo,
            memberSrl = memberSrl
        )
        // Errors thrown in map and errors from the API call both reach onErrorResumeNext. A
        // MigrationException passes through unchanged, an IOException becomes NetworkError and
        // anything else becomes UnexpectedError, each with the options_failed prefix.
        return easyLoginV2Api.getChallengeForMigration(request)
            .map { response ->
                val rData = response.rData
                // The legacy-token code is matched before SUCCESS_CODE. A null rData gives a null
                // code, which falls to else, so an empty body becomes ApiError("options_failed:
                // null").
                when (rData?.code) {
                    MIGRATION_REFRESH_TOKEN_INVALID_CODE ->
                        throw MigrationException.RefreshTokenInvalid(
                            "options_failed: ${rData?.message}"
                        )
                    SUCCESS_CODE -> rData
                    else -> throw MigrationException.ApiError(
                        "options_failed: ${rData?.message}"
                    )
                }
            }
            .onErrorResumeNext { error ->
                val migrationException = when (error) {
                    is MigrationException -> error
                    is IOException -> MigrationException.NetworkError(
                        "options_failed: network error - ${error.message}"
                    )
                    else -> MigrationException.UnexpectedError(
                        "options_failed: unexpected error - ${error.message}"
                    )
                }
                Single.error(migrationException)
            }
    }

    override fun getChallengeForRegistration(
        channel: String,
        clientInfo: String?
    ): Single<EasyLoginV2GetChallengeResponse> {
        val request = EasyLoginV2GetChallengeRequest(channel, clientInfo)
        // Same success rule as getChallengeForLogin, but as a Single: anything other than
        // SUCCESS_CODE in rData fails the stream.
        return easyLoginV2Api.getChallengeForRegistration(request)
            .map { response ->
                if (response.rData?.code == SUCCESS_CODE) {
                    response.rData ?: throw response.createBadResponseException()
                } else {
                    throw response.createBadResponseException()
                }
            }
    }

    /**
     * Emits rData only when its code is SUCCESS_CODE. Unlike migrate, transport errors are not
     * remapped here and reach the caller as the API raised them.
     */
    override fun register(
        request: EasyLoginV2RegisterRequest
    ): Single<EasyLoginV2RegisterResponse> =
        easyLoginV2Api.register(request)
            .map { response ->
                if (response.rData?.code != SUCCESS_CODE) {
                    throw response.createBadResponseException()
                } else {
                    response.rData ?: throw response.createBadResponseException()
                }
            }

    /**
     * Mirrors getChallengeForMigration with a verification_failed prefix. For example, a response
     * whose code is MIGRATION_REFRESH_TOKEN_INVALID_CODE and whose message is m becomes
     * RefreshTokenInvalid("verification_failed: m").
     */
    override fun migrate(
        request: EasyLoginMigrationRequest
    ): Single<EasyLoginV2RegisterResponse> =
        easyLoginV2Api.migrate(request)
            .map { response ->
                val rData = response.rData
                when (rData?.code) {
                    MIGRATION_REFRESH_TOKEN_INVALID_CODE ->
                        throw MigrationException.RefreshTokenInvalid(
                            "verification_failed: ${rData?.message}"
                        )
                    SUCCESS_CODE -> rData
                    else -> throw MigrationException.ApiError(
                        "verification_failed: ${rData?.message}"
                    )
                }
            }
            .onErrorResumeNext { error ->
                val migrationException = when (error) {
                    is MigrationException -> error
                    is IOException -> MigrationException.NetworkError(
                        "verification_failed: network error - ${error.message}"
                    )
                    else -> MigrationException.UnexpectedError(
                        "verification_failed: unexpected error - ${error.message}"
                    )
                }
                Single.error(migrationException)
            }

    /**
     * Sends a fixed channel literal and credential type together with the given member and
     * credential ids. The API's Observable is returned unmapped, so no result code is checked.
     */
    override fun deleteServerKey(memberSrl: String, credentialId: String): Observable<*> {
        val params = DeleteEasyLoginServerKeyParam(
            memberSrl = memberSrl,
            channel = "COUPANG",
            credentialType = "KEY_BASED_EASY",
            credentialId = credentialId
        )
        return easyLoginV2Api.deleteEasyLoginServerKey(params)
    }

    /**
     * Compared against rData.code in the success and migration branches above.
     */
    companion object {
        private const val SUCCESS_CODE = "SUCCESS"
        private const val MIGRATION_REFRESH_TOKEN_INVALID_CODE = "EASY_LOGIN_MIGRATION_LEGACY_TOKEN_INVALID"
    }
}
