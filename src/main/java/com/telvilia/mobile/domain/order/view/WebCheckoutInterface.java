/*
 * Exposes two methods to JavaScript running in a WebView. One parses a JSON callback from the page
 * and posts it on the checkout webview event bus, and the other forwards a close action to the
 * owning fragment. Both ignore null or empty input.
 */
package com.telvilia.mobile.domain.order.view;

import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.checkout.common.util.LiveDataBus;
import com.telvilia.mobile.domain.order.event.CheckoutWebviewEvent;
import com.telvilia.mobile.domain.order.model.CheckoutWebviewCallBackModel;
import com.telvilia.mobile.domain.order.util.CheckoutUtils;
import com.telvilia.mobile.domain.order.view.webview.CheckoutWebPageFragment;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * 체크아웃에서 사용하는 커스텀 JavaScript 인터페이스
 */

public class WebCheckoutInterface {
    public static final String JAVASCRIPT_NAME = "CoupangCheckout";
    /**
     * May be null, and setCloseAction then does nothing.
     */
    @Nullable private CheckoutWebPageFragment fragment;

    public WebCheckoutInterface(@Nullable CheckoutWebPageFragment fragment){
        this.fragment = fragment;
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void checkoutCallBack(@Nullable final String jsonString) {
        if(TextUtils.isEmpty(jsonString)) return;
        try {
            // Any parse failure lands in the catch and is logged with the raw string, so nothing
            // is posted.
            CheckoutWebviewCallBackModel checkoutWebviewCallBackModel = new ObjectMapper().readValue(jsonString, CheckoutWebviewCallBackModel.class);
            // The raw JSON is kept on the model next to the parsed fields.
            checkoutWebviewCallBackModel.setTypeString(jsonString);

            final CheckoutWebviewEvent checkoutWebviewEvent =  LiveDataBus.getInstance().with(CheckoutWebviewEvent.class);
            // postValue is used because JavaScript interface methods run on a background thread,
            // not the main thread.
            checkoutWebviewEvent.callBackEvents().postValue(checkoutWebviewCallBackModel);
        }catch (Exception e){
            CheckoutUtils.logErrorWithMessage(e, jsonString);
        }
    }

    @SuppressWarnings("unused")
    @JavascriptInterface
    public void setCloseAction(@Nullable final String closeAction) {
        if(TextUtils.isEmpty(closeAction)) return;
        if(this.fragment != null)  fragment.setCloseAction(closeAction);
    }
}
