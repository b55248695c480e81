/*
 * Runs a transparent activity that signs the user in with LINE or Google and returns the outcome
 * to its caller as an activity result. onCreate hands control to OAuthBridge.startSocialLogin,
 * which calls back with a provider and nonce. Google goes through Credential Manager and LINE
 * through the LINE SDK handler, and both pass the ID token and display name to
 * OAuthBridge.handleSocialLoginResult. Completion arrives through the callbacks given to the
 * bridge: onLoginSuccess finishes with RESULT_OK, showDialogOnError shows a failure dialog, and
 * finishWithCanceled finishes with RESULT_CANCELED. The awaitingAccountAdd and hasRetried flags,
 * shared by the Google path and onActivityResult, allow at most one retry after the system
 * add-account screen.
 */
package com.telvilia.mobile.platform.member.authbridge.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.lifecycle.lifecycleScope
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.platform.coupanglogin.AuthNLoginException
import com.telvilia.mobile.platform.coupanglogin.CancelReason
import com.telvilia.mobile.platform.member.authbridge.OAuthBridge
import com.telvilia.mobile.platform.member.authbridge.R
import com.telvilia.mobile.platform.member.authbridge.view.progressbar.CoupangProgressBar
import com.telvilia.mobile.platform.member.authbridge.weblog.schema.ExistingEmailSignUpErrorPopUpClick
import com.telvilia.mobile.platform.member.authbridge.weblog.schema.ExistingEmailSignUpErrorPopUpImpression
import com.telvilia.mobile.platform.member.authbridge.weblog.schema.MemberOauthLoginSuccessImpression
import com.telvilia.mobile.platform.member.authbridge.weblog.schema.MobileCoupangLoginSdkTrackingLog
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.init.Member
import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor
import com.telvilia.mobile.platform.member.schema.superapp.MemberLineOauthError
import com.telvilia.mobile.platform.member.schema.superapp.OauthSigninComplete
import com.telvilia.mobile.platform.member.util.LoginStatusSubject
import com.telvilia.mobile.platform.member.util.MemberLoginHelper
import com.telvilia.mobile.platform.member.view.FailureDialog
import com.telvilia.mobile.platform.member.webview.webviewjs.SocialLoginProvider
import com.google.android.libraries.identity.googleid.GetGoogleIdOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.linecorp.linesdk.LineApiResponseCode
import com.linecorp.linesdk.LoginDelegate
import com.linecorp.linesdk.LoginListener
import com.linecorp.linesdk.Scope
import com.linecorp.linesdk.auth.LineAuthenticationParams
import com.linecorp.linesdk.auth.LineLoginResult
import com.linecorp.linesdk.internal.LoginDelegateImpl
import com.linecorp.linesdk.internal.LoginHandler
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SocialLoginBridgeActivity : Hilt_SocialLoginBridgeActivity() {

    /**
     * Set by startLineLogin so onActivityResult can route results to the LINE SDK; it stays null
     * on the Google path, where the safe call makes the consumed check fail.
     */
    private var loginDelegate: LoginDelegate? = null

    /**
     * Shared exit for cancels and failures: it ends with RESULT_CANCELED and no result intent.
     */
    private fun finishWithCanceled(reason: String? = null) {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    private fun finishWithLoginResult(loginResult: MemberLoginVO) {
        // The caller's login_params bundle is echoed back unchanged, alongside the welcome scheme,
        // sign-up flag and provider type.
        val loginParams = intent.getBundleExtra("login_params")
        val resultIntent =
            Intent().apply { putExtra("login_params", loginParams) }
        resultIntent.putExtra("welcomeScheme", loginResult.welcomeScheme)
        resultIntent.putExtra("isSignUp", loginResult.isShowWelcomeView)
        resultIntent.putExtra("oauthProviderType", getIdentityProviderType())

        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    /**
     * A missing extraParams extra yields null, and any Gson parse failure is swallowed by
     * runCatching and also yields null, so malformed JSON does not crash login start.
     */
    private fun getExtraParams(): Map<String, String>? {
        return runCatching {
            val json = intent.getStringExtra("extraParams")
            json?.let {
                Gson().fromJson<Map<String, String>>(it, object : TypeToken<Map<String, String>>() {}.type)
            }
        }.getOrNull()
    }

    /**
     * These getters read OAuthBridge on every access instead of caching, so they see whatever the
     * bridge holds at call time.
     */
    private val logInteractor: ILogInteractor
        get() = OAuthBridge.logInteractor

    private val loginStatusSubject: LoginStatusSubject
        get() = OAuthBridge.loginStatusSubject

    private val memberLoginHelper: MemberLoginHelper
        get() = OAuthBridge.memberLoginHelper

    private val baseContextWrapper: (context: Context) -> Context
        get() = OAuthBridge.contextWrapper

    private fun getIdentityProviderType(): String? =
        intent.getStringExtra("identityProviderType")

    /**
     * An absent extra reads as false.
     */
    private fun useCustomMfa(): Boolean? =
        intent.getBooleanExtra("useCustomMfa", false)

    /**
     * Receives the LINE SDK outcome once startLineLogin registers it on the login handler.
     */
    val loginListener: LoginListener = object : LoginListener {
        override fun onLoginFailure(result: LineLoginResult?) {
            logInteractor.log(
                MobileCoupangLoginSdkTrackingLog.Builder(
                    "mobile_coupang_login_sdk_tracking_log",
                    "line sdk send failed callback to app, response code is ${result?.responseCode}"
                ).build()
            )

            // Authentication-agent errors and user cancels only cancel quietly; any other code is
            // logged as oauth_signin_error, and a null result or code logs
            // invalid_security_context instead of a code name.
            val resultCode = result?.responseCode
            if (resultCode != LineApiResponseCode.AUTHENTICATION_AGENT_ERROR &&
                resultCode != LineApiResponseCode.CANCEL
            ) {
                val error = MemberLineOauthError.Builder(
                    "oauth_signin_error",
                    resultCode?.name ?: "invalid_security_context",
                    -1L
                ).build()
                logInteractor.log(error)
            }

            finishWithCanceled()
        }

        override fun onLoginSuccess(result: LineLoginResult) {
            logInteractor.log(
                MobileCoupangLoginSdkTrackingLog.Builder(
                    "mobile_coupang_login_sdk_tracking_log",
                    "line sdk send success callback to app has id token - ${result.lineIdToken != null}, has name - ${result.lineProfile != null}"
                ).build()
            )

            // A missing token or profile becomes an empty string, so handleSocialLoginResult never
            // receives null for these two arguments.
            val lineIdToken = result.lineIdToken?.g().orEmpty()
            val displayName = result.lineProfile?.a().orEmpty()

            val logOAuth = OauthSigninComplete.Builder()
                .setOauthProviderType("LINE")
                .setEventName("oauth_signin_complete")
                .setPageName("signup")
                .build()
            logInteractor.log(logOAuth)

            // A true return leaves the activity open, and completion then comes through the
            // callbacks given to OAuthBridge.startSocialLogin; false cancels here.
            if (!OAuthBridge.handleSocialLoginResult(lineIdToken, displayName, null)) {
                logInteractor.logException(Exception("login sdk returns false when handleSocialLoginResult"))
                finishWithCanceled()
            }
        }
    }

    /**
     * Wraps the base context with the bridge's wrapper before the activity uses it; a null base
     * stays null.
     */
    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let(baseContextWrapper))
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Back from the add-account screen: retry the social login once.
        if (requestCode == REQUEST_ADD_ACCOUNT) {
            // The retry runs only if this activity launched the add-account screen and has not
            // retried yet. The result code is ignored, so backing out without adding an account
            // still retries once, and a second NoCredentialException then cancels because
            // hasRetried is set.
            if (awaitingAccountAdd && !hasRetried) {
                awaitingAccountAdd = false
                hasRetried = true
                startSocialLogin()
            }
            return
        }

        // Results the LINE delegate does not consume are ignored, except request code 1, which
        // cancels the activity; a null delegate counts as not consumed.
        if (loginDelegate?.onActivityResult(requestCode, resultCode, data) != true) {
            if (requestCode == 1) {
                logInteractor.log(
                    MobileCoupangLoginSdkTrackingLog.Builder(
                        "mobile_coupang_login_sdk_tracking_log",
                        "line sdk returns false when call onActivityResult, request code: $requestCode, result code: $resultCode\""
                    ).build()
                )

                finishWithCanceled()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        logInteractor.log(
            MobileCoupangLoginSdkTrackingLog.Builder(
                "mobile_coupang_login_sdk_tracking_log",
                "SocialLoginActivity: onCreate"
            ).build()
        )

        // Locks to portrait when VersionUtils says so, otherwise leaves orientation to the system;
        // the zero transition keeps the transparent screen from animating in.
        requestedOrientation = if (VersionUtils.isPortraitFixed()) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }
        overridePendingTransition(0, 0)

        setContentView(R.layout.authbridge_activity_transparent_login)

        // Passing false makes the progress bar visible, because the parameter means hidden.
        setProgressBarVisible(false)

        // Login starts directly from onCreate regardless of savedInstanceState, so a recreated
        // activity starts a new attempt.
        startSocialLogin()
    }

    /**
     * Both flags start false for each activity instance and limit the add-account retry to one.
     */
    private var awaitingAccountAdd = false
    private var hasRetried = false

    private fun handleGoogleCredential(response: GetCredentialResponse) {
        val idToken: String
        val displayName: String
        // Credential data that cannot be read as a Google ID token is logged and cancels the
        // activity.
        try {
            val googleCredential = GoogleIdTokenCredential.createFrom(
                response.credential.data
            )
            idToken = googleCredential.idToken
            // A missing display name becomes an empty string.
            displayName = googleCredential.displayName ?: ""
        } catch (e: Exception) {
            logInteractor.logException(e)
            finishWithCanceled()
            return
        }

        logInteractor.log(
            MobileCoupangLoginSdkTrackingLog.Builder(
                "mobile_coupang_login_sdk_tracking_log",
                "google sign in success, has id token - ${idToken.isNotEmpty()}, has name - ${displayName.isNotEmpty()}"
            ).build()
        )

        val logOAuth = OauthSigninComplete.Builder()
            .setOauthProviderType("GOOGLE")
            .setEventName("oauth_signin_complete")
            .setPageName("signup")
            .build()
        logInteractor.log(logOAuth)

        if (!OAuthBridge.handleSocialLoginResult(idToken, displayName, null)) {
            logInteractor.logException(Exception("login sdk returns false when handleSocialLoginResult for Google"))
            finishWithCanceled()
        }
    }

    private fun loginWithGoogle(nonce: String?) {
        val credentialManager = CredentialManager.create(this)
        // The client ID is looked up by name at runtime; a missing default_web_client_id string
        // gives identifier 0 and cancels before any credential request.
        @SuppressLint("DiscouragedApi")
        val serverClientId = resources.getIdentifier("default_web_client_id", "string", packageName)

        if (serverClientId == 0) {
            logInteractor.log(
                MobileCoupangLoginSdkTrackingLog.Builder(
                    "mobile_coupang_login_sdk_tracking_log",
                    "google sign in failed: default_web_client_id resource not found"
                ).build()
            )
            finishWithCanceled()
            return
        }
        // setFilterByAuthorizedAccounts(false) offers every Google account on the device, not only
        // ones used with this app before; a nonce is set only when the bridge supplied one.
        val googleIdOption = GetGoogleIdOption.Builder()
            .setFilterByAuthorizedAccounts(false)
            .setServerClientId(getString(serverClientId))
            .apply { nonce?.let { setNonce(it) } }
            .build()

        val request = GetCredentialRequest.Builder()
            .addCredentialOption(googleIdOption)
            .build()

        // getCredential suspends in lifecycleScope, so it is cancelled if the activity is
        // destroyed before the user picks an account.
        lifecycleScope.launch {
            try {
                val result = credentialManager.getCredential(this@SocialLoginBridgeActivity, request)
                handleGoogleCredential(result)
            } catch (e: GetCredentialCancellationException) {
                logInteractor.log(
                    MobileCoupangLoginSdkTrackingLog.Builder(
                        "mobile_coupang_login_sdk_tracking_log",
                        "google sign in cancelled"
                    ).build()
                )
                finishWithCanceled()
            } catch (e: NoCredentialException) {
                logInteractor.log(
                    MobileCoupangLoginSdkTrackingLog.Builder(
                        "mobile_coupang_login_sdk_tracking_log",
                        "google sign in failed: ${e.type} - ${e.message}, launch add google account page"
                    ).build()
                )
                // After the single retry, another NoCredentialException cancels instead of opening
                // the add-account screen again.
                if (hasRetried) {
                    finishWithCanceled()
                    return@launch
                }
                awaitingAccountAdd = true
                // Restricts the system add-account screen to Google accounts; its result returns
                // to onActivityResult under REQUEST_ADD_ACCOUNT.
                val intent = Intent(android.provider.Settings.ACTION_ADD_ACCOUNT).apply {
                    putExtra(android.provider.Settings.EXTRA_ACCOUNT_TYPES, arrayOf("com.google"))
                }
                @Suppress("DEPRECATION")
                startActivityForResult(intent, REQUEST_ADD_ACCOUNT)
            } catch (e: GetCredentialException) {
                logInteractor.log(
                    MobileCoupangLoginSdkTrackingLog.Builder(
                        "mobile_coupang_login_sdk_tracking_log",
                        "google sign in failed: ${e.type} - ${e.message}"
                    ).build()
                )
                finishWithCanceled()
            }
        }
    }

    private fun logExistingEmailSignUpImpression() {
        logInteractor.log(ExistingEmailSignUpErrorPopUpImpression.Builder().build())
    }

    private fun logExistingEmailSignUpClick() {
        logInteractor.log(ExistingEmailSignUpErrorPopUpClick.Builder().build())
    }

    private fun startLineLogin(
        loginListener: LoginListener,
        scope: List<Scope>?,
        nonce: String?,
    ) {
        // The listener is attached to a new handler and the handler to a new delegate. The
        // delegate is stored so onActivityResult can route results through it, and each call
        // replaces any earlier delegate.
        val loginHandler = LoginHandler().apply {
            a(loginListener)
        }
        val loginDelegate: LoginDelegate = LoginDelegateImpl().apply {
            a(loginHandler)
        }
        this.loginDelegate = loginDelegate

        // A null scope falls back to OpenID Connect, profile and email, the same three that
        // startSocialLogin passes.
        loginHandler.j(
            this@SocialLoginBridgeActivity,
            true,
            resources.getString(R.string.line_channel_id_merge),
            LineAuthenticationParams.Builder()
                .scopes(scope ?: listOf(Scope.OPENID_CONNECT, Scope.PROFILE, Scope.OC_EMAIL))
                .botPrompt(LineAuthenticationParams.BotPrompt.normal)
                .nonce(nonce)
                .build(),
        )
    }

    private fun startSocialLogin() {
        // The provider defaults to LINE when the intent carries none. The bridge receives the exit
        // callbacks and calls the trailing lambda with the provider and nonce to choose a path.
        OAuthBridge.startSocialLogin(
            getIdentityProviderType() ?: "LINE",
            this,
            getExtraParams(),
            ::finishWithCanceled,
            ::showDialogOnError,
            ::onLoginSuccess,
            useCustomMfa() ?: false,
        ) { provider, nonce ->
            if (provider == SocialLoginProvider.GOOGLE.provider) {
                loginWithGoogle(nonce)
            } else {
                // Any provider other than Google, including an unknown one, takes the LINE path.
                startLineLogin(
                    loginListener = loginListener,
                    scope = listOf(Scope.OPENID_CONNECT, Scope.PROFILE, Scope.OC_EMAIL),
                    nonce = nonce,
                )
            }
        }
    }

    private fun setProgressBarVisible(isHidden: Boolean) {
        findViewById<CoupangProgressBar?>(R.id.progress_bar)?.visibility =
            if (isHidden) View.GONE else View.VISIBLE
    }

    private fun onLoginSuccess(loginResult: MemberLoginVO) {
        // Member state is stored and the login status subject notified before the activity
        // finishes with RESULT_OK.
        memberLoginHelper.login(loginResult)
        loginStatusSubject.notifyLogin()

        if (Member.fixLogsOnLineSignInOrUp) {
            // Counts as sign-up when either condition holds, so isShowWelcomeView false with a
            // non-null welcomeScheme still logs "sign up".
            val isSignUp = loginResult.isShowWelcomeView || loginResult.welcomeScheme != null
            logInteractor.log(
                MemberOauthLoginSuccessImpression.Builder()
                    .setOauthProviderType(getIdentityProviderType() ?: "LINE")
                    .setSignInorUp(if (isSignUp) "sign up" else "sign in")
                    .addExtra("isAutoLogin", loginResult.isAutoLogin.toString())
                    .build()
            )
        }

        finishWithLoginResult(loginResult)
    }

    private fun showDialogOnError(throwable: Throwable) {
        (throwable as? AuthNLoginException)?.also { error ->
            val isAlreadyJoined = error.rCode == "OAUTH_ALREADY_JOIN_EMAIL"
            // Already-joined email or phone codes get specific text; any other code gets the
            // generic data-failure text, which also replaces a null rMessage.
            val message = when (error.rCode) {
                "OAUTH_ALREADY_JOIN_EMAIL" -> getString(R.string.socialSignup_already_join_email)
                "OAUTH_ALREADY_JOIN_PHONE" -> getString(R.string.socialSignup_already_join_phone)
                else -> getString(R.string.member_msg_data_fail)
            }
            val exceptionMessage = error.rMessage ?: getString(R.string.member_msg_data_fail)

            if (isAlreadyJoined) {
                logExistingEmailSignUpImpression()
            }

            // Dismissing the dialog cancels with an error reason, and the click callback logs only
            // for the already-joined-email case.
            FailureDialog.showMessageDialog(
                this,
                message,
                exceptionMessage,
                { finishWithCanceled(CancelReason.Error(throwable.toString()).toString()) },
                { if (isAlreadyJoined) logExistingEmailSignUpClick() },
            ) ?: return
        }

        // A throwable that is not an AuthNLoginException gets the generic error dialog, whose
        // dismiss callback cancels the activity.
        FailureDialog.showErrorDialog(
            this,
            throwable,
            { finishWithCanceled(CancelReason.Error(throwable.toString()).toString()) },
        )
    }

    companion object {
        /**
         * Separates the add-account result in onActivityResult from results forwarded to the LINE
         * delegate.
         */
        private const val REQUEST_ADD_ACCOUNT = 2
    }
}
