/*
 * Runs an automatic easy-login attempt and reports the outcome as a one-shot event. The caller
 * sets the page info and then calls autoLogin. If a member is already logged in, the result is
 * success(false) straight away. Otherwise the stored accounts are fetched, exactly one is
 * required, and it goes to the V2 auto-login use case, with an optional timeout. The chain runs on
 * the io scheduler, delivers on the main thread and is disposed with the view model's lifecycle,
 * and each outcome publishes loginResult and sends impression logs carrying the page info and
 * requestId.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels

import autodispose2.AutoDispose
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.AccountQuantity
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.LoginException
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.logMemberLoginSuccessImpression
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.AutoEasyLoginV2UseCase
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.EasyLoginV2UseCase
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression
import com.telvilia.mobile.platform.member.schema.core.MemberLoginFailImpression
import com.telvilia.mobile.platform.member.schema.core.MemberLoginSuccessImpression
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class AutoEasyLoginViewModel @Inject constructor(
    override val schedulers: SchedulerProvider,
    private val getAccountsUseCase: GetAccountsUseCase,
    private val logger: EasyLoginLogger,
    private val loginUseCaseV2: AutoEasyLoginV2UseCase
) : AutoDisposeViewModel() {

    /**
     * These page fields stay null, or LOGIN for pageName, until setPageInfo runs, so any log sent
     * before that call carries those defaults.
     */
    private var entryDomain: String? = null
    private var pageLocation: String? = null
    private var pageName: LoginParam.PageName = LoginParam.PageName.LOGIN
    /**
     * The value is true when this attempt logged in and false when a member was already logged in;
     * failures carry the throwable instead.
     */
    private val loginResult = MutableLiveEvent<Result<Boolean/*isLoginByEasyLogin*/>>()
    /**
     * Created once per view model instance, so repeated autoLogin calls share the same visit key
     * in both success and failure logs.
     */
    private val requestId = UUID.randomUUID().toString()

    fun getLoginResult(): LiveEvent<Result<Boolean>> = loginResult

    fun setPageInfo(pageName: LoginParam.PageName, pageLocation: String, entryDomain: String) {
        this.pageName = pageName
        this.pageLocation = pageLocation
        this.entryDomain = entryDomain
    }

    fun autoLogin(timeoutMillis: Long) {
        // When this check is true, no accounts are fetched and nothing is logged; only
        // success(false) is published.
        if (Member.isLogin2) {
            loginResult.setEvent(Result.success(false))
        } else {
            // EASY-LOGIN-V2 शुरू
            loginByEasyLoginV2(timeoutMillis)
        }
    }

    private fun loginByEasyLoginV2(timeoutMillis: Long) {
        // Set inside map so that both subscriber callbacks can log the member; it stays null if
        // fetching fails or the count check throws, and failure logs then send an empty memberSrl.
        var accountRef: Account? = null


        val loginResultObservable = getAccountsUseCase.getAccounts()
            .map { accounts ->
                if (accounts.size != 1) {
                    throw LoginException.AutoEasyLoginAccountException(
                        null,
                        "Easy login account count: ${accounts.size}"
                    )
                }
                val account = accounts.first()
                accountRef = account
                account
            }
        .flatMapSingle { account ->
            loginUseCaseV2(EasyLoginV2UseCase.Params(account, EasyLoginV2UseCase.LoginBy.AUTO_ATTEMPT_LOGIN))
        }

        // A timeout is applied only for a positive value; zero or a negative value means the
        // attempt may wait indefinitely.
        val timeoutApplied = if (timeoutMillis > 0) {
            loginResultObservable.timeout(timeoutMillis, TimeUnit.MILLISECONDS)
        } else {
            loginResultObservable
        }
        timeoutApplied
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.mainThread)
            .doOnSubscribe(Consumer<Disposable> {
                // Logged when the chain is subscribed, before any account is fetched.
                logger.logAutoAttemptLoginAttemptProcessing(entryDomain)
            })
        .to(
            AutoDispose.autoDisposable(lifecycleScopeProvider)
    ).subscribe(
            Consumer { easyLoginResult: EasyLoginV2UseCase.Result ->
                logLoginSuccess(accountRef, easyLoginResult)
            },
            Consumer<Throwable> { t ->
                logLoginFailure(accountRef, t)
            }
        )
}

/**
 * The failure event is always published, but the fail impression is sent only for LoginException
 * types; a timeout error, for example, publishes the failure and logs nothing.
 */
private fun logLoginFailure(
    account: Account?,
    t: Throwable
) {
    loginResult.setEvent(Result.failure<Boolean>(t))
    if (t is LoginException) {
        logger.logMemberLoginFailImpression(
            account?.memberSrl ?: "",
            t.code,
            t.message,
            requestId,
            pageName,
            pageLocation,
            MemberLoginFailImpression.LoginBy.AUTO_ATTEMPT_LOGIN,
            null,
            AccountQuantity.SINGLE
        )
    }
}

/**
 * The success event is published even when account is null, but both impressions need the account
 * and are skipped without it.
 */
private fun logLoginSuccess(account: Account?, easyLoginResult: EasyLoginV2UseCase.Result?) {
    loginResult.setEvent(Result.success(true))
    account?.also {
        val recentLastLoginInterval = it.recentLoginTimeStamp.toString()
        // 365 days in milliseconds
        val validTimeStampTo = (it.recentLoginTimeStamp + 31536000000L).toString()

        // The validity end is the recent login timestamp plus 31,536,000,000 ms; for example, a
        // timestamp of 1000 gives "31536001000". The last argument is null when the result or its
        // loginType is null.
        logger.logEasyLoginTokenGenerateImpression(
            recentLastLoginInterval,
            validTimeStampTo,
            it.memberSrl,
            EasyLoginTokenGenerateImpression.LoginBy.AUTO_ATTEMPT_LOGIN,
            EasyLoginTokenGenerateImpression.RegisterType.LOGIN,
            null,
            null,
            EasyLoginTokenGenerateImpression.PageName.LOGIN,
            null,
            easyLoginResult?.loginType?.loggingValue
        )

        // Uses requestId as the visit key and always reports a single account, matching the
        // one-account check in loginByEasyLoginV2.
        logger.logMemberLoginSuccessImpression(
            memberSrl = it.memberSrl,
            loginVisitKey = requestId,
            pageName = pageName,
            pageLocation = pageLocation,
            fromDeeplink = false,
            referral = null,
            syid = null,
            loginBy = MemberLoginSuccessImpression.LoginBy.AUTO_ATTEMPT_LOGIN,
            accountQuantity = AccountQuantity.SINGLE
        )
    }
}

companion object
}
