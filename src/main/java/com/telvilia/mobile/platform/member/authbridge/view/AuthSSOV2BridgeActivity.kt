/*
 * Runs a single-sign-on login through OAuthBridge behind a transparent screen and returns the
 * outcome to the launching activity as an activity result. onCreate logs a tracking event, sets
 * the orientation, shows or hides the progress bar from an intent flag, then starts either the V3
 * or the default login call based on the ssoVersion extra. Each login call gets success, error and
 * cancel callbacks. Success returns RESULT_OK with the caller's login_params bundle and
 * registerPasskey flag, while error and cancel both return RESULT_CANCELED. Success and failure
 * impressions share one random session id per activity instance as their visit key.
 */
package com.telvilia.mobile.platform.member.authbridge.view

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.platform.member.authbridge.OAuthBridge
import com.telvilia.mobile.platform.member.authbridge.R
import com.telvilia.mobile.platform.member.authbridge.view.progressbar.CoupangProgressBar
import com.telvilia.mobile.platform.member.authbridge.weblog.schema.MobileCoupangLoginSdkTrackingLog
import com.telvilia.mobile.platform.member.dto.MemberLoginVO
import com.telvilia.mobile.platform.member.init.configuration.ILogInteractor
import com.telvilia.mobile.platform.member.schema.core.MemberLoginFailImpression
import com.telvilia.mobile.platform.member.schema.core.MemberLoginSuccessImpression
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.util.UUID

@AndroidEntryPoint
class AuthSSOV2BridgeActivity : Hilt_AuthSSOV2BridgeActivity() {

    /**
     * Random per instance, so the success or failure impression of one login attempt carries the
     * same visit key; a recreated activity draws a new value.
     */
    private val sessionId = UUID.randomUUID().toString()

    /**
     * A getter, so OAuthBridge.getContextWrapper() is queried on each access; attachBaseContext
     * calls the returned value as a function of the base context.
     */
    private val contextWrapper get() = OAuthBridge.getContextWrapper()

    private fun logInteractor(): ILogInteractor {
        return OAuthBridge.getLogInteractor()
    }

    /**
     * Cancel and error share this exit: RESULT_CANCELED with no data intent, so the caller cannot
     * tell them apart from the result alone.
     */
    private fun onCancel() {
        showProgress(false)
        finishWithFailure()
    }

    private fun onError(e: Throwable) {
        showProgress(false)
        finishWithFailure()
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is replaced by OAuthBridge's wrapper before the activity uses it; a
        // null base is passed through unwrapped.
        super.attachBaseContext(newBase?.let { contextWrapper(it) })
    }

    override fun finish() {
        super.finish()

        // Called after super.finish() so the closing transition is suppressed, matching the
        // zero-animation entry in onCreate; every result path in this activity ends here.
        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logInteractor().log(
            MobileCoupangLoginSdkTrackingLog.Builder(
                "mobile_coupang_login_sdk_tracking_log",
                "AuthSSOV2BridgeActivity: onCreate"
            ).build()
        )

        requestedOrientation = if (VersionUtils.isPortraitOnly()) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        // Suppresses the opening animation so the transparent screen appears without a visible
        // transition.
        overridePendingTransition(0, 0)
        setContentView(R.layout.authbridge_activity_transparent_login)
        // The extra defaults to false, so the progress bar shows unless the caller sets
        // hide_progress_bar to true.
        showProgress(intent.getBooleanExtra(KEY_HIDE_PROGRESS_BAR, false))
        // Exact, case-sensitive match: "V3" selects startLoginV3, while a missing extra, "v3" or
        // any other value falls back to startLogin.
        if (getSsoVersion() == "V3") {
            startLoginV3()
        } else {
            startLogin()
        }
    }

    // Passing true hides the progress bar, false makes it visible.
    private fun showProgress(hide: Boolean) {
        findViewById<CoupangProgressBar>(R.id.progress_bar)?.visibility = if (hide) View.GONE else View.VISIBLE
    }

    private fun finishWithFailure() {
        setResult(RESULT_CANCELED)
        finish()
    }

    private fun onLoginSuccess(activity: AuthSSOV2BridgeActivity, result: MemberLoginVO) {
        activity.showProgress(false)
        activity.logInteractor().log(
            MobileCoupangLoginSdkTrackingLog.Builder(
                "mobile_coupang_login_sdk_tracking_log",
                "AuthSSOV2BridgeActivity: receive onSuccess"
            ).build()
        )
        activity.logLoginSuccess()
        // Both values are copied from the launching intent into the result intent; if the caller
        // sent no registerPasskey extra, true is returned, and a missing login_params bundle is
        // put as null.
        val bundleExtra = activity.intent.getBundleExtra("login_params")
        val booleanExtra = activity.intent.getBooleanExtra("registerPasskey", true)
        Intent().also { data ->
            data.putExtra("login_params", bundleExtra)
            data.putExtra("registerPasskey", booleanExtra)
            activity.setResult(RESULT_OK, data)
            activity.finish()
        }
    }

    private fun onLoginError(activity: AuthSSOV2BridgeActivity, e: Throwable) {
        activity.logInteractor().log(
            MobileCoupangLoginSdkTrackingLog.Builder(
                "mobile_coupang_login_sdk_tracking_log",
                "AuthSSOV2BridgeActivity: receive onError, message - ${e.message}"
            ).build()
        )
        // Records the failure impression with the throwable's message, which may be null, before
        // the activity finishes.
        activity.logLoginFailure(e.message)
        activity.onError(e)
    }

    private fun onLoginCancel(activity: AuthSSOV2BridgeActivity) {
        activity.logInteractor().log(
            MobileCoupangLoginSdkTrackingLog.Builder(
                "mobile_coupang_login_sdk_tracking_log",
                "AuthSSOV2BridgeActivity: receive onCancel"
            ).build()
        )
        activity.onCancel()
    }

    /**
     * Same steps and same result intent as onLoginSuccess, wired to startLoginV3.
     */
    private fun onLoginSuccessV3(activity: AuthSSOV2BridgeActivity, result: MemberLoginVO) {
        activity.showProgress(false)
        activity.logInteractor().log(
            MobileCoupangLoginSdkTrackingLog.Builder(
                "mobile_coupang_login_sdk_tracking_log",
                "AuthSSOV2BridgeActivity: receive onSuccess"
            ).build()
        )
        activity.logLoginSuccess()
        val bundleExtra = activity.intent.getBundleExtra("login_params")
        val booleanExtra = activity.intent.getBooleanExtra("registerPasskey", true)
        Intent().also { data ->
            data.putExtra("login_params", bundleExtra)
            data.putExtra("registerPasskey", booleanExtra)
            activity.setResult(RESULT_OK, data)
            activity.finish()
        }
    }

    private fun onLoginErrorV3(activity: AuthSSOV2BridgeActivity, e: Throwable) {
        activity.logInteractor().log(
            MobileCoupangLoginSdkTrackingLog.Builder(
                "mobile_coupang_login_sdk_tracking_log",
                "AuthSSOV2BridgeActivity: receive onError, message - ${e.message}"
            ).build()
        )
        activity.logLoginFailure(e.message)
        activity.onError(e)
    }

    private fun onLoginCancelV3(activity: AuthSSOV2BridgeActivity) {
        activity.logInteractor().log(
            MobileCoupangLoginSdkTrackingLog.Builder(
                "mobile_coupang_login_sdk_tracking_log",
                "AuthSSOV2BridgeActivity: receive onCancel"
            ).build()
        )
        activity.onCancel()
    }

    private fun startLogin() {
        val extraParams = getExtraParams() ?: emptyMap()
        val activity = this
        // Arguments are context, extra parameters, success callback and error callback, with the
        // cancel callback as the trailing lambda.
        OAuthBridge.loginWithCoupang(
            activity,
            extraParams,
            { result ->
                onLoginSuccess(activity, result)
            },
            { error: Throwable ->
                onLoginError(activity, error)
            }
        ) {
            onLoginCancel(activity)
        }
    }

    private fun startLoginV3() {
        val extraParams = getExtraParams() ?: emptyMap()
        val activity = this
        // Same callback layout as startLogin, with an extra null argument in second position.
        OAuthBridge.loginWithCoupangV3(
            activity,
            null,
            extraParams,
            { result ->
                onLoginSuccessV3(activity, result)
            },
            { error: Throwable ->
                onLoginErrorV3(activity, error)
            }
        ) {
            onLoginCancelV3(activity)
        }
    }

    private fun getExtraParams(): Map<String, String>? {
        // A missing extraParams extra yields null, which both login starters replace with an empty
        // map; the JSON is read as an object with string values through
        // AuthSSOV2ExtraParamsTypeToken.
        return intent.getStringExtra(KEY_EXTRA_PARAMS)?.let { json ->
            Gson().fromJson<Map<String, String>>(
                json,
                AuthSSOV2ExtraParamsTypeToken().type
            )
        }
    }

    private fun getSsoVersion(): String? {
        return intent.getStringExtra(KEY_VERSION)
    }

    private fun logLoginSuccess() {
        logInteractor().log(
            MemberLoginSuccessImpression.Builder(
                "login",
                MemberLoginSuccessImpression.EventName.LOGIN_SUCCESS,
                MemberLoginSuccessImpression.LoginBy.SSO
            ).withLoginVisitKey(sessionId).build()
        )
    }

    private fun logLoginFailure(message: String?) {
        logInteractor().log(
            MemberLoginFailImpression.Builder(
                "login",
                MemberLoginFailImpression.EventName.LOGIN_FAIL,
                MemberLoginFailImpression.LoginBy.SSO
            ).setLoginVisitKey(sessionId).setErrorMessage(message).build()
        )
    }

    /**
     * Intent extra keys the launching code uses when starting this activity.
     */
    private companion object {

        internal const val KEY_HIDE_PROGRESS_BAR = "hide_progress_bar"
        internal const val KEY_VERSION = "ssoVersion"
        internal const val KEY_EXTRA_PARAMS = "extraParams"
    }
}
