/*
 * Tries an automatic easy login when several accounts are stored, and reports the outcome to the
 * screen through a one-shot state event while sending analytics logs. startAutoLogin is the entry
 * point: it either reports an existing login straight away or builds an Rx chain. That chain picks
 * the first auto-login target account, logs a click, runs the V2 use case and routes the result to
 * the success or failure handler. setPageInfo supplies the page fields that those logs read, and
 * sessionId links all the logs from one ViewModel instance.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels

import autodispose2.AutoDispose
import com.telvilia.mobile.foundation.arch.AutoDisposeViewModel
import com.telvilia.mobile.foundation.arch.LiveEvent
import com.telvilia.mobile.foundation.arch.MutableLiveEvent
import com.telvilia.mobile.foundation.arch.SchedulerProvider
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.model.AccountQuantity
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.LoginException
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.logMemberLoginClick
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.logMemberLoginSuccessImpression
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.AutoEasyLoginV2UseCase
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.EasyLoginV2UseCase
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression
import com.telvilia.mobile.platform.member.schema.core.MemberLoginClick
import com.telvilia.mobile.platform.member.schema.core.MemberLoginFailImpression
import com.telvilia.mobile.platform.member.schema.core.MemberLoginSuccessImpression
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.time.Duration.Companion.days

@HiltViewModel
class AutoEasyLoginMultiAccountsViewModel @Inject constructor(
    override val schedulers: SchedulerProvider,
    private val getAccountsUseCase: GetAccountsUseCase,
    private val loginUseCase: AutoEasyLoginUseCase,
    private val logger: EasyLoginLogger,
    private val loginUseCaseV2: AutoEasyLoginV2UseCase,
) : AutoDisposeViewModel() {

    /**
     * Succeeded.isNewLogin is false when a member was already logged in and true after this flow
     * logs one in; Failed carries the chosen account, which is null if none was picked, and a
     * "code:message" string.
     */
    sealed interface State {
        data class Succeeded(val isNewLogin: Boolean) : State
        data class Failed(val account: Account?, val errorMessage: String) : State
    }

    companion object

    private val popupEvent: MutableLiveEvent<Result<Boolean>> = MutableLiveEvent()
    private val stateEvent: MutableLiveEvent<State> = MutableLiveEvent()
    /**
     * Created once per ViewModel and passed as the login visit key, so the click, success and fail
     * logs of an attempt share one value.
     */
    private val sessionId : String = UUID.randomUUID().toString()
    private var entryDomain: String? = null
    private var pageLocation: String? = null
    /**
     * Stays LOGIN, with a null entryDomain and pageLocation, unless setPageInfo is called.
     */
    private var pageName = LoginParam.PageName.LOGIN

    fun getPopupEvent(): LiveEvent<Result<Boolean>> = popupEvent

    fun getStateEvent(): LiveEvent<State> = stateEvent

    /**
     * The timeout is in milliseconds; zero or a negative value runs the login with no time limit.
     */
    fun startAutoLogin(timeout: Long) {
        if (Member.isLogin2) {
            stateEvent.setEvent(State.Succeeded(isNewLogin = false))
        } else {
            loginByEasyLoginV2(timeout)
        }
    }

    /**
     * Both popup log methods only forward their arguments to the logger and do not touch ViewModel
     * state.
     */
    fun logFailurePopupClick(
        entryDomain: String?, pageName: String?,
        memberSrl: String?, category: String?,
        errorCode: String?, buttonType: String?
    ){
        logger.logAutoAttemptLoginFailureNoticePopupClick(
                entryDomain, pageName,
                memberSrl, category,
                errorCode, buttonType,
        )
    }

    fun logFailurePopupImpression(
        entryDomain: String?,
        pageName: String?,
        memberSrl: String?,
        category: String?,
        errorCode: String?,
    ){
        logger.logAutoAttemptLoginFailureNoticePopupImpression(
                entryDomain,
                pageName,
                memberSrl,
                category,
                errorCode,
        )
    }


    /**
     * The fields are read when each log fires, not when the flow starts, so values set after
     * startAutoLogin can still reach the later click and result logs.
     */
    fun setPageInfo(pageName: LoginParam.PageName, pageLocation: String, entryDomain: String) {
        this.pageName = pageName
        this.pageLocation = pageLocation
        this.entryDomain = entryDomain
    }

    private fun loginByEasyLoginV2(timeout: Long) {

        // Captured by the lambdas so both handlers know which account was tried; it stays null if
        // the list has no target or the chain fails before map finds one.
        var account: Account? = null

        // map throws when no account has isAutoLoginTarget, and the throw reaches
        // handleLoginFailure as a LoginException with a null account.
        val baseObservable = getAccountsUseCase
                .accounts
                .map { accounts ->
                    accounts.firstOrNull { it.isAutoLoginTarget }
                        ?.also { account = it }
                        ?: throw LoginException.AutoEasyLoginMultiAccountException(null, "No auto easy login target account")
                }.flatMapSingle {
                    // Logged for each accounts list the source emits, right before the V2 login
                    // for that account starts.
                    logger.logMemberLoginClick(
                            memberSrl = it.memberSrl,
                            loginVisitKey = sessionId,
                            pageName = pageName,
                            pageLocation = pageLocation,
                            eventName = MemberLoginClick.EventName.AUTO_ATTEMPT_LOGIN,
                            loginBy = MemberLoginClick.LoginBy.AUTO_ATTEMPT_LOGIN,
                            accountQuantity = AccountQuantity.MULTIPLE
                    )
                    loginUseCaseV2(
                            EasyLoginV2UseCase.Params(
                                    account = it,
                                    loginBy = EasyLoginV2UseCase.LoginBy.AUTO_ATTEMPT_LOGIN
                            )
                    )
                }

        // a non-positive timeout means no timeout
        (baseObservable.takeIf { timeout <= 0L } ?: baseObservable.timeout(timeout, TimeUnit.MILLISECONDS))
                .subscribeOn(schedulers.io)
                .observeOn(schedulers.mainThread)
                .doOnSubscribe {
                    // Reads entryDomain at subscribe time, so it must be set before startAutoLogin
                    // to appear here.
                    logger.logAutoAttemptLoginAttemptProcessing(entryDomain)
                }
                .to(AutoDispose.autoDisposable(lifecycleScopeProvider))
                .subscribe(
                    { result -> handleLoginSuccess(account, result) },
                    { error -> handleLoginFailure(account, error) }
                )
    }

    /* handle auto easy login success */
    private fun handleLoginSuccess(account: Account?, result: EasyLoginV2UseCase.Result?) {

        // Posted before the null check, so the screen learns of success even when the account is
        // unknown and the logs are skipped.
        stateEvent.setEvent(State.Succeeded(isNewLogin = true))

        if (account == null) return

        // The end value is the start plus 365 days in milliseconds, 31,536,000,000; for example, a
        // timestamp of 1000 gives "31536001000".
        logger.logEasyLoginTokenGenerateImpression(
                "${account.recentLoginTimeStamp}",
                "${account.recentLoginTimeStamp + 365L.days.inWholeMilliseconds}",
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
                account.memberSrl,
                sessionId,
                pageName,
                pageLocation,
                false,
                null,
                null,
                loginBy = MemberLoginSuccessImpression.LoginBy.AUTO_ATTEMPT_LOGIN,
                accountQuantity = AccountQuantity.MULTIPLE
        )
    }

    /* handle auto easy login fail */
    private fun handleLoginFailure(account: Account?, e: Throwable) {

        // Errors that are not LoginException, such as the timeout operator's TimeoutException,
        // give a null code, so the message becomes "null:<message>".
        val code = (e as? LoginException)?.code

        stateEvent.setEvent(State.Failed(account, "$code:${e.message}"))

        // Only LoginException gets a fail impression, and memberSrl falls back to an empty string
        // when no account was chosen.
        if (e is LoginException) {
            logger.logMemberLoginFailImpression(
                    account?.memberSrl.orEmpty(),
                    e.code,
                    e.message,
                    sessionId,
                    pageName,
                    pageLocation,
                    MemberLoginFailImpression.LoginBy.AUTO_ATTEMPT_LOGIN,
                    null,
                    AccountQuantity.MULTIPLE
            )
        }
    }
}
