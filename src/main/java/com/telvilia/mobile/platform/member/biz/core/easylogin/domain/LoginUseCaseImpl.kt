/*
 * Logs in with a stored easy-login account's refresh token and reports the attempt to analytics.
 * When the enhanced tracking flag is on, invoke reloads the account by memberSrl and runs
 * loginAndTrack. That method logs a request event, calls the unified login flow, and sends
 * success, error and disposal through trackTerminalEvent so that only the first outcome is
 * tracked; errors and cancels also save the account with its attempt count raised. Without the
 * flag, only a token-origin event is logged before the same login call. In both paths a successful
 * response is applied through completeLogin.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.EasyAuthRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.Account
import com.telvilia.mobile.platform.member.biz.core.easylogin.logger.EasyLoginLogger
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.schema.MobileTrackRefreshTokenOrigin
import com.telvilia.mobile.platform.member.schema.core.EasyLoginApiTracker
import com.telvilia.mobile.platform.member.service.MemberService
import com.telvilia.mobile.platform.member.util.MemberLoginHelper
import io.reactivex.rxjava3.core.Completable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.atomic.AtomicBoolean

open class LoginUseCaseImpl(
    private val easyAuthRepository: EasyAuthRepository,
    private val multiAccountRepository: MultiAccountsRepository,
    private val memberLoginHelper: MemberLoginHelper,
    private val memberService: MemberService,
    private val localeBehaviorProvider: LocaleBehaviorProvider,
    private val easyLoginLogger: EasyLoginLogger,
    private val regionBehaviorProvider: RegionBehaviorProvider
) : LoginUseCase {

    override operator fun invoke(params: Account): Completable {
        val deviceLanguageLocale = localeBehaviorProvider.localeBehavior.currentLocale().languageTag

        if (Member.getEnhanceEasyLoginApiTracking()) {
            return multiAccountRepository.getAccount(params.memberSrl)
                .flatMapCompletable { account ->
                    loginAndTrack(account)
                }
        } else {
            // This is logged before the login-state check, so it is sent even when a member is
            // already logged in, and it carries only the last five characters of the token.
            Member.getLogInteractor().log(
                MobileTrackRefreshTokenOrigin.Builder()
                    .addExtra("refreshTokenSuffix", params.refreshToken.takeLast(5))
                    .addExtra("scenario", "trigger_easy_login")
                    .build()
            )
            // An existing session skips the login call and completes at once.
            return if (Member.isLogin) {
                Completable.complete()
            } else {
                easyAuthRepository.loginViaUnifiedFlow(
                    params.memberSrl,
                    params.refreshToken,
                    deviceLanguageLocale,
                    null
                )
                    .doOnNext { completeLogin(params, it) }
                    .ignoreElements()
            }
        }
    }

    private fun loginAndTrack(accountLoadResult: Account): Completable {
        val deviceLanguageLocale = localeBehaviorProvider.localeBehavior.currentLocale().languageTag
        // The success, error and dispose callbacks of this one call share this flag, so whichever
        // fires first claims the terminal event.
        val completed = AtomicBoolean(false)
        val startMillis = System.currentTimeMillis()

        // The request event has no duration and is sent before the login check, so an already
        // logged-in member produces a request event with no matching terminal event.
        trackEasyLoginApi(
            name = EasyLoginApiTracker.EventName.EASY_LOGIN_REQUEST,
            accountLoadResult = accountLoadResult
        )

        if (Member.isLogin) {
            return Completable.complete()
        }

        return easyAuthRepository.loginViaUnifiedFlow(
            accountLoadResult.memberSrl,
            accountLoadResult.refreshToken,
            deviceLanguageLocale,
            getLoginSource()
        )
            .flatMapCompletable { member -> Completable.fromAction { completeLogin(accountLoadResult, member) } }
            .doOnComplete {
                onLoginSuccess(
                    accountLoadResult = accountLoadResult,
                    completed = completed,
                    startMillis = startMillis
                )
            }
            .doOnError { error ->
                trackTerminalEvent(
                    name = EasyLoginApiTracker.EventName.EASY_LOGIN_ERROR,
                    accountLoadResult = accountLoadResult,
                    completed = completed,
                    startMillis = startMillis,
                    errorMessage = error.message
                )
            }
            .doOnDispose {
                onLoginCancel(
                    accountLoadResult = accountLoadResult,
                    completed = completed,
                    startMillis = startMillis
                )
            }
    }

    private fun onLoginSuccess(accountLoadResult: Account, completed: AtomicBoolean, startMillis: Long) {
        trackTerminalEvent(
            name = EasyLoginApiTracker.EventName.EASY_LOGIN_SUCCESS,
            accountLoadResult = accountLoadResult,
            completed = completed,
            startMillis = startMillis
        )
    }

    private fun onLoginCancel(accountLoadResult: Account, completed: AtomicBoolean, startMillis: Long) {
        trackTerminalEvent(
            name = EasyLoginApiTracker.EventName.EASY_LOGIN_CANCEL,
            accountLoadResult = accountLoadResult,
            completed = completed,
            startMillis = startMillis
        )
    }

    private fun trackTerminalEvent(
        name: EasyLoginApiTracker.EventName,
        accountLoadResult: Account,
        completed: AtomicBoolean,
        startMillis: Long,
        errorMessage: String? = null
    ) {
        // Only the first caller for a given flag gets past here; later callbacks skip tracking and
        // saving but still reach the logger call below.
        if (completed.compareAndSet(false, true)) {
            // 오류/취소 시 저장할 account: consecutiveAttemptCount + 1
            val accountForPostLog = accountLoadResult.copy(
                consecutiveAttemptCount = accountLoadResult.consecutiveAttemptCount + 1
            )
            // For an error or cancel, the raised count is saved first, and the event is sent only
            // after the save completes, carrying the saved count. A save failure is swallowed and
            // no event is sent. Example: a count of 2 is saved and reported as 3. Success reports
            // the loaded count unchanged.
            when (name) {
                EasyLoginApiTracker.EventName.EASY_LOGIN_ERROR,
                EasyLoginApiTracker.EventName.EASY_LOGIN_CANCEL ->
                    multiAccountRepository.saveAccount(accountForPostLog).subscribe(
                        { trackEasyLoginApi(name, accountForPostLog, startMillis, errorMessage) },
                        { }
                    )

                else -> trackEasyLoginApi(
                    name = name,
                    accountLoadResult = accountLoadResult,
                    startMillis = startMillis
                )
            }
        }
        // This runs on every call, outside the flag check. A null errorMessage, as on success and
        // cancel, is reported as "success".
        easyLoginLogger.trackEasyLoginLogin(accountLoadResult.memberSrl, "legacy-login",
            errorMessage ?: "success",
            false,
            null)
    }

    private fun trackEasyLoginApi(
        name: EasyLoginApiTracker.EventName,
        accountLoadResult: Account,
        startMillis: Long? = null,
        errorMessage: String? = null
    ) {
        val loginInteractor = Member.getLogInteractor()
        // take and takeLast return the whole token when it is shorter than five characters.
        val builder = EasyLoginApiTracker.Builder(name)
            .setScenario(getLoginSource())
            .setRefreshTokenPrefix(accountLoadResult.refreshToken.take(5))
            .setRefreshTokenSuffix(accountLoadResult.refreshToken.takeLast(5))
            .setTokenGenerateTimestamp(accountLoadResult.recentLoginTimeStamp.toString())
            .setTokenGenerateTimestampReadable(formatTimestamp(accountLoadResult.recentLoginTimeStamp))
            .setConsecutiveAttemptCount(accountLoadResult.consecutiveAttemptCount)
            .setErrorMessage(errorMessage)
        // Duration is the wall-clock time since loginAndTrack started; for example, a start of
        // 1000 and a current time of 1450 give 450.0.
        if (startMillis != null) {
            builder.setDuration((System.currentTimeMillis() - startMillis).toDouble())
        }
        loginInteractor.log(builder.build())
    }

    private fun formatTimestamp(timestampMillis: Long): String {
        // Renders the token time in the default time zone with a numeric offset such as +0900,
        // using the default locale.
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.getDefault()).format(Date(timestampMillis))
    }

    /**
     * Subclasses can override this value. It is sent as the scenario of every tracker event and,
     * in the tracked path only, as the login source of the unified flow.
     */
    protected open fun getLoginSource(): String = loginSource

    protected open fun completeLogin(params: Account, member: MemberLoginVO) {
        // The login approach is copied from the stored account onto the response before
        // processLogin, so it is already set when the login is processed and when listeners are
        // notified.
        member.loginApproach = params.loginApproach
        memberLoginHelper.processLogin(member)
        memberService.notifyLogin()
    }

    companion object {
        private const val loginSource = "easy_login"
    }
}
