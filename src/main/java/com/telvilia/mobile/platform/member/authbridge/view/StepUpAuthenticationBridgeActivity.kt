/*
 * Runs a step-up authentication flow through OAuthBridge behind a transparent screen and returns a
 * URL or an app scheme to the launching activity. onCreate logs a tracking event, sets the
 * orientation, shows or hides the progress bar from an intent flag, and starts the flow with
 * acr_values and stepUpSessionId query parameters taken from the intent. OAuthBridge reports back
 * through three method references. Success returns RESULT_OK with the caller's return URL, while
 * cancel and error return RESULT_CANCELED with either an app scheme or the caller's cancel URL.
 * Each URL and id is read from the launching intent when used, as an empty string if absent.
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
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class StepUpAuthenticationBridgeActivity : Hilt_StepUpAuthenticationBridgeActivity() {

    private val contextWrapper get() = OAuthBridge.getContextWrapper()

    private fun logInteractor(): ILogInteractor {
        return OAuthBridge.getLogInteractor()
    }

    override fun attachBaseContext(newBase: Context?) {
        super.attachBaseContext(newBase?.let { contextWrapper(it) })
    }

    override fun finish() {
        super.finish()

        overridePendingTransition(0, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logInteractor().log(
            MobileCoupangLoginSdkTrackingLog.Builder(
                "mobile_coupang_login_sdk_tracking_log",
                "StepUpAuthenticationBridgeActivity: onCreate"
            ).build()
        )

        requestedOrientation = if (VersionUtils.isPortraitOnly()) {
            ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        } else {
            ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
        }

        overridePendingTransition(0, 0)
        setContentView(R.layout.authbridge_activity_transparent_login)
        // Defaults to false, so the bar shows unless the caller asks for it to be hidden.
        showProgress(intent.getBooleanExtra(KEY_HIDE_PROGRESS_BAR, false))
        startStepUpAuthentication()
    }

    // Passing true hides the progress bar, false makes it visible.
    private fun showProgress(hide: Boolean) {
        findViewById<CoupangProgressBar>(R.id.progress_bar)?.visibility = if (hide) View.GONE else View.VISIBLE
    }

    private fun onFlowCancel(scheme: String?) {
        logInteractor().log(
            MobileCoupangLoginSdkTrackingLog.Builder(
                "mobile_coupang_login_sdk_tracking_log",
                "StepUpAuthenticationBridgeActivity: onFlowCancel, scheme=$scheme, cancelUrl=$cancelUrl"
            ).build()
        )
        showProgress(false)
        val result = Intent()
        // A non-empty scheme replaces the cancel URL in the result: for example, a null or ""
        // scheme puts cancel_url, while "myapp" puts only KEY_APP_SCHEME, so callers check both
        // keys.
        if (scheme.isNullOrEmpty()) {
            result.putExtra(KEY_CANCEL_URL, cancelUrl)
        } else {
            result.putExtra(KEY_APP_SCHEME, scheme)
        }
        setResult(RESULT_CANCELED, result)
        finish()
    }

    private fun onFlowError(error: Throwable) {
        logInteractor().log(
            MobileCoupangLoginSdkTrackingLog.Builder(
                "mobile_coupang_login_sdk_tracking_log",
                "StepUpAuthenticationBridgeActivity: onFlowError, error=${error.message}, cancelUrl=$cancelUrl"
            ).build()
        )

        showProgress(false)
        // Errors always return the cancel URL, even when it is empty, and never an app scheme.
        val result = Intent().apply {
            putExtra(KEY_CANCEL_URL, cancelUrl)
        }
        setResult(RESULT_CANCELED, result)
        finish()
    }

    private fun onFlowSuccess(result: MemberLoginVO) {
        logInteractor().log(
            MobileCoupangLoginSdkTrackingLog.Builder(
                "mobile_coupang_login_sdk_tracking_log",
                "StepUpAuthenticationBridgeActivity: onFlowSuccess, returnUrl=$returnUrl"
            ).build()
        )

        showProgress(false)
        val data = Intent().apply {
            // The caller gets back only its own return_url, which is empty if it sent none.
            putExtra(KEY_RETURN_URL, returnUrl)
        }
        setResult(RESULT_OK, data)
        finish()
    }

    private fun startStepUpAuthentication() {
        // Missing extras become empty strings, so both keys are always present in the map handed
        // to OAuthBridge.
        val queryParams = mapOf(
            "acr_values" to acrValues,
            "stepUpSessionId" to stepUpSessionId
        )
        val extraParams = getExtraParams()
        // The callbacks are passed in the order cancel, error, success.
        OAuthBridge.startStepUpAuthentication(
            this,
            queryParams,
            extraParams,
            ::onFlowCancel,
            ::onFlowError,
            ::onFlowSuccess
        )
    }

    /**
     * Computed getters: each read goes back to the current intent, so replacing the intent changes
     * later results.
     */
    private val acrValues: String
        get() = intent.getStringExtra(KEY_ACR_VALUES) ?: ""

    private val stepUpSessionId: String
        get() = intent.getStringExtra(KEY_STEP_UP_SESSION_ID) ?: ""

    private val returnUrl: String
        get() = intent.getStringExtra(KEY_RETURN_URL) ?: ""

    private val cancelUrl: String
        get() = intent.getStringExtra(KEY_CANCEL_URL) ?: ""

    private fun getExtraParams(): Map<String, String>? {
        // Malformed JSON is caught here: the failure is logged and null is returned, so the flow
        // still starts, with null extra parameters, as it does when the extra is missing.
        return runCatching {
            intent.getStringExtra(KEY_EXTRA_PARAMS)?.let { json ->
                Gson().fromJson<Map<String, String>>(
                    json,
                    StepUpExtraParamsTypeToken().type
                )
            }
        }.onFailure { error ->
            logInteractor().log(
                MobileCoupangLoginSdkTrackingLog.Builder(
                    "mobile_coupang_login_sdk_tracking_log",
                    "StepUpAuthenticationBridgeActivity: Failed to parse extraParams, error=${error.message}"
                ).build()
            )
        }.getOrNull()
    }

    /**
     * Keys shared by the launching intent and the result intent: return_url and cancel_url are
     * read from the first and written into the second.
     */
    private companion object {

        internal const val KEY_HIDE_PROGRESS_BAR = "hide_progress_bar"
        internal const val KEY_RETURN_URL = "return_url"
        internal const val KEY_CANCEL_URL = "cancel_url"
        internal const val KEY_APP_SCHEME = "KEY_APP_SCHEME"
        internal const val KEY_ACR_VALUES = "KEY_ACR_VALUES"
        internal const val KEY_STEP_UP_SESSION_ID = "KEY_STEP_UP_SESSION_ID"
        internal const val KEY_EXTRA_PARAMS = "extraParams"
    }
}
