/*
 * Calls the biometric server API for registration, login, registrability checks and deletion, and
 * turns each response into a domain value or an exception. Registration option, registration and
 * registrability choose between a newer endpoint set and a legacy one by reading
 * Member.isRemovingMemberSrlFromMemberDomainApis on every call, so the flag can change from one
 * call to the next. Login maps specific result codes to BiometricLoginException subtypes before it
 * checks the payload, while the deletions discard the response body. Every request that carries a
 * channel takes it from the member configuration, which is read lazily.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricLoginException
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricType
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.init.Member
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * [BiometricRemoteDataSource]의 서버 API 연동 구현체입니다.
 */
class BiometricRemoteDataSourceImpl(private val api: BiometricApi) : BiometricRemoteDataSource {

    /**
     * 서버 API 호출에 사용되는 채널 식별자
     *
     * Member 설정에서 [lazy]로 지연 로드합니다.
     */
    private val channel by lazy { Member.memberConfiguration.channel }

    /**
     * On the newer path the payload is nested twice, first rData and then its data, and a null at
     * either level throws the bad-response exception. Only proof is kept, wrapped in the legacy
     * response type so that callers see one shape. The legacy path returns rData unchanged.
     */
    override fun getRegistrationOption(): Single<GetRegistrationOptionResponse> =
        if (Member.isRemovingMemberSrlFromMemberDomainApis) {
            api.getRegistrationOptionNew(createLoginContextRequest(channel)).map {
                val data = (it.rData ?: throw it.createBadResponseException())
                    .data ?: throw it.createBadResponseException()
                GetRegistrationOptionResponse(data.proof)
            }
        } else {
            api.getRegistrationOption(GetRegistrationOptionRequest(channel))
                .map { response -> response.rData ?: throw response.createBadResponseException() }
        }

    override fun registerBiometric(
        challenge: String,
        credentialId: String,
        biometricType: BiometricType,
        publicKey: String,
        algorithm: String
    ): Single<Unit> {
        // The newer path succeeds only when all three conditions hold: rCode is RET0000, rData is
        // present, and its isSuccess is true. For example, RET0000 with isSuccess false still
        // throws. The map lambda ends in an if without an else, so it yields Unit, which matches
        // Single<Unit>.
        return if (Member.isRemovingMemberSrlFromMemberDomainApis) {
            api.registerBiometricNew(
                createRegisterRequest(
                    channel = channel,
                    challenge = challenge,
                    credentialId = credentialId,
                    biometricType = biometricType,
                    publicKey = publicKey,
                    algorithm = algorithm
                )
            ).map {
                val data = it.rData
                if (it.rCode != "RET0000" || data == null || !data.isSuccess) {
                    throw it.createBadResponseException()
                }
            }
        } else {
            // The legacy request sends publicKey as signedPublicKey and checks only rCode, not the
            // payload.
            api.registerBiometric(
                RegisterBiometricRequest(
                    channel = channel,
                    challenge = challenge,
                    credentialId = credentialId,
                    biometricType = biometricType,
                    signedPublicKey = publicKey,
                    algorithm = algorithm
                )
            ).map {
                // 생체 정보 등록 실패 응답 처리
                if (it.rCode != "RET0000") {
                    throw it.createBadResponseException()
                }
            }
        }
    }

    /**
     * Uses the same endpoint whatever the flag says, and a missing rData throws the bad-response
     * exception.
     */
    override fun initializeBiometricLogin(): Single<BiometricLoginContextResponse> {
        return api.initializeLoginContext(BiometricLoginContextRequest(channel)).map {
            it.rData ?: throw it.createBadResponseException()
        }
    }

    override fun biometricLogin(
        challenge: String,
        credentialId: String,
        sign: String,
        signAlgorithm: String
    ): Single<MemberLoginVO> {

        val info = BiometricLoginRequest.BiometricLoginInfo(
            challenge = challenge,
            credentialId = credentialId,
            sign = sign,
            signAlgorithm = signAlgorithm,
        )
        // Each of the four listed codes throws its own BiometricLoginException subtype. Any other
        // code falls through the when, and the result then rests only on rData: a null rData
        // becomes UnknownErrorException, while a present rData is returned whatever the code. The
        // request carries no channel.
        return api.loginWithBiometric(BiometricLoginRequest(biometricLoginInfo = info))
            .map { response ->
                when (response.rCode) {
                    "RET0500" -> throw BiometricLoginException.InvalidAccountException(
                        response.rCode,
                        response.rMessage
                    )

                    "RET0502" -> throw BiometricLoginException.AccountWithdrawnException(
                        response.rCode,
                        response.rMessage
                    )

                    "RET0503" -> throw BiometricLoginException.AccountPreemptedByOtherDeviceException(
                        response.rCode,
                        response.rMessage
                    )

                    "RET9999" -> throw BiometricLoginException.SystemErrorException(
                        response.rCode,
                        response.rMessage
                    )
                }

                response.rData ?: throw BiometricLoginException.UnknownErrorException(
                    response.rCode,
                    response.rMessage
                )
            }
    }

    override fun biometricLogin(
        challenge: String,
        credentialId: String,
        sign: String,
        signAlgorithm: String,
        memberSrl: String
    ): Single<MemberLoginVO> {

        val info = BiometricLoginRequest.BiometricLoginInfo(
            challenge = challenge,
            credentialId = credentialId,
            sign = sign,
            signAlgorithm = signAlgorithm,
        )
        // Uses the same code mapping as the overload above; the only difference is that memberSrl
        // is placed in the request.
        return api.loginWithBiometric(
            BiometricLoginRequest(
                biometricLoginInfo = info,
                memberSrl = memberSrl,
            )
        )
            .map { response ->
                when (response.rCode) {
                    "RET0500" -> throw BiometricLoginException.InvalidAccountException(
                        response.rCode,
                        response.rMessage
                    )

                    "RET0502" -> throw BiometricLoginException.AccountWithdrawnException(
                        response.rCode,
                        response.rMessage
                    )

                    "RET0503" -> throw BiometricLoginException.AccountPreemptedByOtherDeviceException(
                        response.rCode,
                        response.rMessage
                    )

                    "RET9999" -> throw BiometricLoginException.SystemErrorException(
                        response.rCode,
                        response.rMessage
                    )
                }

                response.rData ?: throw BiometricLoginException.UnknownErrorException(
                    response.rCode,
                    response.rMessage
                )
            }
    }

    /**
     * ignoreElement keeps only the success or failure of the call, so the Completable errors only
     * when the Single errors; the response's result code is not inspected.
     */
    override fun deleteBiometricByMember(): Completable =
        api.deleteBiometricByMember(
            DeleteBiometricRequest(
                channel = channel
            )
        ).ignoreElement()

    override fun deleteBiometricByMemberAndDevice(memberSrl: String): Completable =
        api.deleteBiometricByMemberAndDevice(
            DeleteBiometricRequest(
                channel = channel,
                memberSrl = memberSrl
            )
        ).ignoreElement()

    override fun getRegistrable(): Single<GetRegistrableResponse> {
        return if (Member.isRemovingMemberSrlFromMemberDomainApis) {
            // As with the registration option, rData and its data must both be non-null. A null
            // valid is treated as false, so the member is reported as not registrable. The two
            // conflict flags come from methods on the returned data.
            api.getRegistrableNew(createLoginContextRequest(channel)).map {
                val data = (it.rData ?: throw it.createBadResponseException())
                    .data ?: throw it.createBadResponseException()
                GetRegistrableResponse(
                    value = data.valid ?: false,
                    alreadyExistsInOtherAuth = data.hasAlreadyBoundConflict(),
                    hasAlreadyClaimedConflict = data.hasAlreadyClaimedConflict(),
                )
            }
        } else {
            api.getRegistrable(GetRegistrableRequest(channel)).map { response ->
                response.rData ?: throw response.createBadResponseException()
            }
        }
    }

    /**
     * Shares its endpoint with deleteBiometricByMemberNew below; the two requests differ only in
     * shouldBindToMemberSrl, which is true here.
     */
    override fun deleteBiometricByMemberAndDeviceNew(credentialId: String): Completable {
        return api
            .deleteBiometricByMemberNew(
                request = createDeleteRequest(
                    channel = channel,
                    credentialId = credentialId,
                    shouldBindToMemberSrl = true,
                ),
            )
            .ignoreElement()
    }

    /**
     * shouldBindToMemberSrl is false here, and that is the only difference from the request built
     * above.
     */
    override fun deleteBiometricByMemberNew(credentialId: String): Completable {
        return api
            .deleteBiometricByMemberNew(
                request = createDeleteRequest(
                    channel = channel,
                    credentialId = credentialId,
                    shouldBindToMemberSrl = false,
                ),
            )
            .ignoreElement()
    }
}
