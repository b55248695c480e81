/*
 * Gathers the logged-in member's login state into one DeviceAccountStatus. invoke zips three
 * sources: a status computed from local biometric data and the time provider, the easy-login
 * account list, and the device's biometric account. It then adds account-matching flags from the
 * member cache and manager. A status that passes validate() is enriched with a remote registrable
 * check; otherwise registration is marked disabled. The member serial number is read once at the
 * start and used throughout.
 */
package com.telvilia.mobile.domain.mycoupang.domain

import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.domain.mycoupang.data.dto.DeviceAccountStatus
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticationStatus
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository
import com.telvilia.mobile.platform.member.biometric.data.BiometricRepository
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricRegistrationUiExposure
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.init.configuration.TimeProvider
import io.reactivex.rxjava3.core.Single

class CreateDeviceAccountStatusUseCaseImpl constructor(private val biometricAccountRepository: BiometricAccountRepository,
                                                       private val biometricRepository: BiometricRepository,
                                                       private val accountsRepository : MultiAccountsRepository,
                                                       private val memberInfoCache : MemberInfoCache,
                                                       private val memberManager: MemberManager,
                                                       private val timeProvider: TimeProvider)  : CreateDeviceAccountStatusUseCase {

    /**
     * Any error becomes an empty BiometricAccount, so a failed lookup never fails the zip. In that
     * case the default account decides isDeviceUser and isOtherUserInDevice.
     */
    private fun getBiometricAccount() : Single<BiometricAccount> {
        return biometricAccountRepository.getAccount()
            .onErrorReturnItem(BiometricAccount())
    }

    /**
     * An empty source yields an empty list, and only the first emitted list is used. Errors still
     * propagate and fail invoke.
     */
    private fun getEasyAccountList() : Single<List<Account>> {
        return accountsRepository.getAccounts2()
            .defaultIfEmpty(emptyList())
            .firstOrError()
    }

    private fun getDeviceAccountStatus(memberSrl: String,
                               isAutoEasyLogin: Boolean,
                               biometricAuthenticationStatus: BiometricAuthenticationStatus?,
                               biometricRegistrationUiExposure: BiometricRegistrationUiExposure?) : Single<DeviceAccountStatus> {
        // fromCallable defers the repository reads until subscription and turns a thrown exception
        // into an error signal.
        return Single.fromCallable { getDeviceAccountStatusInner(memberSrl, isAutoEasyLogin, biometricAuthenticationStatus, biometricRegistrationUiExposure)}
    }

    private fun getDeviceAccountStatusInner(memberSrl: String,
                                            isAutoEasyLogin: Boolean,
                                            biometricAuthenticationStatus: BiometricAuthenticationStatus?,
                                            biometricRegistrationUiExposure: BiometricRegistrationUiExposure?): DeviceAccountStatus {
        val hasDisabledBiometricLogin = biometricRepository.getHasDisabledBiometricLogin(memberSrl)
        // A null status, or any status other than HardwareNotSupported, counts as supported, while
        // only Success counts as enabled. For example, a null status gives supported true and
        // enabled false.
        val isSupportBioMetric : Boolean = (biometricAuthenticationStatus !is BiometricAuthenticationStatus.Error.HardwareNotSupported)
        val isBioMetricEnabled : Boolean = (biometricAuthenticationStatus is BiometricAuthenticationStatus.Success)

        var canShowRegistrationProfile : Boolean? = null
        // Left null when no exposure rule is passed, so the field stays unset rather than false.
        if (biometricRegistrationUiExposure != null) {
            val now = timeProvider.getCurrentTimeInMillis()
            val lastExposureDate = biometricRepository.getLastRegistrationExposureDate(biometricRegistrationUiExposure.id);
            // A stored date of 0 means the profile was never shown, so the result is true.
            // Otherwise it is true only after the period has passed. For example, now 1000, last
            // 400 and period 700 give 600 <= 700, so false, while period 500 gives true.
            canShowRegistrationProfile = !(lastExposureDate != 0L && now - lastExposureDate <= biometricRegistrationUiExposure.exposurePeriod);
        }

        return DeviceAccountStatus(
            isAutoEasyLogin = isAutoEasyLogin,
            hasDisabledBiometricLogin = hasDisabledBiometricLogin,
            canShowRegistrationProfile = canShowRegistrationProfile,
            isSupportBioMetric = isSupportBioMetric,
            isBioMetricEnabled = isBioMetricEnabled,
        );
    }

    override fun invoke(params: CreateDeviceAccountStatusUseCase.Params): Single<CreateDeviceAccountStatusUseCase.Result> {
        val memberSrl = memberInfoCache.getMemberSrl()
        // zip waits for all three sources. The empty-serial require runs inside the combiner, so a
        // logged-out user gets an IllegalArgumentException error only after every source has
        // emitted.
        return Single.zip(
            getDeviceAccountStatus(memberSrl, memberInfoCache.isAutoEasyLogin, params.biometricAuthenticationStatus, params.biometricRegistrationUiExposure),
            getEasyAccountList(),
            getBiometricAccount())
        {   deviceAccountStatus : DeviceAccountStatus,
            easyAccountList : List<Account>,
            biometricAccount : BiometricAccount ->

            require(memberSrl.isNotEmpty()) { "User is not login status" }

            // isDeviceUser : 현재 사용자가 기기에 등록된 계정과 일치하는지 여부이므로, 'memberSrl' 값이 둘이 일치할 때 true 이다.
            val isDeviceUser = biometricAccount.memberSrl == memberSrl
            // 기기에 등록된 계정인지를 판단하기 위해 'memberSrl' 값을 비교
            // 'memberSrl' 값이 다른 경우이면, 기기에 지문이 등록되어 다른 ID가 사용되고 있으므로 true
            // 비활성화된 생체 인증 계정은 isOtherUserInDevice 값이 false 이다.
            val isOtherUserInDevice = biometricAccount.isEnabled && biometricAccount.memberSrl != memberSrl
            // isRegisteredEasyLogin : 환경설정에서 '자동 로그인' 기능을 활성화할 수 있는지 여부
            val isRegisteredEasyLogin = memberManager.isEnableEasyLogin && memberInfoCache.getRefreshToken().isNotEmpty()
            // 현재 회원이 간편 로그인 계정 목록에 있는지 여부
            val containsEasyLoginInfo = easyAccountList.any { it.memberSrl == memberSrl}
            // Counts every easy-login account on the device, not only the current member's.
            val easyLoginAccountCount = easyAccountList.size

            deviceAccountStatus.copy(isRegisteredEasyLogin = isRegisteredEasyLogin,
                     registeredGoogleAccount = containsEasyLoginInfo,
                     numberOfRegisteredGoogleAccount = easyLoginAccountCount,
                     isDeviceUser = isDeviceUser,
                     isOtherUserInDevice = isOtherUserInDevice)
        }
        .flatMap {
            // Only a status that passes validate() costs a remote call. registrable fills both
            // registration fields, and memberRegisteredByOtherDevice fills
            // hasBiometricAccountRegistered.
            if (it.validate()) {
                biometricRepository.getRegistrable().map { bioMetricRegistrableResponse ->
                    it.copy(
                        isBiometricRegistrationEnabled = bioMetricRegistrableResponse.registrable,
                        isDeviceIdSupportBiometricLogin = bioMetricRegistrableResponse.registrable,
                        hasBiometricAccountRegistered = bioMetricRegistrableResponse.memberRegisteredByOtherDevice
                    )
                }
            } else {
                // Skips the network and forces registration off. The other fields keep the values
                // set in the zip step.
                Single.just(it.copy(isBiometricRegistrationEnabled = false))
            }
        }.map { CreateDeviceAccountStatusUseCase.Result(it) }
    }
}
