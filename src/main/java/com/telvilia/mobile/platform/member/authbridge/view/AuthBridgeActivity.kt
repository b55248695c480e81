/*
 * Runs a transparent login screen with no transition animations. It starts an OAuth authorization
 * through OAuthBridge, or resumes one when the activity is recreated, and then decides where to go
 * once the member is logged in. A successful login is saved and then routed to one of these: a
 * welcome scheme, the join-done fragment, an auto-login failure handler, or the easy-login save
 * flow. The save flow may prompt to save the account or hand off to passkey registration. Results
 * reach the caller as an activity result, by opening a return or cancel URL, or both. Much of the
 * behaviour depends on intent extras, which the getters re-read on every access.
 */
package com.telvilia.mobile.platform.member.authbridge.view

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View

import com.telvilia.mobile.common.clickhook.TouchHookDispatcher
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.platform.coupanglogin.CancelReason
import com.telvilia.mobile.platform.member.authbridge.OAuthBridge
import com.telvilia.mobile.platform.member.authbridge.R
import com.telvilia.mobile.platform.member.authbridge.toExtraParameters
import com.telvilia.mobile.platform.member.authbridge.authstrategy.AuthStrategyDataStore
import com.telvilia.mobile.platform.member.authbridge.joinus.MemberJoinUsSuccessCallback
import com.telvilia.mobile.platform.member.authbridge.joinus.view.JoinUsDoneFragment
import com.telvilia.mobile.platform.member.authbridge.view.progressbar.CoupangProgressBar
import com.telvilia.mobile.platform.member.authbridge.weblog.schema.LoginSaveAccountAfterLoginPopupCloseClick
import com.telvilia.mobile.platform.member.authbridge.weblog.schema.LoginSaveAccountAfterLoginPopupImpression
import com.telvilia.mobile.platform.member.authbridge.weblog.schema.LoginSaveAccountAfterLoginPopupSaveClick
import com.telvilia.mobile.platform.member.authbridge.weblog.schema.MemberOauthLoginSuccessImpression
import com.telvilia.mobile.platform.member.authbridge.weblog.schema.MobileCoupangLoginSdkTrackingLog
import com.telvilia.mobile.platform.member.biometric.BiometricAuthenticator
import com.telvilia.mobile.platform.member.biometric.domain.usecase.CheckEasyLoginSavableUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.di.EasyLoginEntryPoint
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginV2Handler
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.DeleteAccountUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.GetAccountsUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.HandleAutoEasyLoginFailureUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.PasskeyCredentialCheckUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.SaveAccountUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AccountException
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AutoEasyLoginFailureType
import com.telvilia.mobile.platform.member.cache.MemberInfoCache
import com.telvilia.mobile.platform.member.dto.AccountType
import com.telvilia.mobile.platform.member.dto.EasyLoginStyle
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.easyloginv2.domain.usecase.RegisterEasyLoginV2UseCase
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor
import com.telvilia.mobile.platform.member.schema.EasyLoginTokenGenerateImpression
import com.telvilia.mobile.platform.member.service.auth.AuthBridge
import com.telvilia.mobile.platform.member.service.mask.EmailMaskExecutor
import com.telvilia.mobile.platform.member.service.mask.NameMaskExecutor
import com.telvilia.mobile.platform.member.util.LoginStatusSubject
import com.telvilia.mobile.platform.member.util.MemberLoginHelper
import com.telvilia.mobile.platform.member.view.EnrollAutoEasyLoginBottomSheetFragment
import com.telvilia.mobile.platform.member.view.EnrollAutoEasyLoginConfig
import com.telvilia.mobile.platform.member.view.FailureDialog
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginProvider

import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.EntryPointAccessors

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.disposables.CompositeDisposable

import javax.inject.Inject

@AndroidEntryPoint
class AuthBridgeActivity :
    Hilt_AuthBridgeActivity(),
    MemberJoinUsSuccessCallback {
    /**
     * Nullable so that getCompositeDisposable can recreate it on demand; subscriptions are added
     * through that getter.
     */
    private var compositeDisposable: CompositeDisposable? = CompositeDisposable()

    /**
     * Read once from OAuthBridge; it holds the OAuth cancel counter that finishAfterLogin resets
     * and finishWithCanceled increases.
     */
    private val authStrategyDataStore: AuthStrategyDataStore = OAuthBridge.authStrategyDataStore

    /**
     * The name and id from the last login, masked before the save-account dialog shows them.
     */
    private var userName: String? = null

    private var userId: String? = null

    /**
     * Serial of the logged-in member; only onLoginSuccess writes it, and SaveAccountStatusChecker
     * reads it to match saved accounts.
     */
    internal var memberSerial: String? = null
        private set

    /**
     * Each use case below is created on first use by its getLazy method rather than at
     * construction, because it is obtained with this activity as the context.
     */
    private val accountsUseCase: GetAccountsUseCase by lazy { getLazyAccountsUseCase() }

    private val deleteAccountUseCase: DeleteAccountUseCase by lazy { getLazyDeleteAccountUseCase() }

    private val checkEasyLoginSavableUseCase: CheckEasyLoginSavableUseCase by lazy { getLazyEasyLoginSavableUseCase() }

    private val registerEasyLoginV2UseCase: RegisterEasyLoginV2UseCase by lazy { getLazyRegisterEasyLoginV2UseCase() }

    /**
     * Derived from the easyLoginStyle extra on first read; getEnrollmentPair reports its logging
     * value when the login result is saved.
     */
    private val enrollmentSource: SaveAccountUseCase.EnrollmentSource? by lazy { getLazyEnrollmentSource() }

    /**
     * These getters read OAuthBridge on every access instead of holding their own reference.
     */
    private val logInteractor: ILogInteractor
        get() = OAuthBridge.logInteractor

    private val loginStatusSubject: LoginStatusSubject
        get() = OAuthBridge.loginStatusSubject

    private val memberInfoCache: MemberInfoCache
        get() = OAuthBridge.memberInfoCache

    private val memberLoginHelper: MemberLoginHelper
        get() = OAuthBridge.memberLoginHelper

    @Inject
    lateinit var biometricAuthenticator: BiometricAuthenticator

    @Inject
    lateinit var handleAutoLoginFailureUseCase: HandleAutoEasyLoginFailureUseCase

    @Inject
    lateinit var autoEasyLoginHandler: AutoEasyLoginV2Handler

    @Inject
    lateinit var passkeyCredentialCheckUseCase: PasskeyCredentialCheckUseCase

    /**
     * The intent flags below are re-read on each access and default to false when the extra is
     * absent.
     */
    private val shouldSkipEasyLoginRegistration: Boolean
        get() {
            return intent.getBooleanExtra(SKIP_EASY_LOGIN_REGISTRATION, false)
        }

    private val shouldGoToHomeSingleTop: Boolean
        get() {
            return intent.getBooleanExtra(TO_HOME_SINGLE_TOP, false)
        }

    private val isShowWelcomeView: Boolean
        get() = intent.getBooleanExtra(EXTRA_IS_SHOW_WELCOME_VIEW, false)

    /**
     * Fixed source reported when easy login is registered from the save-account popup.
     */
    private val loginPopupEnrollmentSource: EasyLoginTokenGenerateImpression.EnrollmentSource
        get() = EasyLoginTokenGenerateImpression.EnrollmentSource.LOGIN_POPUP

    /**
     * Called by the join-done fragment; returns RESULT_OK carrying the original login params.
     */
    override fun memberFinishMyJoinDoneFragment() {
        finishWithLoginParams()
    }

    override fun memberFinishWithSchemeUrl(schemeUrl: String) {
        finishWithUrl()
    }

    /**
     * Routes after login, checked in order: the home-single-top flag, then an auto-login failure
     * type from the intent, then the save-or-login flow. easyLoginResult is true when easy login
     * is already enabled for this member, and it is only passed through.
     */
    private fun finishAfterLogin(easyLoginResult: Boolean) {
        // A successful login clears the count of earlier OAuth cancellations.
        authStrategyDataStore.resetOAuthCancelCount()
        when {
            // Opens the home scheme first and then returnUrl.
            shouldGoToHomeSingleTop -> {
                OAuthBridge.canOpenApp(this, HOME_SINGLE_TOP_SCHEME)
                OAuthBridge.canOpenApp(this, returnUrl)
            }

            failureType != null -> {
                // failureType re-parses the intent on every read, so it is read once here;
                // requireNotNull throws only if that read yields null.
                val type = failureType
                getCompositeDisposable().add(
                    handleAutoLoginFailureUseCase(
                        HandleAutoEasyLoginFailureUseCase.Params(requireNotNull(type)),
                    ).subscribe(
                        {
                            // The enroll sheet is closed through the fragment result listeners in
                            // onCreate, which finish and open returnUrl. The snackbar case opens a
                            // URL built from returnUrl, and Ignore opens returnUrl unchanged.
                            when (it) {
                                is HandleAutoEasyLoginFailureUseCase.Response.ShowEnrollmentDialog -> {
                                    showEnrollAutoEasyLoginSheet(it.failureType)
                                }

                                is HandleAutoEasyLoginFailureUseCase.Response.ShowRegisterAutologinSnackBar -> {
                                    val url = autoEasyLoginHandler.updateLoginResultFromFailedUser(returnUrl, "Y")
                                    finish()
                                    OAuthBridge.canOpenApp(this, url)
                                }

                                is HandleAutoEasyLoginFailureUseCase.Response.Ignore -> {
                                    finish()
                                    OAuthBridge.canOpenApp(this, returnUrl)
                                }
                            }
                        },
                        {
                            // If failure handling errors, the flow falls back to the normal
                            // save-or-login path, as if no failure type had been given.
                            startSaveOrLoginFlow(easyLoginResult)
                        },
                    ),
                )
            }

            else -> {
                startSaveOrLoginFlow(easyLoginResult)
            }
        }
    }

    /**
     * Receives every successful authorization, whether fresh from startAuthorization or resumed
     * from resumeLogin.
     */
    private fun onLoginSuccess(memberLoginVO: MemberLoginVO) {
        // Persists the result first; the enrollment pair is null unless the response enables easy
        // login.
        memberLoginHelper.saveLoginResult(memberLoginVO, enrollmentSource = getEnrollmentPair(memberLoginVO))
        userName = memberLoginVO.name
        userId = memberLoginVO.id
        // These three fields feed the save-account dialog and SaveAccountStatusChecker later on.
        memberSerial = memberLoginVO.memberSrl

        logInteractor.log(
            MemberOauthLoginSuccessImpression
                .Builder()
                .addExtra("isAutoLogin", memberLoginVO.isAutoLogin.toString())
                .build(),
        )

        val welcomeScheme = memberLoginVO.welcomeScheme
        // Computed before branching, but only the finishAfterLogin branch uses it.
        val easyLoginResult = isEasyLoginRegistered(memberLoginVO)
        // A welcome scheme takes priority over the welcome view, and both record an email sign-up.
        // Neither branch calls finish here; the join-done fragment finishes through the
        // MemberJoinUsSuccessCallback methods.
        when {
            welcomeScheme != null -> {
                logInteractor.logSignUp("email")
                OAuthBridge.canOpenApp(this, welcomeScheme)
            }
            isWelcomeViewAvailable(memberLoginVO) -> {
                logInteractor.logSignUp("email")
                showJoinUsDone(memberLoginVO)
            }
            else -> {
                finishAfterLogin(easyLoginResult)
            }
        }
        // Runs on every branch, after the routing above has started.
        loginStatusSubject.notifyLogin()
    }

    /**
     * Passes the failure account's member serial, or an empty string when failureAccount is null.
     */
    private fun showEnrollAutoEasyLoginSheet(type: AutoEasyLoginFailureType) {
        EnrollAutoEasyLoginBottomSheetFragment
            .newInstance(
                EnrollAutoEasyLoginConfig(
                    LOGGING_ENROLL_CATEGORY,
                    LOGGING_ENROLL_SECTION,
                    LOGGING_ENROLL_SECTION,
                    handleAutoLoginFailureUseCase.failureAccount?.memberSrl ?: "",
                    type,
                ),
            ).show(supportFragmentManager, null)
    }

    /**
     * Used when the activity is recreated with saved state: it picks up the pending authorization
     * instead of issuing a new authorize call. Completing with no login result is treated as a
     * cancel with a null reason.
     */
    private fun resumeLogin() {
        OAuthBridge
            .resumeAuthorization(this)
            .subscribe(::onLoginSuccess, ::showDialogOnError, { finishWithCanceled() })
    }

    /**
     * Null when the extra is missing (the !! throw is caught) or when it names no AccountType
     * constant.
     */
    private fun getAccountType(): AccountType? = runCatching { AccountType.valueOf(intent.getStringExtra(EXTRA_ACCOUNT_TYPE)!!) }.getOrNull()

    /**
     * Recreates the container if the field is null, so callers never receive null.
     */
    private fun getCompositeDisposable(): CompositeDisposable {
        var disposable = compositeDisposable
        if (disposable == null) {
            disposable = CompositeDisposable()
            compositeDisposable = disposable
        }
        return disposable
    }

    /**
     * Wrapper supplied by OAuthBridge and applied in attachBaseContext.
     */
    private fun getContextWrapper(): ((Context) -> Context) = OAuthBridge.getOnResultCallback()

    private val cancelUrl: String
        get() = intent.getStringExtra(EXTRA_CANCEL_URL).orEmpty()

    /**
     * A missing or unknown name yields null, which sends finishAfterLogin down its normal path.
     */
    private val failureType: AutoEasyLoginFailureType?
        get() =
            runCatching {
                AutoEasyLoginFailureType.valueOf(intent.getStringExtra(AUTO_EASY_LOGIN_FAILURE_TYPE)!!)
            }.getOrNull()

    private val returnUrl: String
        get() = intent.getStringExtra(EXTRA_RETURN_URL).orEmpty()

    private fun shouldRegisterBiometricAfterLogin(): Boolean {
        return intent.getBooleanExtra(EXTRA_REGISTER_BIOMETRIC, false)
    }

    /**
     * The wrapped context replaces newBase before the activity is attached; a null base is passed
     * through unwrapped.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(if (newBase != null) getContextWrapper()(newBase) else null)
    }

    override fun finish() {
        super.finish()
        // Disables the exit animation, matching the entry animation disabled in onCreate.
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK for DIALOG_REQUEST_CODE is handled; every other result is ignored.
        when {
            resultCode == RESULT_OK &&
                requestCode == DIALOG_REQUEST_CODE -> finishWithLoginParams()
            else -> {}
        }
    }

    override fun onBackPressed() {
        logInteractor.log(
            MobileCoupangLoginSdkTrackingLog
                .Builder(LOG_SCHEMA_CATEGORY, LOG_SCHEMA_MESSAGE_TRACKING_CANCEL)
                .addExtra("from", "AuthBridgeActivity")
                .build(),
        )

        // Goes through finishWithCanceled, so unless the reason string equals a LINE or GOOGLE
        // provider name, it is counted, returns RESULT_CANCELED and opens cancelUrl.
        finishWithCanceled(CancelReason.ByUser.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logInteractor.log(
            MobileCoupangLoginSdkTrackingLog
                .Builder(LOG_SCHEMA_CATEGORY, LOG_SCHEMA_MESSAGE_AUTH_ACTIVITY_ON_CREATE)
                .build(),
        )

        // Portrait is locked only when VersionUtils allows it; otherwise the system chooses the
        // orientation.
        requestedOrientation = if (VersionUtils.isPortraitOrientationAllowed()) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        overridePendingTransition(0, 0)
        setContentView(R.layout.authbridge_activity_transparent_login)
        // The hide-progress extra is passed straight through, so a true value hides the bar (see
        // setProgressBarVisible).
        setProgressBarVisible(intent.getBooleanExtra(EXTRA_HIDE_PROGRESS_BAR, false))
        // A null bundle means a fresh start. A restored bundle means the activity was recreated
        // mid-authorization, so the flow is resumed rather than restarted.
        if (savedInstanceState == null) {
            startAuthorization()
        } else {
            resumeLogin()
        }

        // Both bottom sheets report closing through these result keys, and each listener ends the
        // screen and opens returnUrl.
        supportFragmentManager.setFragmentResultListener(RESULT_CLOSE_ENROLL_AUTO_LOGIN_BOTTOM_SHEET, this) { _, _ ->
            finish()
            OAuthBridge.canOpenApp(this, returnUrl)
        }

        supportFragmentManager.setFragmentResultListener(RESULT_CLOSE_AUTO_LOGIN_CHANGE_BOTTOM_SHEET, this) { _, _ ->
            finish()
            OAuthBridge.canOpenApp(this, returnUrl)
        }
    }

    override fun onDestroy() {
        getCompositeDisposable().a()
        super.onDestroy()
    }

    private fun setProgressBarVisible(isVisible: Boolean) {
        // A true argument makes the bar GONE and false makes it VISIBLE, so callers pass true to
        // hide it. If findViewById returns null, nothing changes.
        findViewById<CoupangProgressBar?>(R.id.progress_bar)?.visibility = if (isVisible) View.GONE else View.VISIBLE
    }

    /**
     * Echoes the caller's login params bundle and passkey flag (default true) back as RESULT_OK.
     */
    private fun finishWithLoginParams() {
        val loginParams = intent.getBundleExtra(EXTRA_LOGIN_PARAMS)
        val registerPasskey = intent.getBooleanExtra(EXTRA_REGISTER_PASS_KEY, true)
        Intent().apply {
            putExtra(EXTRA_LOGIN_PARAMS, loginParams)
            putExtra(EXTRA_REGISTER_PASS_KEY, registerPasskey)
        }.also {
            setResult(RESULT_OK, it)
        }
        finish()
    }

    private fun finishWithCanceled(cancelReason: String? = null) {
        // A LINE or GOOGLE provider name as the reason sends that provider back in the socialLogin
        // extra, and skips both the cancel counter and cancelUrl.
        when (cancelReason) {
            SocialLoginProvider.LINE.getProvider(), SocialLoginProvider.GOOGLE.getProvider() -> {
                Intent().apply {
                    putExtra(KEY_SOCIAL_LOGIN, cancelReason)
                }.let {
                    setResult(RESULT_CANCELED, it)
                }
                finish()
            }
            else -> {
                // Every other reason, including null, is counted per reason before the activity
                // finishes and opens cancelUrl.
                authStrategyDataStore.increaseOAuthCancelCount(cancelReason)
                setResult(RESULT_CANCELED)
                finish()
                OAuthBridge.canOpenApp(this, cancelUrl)
            }
        }
    }

    private fun finishWithError(throwable: Throwable) {
        // The throwable's string form is wrapped in CancelReason.Error and handed to
        // finishWithCanceled as the reason.
        finishWithCanceled(cancelReason = CancelReason.Error(throwable.toString()).toString())
    }

    private fun finishWithUrl() {
        setResult(RESULT_OK)
        finish()
        OAuthBridge.canOpenApp(this, returnUrl)
    }

    /**
     * Extras are converted from the intent, and then the auto-login flag is overwritten with the
     * value from memberInfoCache.
     */
    private fun getExtraParameters(): AuthBridge.ExtraParameters = intent.let { it.toExtraParameters() }
        .copy(
            isCoupangAutoLogin = memberInfoCache.isCoupangAutoLogin(),
        )

    private fun startAuthorization() {
        // A cancel finishes with the given reason, a failure shows FailureDialog, and success runs
        // onLoginSuccess. Clearing the web view session does nothing here.
        OAuthBridge.authorize(
            context = this,
            extraParameters = getExtraParameters(),
            onClearedWebViewSession = {},
            onAuthorizeCancelled = ::finishWithCanceled,
            onAuthorizeFailed = ::showDialogOnError,
            onAuthorizeCompleted = ::onLoginSuccess,
        )
    }

    private fun showDialogOnError(throwable: Throwable) {
        // The dialog's callback ends the screen through finishWithError.
        FailureDialog.show(this, throwable, { finishWithError(throwable) })
    }

    /**
     * Handles logins without a returnUrl. RESULT_OK with the login params is set before any
     * branch, so each later finish returns it. A completing checkEasyLoginSavable means there is
     * nothing to save; an error means saving is possible or the check itself failed.
     */
    private fun startEasyLoginSaveFlow(easyLoginResult: Boolean) {
        val loginParams = intent.getBundleExtra(EXTRA_LOGIN_PARAMS)
        val registerPasskey = intent.getBooleanExtra(EXTRA_REGISTER_PASS_KEY, true)

        val resultIntent =
            Intent().apply {
                putExtra(EXTRA_LOGIN_PARAMS, loginParams)
                putExtra(EXTRA_REGISTER_PASS_KEY, registerPasskey)
            }
        setResult(RESULT_OK, resultIntent)
        // Used when no save is offered: with passkey login enabled, a missing passkey redirects to
        // registration; otherwise the activity just finishes.
        val registerBiometricAndThen: () -> Unit = {
            if (Member.enablePasskeyLogin) {
                tryCheckAndNavigateToPasskeyRegister(this::finish)
            } else {
                finish()
            }
        }
        checkEasyLoginSavable(easyLoginResult)
            .subscribe(
                { registerBiometricAndThen() },
                {
                    // The passkey check runs before the save prompt. If no passkey exists, the
                    // screen finishes into passkey registration and this block never runs.
                    tryCheckAndNavigateToPasskeyRegister {
                        // Marks that the save UI stage was reached, even when the dialog below is
                        // not shown.
                        resultIntent.putExtra(EXTRA_IS_EASY_LOGIN_REGISTRATION_UI_SHOWN, true)
                        // The prompt appears only when easy login is not already enabled for this
                        // member and an easy-login bridge is present.
                        if (!easyLoginResult && Member.hasEasyLoginBridge()) {
                            showSaveAccountDialog({
                                // Registration and the account-limit check both swallow errors, so
                                // finish runs whether or not saving succeeded.
                                registerEasyLoginV2UseCase(
                                    RegisterEasyLoginV2UseCase.Params(
                                        EasyLoginTokenGenerateImpression.ActionType.ENROLLMENT_V2,
                                        null,
                                        loginPopupEnrollmentSource,
                                        EasyLoginTokenGenerateImpression.PageName.LOGIN,
                                    ),
                                ).onErrorComplete()
                                    .andThen(checkAccountLimit())
                                    .onErrorComplete()
                                    .subscribe {
                                        finish()
                                    }
                                // Logged as soon as the registration chain is subscribed, not
                                // after it completes.
                                logInteractor.log(LoginSaveAccountAfterLoginPopupSaveClick.Builder().setValue("null").build())
                            }, {
                                logInteractor.log(LoginSaveAccountAfterLoginPopupCloseClick.Builder().setValue("null").build())
                                finish()
                            })
                        } else {
                            finish()
                        }
                    }
                },
            )
    }

    /**
     * Keeps up to MAXIMUM_LIMIT_ACCOUNTS saved accounts; beyond that, only the first in the list
     * is deleted. Example: 5 accounts deletes none, 6 deletes one with reason REACH_MAX, and 7
     * still deletes just one.
     */
    private fun checkAccountLimit(): Completable = accountsUseCase.getAccounts().flatMapCompletable { list ->
        if (list.size <= MAXIMUM_LIMIT_ACCOUNTS) Completable.complete() else deleteAccountUseCase(list.first(), "REACH_MAX")
    }

    /**
     * True if the response asks for a welcome view, or if the intent flag is set and the
     * account-type extra is either absent or matches the response. Example: flag true with no type
     * gives true; flag true with a different type gives false.
     */
    private fun isWelcomeViewAvailable(memberLoginVO: MemberLoginVO) = memberLoginVO.isShowWelcomeView ||
        isShowWelcomeView && (getAccountType() == null || getAccountType() == memberLoginVO.accountType)

    private fun getLazyAccountsUseCase() =
        EntryPointAccessors
            .b(this, EasyLoginEntryPoint::class.java)
            .getAccountsUseCase

    private fun getLazyDeleteAccountUseCase() =
        EntryPointAccessors
            .b(this, EasyLoginEntryPoint::class.java)
            .deleteAccountUseCase

    private fun getLazyEasyLoginSavableUseCase() =
        EntryPointAccessors
            .b(this, EasyLoginEntryPoint::class.java)
            .checkEasyLoginSavableUseCase

    private fun getLazyRegisterEasyLoginV2UseCase() =
        EntryPointAccessors
            .b(this, EasyLoginEntryPoint::class.java)
            .registerEasyLoginV2UseCase

    /**
     * Runs action at once when passkey login is off. Otherwise it checks for a passkey credential:
     * if one exists, or the check errors, action runs. If none exists, passkey registration opens
     * and the activity finishes without running action.
     */
    private fun tryCheckAndNavigateToPasskeyRegister(action: () -> Unit) {
        if (!Member.enablePasskeyLogin) return action()
        getCompositeDisposable().add(
            passkeyCredentialCheckUseCase
                .isPasskeyCredentialExists()
                .subscribe({ exists ->
                    if (!exists) {
                        pushPasskeyRegister()
                    } else {
                        action()
                    }
                }, {
                    action()
                }),
        )
    }

    private fun pushPasskeyRegister() {
        OAuthBridge.canOpenApp(this, PUSH_PASSKEY_REGISTER_SCHEME)
        finish()
    }

    private fun showJoinUsDone(memberLoginVO: MemberLoginVO) {
        val fm = supportFragmentManager
        // Once state has been saved, a plain commit throws IllegalStateException, so
        // commitAllowingStateLoss is used in that case.
        val allowStateLoss = supportFragmentManager.isStateSaved
        fm
            .beginTransaction()
            .replace(R.id.login_layout, JoinUsDoneFragment.createFromMemberLoginVO(memberLoginVO))
            .run {
                if (allowStateLoss) commitAllowingStateLoss() else commit()
            }

        if (supportFragmentManager.isStateSaved) {
            // 상태 저장 이후에 화면을 교체한 경우 기록
            OAuthBridge.putMemberExtras("MEMBER-6079/allowStateLoss-is-true")
        }
    }

    /**
     * A non-empty returnUrl means the result is delivered by opening that URL; otherwise the
     * caller receives the login params through the activity result.
     */
    private fun startSaveOrLoginFlow(easyLoginResult: Boolean) {
        if (returnUrl.isNotEmpty()) {
            finishWithReturnUrl(easyLoginResult)
        } else {
            startEasyLoginSaveFlow(easyLoginResult)
        }
    }

    /**
     * Mirrors startEasyLoginSaveFlow, but RESULT_OK carries no extras and every exit also opens
     * returnUrl. When there is nothing to save, the passkey check is skipped.
     */
    private fun finishWithReturnUrl(easyLoginResult: Boolean) {
        setResult(RESULT_OK)
        checkEasyLoginSavable(easyLoginResult)
            .subscribe(
                {
                    finish()
                    OAuthBridge.canOpenApp(this, returnUrl)
                },
                {
                    tryCheckAndNavigateToPasskeyRegister {
                        if (!easyLoginResult && Member.hasEasyLoginBridge()) {
                            showSaveAccountDialog({
                                registerEasyLoginV2UseCase(
                                    RegisterEasyLoginV2UseCase.Params(
                                        EasyLoginTokenGenerateImpression.ActionType.ENROLLMENT_V2,
                                        null,
                                        loginPopupEnrollmentSource,
                                        EasyLoginTokenGenerateImpression.PageName.LOGIN,
                                    ),
                                ).onErrorComplete()
                                    .andThen(checkAccountLimit())
                                    .onErrorComplete()
                                    .subscribe {
                                        finish()
                                        OAuthBridge.canOpenApp(this, returnUrl)
                                    }
                                logInteractor.log(LoginSaveAccountAfterLoginPopupSaveClick.Builder().setValue("null").build())
                            }, {
                                logInteractor.log(LoginSaveAccountAfterLoginPopupCloseClick.Builder().setValue("null").build())
                                finish()
                                OAuthBridge.canOpenApp(this, returnUrl)
                            })
                        } else {
                            finish()
                            OAuthBridge.canOpenApp(this, returnUrl)
                        }
                    }
                },
            )
    }

    /**
     * Turns the use case result into a Completable: CanSaveEasyLogin becomes an
     * AccountNotFoundException error, and any other result completes. Callers treat the error
     * branch as "offer to save", and errors raised by the use case itself land there too.
     */
    private fun checkEasyLoginSavable(easyLoginResult: Boolean): Completable {
        // Saving counts as skippable when the skip extra is set or easy login is already enabled;
        // biometric capability comes from the injected authenticator.
        val useCaseRequest =
            CheckEasyLoginSavableUseCase.Request(
                shouldRegisterBiometricAfterLogin(),
                shouldSkipEasyLoginRegistration || easyLoginResult,
                biometricAuthenticator.canAuthenticate(),
            )

        return checkEasyLoginSavableUseCase(useCaseRequest).flatMapCompletable { result ->
            if (result is CheckEasyLoginSavableUseCase.Result.CanSaveEasyLogin) {
                Completable.error(AccountException.AccountNotFoundException())
            } else {
                Completable.complete()
            }
        }
    }

    private fun getLazyEnrollmentSource(): SaveAccountUseCase.EnrollmentSource? {
        // Any style not listed below, including a null parse, gives LOGIN_CHECKBOX.
        val easyLoginStyle = EasyLoginStyle.valueOrNull(intent.getStringExtra(EXTRA_EASY_LOGIN_STYLE))
        val enrollmentSource =
            when {
                easyLoginStyle == EasyLoginStyle.SWITCH_NEED_CONFIRM ||
                    easyLoginStyle == EasyLoginStyle.SWITCH_WHEN_CLICKED ||
                    easyLoginStyle == EasyLoginStyle.ONE_ACCOUNT_ADD ||
                    easyLoginStyle == EasyLoginStyle.SINGLE_AUTO_LOGIN_V2 -> {
                    SaveAccountUseCase.EnrollmentSource.LOGOUT_ACCOUNT_SWITCH
                }

                easyLoginStyle == EasyLoginStyle.SWITCH_WITH_DELETE -> {
                    SaveAccountUseCase.EnrollmentSource.MCLP_ACCOUNT_SWITCH
                }

                else -> {
                    SaveAccountUseCase.EnrollmentSource.LOGIN_CHECKBOX
                }
            }
        return enrollmentSource
    }

    private fun showSaveAccountDialog(
        positiveListener: Runnable,
        negativeListener: Runnable,
    ) {
        // Runs on the UI thread and returns early if the activity is already finishing, in which
        // case neither listener is ever called.
        runOnUiThread {
            if (isFinishing) return@runOnUiThread

            // Passing true hides the progress bar while the dialog is up.
            setProgressBarVisible(true)
            // The name and id from the last login are masked before they are displayed.
            SaveAccountDialog
                .Builder(
                    this,
                    NameMaskExecutor().execute(userName),
                    EmailMaskExecutor().execute(userId),
                    positiveListener,
                    negativeListener,
                ).build()
                .let { TouchHookDispatcher.showDialog(it) }

            // Logged only after the dialog has been built.
            logInteractor.log(LoginSaveAccountAfterLoginPopupImpression.Builder().setValue("null").build())
        }
    }

    /**
     * Returns null when the response has easy login off or unset. Welcome-view responses report
     * SIGNUP_CHECKBOX on MEMBER_SIGN_UP; all others report the intent-derived source on LOGIN.
     */
    private fun getEnrollmentPair(memberLoginVO: MemberLoginVO): Pair<String?, EasyLoginTokenGenerateImpression.PageName>? {
        if (memberLoginVO.enableEasyLogin != true) return null
        return if (memberLoginVO.isShowWelcomeView) {
            SaveAccountUseCase.EnrollmentSource.SIGNUP_CHECKBOX.toLoggingValue() to
                EasyLoginTokenGenerateImpression.PageName.MEMBER_SIGN_UP
        } else {
            enrollmentSource?.toLoggingValue() to EasyLoginTokenGenerateImpression.PageName.LOGIN
        }
    }

    /**
     * 로그인 결과에서 이지 로그인이 활성화되었는지 확인
     *
     * @param memberLoginVo MemberLoginVO
     */
    private fun isEasyLoginRegistered(memberLoginVo: MemberLoginVO): Boolean {
        // An unverified member never counts as registered, whatever the response says, and a null
        // enableEasyLogin counts as false.
        if (!OAuthBridge.isMemberVerified()) return false
        return memberLoginVo.enableEasyLogin == true
    }

    companion object {
        /**
         * Matched in onActivityResult to finish with the login params.
         */
        private const val DIALOG_REQUEST_CODE: Int = 80715

        private const val CANCEL_REASON_USER = "authorize: cancel"

        private const val LOG_SCHEMA_CATEGORY = "mobile_coupang_login_sdk_tracking_log"

        private const val LOG_SCHEMA_MESSAGE_AUTH_ACTIVITY_ON_CREATE = "AuthBridgeActivity: onCreate"

        /**
         * The back-press tracking message reuses the user-cancel text.
         */
        private const val LOG_SCHEMA_MESSAGE_TRACKING_CANCEL = CANCEL_REASON_USER

        /**
         * Fragment result keys; onCreate listens for both and handles them the same way.
         */
        private const val RESULT_CLOSE_AUTO_LOGIN_CHANGE_BOTTOM_SHEET = "result_close_auto_login_change_bottom_sheet"

        private const val RESULT_CLOSE_ENROLL_AUTO_LOGIN_BOTTOM_SHEET = "result_close_enroll_auto_login_bottom_sheet"

        private const val LOGGING_ENROLL_CATEGORY = "gw_auto_login_enrollment_popup"

        private const val LOGGING_ENROLL_SECTION = "home"

        private const val HOME_SINGLE_TOP_SCHEME = "coupang://home?singleTop=true"

        /**
         * checkAccountLimit deletes one account once the saved list is larger than this.
         */
        private const val MAXIMUM_LIMIT_ACCOUNTS = 5

        private const val PUSH_PASSKEY_REGISTER_SCHEME = "coupang://openPasskeyRegister"

        /**
         * Intent extra keys read through the getters and finish methods above.
         */
        private const val AUTO_EASY_LOGIN_FAILURE_TYPE = "failureType"

        private const val SKIP_EASY_LOGIN_REGISTRATION = "skip_easy_login_registration"

        private const val TO_HOME_SINGLE_TOP = "to_home_single_top"

        private const val EXTRA_IS_SHOW_WELCOME_VIEW = "is_show_welcome_view"

        private const val EXTRA_ACCOUNT_TYPE = "account_type"

        private const val EXTRA_CANCEL_URL = "cancel_url"

        private const val EXTRA_RETURN_URL = "return_url"

        private const val EXTRA_REGISTER_BIOMETRIC = "registerBiometricAfterLogin"

        private const val EXTRA_HIDE_PROGRESS_BAR = "hide_progress_bar"

        private const val EXTRA_LOGIN_PARAMS = "login_params"

        private const val EXTRA_REGISTER_PASS_KEY = "registerPasskey"

        /**
         * Result extra set only when the cancel reason is a social provider name.
         */
        private const val KEY_SOCIAL_LOGIN = "socialLogin"

        /**
         * Result extra put when the save flow reaches the save-prompt stage.
         */
        private const val EXTRA_IS_EASY_LOGIN_REGISTRATION_UI_SHOWN = "easyLoginRegistrationUiShown"

        private const val EXTRA_EASY_LOGIN_STYLE = "easyLoginStyle"
    }
}
