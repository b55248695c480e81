/*
 * Runs step-up authentication as a single CoupangLoginRequest in secure web. execute parses
 * requestProperty.extraParameters, re-serializes them into a copy of the request property, checks
 * that the activity is still usable, then starts the request. Each outcome clears inProgress, logs
 * errors and cancels under the step-up category, and forwards to the caller's callback.
 */
package com.telvilia.mobile.platform.coupanglogin.internal.flow

import androidx.fragment.app.FragmentActivity
import com.telvilia.mobile.platform.coupanglogin.AuthorizationInfo
import com.telvilia.mobile.platform.coupanglogin.CancelReason
import com.telvilia.mobile.platform.coupanglogin.CoupangLoginCallback
import com.telvilia.mobile.platform.coupanglogin.TrackingLog
import com.telvilia.mobile.platform.coupanglogin.internal.CoupangLoginIntentResolver
import com.telvilia.mobile.platform.coupanglogin.internal.CoupangLoginRequest
import com.telvilia.mobile.platform.coupanglogin.internal.CoupangLoginRequestFragmentFactory
import com.telvilia.mobile.platform.coupanglogin.internal.JsonUtils
import com.telvilia.mobile.platform.coupanglogin.internal.Logger
import com.telvilia.mobile.platform.coupanglogin.internal.RequestProperty
import net.openid.appauth.connectivity.ConnectionBuilder
import org.json.JSONObject

/**
 * Step up authentication flow that runs in secure web
 */
class StepUpAuthenticationFlow(
    private val activity: FragmentActivity,
    requestProperty: RequestProperty,
    connectionBuilder: ConnectionBuilder,
    callback: CoupangLoginCallback<AuthorizationInfo, Exception>
) : BaseAuthenticationFlow<AuthorizationInfo>(requestProperty, connectionBuilder, callback) {
    /**
     * Parses requestProperty.extraParameters as a JSON object. Any parse failure, including a
     * value that is not a JSON object, yields an empty map, so execute always has a map. No keys
     * are added here.
     */
    private fun getExtraParameters(): MutableMap<String?, Any?> {
        val extraParameters = try {
            JsonUtils.toMap(JSONObject(requestProperty.extraParameters)).toMutableMap()
        } catch (e: Exception) {
            mutableMapOf()
        }

        return extraParameters
    }

    override fun execute() {
        inProgress = true
        Logger.c("Starting step up authentication flow in secure web")

        val extraParameters = getExtraParameters()
        // The map is serialized back with JsonUtils into a copy, so requestProperty itself is not
        // modified.
        val redirectProperty = requestProperty.copy(
            extraParameters = JsonUtils.toJsonString(extraParameters)
        )

        // Checked before supportFragmentManager is used. It is reported as a cancel with a reason
        // rather than as an error.
        if (activity.isFinishing || activity.isDestroyed) {
            Logger.f(
                Exception("Activity is finishing or destroyed, cancel step up authentication flow"),
                TrackingLog.ErrorCategory.STEP_UP_AUTHENTICATION
            )
            inProgress = false
            callback.onCancel(CancelReason.Error("Activity is no longer valid, cancel step up authentication flow"))
            return
        }

        val intentResolver = CoupangLoginIntentResolver()
        val requestFragmentFactory = CoupangLoginRequestFragmentFactory()
        val fragmentManager = activity.supportFragmentManager
        // Unlike the social web flow, no pending auth data is passed to this request.
        val request = CoupangLoginRequest(
            activity,
            fragmentManager,
            intentResolver,
            requestFragmentFactory,
            redirectProperty,
            callback = object : CoupangLoginCallback<AuthorizationInfo, Exception> {
                override fun onSuccess(result: AuthorizationInfo) {
                    inProgress = false
                    callback.onSuccess(result)
                }

                override fun onError(exception: Exception) {
                    inProgress = false
                    Logger.f(exception, TrackingLog.ErrorCategory.STEP_UP_AUTHENTICATION)
                    callback.onError(exception)
                }

                override fun onCancel(cancelReason: CancelReason?) {
                    inProgress = false
                    // A null reason is logged with a default message but forwarded unchanged as
                    // null.
                    val reason = cancelReason?.toString() ?: "Authentication request canceled"
                    Logger.f(Exception(reason), TrackingLog.ErrorCategory.STEP_UP_AUTHENTICATION)
                    callback.onCancel(cancelReason)
                }
            }
        )
        request.execute()
    }
}
