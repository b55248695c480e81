/*
 * Reports checkout problems through two channels. Each reported failure goes to MalfunctionManager
 * under the CHECKOUT category, with an event named after the action. When reportToMAPI is set, a
 * count request is also sent to a metrics endpoint named after the action's group, and success
 * calls send only that metric. Most entry points come in three forms: one takes a CheckoutAction,
 * one adds path parameters that get metricType prepended, and one takes a string that is matched
 * to an action by name and does nothing if none matches. The WebView helpers turn resource, HTTP
 * and SSL errors into reason codes and detail strings, then delegate to the failure methods.
 */
package com.telvilia.mobile.domain.order.util

import android.net.http.SslError
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import com.telvilia.mobile.common.malfunction.MalfunctionManager
import com.telvilia.mobile.common.malfunction.MalfunctionReasonType.MalfunctionReason
import com.telvilia.mobile.common.malfunction.MalfunctionReasonType.WebView
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.foundation.util.version.VersionUtils
import com.telvilia.mobile.network.Network
import java.util.AbstractMap

object CheckoutMalfunctionReporter{
    const val PAGE_PAY_BOX = "paybox"
    const val KEY_PAY_TYPE = "payType"


    /**
     * For example, PAY_CHECK logs the event "payCheckFail" and, with reportToMAPI set, the metric
     * "payFailure", which PAY_PAGE and PAY_RESULT share.
     */
    fun reportFailure(checkoutAction: CheckoutAction, reason: MalfunctionReason, detail: String?, url:String? = null, postData: Any? = null, reportToMAPI: Boolean = false) {
        MalfunctionManager.report("CHECKOUT", "${checkoutAction.actionName}Fail", reason, detail, url, postData)
        if (reportToMAPI) {
            reportMetric("${checkoutAction.actionGroup}Failure")
        }
    }

    /**
     * Works like reportFailure, but the metric request also carries pathParameters.
     * reportMetricWithPath changes that list in place.
     */
    fun reportFailureWithPath(checkoutAction: CheckoutAction, pathParameters: MutableList<Map.Entry<String,String>>, reason: MalfunctionReason, detail: String?, url:String? = null, postData: Any? = null, reportToMAPI: Boolean = false) {
        MalfunctionManager.report("CHECKOUT", "${checkoutAction.actionName}Fail", reason, detail, url, postData)
        if (reportToMAPI) {
            reportMetricWithPath("${checkoutAction.actionGroup}Failure", pathParameters)
        }
    }
    /**
     * Has no defaults for url, postData or reportToMAPI. A null or unmatched value reports nothing
     * at all.
     */
    fun reportFailureByValue(checkoutActionValue: String?, reason: MalfunctionReason, detail: String?, url:String?, postData: Any?, reportToMAPI: Boolean) {
        findActionByValue(checkoutActionValue)?.let { checkoutAction ->
            reportFailure(checkoutAction, reason, detail, url, postData, reportToMAPI)
        }
    }

    fun reportSuccess(checkoutAction: CheckoutAction) {
        reportMetric("${checkoutAction.actionGroup}Success")
    }

    fun reportSuccessWithPath(checkoutAction: CheckoutAction, pathParameters: MutableList<Map.Entry<String,String>>) {
        reportMetricWithPath("${checkoutAction.actionGroup}Success", pathParameters)
    }

    fun reportSuccessByValue(checkoutActionValue: String?) {
        findActionByValue(checkoutActionValue)?.let { checkoutAction ->
            reportSuccess(checkoutAction)
        }
    }

    /**
     * Returns without reporting below Android 6.0, where WebResourceError's code and description
     * accessors do not exist. A null request or URL also reports nothing.
     */
    fun reportWebResourceError(checkoutAction: CheckoutAction, request: WebResourceRequest?, error: WebResourceError?, reportToMAPI: Boolean) {
        if(!VersionUtils.isMarshmallowOrLater()) return

        request?.url?.run {
            when {
                // With no error object the reason is plain errorResource. Otherwise the code is
                // appended as errorResource:<code> and the description becomes the detail.
                error == null -> {
                    reportFailure(checkoutAction, WebView.create("errorResource"), null, url = this.toString(), reportToMAPI = reportToMAPI)
                }
                else -> {
                    reportFailure(checkoutAction, WebView.create("errorResource:${error.errorCode}"), error.description?.toString(), url = this.toString(), reportToMAPI = reportToMAPI)
                }
            }
        }
    }

    fun reportWebResourceErrorWithPath(checkoutAction: CheckoutAction, pathParameters: MutableList<Map.Entry<String,String>>, request: WebResourceRequest?, error: WebResourceError?, reportToMAPI: Boolean) {
        if(!VersionUtils.isMarshmallowOrLater()) return

        request?.url?.run {
            when {
                error == null -> {
                    reportFailureWithPath(checkoutAction, pathParameters, WebView.create("errorResource"), null, url = this.toString(), reportToMAPI = reportToMAPI)
                }
                else -> {
                    reportFailureWithPath(checkoutAction, pathParameters, WebView.create("errorResource:${error.errorCode}"), error.description?.toString(), url = this.toString(), reportToMAPI = reportToMAPI)
                }
            }
        }
    }

    fun reportWebResourceErrorByValue(checkoutActionValue: String?, request: WebResourceRequest?, error: WebResourceError?, reportToMAPI: Boolean) {
        findActionByValue(checkoutActionValue)?.let { checkoutAction ->
            reportWebResourceError(checkoutAction, request, error, reportToMAPI)
        }
    }

    /**
     * The reason is the status code alone, for example 404, and the detail is
     * "mimeType,reasonPhrase". A null response is reported as emptyResponse.
     */
    fun reportHttpError(checkoutAction: CheckoutAction, request: WebResourceRequest?, errorResponse: WebResourceResponse?, reportToMAPI: Boolean) {
        if(!VersionUtils.isMarshmallowOrLater()) return

        request?.url?.run {
            when {
                errorResponse == null -> {
                    reportFailure(checkoutAction, WebView.create("emptyResponse"), null, url = this.toString(), reportToMAPI = reportToMAPI)
                }
                else -> {
                    reportFailure(checkoutAction, WebView.create("${errorResponse.statusCode}"), "${errorResponse.mimeType},${errorResponse.reasonPhrase}", url = this.toString(), reportToMAPI = reportToMAPI)
                }
            }
        }
    }
    /**
     * Applies the same version guard and reason mapping as reportHttpError, but goes through the
     * path-parameter failure form.
     */
    fun reportHttpErrorWithPath(checkoutAction: CheckoutAction, pathParameters: MutableList<Map.Entry<String,String>>, request: WebResourceRequest?, errorResponse: WebResourceResponse?, reportToMAPI: Boolean) {
        if(!VersionUtils.isMarshmallowOrLater()) return

        request?.url?.run {
            when {
                errorResponse == null -> {
                    reportFailureWithPath(checkoutAction, pathParameters, WebView.create("emptyResponse"), null, url = this.toString(), reportToMAPI = reportToMAPI)
                }
                else -> {
                    reportFailureWithPath(checkoutAction, pathParameters, WebView.create("${errorResponse.statusCode}"), "${errorResponse.mimeType},${errorResponse.reasonPhrase}", url = this.toString(), reportToMAPI = reportToMAPI)
                }
            }
        }
    }

    fun reportHttpErrorByValue(checkoutActionValue: String?, request: WebResourceRequest?, errorResponse: WebResourceResponse?, reportToMAPI: Boolean) {
        findActionByValue(checkoutActionValue)?.let { checkoutAction ->
            reportHttpError(checkoutAction, request, errorResponse, reportToMAPI)
        }
    }

    /**
     * Unlike the other WebView helpers, this has no version check and always uses the path form.
     * The reason puts a space before primaryError, and the URL comes from the SslError itself.
     */
    fun reportSslError(checkoutAction: CheckoutAction, pathParameters: MutableList<Map.Entry<String,String>>, error: SslError, reportToMAPI: Boolean) {
        reportFailureWithPath(checkoutAction, pathParameters, WebView.create("errorResource: ${error.primaryError}"), null, url = error.url.toString(), reportToMAPI = reportToMAPI)
    }

    /**
     * Matches actionName while ignoring case, so "PAYCHECK" finds PAY_CHECK. Group-only names such
     * as "addressChange" match nothing.
     */
    private fun findActionByValue(value: String?): CheckoutAction? {
        return value?.let { value ->
            CheckoutAction.values().find { checkoutAction ->
                checkoutAction.actionName.equals(value, true)
            }
        }
    }

    /**
     * Sends one count request whose only path parameter is metricType, using the shared common
     * headers.
     */
    private fun reportMetric(action: String) {
        Network.newRequest("https://metrics.shop.example/modular/v1/endpoints/651/api/count/standardMetric", Any::class.java)
                .headers(NetworkUtil.getCommonHeaders())
                .addPathParameter("metricType", action)
                .build()
                .execute()
    }

    private fun reportMetricWithPath(action: String, pathParameters: MutableList<Map.Entry<String,String>>) {
        // Inserts metricType at index 0 of the caller's own list, so the list must be mutable and
        // grows by one entry on each call.
        pathParameters.add(0, AbstractMap.SimpleEntry("metricType", action))
        Network.newRequest("https://metrics.shop.example/modular/v1/endpoints/651/api/count/standardMetric", Any::class.java)
                .headers(NetworkUtil.getCommonHeaders())
                .addPathParameters(pathParameters)
                .build()
                .execute()
    }

    /**
     * actionName, with Fail appended, names the malfunction event, and the ByValue methods match
     * against it. actionGroup, with Success or Failure appended, names the metric and is shared by
     * several actions.
     */
    enum class CheckoutAction(val actionName: String, val actionGroup: String) {
        DIRECT_CHECKOUT("directCheckout", "directCheckout"),
        DIRECT_CHECKOUT_REDIRECT("directCheckoutRedirect", "directCheckout"),
        NORMAL_CHECKOUT("checkout", "checkout"),
        ADDRESS_CHANGE_PAGE("addressChangePage", "addressChange"),
        PAYMENT_METHOD_CHANGE_PAGE("paymentMethodChangePage", "paymentMethodChange"),
        PAY_PAGE("payPage", "pay"),
        PAY_CHECK("payCheck", "pay"),
        PAY_RESULT("payResult", "pay"),
        PAYMENT_METHOD_CHANGE_RESULT("paymentMethodChangeResult", "paymentMethodChange")
    }

}
