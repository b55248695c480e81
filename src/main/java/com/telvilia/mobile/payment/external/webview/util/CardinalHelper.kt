/*
 * Wraps the Cardinal mobile SDK for a WebView payment flow. Two setup methods build a
 * CardinalConfigurationParameters object and hand it, with a token, to the SDK, forwarding its
 * setup-completed and validated callbacks to caller lambdas. startAuthentication runs a challenge
 * for a transaction and reports the outcome through notifyValidated. The WebView extensions push
 * results back into page JavaScript as escaped string arguments. A single DdcCacheHelper instance
 * is shared through the object.
 */
package com.telvilia.mobile.payment.external.webview.util

import android.app.Activity
import android.content.Context
import android.webkit.WebView
import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalEnvironment
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalRenderType
import com.cardinalcommerce.cardinalmobilesdk.enums.CardinalUiType
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalConfigurationParameters
import com.cardinalcommerce.cardinalmobilesdk.models.ValidateResponse
import com.cardinalcommerce.cardinalmobilesdk.services.CardinalInitService
import com.cardinalcommerce.shared.userinterfaces.ToolbarCustomization
import com.cardinalcommerce.shared.userinterfaces.UiCustomization
import kotlin.jvm.JvmField
import org.json.JSONArray

object CardinalHelper {
    /**
     * Mutable settings for setUpCardinal in which every field is nullable; setUpCardinal
     * substitutes its own fallback for a null timeout, retry limit or UI type, and null or empty
     * header or button text turns off toolbar customization.
     */
    class SetupConfig {
        var token: String? = ""
        var timeout: Int? = 15000
        var headerText: String? = "Payer Authentication"
        var buttonText: String? = "Cancel"
        /**
         * Stored as the enum's name, so setUpCardinal turns it back with valueOf and the string
         * must match a CardinalUiType constant exactly.
         */
        var uiType: String? = CardinalUiType.BOTH.name
        val retryLimit: Int? = 5
    }

    @JvmField
    val ddcCacheHelper = DdcCacheHelper()

    /*
    * Cardinal 사용자의 카드 정보 유효성 검사 이후 경로 확인
     */
    @JvmStatic
    fun startAuthentication(
        activity: Activity,
        transactionId: String,
        payload: String,
        validateReceiver: (context: Context?, actionCode: String?, errorNumber: Int?, errorDescription: String?, jwt: String?)
        -> Unit,
        exceptionAction: (e: java.lang.Exception) -> Unit
    ) {
        // Only exceptions thrown while starting the call reach exceptionAction; later results
        // arrive through the lambda instead.
        try {
            Cardinal.c().a(transactionId, payload, activity) { context, response, string ->
                notifyValidated(validateReceiver, context, response, string)
            }
        } catch (e: java.lang.Exception) {
            exceptionAction.invoke(e)
        }
    }

    /**
     * Flattens a ValidateResponse: the action code becomes its enum name, and a null response
     * gives null action code, error number and description while the SDK string still passes
     * through as jwt.
     */
    private fun notifyValidated(
        function: (context: Context?, actionCode: String?, errorNumber: Int?, errorDescription: String?, jwt: String?) -> Unit,
        context: Context?,
        response: ValidateResponse?,
        string: String?
    ) {
        function.invoke(
            context,
            response?.actionCode?.name,
            response?.errorNumber,
            response?.errorDescription,
            string
        )
    }

    @JvmStatic
    fun setUpCardinal(
        context: Context,
        setupConfig: SetupConfig,
        onSetUpCompleted: (token: String?) -> Unit,
        onValidated: (actionCode: String?, jwt: String?) -> Unit,
    ) {
        val yourCardinalConfigurationParameters = CardinalConfigurationParameters().apply {
            m(CardinalEnvironment.PRODUCTION)
            // A null timeout falls back to 15000 and a null retry limit to 5, matching
            // SetupConfig's defaults.
            p(setupConfig.timeout ?: 15000)
            l(setupConfig.retryLimit ?: 5)

            // valueOf throws IllegalArgumentException for an unknown name, and nothing here
            // catches it, so a bad uiType aborts setup before the SDK is called.
            val uiType = CardinalUiType.valueOf(setupConfig.uiType ?: CardinalUiType.BOTH.name)

            // OTP, single select, multi select and OOB are always present, and HTML is added
            // unless the UI type is NATIVE: BOTH gives five entries and NATIVE gives four.
            var renderType = JSONArray()
            renderType.put(CardinalRenderType.OTP)
            renderType.put(CardinalRenderType.SINGLE_SELECT)
            renderType.put(CardinalRenderType.MULTI_SELECT)
            renderType.put(CardinalRenderType.OOB)
            if (uiType != CardinalUiType.NATIVE) {
                renderType.put(CardinalRenderType.HTML)
            }

            o(renderType)
            r(uiType)
            n(true)

            // Both texts must be non-empty; a header without a button label is ignored and no
            // toolbar customization is passed.
            if (setupConfig.headerText?.isNotEmpty() == true && setupConfig.buttonText?.isNotEmpty() == true) {
                val yourUICustomizationObject = UiCustomization()
                val yourToolbarCustomizationObject = ToolbarCustomization()
                yourToolbarCustomizationObject.setHeaderText(setupConfig.headerText)
                yourToolbarCustomizationObject.setButtonText(setupConfig.buttonText)
                yourUICustomizationObject.setToolbarCustomization(yourToolbarCustomizationObject)
                q(yourUICustomizationObject)
            }
        }
        // The configuration call comes before the token call, and both callbacks are forwarded
        // with no thread switching here.
        val cardinal = Cardinal.c()
        cardinal.b(context, yourCardinalConfigurationParameters)
        cardinal.d(setupConfig.token, object : CardinalInitService {
            override fun onSetupCompleted(configurationId: String?) {
                onSetUpCompleted.invoke(configurationId)
            }

            override fun onValidated(response: ValidateResponse?, serverJwt: String?) {
                // Only the action code name and the server JWT reach the caller; the error number
                // and description are dropped on this path.
                onValidated.invoke(response?.actionCode?.name, serverJwt)
            }
        })
    }

    /** 파라메터로 DDC_token 전달 받으면 setUpCardinal() 함수 대신 이 함수를 사용 */
    @JvmStatic
    fun setUpCardinalWithToken(
        context: Context,
        token: String,
        timeout: Int,
        headerText: String?,
        buttonText: String?,
        onSetUpCompleted: (token: String?) -> Unit,
        onValidated: (actionCode: String?, jwt: String?) -> Unit,
    ) {
        // Same as setUpCardinal except that the timeout is used as given, no retry limit is
        // passed, and the UI type is fixed to BOTH, so HTML is always among the five render types.
        val yourCardinalConfigurationParameters = CardinalConfigurationParameters().apply {
            m(CardinalEnvironment.PRODUCTION)
            p(timeout)

            var renderType = JSONArray()
            renderType.put(CardinalRenderType.OTP)
            renderType.put(CardinalRenderType.SINGLE_SELECT)
            renderType.put(CardinalRenderType.MULTI_SELECT)
            renderType.put(CardinalRenderType.OOB)
            renderType.put(CardinalRenderType.HTML)

            o(renderType)
            r(CardinalUiType.BOTH)
            n(true)

            if (headerText?.isNotEmpty() == true && buttonText?.isNotEmpty() == true) {
                val yourUICustomizationObject = UiCustomization()
                val yourToolbarCustomizationObject = ToolbarCustomization()
                yourToolbarCustomizationObject.setHeaderText(headerText)
                yourToolbarCustomizationObject.setButtonText(buttonText)
                yourUICustomizationObject.setToolbarCustomization(yourToolbarCustomizationObject)
                q(yourUICustomizationObject)
            }
        }
        val cardinal = Cardinal.c()
        cardinal.b(context, yourCardinalConfigurationParameters)
        cardinal.d(token, object : CardinalInitService {
            override fun onSetupCompleted(configurationId: String?) {
                onSetUpCompleted.invoke(configurationId)
            }

            override fun onValidated(response: ValidateResponse?, serverJwt: String?) {
                onValidated.invoke(response?.actionCode?.name, serverJwt)
            }
        })
    }

    /** JavaScript 문자열 리터럴 안에 안전하게 넣을 수 있도록 이스케이프 (null 은 "null") */
    private fun String?.escapeJs(): String =
        toString().replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", "\\n").replace("\r", "\\r")

    /**
     * Calls the page's cardinalContinueValidated with the action code, the JWT and the error as
     * "[number] description"; for example, 1011 with Timed out becomes "[1011] Timed out", and a
     * null number prints "[null]".
     */
    @JvmStatic
    fun WebView.sendValidatedResult(
        actionCode: String?,
        errorNumber: Int?,
        errorDescription: String?,
        jwt: String?
    ) {
        this.loadUrl("javascript:cardinalContinueValidated(\"${actionCode.escapeJs()}\",\"${jwt.escapeJs()}\",\"[$errorNumber] ${errorDescription.escapeJs()}\")")
    }

    @JvmStatic
    fun WebView.sendSetupFailure(message: String?) {
        // Escaping keeps quotes and line breaks inside the JavaScript string; for example, a"b is
        // sent as a\"b.
        this.loadUrl("javascript:cardinalSetupFail(\"${message.escapeJs()}\")")
    }

    @JvmStatic
    fun WebView.sendSetupSuccess(message: String?) {
        this.loadUrl("javascript:cardinalSetupSuccess(\"${message.escapeJs()}\")")
    }
}
