/*
 * Bridges JavaScript in the checkout web page to native code. checkoutCallBack parses the JSON
 * string it receives into a CheckoutWebviewCallBackModel, keeps the raw string on it and posts it
 * on the LiveDataBus channel for CheckoutWebviewEvent; if parsing fails, the error is logged with
 * the string and nothing is posted. setCloseAction passes non-empty actions to the fragment, when
 * one was supplied.
 */
package com.telvilia.mobile.domain.order.view.webview.webviewrebuild.webviewjs

import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus
import com.telvilia.mobile.domain.order.event.CheckoutWebviewEvent
import com.telvilia.mobile.domain.order.model.CheckoutWebviewCallBackModel
import com.telvilia.mobile.domain.order.util.CheckoutUtils
import com.telvilia.mobile.domain.order.view.WebCheckoutInterface
import com.telvilia.mobile.domain.order.view.webview.webviewrebuild.CheckoutWebPageNewFragment
import com.telvilia.mobile.foundation.util.StringUtil
import com.fasterxml.jackson.databind.ObjectMapper

class WebCheckoutNewInterface(private val checkoutWebPageFragment: CheckoutWebPageNewFragment?) {
    companion object {
        private val className = WebCheckoutInterface::class.java.name
        const val JAVASCRIPT_NAME = "CoupangCheckout"
    }

    @JavascriptInterface
    fun checkoutCallBack(typeString: String?) {
        if (StringUtil.isNotEmpty(typeString)) {
            try {
                val result = ObjectMapper().readValue(typeString, CheckoutWebviewCallBackModel::class.java)
                result.typeString = typeString
                // postValue rather than setValue, because JavascriptInterface methods run on a
                // background thread, not the main thread.
                LiveDataBus.getInstance().getChannel(CheckoutWebviewEvent::class.java).getLiveData().postValue(result)
            } catch (e: Exception) {
                CheckoutUtils.logErrorWithMessage(e, typeString)
            }
        }
    }

    @JavascriptInterface
    fun setCloseAction(action: String?) {
        if (!TextUtils.isEmpty(action)) checkoutWebPageFragment?.setCloseAction(action!!)
    }
}
