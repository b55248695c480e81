/*
 * Runs one automatic easy-login attempt for a single saved account and publishes its progress as
 * LiveData state. At construction it reads the saved accounts and picks the first state: Succeeded
 * if the member is already logged in as a saved account, Ready if there is exactly one account,
 * otherwise NotEligible. startAutoLogin moves Ready to InProgress and runs the login use case with
 * a timeout, and the result is handled on the main thread by onAutoLoginSucceeded or
 * onAutoLoginFailed. cancel sets Cancelling, and a login that lands while Cancelling is undone by
 * logging out, which ends in Cancelled through onAutoLoginFailed. Every log call reads pageName,
 * pageLocation and entryDomain, so setEntryInfo must run before startAutoLogin for those values to
 * reach the logs.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import autodispose2.autoDispose

import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.foundation.arch.VoidEvent
import com.telvilia.mobile.foundation.util.L
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.LogoutUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.AccountQuantity
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.LoginException
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.logMemberLoginClick
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.logMemberLoginSuccessImpression
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.model.CancelReason
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.AutoEasyLoginV2UseCase
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.EasyLoginV2UseCase
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression
import com.telvilia.mobile.platform.member.schema.core.AutoAttemptLoginProgressNudgeCancelClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginFailImpression
import com.telvilia.mobile.platform.member.schema.core.MemberLoginSuccessImpression
import com.telvilia.mobile.platform.member.schema.core.MyaccountLogoutDialogConfirm
import com.telvilia.mobile.platform.member.service.dto.LoginParam

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@HiltViewModel
class AutoEasyLoginViewModelV2 @Inject constructor(
    override val schedulers: SchedulerProvider,
    private val getAccountsUseCase: GetAccountsUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val logger: EasyLoginLogger,
    private val loginUseCaseV2: AutoEasyLoginV2UseCase
) : AutoDisposeViewModel() {

    /**
     * Codes carried by AutoEasyLoginException so that onAutoLoginFailed can tell a user
     * cancellation apart from a real login failure.
     */
    companion object {
        /** 간편로그인 자동 재시도 로그인 과정에서 유저가 취소하여 중단된 경우 */
        const val CODE_CANCELLED = "AUTO_EASY_LOGIN_CANCELLED"

        /** 간편로그인 자동 재시도 로그인 과정에서 유저가 취소하여 중단된 경우이나 중단 시점에 로그인이 이미 성공했어서 취소 매커니즘에 따라 로그아웃 처리한 경우 */
        const val CODE_CANCELLED_AFTER_SUCCESS = "AUTO_EASY_LOGIN_CANCELLED_AFTER_SUCCESS"
    }

    /**
     * Transitions are Ready to InProgress to Succeeded or Failed, InProgress or Succeeded to
     * Cancelling to Cancelled, and Ready to Cancelled through dismiss.
     */
    sealed interface State {
        sealed interface Eligible : State {
            val account: Account
        }

        data class Ready(override val account: Account) : Eligible
        data class InProgress(override val account: Account) : Eligible
        data class Cancelling(override val account: Account) : Eligible

        /**
         * afterLogin is true only when the cancel came after Succeeded, meaning the code was
         * CODE_CANCELLED_AFTER_SUCCESS, and logCancelClick uses it to choose which event to log.
         */
        data class Cancelled(override val account: Account, val afterLogin: Boolean) : Eligible

        /**
         * errorMessage is built as "code:message", so an error that is not a LoginException gets a
         * "null:" prefix.
         */
        data class Failed(override val account: Account, val errorMessage: String) : Eligible
        /**
         * newLogin is false when the member was already logged in as the saved account at
         * construction, and true when this attempt did the login.
         */
        data class Succeeded(override val account: Account, val newLogin: Boolean) : Eligible

        data object NotEligible : State
    }

    private val stateLiveData = MutableLiveData<State>()
    private val closeEventLiveData = MutableLiveData<VoidEvent>()

    val state: LiveData<State> = stateLiveData
    val closeEvent: LiveData<VoidEvent> = closeEventLiveData

    /**
     * One random key per view model, shared by the click, success and fail logs of this attempt.
     */
    private val loginVisitKey = UUID.randomUUID().toString()

    /**
     * Defaults used for logging until setEntryInfo replaces them.
     */
    private var pageName: LoginParam.PageName = LoginParam.PageName.LOGIN
    private var pageLocation: String? = null
    private var entryDomain: String? = null

    init {
        // blockingFirst blocks the constructing thread until the accounts stream emits its first
        // list.
        val autoLoginAccounts = getAccountsUseCase.getAccounts().blockingFirst()

        // Only a logged-in member is matched against the saved accounts, by memberSrl of the
        // cached member info.
        val singleAutoLoginAccount = if (Member.isLogin2) {
            autoLoginAccounts.find { it.memberSrl == Member.getMemberInfoCache().memberSrl }
        } else {
            null
        }

        val state = when {
            singleAutoLoginAccount != null -> State.Succeeded(singleAutoLoginAccount, false)
            // singleOrNull is non-null only for a list of exactly one, so zero accounts or two or
            // more accounts both give NotEligible.
            autoLoginAccounts.singleOrNull() != null -> State.Ready(autoLoginAccounts.single())
            else -> State.NotEligible
        }

        stateLiveData.value = state
    }

    /**
     * @param timeoutMillis timeout for operation. Defaults to 3.5 seconds
     * Custom value use caution!
     */
    fun startAutoLogin(timeoutMillis: Long = 3500) {
        // Acts only from Ready, so a second call returns at once because the state has already
        // moved to InProgress.
        val readyState = state.value as? State.Ready ?: return

        val account = readyState.account

        // Set before subscribing, so a cancel during the request sees InProgress and turns it into
        // Cancelling.
        stateLiveData.value = State.InProgress(account)
        logger.logMemberLoginClick(
            memberSrl = account.memberSrl,
            loginVisitKey = loginVisitKey,
            pageName = pageName,
            pageLocation = pageLocation,
            eventName = MemberLoginClick.EventName.AUTO_ATTEMPT_LOGIN,
            loginBy = MemberLoginClick.LoginBy.AUTO_ATTEMPT_LOGIN,
            accountQuantity = AccountQuantity.SINGLE
        )

        // With the default 3500 ms, a login slower than 3.5 seconds ends in a timeout error that
        // goes to onAutoLoginFailed and becomes Failed unless a cancel is pending.
        loginUseCaseV2(EasyLoginV2UseCase.Params(
            account = account,
            loginBy = EasyLoginV2UseCase.LoginBy.AUTO_ATTEMPT_LOGIN
        ))
            .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.mainThread)
            .doOnSubscribe {
                // Logged once when the subscription is made, before any result arrives.
                logger.logAutoAttemptLoginAttemptProcessing(entryDomain)
            }
            .autoDispose(lifecycleScopeProvider)
            .subscribe(
                { loginResult -> onAutoLoginSucceeded(account, loginResult) },
                { throwable -> onAutoLoginFailed(throwable, account) },
            )
    }

    /**
     * From InProgress this only marks Cancelling, and the running request is not disposed; its
     * outcome is handled later by the callbacks. From Succeeded it logs out right away. Any other
     * state, including Cancelling, is ignored, so repeated cancels do nothing.
     */
    fun cancel() {
        when (val state = stateLiveData.value) {
            is State.InProgress -> {
                stateLiveData.value = State.Cancelling(state.account)
            }

            is State.Succeeded -> {
                stateLiveData.value = State.Cancelling(state.account)
                // logoutWithTimeout reports both its success and its error as an
                // AutoEasyLoginException with this code, so the flow ends in Cancelled with
                // afterLogin true either way.
                logoutWithTimeout(CODE_CANCELLED_AFTER_SUCCESS, state.account)
            }

            else -> {
                /* no-op */
            }
        }
    }

    /**
     * @param timeoutMillis timeout for operation. Defaults to 3.5 seconds
     * Custom value use caution!
     */
    private fun logoutWithTimeout(code: String, account: Account, timeoutMillis: Long = 3500) {
        // for error tracing propagate errors from log out to login errors
        logoutUseCase()
            .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
            .subscribeOn(schedulers.io)
            .observeOn(schedulers.mainThread)
            .autoDispose(lifecycleScopeProvider)
            .subscribe(
                {onAutoLoginFailed(LoginException.AutoEasyLoginException(code, account = account), account)},
                { onAutoLoginFailed(LoginException.AutoEasyLoginException(code, account = account), account)},
            )
    }

    /**
     * result may be null, which only drops the login type from the token log.
     */
    private fun onAutoLoginSucceeded(account: Account, result: EasyLoginV2UseCase.Result?) {
        // A login that completes after cancel is reverted by logging out with CODE_CANCELLED,
        // which leads to Cancelled with afterLogin false and skips the success logs.
        if (stateLiveData.value is State.Cancelling) {
            logoutWithTimeout(CODE_CANCELLED, account)
        } else {
            stateLiveData.value = State.Succeeded(account, true)

            // The expiry is logged as recentLoginTimeStamp plus 365 days in milliseconds, for
            // example 1000 becomes "31536001000".
            logger.logEasyLoginTokenGenerateImpression(
                account.recentLoginTimeStamp.toString(),
                (account.recentLoginTimeStamp + TimeUnit.DAYS.toMillis(365)).toString(),
                account.memberSrl,
                EasyLoginTokenGenerateImpression.LoginBy.AUTO_ATTEMPT_LOGIN,
                EasyLoginTokenGenerateImpression.RegisterType.LOGIN,
                null,
                null,
                EasyLoginTokenGenerateImpression.PageName.LOGIN,
                null,
                result?.loginType?.loggingValue
            )

            logger.logMemberLoginSuccessImpression(
                memberSrl = account.memberSrl,
                loginVisitKey = loginVisitKey,
                pageName = pageName,
                pageLocation = pageLocation,
                fromDeeplink = false,
                referral = null,
                syid = null,
                loginBy = com.telvilia.mobile.platform.member.schema.core.MemberLoginSuccessImpression.LoginBy.AUTO_ATTEMPT_LOGIN,
                accountQuantity = AccountQuantity.SINGLE
            )
        }
    }

    /**
     * Receives login errors, timeouts, and the exceptions made up after logout.
     */
    private fun onAutoLoginFailed(throwable: Throwable, account: Account) {
        L.k("AutoEasyLoginViewModelV2", "Auto login failed with error: $throwable")

        val exception = throwable as? LoginException

        val errorCode = exception?.code

        // Cancelling also covers a login that fails after cancel was pressed, which becomes
        // Cancelled with afterLogin false because no cancel code is present.
        stateLiveData.value =
            if(state.value is State.Cancelling || errorCode == CODE_CANCELLED || errorCode == CODE_CANCELLED_AFTER_SUCCESS) {
                State.Cancelled(account, errorCode == CODE_CANCELLED_AFTER_SUCCESS)
            } else {
                State.Failed(account, "$errorCode:${throwable.message}")
            }

        // Cancellations are logged here too, with the cancel code as the error code.
        logger.logMemberLoginFailImpression(
            account.memberSrl,
            errorCode,
            throwable.message,
            loginVisitKey,
            pageName,
            pageLocation,
            MemberLoginFailImpression.LoginBy.AUTO_ATTEMPT_LOGIN,
            false,
            AccountQuantity.SINGLE
        )
    }

    /**
     * Only Ready becomes Cancelled, with afterLogin false, and every other state is left as it is.
     * The close event fires in every case.
     */
    fun dismiss() {
        if (stateLiveData.value is State.Ready) {
            val account = (stateLiveData.value as State.Ready).account
            stateLiveData.value = State.Cancelled(account, false)
        }

        closeEventLiveData.value = VoidEvent()
    }

    /**
     * true logs the progress nudge login click, and false logs the confirm click.
     */
    fun onNudgeClick(isLogin: Boolean) {
        if (isLogin) {
            logger.logAutoAttemptLoginProgressNudgeLoginClick(entryDomain)
        } else {
            logger.logAutoAttemptLoginConfirmClick(entryDomain)
        }
    }

    fun logProgressNudgeImpression() {
        logger.logAutoAttemptLoginProgressNudgeImpression(entryDomain)
    }

    fun logSuccessNudgeImpression() {
        logger.logAutoAttemptLoginSuccessNudgeImpression(entryDomain)
    }

    /**
     * Logs nothing unless the state is Cancelled. afterLogin chooses the logout dialog event or
     * the progress nudge cancel event, and each CancelReason maps to exactly one close area.
     */
    fun logCancelClick(reason: CancelReason) {
        val state = this.state.value as? State.Cancelled ?: return

        if(state.afterLogin) {
            logger.logMemberAccountSwitchLogoutDialogConfirm(
                "member",
                pageName.name,
                "auto_attempt_login_nudge",
                when (reason) {
                    CancelReason.CLOSE_BUTTON -> MyaccountLogoutDialogConfirm.CloseArea.CANCEL
                    CancelReason.OUTSIDE -> MyaccountLogoutDialogConfirm.CloseArea.BACKGROUND
                    CancelReason.SWIPE -> MyaccountLogoutDialogConfirm.CloseArea.SWIPEDOWN
                    CancelReason.BACK_KEY -> MyaccountLogoutDialogConfirm.CloseArea.BACKBUTTON
                },
                MyaccountLogoutDialogConfirm.EventName.AUTO_ATTEMPT_LOGIN_CANCEL_CLICK
            )
        } else {
            logger.logAutoAttemptLoginProgressNudgeCancelClick(
                entryDomain,
                when (reason) {
                    CancelReason.CLOSE_BUTTON -> AutoAttemptLoginProgressNudgeCancelClick.CloseArea.CANCEL
                    CancelReason.OUTSIDE -> AutoAttemptLoginProgressNudgeCancelClick.CloseArea.BACKGROUND
                    CancelReason.SWIPE -> AutoAttemptLoginProgressNudgeCancelClick.CloseArea.SWIPEDOWN
                    CancelReason.BACK_KEY -> AutoAttemptLoginProgressNudgeCancelClick.CloseArea.BACKBUTTON
                }
            )
        }
    }

    /**
     * Overwrites all three logging fields at once, and the values are read by each log call made
     * after this one.
     */
    fun setEntryInfo(pageName: LoginParam.PageName, pageLocation: String, entryDomain: String) {
        this.pageName = pageName
        this.pageLocation = pageLocation
        this.entryDomain = entryDomain
    }
}
