/*
 * Implements the biometric repository by forwarding every server operation unchanged to the remote
 * data source and keeping per-device preferences in the local data source. Popup exposure times
 * are stored under keys that combine the caller's id with the cached member serial, so each member
 * gets its own value. The disabled flag, by contrast, is stored under the id alone. No method adds
 * caching, retries or error mapping of its own.
 */
package com.telvilia.mobile.platform.member.biometric.data

import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricType
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * [BiometricRepository]의 데이터 계층 구현체입니다.
 */
class BiometricRepositoryImpl(
    private val localDataSource: BiometricLocalDataSource,
    private val remoteDataSource: BiometricRemoteDataSource,

    /**
     * 로컬 저장소에서 생체인증 데이터를 멤버 식별자로 구분해서 저장하기 위해 사용합니다
     */
    private val memberInfoCache: MemberInfoCache
) : BiometricRepository {

    override fun register(
        challenge: String,
        publicKey: String,
        biometricType: BiometricType,
        credentialId: String,
        algorithm: String,
    ): Single<Unit> {
        return remoteDataSource.registerBiometric(
            challenge = challenge,
            credentialId = credentialId,
            biometricType = biometricType,
            publicKey = publicKey,
            algorithm = algorithm
        )
    }

    override fun initializeBiometricLogin(): Single<BiometricLoginContextResponse> {
        return remoteDataSource.initializeBiometricLogin()
    }

    override fun biometricLogin(
        challenge: String,
        credentialId: String,
        sign: String,
        signAlgorithm: String
    ) = remoteDataSource.biometricLogin(
        challenge = challenge,
        credentialId = credentialId,
        sign = sign,
        signAlgorithm = signAlgorithm
    )

    override fun biometricLogin(
        challenge: String,
        credentialId: String,
        sign: String,
        signAlgorithm: String,
        memberSrl: String
    ): Single<MemberLoginVO> =
        remoteDataSource.biometricLogin(
            challenge = challenge,
            credentialId = credentialId,
            sign = sign,
            signAlgorithm = signAlgorithm,
            memberSrl = memberSrl
        )

    override fun getRegistrationOption(): Single<GetRegistrationOptionResponse> =
        remoteDataSource.getRegistrationOption()

    /**
     * This flag is keyed only by id, so it is not separated per member the way exposure dates are.
     */
    override fun setHasDisabledBiometricLogin(id: String, hasDisabled: Boolean) =
        localDataSource.setBiometricLoginDisabled(id, hasDisabled)

    override fun getHasDisabledBiometricLogin(id: String): Boolean =
        localDataSource.isBiometricLoginDisabled(id)

    override fun getRegistrable(): Single<GetRegistrableResponse> {
        return remoteDataSource.getRegistrable()
    }

    override fun getLastRegistrationExposureDate(id: String): Long {
        // The key joins id and memberInfoCache.memberSrl with an underscore; for example, id "bio"
        // and serial "42" give "bio_42". The serial is read on each call, so after the member
        // changes, the same id reads a different member's value.
        val key = "${id}_${memberInfoCache.memberSrl}"
        return localDataSource.getPopupExposure(key)
    }

    /**
     * Must build the same key as the getter, or stored dates would never be read back.
     */
    override fun setLastRegistrationExposureDate(id: String, value: Long) {
        val key = "${id}_${memberInfoCache.memberSrl}"
        localDataSource.setPopupExposure(key, value)
    }

    /**
     * The names differ between layers: deleteBiometric maps to the member-and-device delete, while
     * revokeBiometricSession below maps to the member-only delete. The credentialId variants
     * follow the same pairing.
     */
    override fun deleteBiometric(memberSrl: String) =
        remoteDataSource.deleteBiometricByMemberAndDevice(memberSrl = memberSrl)

    override fun deleteBiometricNew(credentialId: String): Completable {
        return remoteDataSource.deleteBiometricByMemberAndDeviceNew(
            credentialId = credentialId
        )
    }

    override fun revokeBiometricSession(): Completable {
        return remoteDataSource.deleteBiometricByMember()
    }

    override fun revokeBiometricSessionNew(credentialId: String): Completable {
        return remoteDataSource.deleteBiometricByMemberNew(
            credentialId = credentialId
        )
    }
}
