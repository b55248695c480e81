package com.telvilia.mobile.domain.startup.splash.mvvm.domain

import com.telvilia.mobile.common.module.CommonABTestMap
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckAutoEasyLoginUseCase.Request
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckAutoEasyLoginUseCase.Result
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckAutoEasyLoginUseCase.Result.AutoLogin
import com.telvilia.mobile.domain.startup.splash.mvvm.domain.CheckAutoEasyLoginUseCase.Result.Skip
import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.platform.member.biometric.data.BiometricAccountRepository
import com.telvilia.mobile.platform.member.biometric.domain.model.BiometricAccount
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAutoEasyLoginEnableUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.AccountQuantity
import com.telvilia.mobile.platform.member.cache.MemberInfoCache

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function3

/**
 * 앱 최초 실행 및 설정, 시스템에 따른 앱 재시작이 아닌 Organic 앱 최초 실행 후 자동 간편 로그인 여부를 체크하는 UseCase 구현체
 * - 이미 로그인한 유저이거나 Organic Start가 아닌 경우 간편 로그인을 스킵한다.
 * - 생체 인증 로그인이 활성화된 유저의 경우 간편 로그인을 스킵한다.
 * - 간편 로그인 후보 계정이 1개만 있는 경우는 자동 로그인 V3 테스트군 또는 단일 계정 자동 로그인 B 테스트군에 소속된 유저만 간편 로그인을 진행한다.
 * - 간편 로그인 후보 계정이 2개 이상인 경우는 자동 로그인 후보 계정에 한해 간편 로그인을 진행한다.
 *  - 자동 간편 로그인 후보 계정이 없는 경우는 자동 간편 로그인을 스킵한다.
 * @see CheckAutoEasyLoginWithReasonUseCaseImpl
 */
@Deprecated(message = "Please use CheckAutoEasyLoginWithReasonUseCase")
class CheckAutoEasyLoginUseCaseImpl(
    private val biometricAccountRepository: BiometricAccountRepository,
    private val easyLoginAccountsRepository: MultiAccountsRepository,
    private val getAutoEasyLoginEnableUseCase: GetAutoEasyLoginEnableUseCase,
    private val memberCache: MemberInfoCache
) : CheckAutoEasyLoginUseCase {
    /**
     * Returns Skip without querying any repository when a member is already logged in or the start
     * is not organic.
     */
    override operator fun invoke(params: Request): Single<Result> =
        if (memberCache.isCoupangLogin() || params.isOrganicStart.not()) {
            Single.just(Result.Skip)
        } else {
            // The decision waits for all three sources. An error anywhere in the zipped chain ends
            // as Skip, not as an error.
            Single.zip(
                biometricAccountRepository.getAccount().L(BiometricAccount()),
                easyLoginAccountsRepository.accounts2().Q().L(emptyList()),
                getAutoEasyLoginEnableUseCase(VoidRequest).J0(true),
                Function3 { biometricAccount, easyLoginAccounts, autoLoginEnable ->
                    val biometricEnabled = biometricAccount.isEnabled

                    // With two or more accounts, only the first account flagged isAutoLoginTarget
                    // is a candidate. If none is flagged, there is no multi candidate.
                    val multiAccount = if (easyLoginAccounts.size >= 2) {
                        easyLoginAccounts.firstOrNull { it.isAutoLoginTarget }
                    } else {
                        null
                    }

                    // Only exactly one account counts as single, so multiAccount and singleAccount
                    // are never both non-null.
                    val singleAccount = if (easyLoginAccounts.size == 1) {
                        easyLoginAccounts.single()
                    } else {
                        null
                    }

                    val autoLoginMemberId = memberCache.getAutoMultiEasyLoginInfo()
                    // True only when a non-empty stored id equals the multi candidate's memberSrl.
                    // A null or empty stored id, or no multi candidate, always gives false.
                    val loginSuccessAutoLoginAccount =
                        autoLoginMemberId?.takeIf { it.isNotEmpty() } != null && autoLoginMemberId == multiAccount?.memberSrl

                    // Users in groups B and C follow the V3 rules. Every other group value falls
                    // through to the older per-count A/B rules.
                    return@Function3 when {
                        // 자동 로그인 V3 테스트군(B, C)에 소속한 유저
                        CommonABTestMap.autoLoginV3Group(defaultIfInvalid = true) in listOf("B", "C") -> {
                            // 자동 로그인 V3
                            when {
                                // Order matters here: biometric login and a disabled
                                // autoLoginEnable both override any candidate account.
                                biometricEnabled -> Skip
                                autoLoginEnable.not() -> Skip
                                multiAccount != null -> AutoLogin(multiAccount, AccountQuantity.MULTIPLE)
                                singleAccount != null -> AutoLogin(singleAccount, AccountQuantity.SINGLE)
                                else -> Skip
                            }
                        }

                        else -> {
                            // 기존 사용자
                            when {
                                // In this branch autoLoginEnable is not consulted, so biometric
                                // login is the only veto that applies to every account.
                                biometricEnabled -> Skip
                                // multiAccount가 저장된 자동 멀티 간편 로그인 정보와 일치
                                multiAccount != null && loginSuccessAutoLoginAccount -> {
                                    // A stored id that matches the candidate logs in even when
                                    // multiAccountsAutoLoginGroup is "A".
                                    AutoLogin(multiAccount, AccountQuantity.MULTIPLE)
                                }

                                // multiAccount 자동 로그인 강제로 막혀있지 않음
                                multiAccount != null && CommonABTestMap.multiAccountsAutoLoginGroup(defaultIfInvalid = false) != "A" -> {
                                    // Without a matching stored id, group "A" blocks the multi
                                    // candidate. Any other value, including the invalid default,
                                    // allows it.
                                    AutoLogin(multiAccount, AccountQuantity.MULTIPLE)
                                }

                                // singleAccount 자동 로그인 ON
                                singleAccount != null && CommonABTestMap.singleAccountAutoLoginGroup(defaultIfInvalid = true) == "B" -> {
                                    // A single account logs in automatically only in
                                    // singleAccountAutoLoginGroup "B". Every other value gives
                                    // Skip.
                                    AutoLogin(singleAccount, AccountQuantity.SINGLE)
                                }

                                else -> Skip
                            }
                        }
                    }
                }
            ).onErrorReturn { Result.Skip }
        }
}
