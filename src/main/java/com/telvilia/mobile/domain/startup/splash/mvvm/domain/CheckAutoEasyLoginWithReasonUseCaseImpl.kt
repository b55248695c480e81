package com.telvilia.mobile.domain.startup.splash.mvvm.domain

import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckAutoEasyLoginWithReasonUseCase.Request
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckAutoEasyLoginWithReasonUseCase.Result
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckAutoEasyLoginWithReasonUseCase.Result.AutoLogin
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckAutoEasyLoginWithReasonUseCase.Result.Skip
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAutoEasyLoginEnableUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.AccountQuantity
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.dto.AutoEasyLoginConditionNotMetReason

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3

/**
 * 앱 최초 실행 및 설정, 시스템에 따른 앱 재시작이 아닌 Organic 앱 최초 실행 후 자동 간편 로그인 여부를 체크하는 UseCase 구현체
 * - 이미 로그인한 유저의 경우 간편 로그인을 스킵한다.
 * - 생체 인증 로그인이 활성화된 유저의 경우 간편 로그인을 스킵한다.
 * - 간편 로그인 후보 계정이 1개만 있는 경우는 자동 로그인 V3 테스트군 또는 단일 계정 자동 로그인 B 테스트군에 소속된 유저만 간편 로그인을 진행한다.
 * - 간편 로그인 후보 계정이 2개 이상인 경우는 자동 로그인 후보 계정에 한해 간편 로그인을 진행한다.
 *  - 자동 간편 로그인 후보 계정이 없는 경우는 자동 간편 로그인을 스킵한다.
 * - 간편 로그인을 진행하지 않는 사유는 AutoEasyLoginConditionNotMetReason 으로 모은다.
 */
class CheckAutoEasyLoginWithReasonUseCaseImpl(
    private val biometricAccountRepository: BiometricAccountRepository,
    private val easyLoginAccountsRepository: MultiAccountsRepository,
    private val getAutoEasyLoginEnableUseCase: GetAutoEasyLoginEnableUseCase,
    private val memberCache: MemberInfoCache
) : CheckAutoEasyLoginWithReasonUseCase {
    /**
     * Unlike the deprecated version, an already logged-in member does not stop early. It is
     * recorded as a reason, and the repositories are still queried.
     */
    override operator fun invoke(params: Request): Single<Result> {
        // Any entry in this set forces Skip at the end. The set is never returned to the caller.
        val notMetReasons = mutableSetOf<AutoEasyLoginConditionNotMetReason>()

        // Only a non-organic start skips before any reason is collected.
        return if (params.isOrganicStart.not()) {
            Single.just(Result.Skip)
        } else {
            if (memberCache.isCoupangLogin()) {
                notMetReasons.add(AutoEasyLoginConditionNotMetReason.ALREADY_LOGINED)
            }

            // Errors from any of the zipped sources become Skip.
            Single.zip(
                biometricAccountRepository.getAccount().L(BiometricAccount()),
                easyLoginAccountsRepository.accounts2().Q().L(emptyList()),
                getAutoEasyLoginEnableUseCase(VoidRequest).J0(true),
                Function3 { biometricAccount, easyLoginAccounts, autoLoginEnable ->
                    if (biometricAccount.isEnabled) {
                        notMetReasons.add(AutoEasyLoginConditionNotMetReason.BIOMETRIC_LOGIN_ENABLED)
                    }

                    val singleAccount: Account?
                    val multiAccount: Account?

                    when (easyLoginAccounts.size) {
                        // With no accounts, both candidates stay null and the missing accounts are
                        // recorded as a reason.
                        0 -> {
                            singleAccount = null
                            multiAccount = null
                            notMetReasons.add(AutoEasyLoginConditionNotMetReason.NO_EASY_LOGIN_ACCOUNTS)
                        }

                        1 -> {
                            singleAccount = easyLoginAccounts.single()
                            multiAccount = null
                        }

                        else -> {
                            singleAccount = null
                            // Only the first account flagged isAutoLoginTarget counts. Two or more
                            // accounts with none flagged are recorded as a reason.
                            multiAccount = easyLoginAccounts.firstOrNull { it.isAutoLoginTarget }
                            if (multiAccount == null) {
                                notMetReasons.add(AutoEasyLoginConditionNotMetReason.NO_AUTO_LOGIN_ACCOUNT_ON_MULTI_EASY_LOGIN_ACCOUNTS)
                            }
                        }
                    }

                    val autoLoginMemberId = memberCache.getAutoMultiEasyLoginInfo()
                    // True only when a non-empty stored id equals the multi candidate's memberSrl.
                    // It is false when there is no multi candidate.
                    val loginSuccessAutoLoginAccount =
                        autoLoginMemberId?.takeIf { it.isNotEmpty() } != null && autoLoginMemberId == multiAccount?.memberSrl

                    // Only V3 groups B and C check autoLoginEnable. Other groups are checked
                    // against the A/B flags below instead.
                    when {
                        // 자동 로그인 V3 테스트군(B, C)에 소속한 유저
                        CommonABTestMap.autoLoginV3Group(defaultIfInvalid = true) in listOf("B", "C") -> {
                            if (autoLoginEnable.not()) {
                                notMetReasons.add(AutoEasyLoginConditionNotMetReason.AUTO_LOGIN_NOT_ENABLED_ON_AUTO_LOGIN_V3)
                            }
                        }

                        // 기존 사용자
                        else -> {
                            // Only the first matching branch adds reasons. A multi candidate whose
                            // memberSrl matches the stored id is exempt from group "A", which adds
                            // two reasons at once.
                            when {
                                // 저장된 정보와 일치하지 않는 multiAccount 자동 로그인이 A/B 테스트에 의해 강제로 막혀있음
                                multiAccount != null && loginSuccessAutoLoginAccount.not() &&
                                    CommonABTestMap.multiAccountsAutoLoginGroup(defaultIfInvalid = false) == "A" -> {
                                    notMetReasons.add(AutoEasyLoginConditionNotMetReason.AUTO_LOGIN_MULTI_ACCOUNTS_FORCE_NOT_ENABLED)
                                    notMetReasons.add(AutoEasyLoginConditionNotMetReason.AUTO_LOGIN_MULTI_ACCOUNTS_NOT_ENABLED)
                                }

                                // singleAccount 자동 로그인이 A/B 테스트에 의해 막혀있음
                                singleAccount != null && CommonABTestMap.singleAccountAutoLoginGroup(defaultIfInvalid = true) != "B" -> {
                                    notMetReasons.add(AutoEasyLoginConditionNotMetReason.AUTO_LOGIN_SINGLE_ACCOUNTS_NOT_ENABLED)
                                }
                            }
                        }
                    }

                    // The multi candidate is checked first, but at most one candidate is non-null,
                    // so the order does not change the result.
                    return@Function3 when {
                        notMetReasons.isEmpty() && multiAccount != null -> AutoLogin(
                            multiAccount,
                            AccountQuantity.MULTIPLE
                        )

                        notMetReasons.isEmpty() && singleAccount != null -> AutoLogin(
                            singleAccount,
                            AccountQuantity.SINGLE
                        )

                        else -> Skip
                    }
                }
            ).onErrorReturn { Result.Skip }
        }
    }
}
