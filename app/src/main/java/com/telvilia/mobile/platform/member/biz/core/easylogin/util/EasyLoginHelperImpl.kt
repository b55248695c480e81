/*
 * Keeps the locally cached member login details and the saved easy-login accounts in step with
 * sign-in and sign-out. Sign-out clears the cached profile fields at once. In the background it
 * deletes the refresh token on the server only when no login account is found. Sign-in copies the
 * login result into the cache. When easy login is enabled, sign-in also registers it and then
 * trims the saved accounts to at most five. These Rx chains are started here and not handed back,
 * and their errors are discarded.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.util

import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.DeleteAccountUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AccountException
import com.telvilia.mobile.platform.member.cache.MemberInfoCacheInternal
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.RegisterEasyLoginV2UseCase
import com.telvilia.mobile.platform.member.network.schedulers.AppSchedulerProvider
import com.telvilia.mobile.platform.member.network.schedulers.SchedulersProvider
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression.ActionType
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression.EnrollmentSource
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression.LoginBy
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression.PageName
import com.telvilia.mobile.platform.member.util.MemberLoginHelper.EasyLoginVersion
import io.reactivex.rxjava3.core.Completable

class EasyLoginHelperImpl(
    private val memberInfoCache: MemberInfoCacheInternal,
    private val getAccountsUseCase: GetAccountsUseCase,
    private val deleteAccountUseCase: DeleteAccountUseCase,
    private val schedulers: SchedulersProvider = AppSchedulerProvider(),
    private val registerEasyLoginV2UseCase: RegisterEasyLoginV2UseCase
) : EasyLoginHelper {

    override fun deleteOldestAccountWhenReachMax(): Completable {
        // Example: with six accounts, the first account in the returned list is deleted with
        // reason "REACH_MAX"; with five or fewer, nothing is deleted. Only one account is removed
        // per call, so seven accounts leave six.
        return getAccountsUseCase.getAccounts()
            .flatMapCompletable { accounts ->
                // Up to five saved accounts are kept; beyond that one account is removed
                if (accounts.size <= 5) {
                    return@flatMapCompletable Completable.complete()
                }
                deleteAccountUseCase(accounts.first(), "REACH_MAX")
            }
    }

    override fun deleteRefreshToken(): Completable {
        // An empty refresh token completes immediately, with no account lookup and no server call.
        val refreshToken = memberInfoCache.getRefreshToken().ifEmpty { null }
            ?: return Completable.complete()

        // The member number is read now, when the Completable is built, not later when it is
        // subscribed.
        val memberSrl = memberInfoCache.getMemberSrl()

        return getAccountsUseCase.getLoginAccount()
            .ignoreElements()
            .onErrorResumeNext { throwable ->
                if (throwable is AccountException.AccountNotFoundException) {
                    deleteAccountUseCase.deleteRefreshToken(memberSrl, refreshToken, "LOGOUT")
                        .hide()
                } else {
                    Completable.complete()
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    @Suppress("CheckResult")
    override fun removeLoginInfoFromLocal() {
        // The token and member number are captured before the cache fields below are cleared,
        // because deleteRefreshToken reads them eagerly. The clearing does not wait for the
        // deletion, and failures are ignored.
        deleteRefreshToken().subscribe({ onRefreshTokenDeleted() }, { })

        memberInfoCache.setName(null)
        memberInfoCache.setEmail(null)
        memberInfoCache.setPhoneNumber(null)
        memberInfoCache.setLoginApproach(null)
        memberInfoCache.setAutoEasyLogin(false)
        memberInfoCache.setInternationalUser(false)
        memberInfoCache.setEnableEasyLogin(null)
    }

    @Suppress("CheckResult")
    override fun setLoginInfoToLocal(
        vo: MemberLoginVO?,
        easyLoginVersion: EasyLoginVersion?,
        extra: Pair<EnrollmentSource?, PageName?>?
    ) {
        // A null result leaves the cache untouched and registers nothing.
        if (vo == null) return

        memberInfoCache.setName(vo.name)
        memberInfoCache.setEmail(vo.id)
        memberInfoCache.setPhoneNumber(vo.phoneNumber)
        // If the result carries no login approach, the one already cached is kept.
        memberInfoCache.setLoginApproach(vo.loginApproach ?: memberInfoCache.getLoginApproach())
        memberInfoCache.setAutoEasyLogin(vo.isAutoEasyLogin)
        memberInfoCache.setInternationalUser(vo.internationalUser)
        memberInfoCache.setEnableEasyLogin(vo.enableEasyLogin)

        // enableEasyLogin is nullable, so both null and false skip registration.
        if (vo.enableEasyLogin == true) {
            val actionType = when (easyLoginVersion) {
                EasyLoginVersion.V1 -> ActionType.ENROLLMENT_AFTER_LEGACY
                EasyLoginVersion.V2 -> ActionType.ENROLLMENT_AFTER_V2
                else -> null
            }
            // Example: V2 with no extra gives ENROLLMENT_AFTER_V2, EASY_LOGIN, a null enrollment
            // source and page LOGIN; a null version gives a null action type and a null loginBy.
            val loginBy = if (easyLoginVersion == null) null else LoginBy.EASY_LOGIN
            val enrollmentSource = extra?.first
            val pageName = extra?.second ?: PageName.LOGIN

            // The registration result value is discarded. The account trimming runs only after a
            // successful registration, and a failed registration triggers neither the trimming nor
            // the success callback.
            registerEasyLoginV2UseCase(
                RegisterEasyLoginV2UseCase.Params(
                    actionType = actionType,
                    loginBy = loginBy,
                    enrollmentSource = enrollmentSource,
                    pageName = pageName
                )
            )
                .ignoreElement()
                .doOnComplete { deleteOldestAccountSilently() }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ onEasyLoginRegistered() }, { })
        }
    }

    private fun deleteOldestAccountSilently() {
        // The trimming runs as a separate subscription that is never disposed, so the registration
        // chain does not wait for it to finish.
        deleteOldestAccountWhenReachMax()
            .onErrorComplete() // 실패하더라도 전체를 중지하지 않고 계속 진행, silent-fail
            .subscribe()
    }

    private fun onRefreshTokenDeleted() {
        //do nothing
    }

    private fun onEasyLoginRegistered() {
        //do nothing
    }
}
