/*
 * Bridges the real-name verification web flow back into checkout. handleUri claims only URIs with
 * the custom scheme and the realNameVerification host. It parses their query into an action, posts
 * a callback model on the checkout webview event bus, and logs the status. createResultIntent
 * packs such a model into an Intent, and onActivityResult reads the action back on RESULT_OK and
 * passes it to RealNameVerificationActionHandler.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.realnameverification

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.common.module.MemberManager
import com.telvilia.mobile.common.util.uri.UriProxy
import com.telvilia.mobile.domain.checkout.dto.CheckoutRealNameVerificationWebViewCallbackVO
import com.telvilia.mobile.domain.checkout.dto.CheckoutWebviewCallBackVO
import com.telvilia.mobile.domain.checkout.mornitoring.schema.RealnameverificationStatusLog
import com.telvilia.mobile.domain.checkout.presentation.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.checkout.util.LiveDataBus

class RealNameVerificationUriCallbackHandler(
    private val memberManager: MemberManager
) {
    /**
     * Returns true when the URI was consumed, so callers can stop routing it; any other URI is
     * left untouched and yields false.
     */
    fun handleUri(uri: UriProxy): Boolean {
        return if (uri.isRealNameVerificationUri()) {
            handleResult(uri)
            true
        } else {
            false
        }
    }

    /**
     * Scheme and host are compared exactly with ==, so a host spelled "realnameverification" does
     * not match.
     */
    fun UriProxy.isRealNameVerificationUri(): Boolean {
        return scheme == "coupang" &&
            host == "realNameVerification"
    }

    fun onActivityResult(
        context: Context,
        resultCode: Int,
        intent: Intent?
    ) {
        if (resultCode != Activity.RESULT_OK) return
        // A missing intent, a missing extra, or an extra of another type ends here silently, just
        // as a non-OK result does above.
        val action = intent?.getSerializableExtra(KEY_ACTION) as? RealNameVerificationAction ?: return
        RealNameVerificationActionHandler().handle(context, action, memberManager)
    }

    private fun handleResult(uri: UriProxy) {
        val action = uri.parseAction()
        val resultCode = uri.getQueryParameter(QUERY_RESULT_CODE)
        // Only Refresh gets a callback VO, typed by the URI host and holding the raw resultCode
        // under "result". Login and Failure models carry the action alone.
        val model = if (action == RealNameVerificationAction.Refresh) {
            val callbackVO = CheckoutWebviewCallBackVO().apply {
                setType(uri.host)
                setData(mapOf("result" to resultCode))
            }
            CheckoutRealNameVerificationWebViewCallbackVO(action, callbackVO)
        } else {
            CheckoutRealNameVerificationWebViewCallbackVO(action)
        }
        // The cast throws ClassCastException if the bus hands back something other than a
        // CheckoutWebviewEvent.
        val eventSource = LiveDataBus.getInstance().get(CheckoutWebviewEvent::class.java) as CheckoutWebviewEvent
        eventSource.realNameVerificationResult().postValue(model)
        logStatus(resultCode)
    }

    private fun logStatus(resultCode: String?) {
        // Status is "true" only for the exact code SUCCESS; a null or any other code gives
        // "false", while resultCode itself is logged as is, null included.
        val status = (resultCode == "SUCCESS").toString()
        val schema = RealnameverificationStatusLog.Builder()
            .setStatus(status)
            .setResultCode(resultCode)
            .build()
        FluentLogger.createEventBuilder().withSchema(schema).send()
    }

    /**
     * The action goes under KEY_ACTION, which onActivityResult reads back. The callback VO is
     * added only when present, and handleResult sets one only for Refresh.
     */
    fun createResultIntent(model: CheckoutRealNameVerificationWebViewCallbackVO): Intent {
        return Intent().apply {
            putExtra(KEY_ACTION, model.action)
            model.callbackVO?.let { putExtra(KEY_CALLBACK, it) }
        }
    }

    /**
     * Trace: resultCode SUCCESS with nextAction refresh gives Refresh. SUCCESS with any other or
     * no nextAction gives Failure(resultMessage). CODE_EXISTS gives Login(email, or "" when
     * absent). Any other code, including a missing one, gives Failure.
     */
    fun UriProxy.parseAction(): RealNameVerificationAction {
        val code = getQueryParameter(QUERY_RESULT_CODE)
        val message = getQueryParameter(QUERY_RESULT_MESSAGE)
        val nextAction = getQueryParameter(QUERY_NEXT_ACTION)
        val email = getQueryParameter(QUERY_EMAIL).orEmpty()
        return when (code) {
            CODE_SUCCESS -> if (nextAction == ACTION_REFRESH) {
                RealNameVerificationAction.Refresh
            } else {
                RealNameVerificationAction.Failure(message)
            }
            CODE_EXISTS -> RealNameVerificationAction.Login(email)
            else -> RealNameVerificationAction.Failure(message)
        }
    }

    companion object {
        /**
         * Public, unlike the other keys, so code outside this class can also refer to the action
         * extra.
         */
        const val KEY_ACTION = "real_name_verification_action"
        private const val KEY_CALLBACK = "checkoutWebviewCallBackModel"
        private const val QUERY_RESULT_CODE = "resultCode"
        private const val QUERY_RESULT_MESSAGE = "resultMessage"
        private const val QUERY_NEXT_ACTION = "nextAction"
        private const val QUERY_EMAIL = "email"
        private const val ACTION_REFRESH = "refresh"
        private const val CODE_SUCCESS = "SUCCESS"
        private const val CODE_EXISTS = "CERTIFICAION_ALREADY_EXIST"
    }
}
