/*
 * Web-view fragment for the checkout page that adds request headers, JavaScript bridges and load
 * reporting on top of the shared base fragment. Requests to internal URLs get extra headers from a
 * wrapper module. Two JavaScript interfaces are added: one bound to this fragment, and a
 * post-checkout one given this fragment's PostCheckoutActionManager. The activity later calls
 * sendPostCheckoutAction on back press, and that call reads the same manager. Load success and
 * HTTP or resource errors are reported under the fragment's action name.
 */
package com.telvilia.mobile.domain.order.view.webview.webviewrebuild

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import com.telvilia.mobile.common.landing.SchemeHandler
import com.telvilia.mobile.common.module.CommonABTest
import com.telvilia.mobile.common.module.CommonModule
import com.telvilia.mobile.common.module.ModuleLazy
import com.telvilia.mobile.common.module.ModuleManager
import com.telvilia.mobile.common.network.NetworkUtil
import com.telvilia.mobile.domain.order.util.CheckoutMalfunctionReporter
import com.telvilia.mobile.domain.order.util.PostCheckoutActionManager
import com.telvilia.mobile.domain.order.view.webview.PostCheckoutInterface
import com.telvilia.mobile.domain.order.view.webview.webviewrebuild.webviewjs.WebCheckoutNewInterface
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayModule
import com.telvilia.mobile.domain.rocketpay.common.module.RocketpayWrapper
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebView
import com.telvilia.mobile.domain.webview.common.rebuild.EcommerceWebviewFragment
import com.telvilia.mobile.domain.webview.common.rebuild.client.MalfunctionClient
import com.telvilia.mobile.domain.webview.common.rebuild.webviewjs.IAddJavaScriptInterface
import com.telvilia.mobile.foundation.util.version.VersionUtils

class CheckoutWebPageNewFragment : EcommerceWebviewFragment(), IAddJavaScriptInterface, MalfunctionClient {

    /**
     * One instance per fragment, shared with the post-checkout interface, so any state set through
     * that interface is what sendPostCheckoutAction reads.
     */
    private val postCheckoutManager: PostCheckoutActionManager?
    private var closeAction: String? = null
    private val schemeHandler = ModuleLazy<SchemeHandler>(CommonModule.SCHEME_HANDLER)

    init {
        postCheckoutManager = PostCheckoutActionManager()
    }

    override fun getAdditionalHeaders(url: String?): Map<String, String>? {
        if (NetworkUtil.isInternalUrl(url)) {
            val wrapper = ModuleManager.get<RocketpayWrapper>(RocketpayModule.ROCKETPAY_WRAPPER)
            return wrapper.getHeaders(context)
        }
        // Non-internal URLs get no extra headers.
        return null
    }

    fun sendPostCheckoutAction() {
        // Skips when there is no context or the manager's limit is reached. The count goes up only
        // after the scheme is handled.
        if (context == null || postCheckoutManager == null || !postCheckoutManager.isUnderLimit) {
            return
        }
        schemeHandler.get().handle(context, postCheckoutManager.url)
        postCheckoutManager.incrementCount()
    }

    fun setCloseAction(closeAction: String?) {
        // Null or empty values are ignored and leave the previous close action in both the
        // fragment and the activity.
        if (!TextUtils.isEmpty(closeAction)) {
            this.closeAction = closeAction
            val parentActivity = activity
            // Copied to the activity because onBackPressed there reads the activity's own field.
            if (parentActivity is CheckoutWebPageNewActivity) {
                parentActivity.setCloseAction(closeAction)
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    override fun addJavaScriptInterface(ecommerceWebView: EcommerceWebView) {
        ecommerceWebView.addJavascriptInterface(WebCheckoutNewInterface(this), "CoupangCheckout")
        postCheckoutManager?.let {
            // The interface is built only when a context exists, and it gets the shared manager
            // before the page can see it.
            val i = context?.let { ctx -> PostCheckoutInterface(ctx) }
            i?.setActionManager(it)
            ecommerceWebView.addJavascriptInterface(i, "CoupangPostCheckout")
        }
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        // HTTP errors are reported under the current action name.
        CheckoutMalfunctionReporter.reportHttpErrorByValue(getActionName(), request, errorResponse, true)
    }

    override fun onPageLoadFinished(view: WebView?, url: String?, successLoad: Boolean) {
        // When the experiment is on, a payment-method-change result page reports no success here.
        if (CommonABTest.isPaymentMethodChangeExceptionEnabled()
            && CheckoutMalfunctionReporter.CheckoutAction.PAYMENT_METHOD_CHANGE_RESULT.actionName == getActionName()
        ) {
            return
        }
        // Success is reported only for loads that finished successfully on supported versions.
        if (successLoad && VersionUtils.isSupportedVersion()) {
            CheckoutMalfunctionReporter.reportSuccessByValue(getActionName())
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        // Resource errors are reported the same way as HTTP errors.
        CheckoutMalfunctionReporter.reportWebResourceErrorByValue(getActionName(), request, error, true)
    }


    companion object {
        fun newInstance(args: Bundle?): CheckoutWebPageNewFragment {
            val fragment = CheckoutWebPageNewFragment()
            fragment.arguments = args

            args?.let {
                // Only a true flag adds access_type "THANK_YOU_PAGE_TO_MAIN". The bundle changed
                // here is the same instance already set as the fragment's arguments.
                if (args.containsKey(CheckoutWebPageNewActivity.EXTRA_IS_TOHOME_PAGE)) {
                    if (args.getBoolean(CheckoutWebPageNewActivity.EXTRA_IS_TOHOME_PAGE, false)) {
                        args.putString("access_type", "THANK_YOU_PAGE_TO_MAIN")
                    }
                }
            }

            return fragment
        }
    }
}
