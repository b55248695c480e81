/*
 * Runs one automatic login attempt behind a blank, touch-swallowing screen and turns its outcome
 * into a result for the caller, a scheme navigation, a failure popup or a handoff to Member.login.
 * onCreate registers observers on the view model's popup and state events and then starts the
 * attempt. Success leads to finishWithLoginResult, and failure leads to handleLoginFailure or
 * tryFallbackLogin. pendingResult is the shared state: finishWithLoginResult or onActivityResult
 * stores it, and finish() later replays it through setResult. Every Member.login call here uses
 * request code 1001, and that result ends the activity.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
import android.os.Build
import androidx.core.content.IntentCompat
import com.telvilia.mobile.foundation.arch.observeLiveEvent
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.i18n.locale.LocaleBehaviorProvider
import com.telvilia.mobile.platform.member.R
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.AutoEasyLoginMultiAccountsHandler
import com.telvilia.mobile.platform.member.biz.core.easylogin.domain.HandleAutoEasyLoginFailureUseCase
import com.telvilia.mobile.platform.member.biz.core.easylogin.dto.AutoEasyLoginMultiAccountsParam
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.isAccountActionRequired
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.isBlockedAccountFailure
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.isCredentialFailure
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.isInvalidTokenFailure
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.isLockedAccountFailure
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.isSystemErrorCode
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.isTokenExpiredFailure
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.view.util.isWithdrawnFailure
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.AutoEasyLoginMultiAccountsViewModel
import com.telvilia.mobile.platform.member.biz.core.easylogin.presentation.viewmodels.AutoEasyLoginMultiAccountsViewModel.State
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.service.dto.LoginParam
import com.telvilia.mobile.platform.member.util.toLoginParam
import com.telvilia.mobile.rds.units.buttonLayout.NegativeButtonStyle
import com.telvilia.mobile.rds.units.buttonLayout.PositiveButtonStyle
import com.telvilia.mobile.rds.units.popup.CloseIconType
import com.telvilia.mobile.rds.units.popup.RdsPopup
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
internal class AutoEasyLoginMultiAccountsTransparentActivity : Hilt_AutoEasyLoginMultiAccountsTransparentActivity() {
    @Inject
    public lateinit var autoEasyLoginHandler: AutoEasyLoginMultiAccountsHandler

    @Inject
    public lateinit var handleAutoEasyLoginFailureUseCase: HandleAutoEasyLoginFailureUseCase

    @Inject
    public lateinit var localeBehaviorProvider: LocaleBehaviorProvider

    private val viewModel: AutoEasyLoginMultiAccountsViewModel by viewModels()

    /**
     * Read lazily from the launching intent, using the typed getParcelableExtra on API 33 and
     * above and the untyped form below. When the extra is absent this is null, so entryDomain
     * becomes "", timeout becomes 0L and tryFallbackLogin returns false.
     */
    private val multiAccountsParam: AutoEasyLoginMultiAccountsParam? by lazy {
        if (Build.VERSION.SDK_INT >= 33) {
            intent.getParcelableExtra("autoEasyLoginMultiAccountsParam", AutoEasyLoginMultiAccountsParam::class.java)
        } else {
            intent.getParcelableExtra<AutoEasyLoginMultiAccountsParam>("autoEasyLoginMultiAccountsParam")
        }
    }

    /**
     * Holds the result to hand back when the activity closes. It is set to RESULT_OK by
     * finishWithLoginResult, or to a forwarded login result by onActivityResult. It is cleared
     * once applied, so a repeated finish() does not apply it again.
     */
    private var pendingResult: ActivityResult? = null

    override fun isHandleEdgeToEdge(): Boolean
        = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 세로 방향으로 고정
        if (VersionUtils.isOrientationLockAllowed()) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
        // A blank full-screen View is the only content, so nothing is drawn beyond the popups
        // shown later.
        setContentView(View(this), ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // Observers are registered before startAutoLogin, so events from the attempt have handlers
        // in place from the start.
        observeViewModel()
        viewModel.setPageInfo(
            pageName = pageName,
            pageLocation = pageLocation,
            entryDomain = multiAccountsParam?.entryDomain ?: ""
        )
        viewModel.startAutoLogin(multiAccountsParam?.timeout ?: 0L)
    }

    // 투명 화면이므로 모든 터치 이벤트를 소비함
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 is handled, which is the code every Member.login call here uses.
        // The login screen's result is stored and forwarded to this activity's caller, and other
        // request codes leave the activity open.
        if (requestCode == 1001) {
            pendingResult = ActivityResult(resultCode, data)
            finish()
        }
    }

    override fun finish() {
        // The stored result is applied just before super.finish(). When pendingResult is null, no
        // setResult call is made here.
        pendingResult?.let {
            setResult(it.resultCode, it.data)
            pendingResult = null
        }
        super.finish()
    }

    private fun observeViewModel() {
        // On success, the Boolean is passed on as isAutoLoggedIn before finishing. On failure, if
        // tryFallbackLogin launched a login screen, the activity stays open and waits for the 1001
        // result; otherwise it finishes at once.
        observeLiveEvent(viewModel.getPopupEvent(), this@AutoEasyLoginMultiAccountsTransparentActivity) { result ->
            result.onSuccess { autoLoggedInByToken ->
                finishWithLoginResult(autoLoggedInByToken)
                finish()
            }.onFailure {
                if (!tryFallbackLogin()) {
                    finish()
                }
            }
        }
        // Succeeded finishes with its isNewLogin flag. Failed is classified in handleLoginFailure,
        // which may keep the activity open for a popup or login screen.
        observeLiveEvent(viewModel.getStateEvent(), this@AutoEasyLoginMultiAccountsTransparentActivity) { state ->
            when (state) {
                is State.Succeeded -> {
                    finishWithLoginResult(state.isNewLogin)
                    finish()
                }
                is State.Failed -> {
                    handleLoginFailure(state)
                }
            }
        }
    }

    /**
     * The branches are checked in order and the first match wins. The order is: an invalid token
     * with the RCV2 flag on, then account action required with the V4 flag on, then a credential
     * or system error message, and finally the fallback. For example, a token-expired failure with
     * the V4 flag off and an ordinary error message reaches tryFallbackLogin. Every branch except
     * the fallback first records the failing account through saveFailureAccount.
     */
    private fun handleLoginFailure(failed: State.Failed) {
        val returnUrl = intent.getStringExtra("return_url")

        if (failed.isInvalidTokenFailure && Member.improveAutoEasyLoginFailureForRCV2()) {
            handleAutoEasyLoginFailureUseCase.saveFailureAccount(failed.account)
            val loginParam = LoginParam.Builder()
                .setJustProcessLogin(true)
                .setIsAutoLoginScreenLaunchDisabled(true)
                .setPageName("v1")
                .setReturnUrl(returnUrl)
                .setExtra("LEGACY_AND_MISMATCH_TOKEN")
                .setAccountMemberSrl(failed.account?.memberSrl)
                .setImproveAutoEasyLoginFailureForRCV2Cgroup(Member.improveAutoEasyLoginFailureForRCV2Cgroup())
                .build()

            // The activity is not finished here; it closes when the 1001 result arrives in
            // onActivityResult.
            Member.login(this@AutoEasyLoginMultiAccountsTransparentActivity, loginParam, 1001)
        } else if (failed.isAccountActionRequired() && Member.improveAutoEasyLoginFailureForV4()) {
            // 계정 처리 가능한 경우
            handleAutoEasyLoginFailureUseCase.saveFailureAccount(failed.account)
            // Locked and blocked share one branch, and showLockedOrBlockedPopup tells them apart.
            // Both popup paths keep the activity open until a button is pressed.
            when {
                failed.isTokenExpiredFailure -> {
                    // 토큰 만료된 경우
                    val loginParam = LoginParam.Builder()
                        .setJustProcessLogin(true)
                        .setIsAutoLoginScreenLaunchDisabled(true)
                        .setReturnUrl(returnUrl)
                        .setPageName("v2")
                        .setAccountEmail(failed.account?.email)
                        .setAccountMemberSrl(failed.account?.memberSrl)
                        .setFailureType("token_expired")
                        .setFailureErrorCode("RET0505")
                        .setFailureLanguage(localeBehaviorProvider.localeBehavior.locale.toLanguageTag())
                        .setExtra("TOKEN_EXPIRED_B")
                        .build()
                    Member.login(this@AutoEasyLoginMultiAccountsTransparentActivity, loginParam, 1001)
                }
                failed.isLockedAccountFailure || failed.isBlockedAccountFailure -> {
                    // 계정 잠김/차단 팝업
                    showLockedOrBlockedPopup(failed, returnUrl)
                }
                failed.isWithdrawnFailure -> {
                    // 탈퇴 팝업
                    showWithdrawnPopup(failed, returnUrl)
                }
                else -> {
                    // Reached when an account action is required but the failure is none of
                    // expired, locked, blocked or withdrawn.
                    if (!tryFallbackLogin()) {
                        finish()
                    }
                }
            }
        } else if (isCredentialFailure(failed.errorMessage) || isSystemErrorCode(failed.errorMessage)) {
            handleAutoEasyLoginFailureUseCase.saveFailureAccount(failed.account)
            val loginParam = LoginParam.Builder()
                .setJustProcessLogin(true)
                .setIsAutoLoginScreenLaunchDisabled(true)
                .setReturnUrl(returnUrl)
                .setExtra("LEGACY_AND_MISMATCH_TOKEN")
                .build()
            Member.login(this@AutoEasyLoginMultiAccountsTransparentActivity, loginParam, 1001)
        } else if (!tryFallbackLogin()) {
            finish()
        }
    }

    private fun showLockedOrBlockedPopup(failed: State.Failed, returnUrl: String?) {
        val email = failed.account?.email
        // Text, category and error code are chosen together, so the impression and click logs
        // report the same pair. If both flags were true, the locked values win. A null email shows
        // as an empty string in the message.
        val (descriptionText, categoryName, errorCode) = if (failed.isLockedAccountFailure) {
            Triple(
                getString(R.string.auto_easy_login_failure_popup_description_locked, email.orEmpty()),
                "account_locked",
                "RET0508"
            )
        } else {
            Triple(
                getString(R.string.auto_easy_login_failure_popup_description_blocked, email.orEmpty()),
                "account_blocked",
                "RET0509"
            )
        }
        // The popup has a single confirm button. It logs the click, opens returnUrl when present,
        // dismisses and finishes without setting pendingResult.
        RdsPopup.DefaultBuilder(
            closeIconType = CloseIconType.NONE,
            message = descriptionText,
            positiveButtonText = getString(R.string.auto_easy_login_failure_popup_ok),
            positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
            positiveButtonClickListener = { _, popup ->
                viewModel.logFailurePopupClick(
                    pageName = "home",
                    entryDomain = "home",
                    memberSrl = failed.account?.memberSrl,
                    category = categoryName,
                    errorCode = errorCode,
                    buttonType = "confirm"
                )
                returnUrl?.let { Member.handleScheme(this, it) }
                popup.dismiss()
                finish()
            }
        ).build().show(this, "autoLoginFailurePopup")
        // The impression is logged right after show(), whether or not the button is ever pressed.
        viewModel.logFailurePopupImpression(
            pageName = "home",
            entryDomain = "home",
            memberSrl = failed.account?.memberSrl,
            category = categoryName,
            errorCode = errorCode
        )
    }

    private fun showWithdrawnPopup(failed: State.Failed, returnUrl: String?) {
        val email = failed.account?.email
        // The sign-up button opens the login flow through loginWithFailureNotice and does not
        // finish, so the activity waits for the 1001 result. The close button mirrors the
        // locked/blocked popup: it logs the click, opens returnUrl if present, dismisses and
        // finishes.
        RdsPopup.DefaultBuilder(
            closeIconType = CloseIconType.NONE,
            message = getString(R.string.auto_easy_login_failure_popup_description_withdrawn, email.orEmpty()),
            positiveButtonText = getString(R.string.auto_easy_login_failure_popup_sign_up_button),
            positiveButtonStyle = PositiveButtonStyle.FILL_BLUE,
            positiveButtonClickListener = { _, popup ->
                viewModel.logFailurePopupClick(
                    pageName = "home",
                    entryDomain = "home",
                    memberSrl = failed.account?.memberSrl,
                    category = "account_withdrawn",
                    errorCode = "RET0502",
                    buttonType = "sign_up"
                )
                loginWithFailureNotice(returnUrl)
                popup.dismiss()
            },
            negativeButtonText = getString(R.string.auto_easy_login_failure_popup_close),
            negativeButtonStyle = NegativeButtonStyle.TEXT_BUTTON,
            negativeButtonClickListener = { _, popup ->
                viewModel.logFailurePopupClick(
                    pageName = "home",
                    entryDomain = "home",
                    memberSrl = failed.account?.memberSrl,
                    category = "account_withdrawn",
                    errorCode = "RET0502",
                    buttonType = "close"
                )
                returnUrl?.let { Member.handleScheme(this, it) }
                popup.dismiss()
                finish()
            }
        ).build().show(this, "autoLoginFailurePopup")
        viewModel.logFailurePopupImpression(
            pageName = "home",
            entryDomain = "home",
            memberSrl = failed.account?.memberSrl,
            category = "account_withdrawn",
            errorCode = "RET0502"
        )
    }

    /**
     * Starts the login screen in sign-up mode, tagged with this popup as the register base, and
     * keeps the caller's return URL.
     */
    private fun loginWithFailureNotice(returnUrl: String?) {
        val loginParam = LoginParam.Builder()
            .setStartWithSignUp(true)
            .setRegisterBase("auto_attempt_login_failure_notice_popup")
            .setReturnUrl(returnUrl)
            .build()
        Member.login(this@AutoEasyLoginMultiAccountsTransparentActivity, loginParam, 1001)
    }

    /**
     * Does not finish by itself; both callers call finish() right after, so pendingResult is in
     * place when finish() applies it. isAutoLoggedIn controls whether the handler rewrites the
     * return URL and the result intent.
     */
    private fun finishWithLoginResult(isAutoLoggedIn: Boolean) {
        val isHomeSingleTop = intent.getBooleanExtra("to_home_single_top", false)
        val returnUrl = intent.getStringExtra("return_url")

        val returnUrlWithResult = if (isAutoLoggedIn) {
            // Only the URL returned by the handler's String overload is navigated to. With no
            // return_url extra, this stays null.
            returnUrl?.let { autoEasyLoginHandler.updateLoginResult(it) }
        } else {
            returnUrl
        }
        if (isHomeSingleTop) {
            // Home is opened first and the return URL after it. This mode stores no pendingResult,
            // so finish() sets no result.
            Member.handleScheme(this, "exampleapp://home?singleTop=true")
            returnUrlWithResult?.let { Member.handleScheme(this, it) }
        } else {
            val resultIntent = Intent()
            if (isAutoLoggedIn) {
                autoEasyLoginHandler.updateLoginResult(resultIntent)
            }
            // The caller always receives RESULT_OK in this mode, whether or not a return URL is
            // also opened.
            pendingResult = ActivityResult(RESULT_OK, resultIntent)

            if (returnUrlWithResult != null) {
                Member.handleScheme(this, returnUrlWithResult)
            } else {
                // With no return URL to open, the original login_params bundle is handed back in
                // the result intent instead.
                resultIntent.putExtra("login_params", intent.getBundleExtra("login_params"))
            }
        }
    }

    private fun tryFallbackLogin(): Boolean {
        // This is a three-way switch on a nullable flag. With true, login opens with an auto-login
        // attempt on launch and the configured bottom sheet variation. With false, login opens
        // without an auto-login attempt. With null (no param, or the flag unset), nothing is
        // launched and false is returned, so callers finish right away.
        when (multiAccountsParam?.fallbackToBottomSheet) {
            true -> {
                // The login parameters are built from this activity's own intent, then given the
                // resolved page name and location.
                val loginParam = intent.toLoginParam(null)
                loginParam.setPageName(pageName)
                loginParam.setPageLocation(pageLocation)
                loginParam.setShouldTryAutoLoginOnScreenLaunch(true)
                loginParam.setAutoLoginTabTransformedBottomSheetVariation(multiAccountsParam?.fallbackBottomSheetVariation)
                Member.login(
                    this,
                    loginParam,
                    1001
                )
            }
            false -> {
                val loginParam = intent.toLoginParam(null)
                loginParam.setPageName(pageName)
                loginParam.setPageLocation(pageLocation)
                loginParam.setShouldTryAutoLoginOnScreenLaunch(false)
                Member.login(
                    this,
                    loginParam,
                    1001
                )
            }
            null -> return false
        }
        return true
    }

    /**
     * Falls back to "" when the extra is missing.
     */
    private val pageLocation: String
        get() = intent.getStringExtra("page_location") ?: ""

    /**
     * Falls back to LOGIN when the extra is missing or is not a LoginParam.PageName.
     */
    private val pageName: LoginParam.PageName
        get() = intent.getSerializableExtra("page_name") as? LoginParam.PageName ?: LoginParam.PageName.LOGIN

    companion object
}
