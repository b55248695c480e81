/*
 * Declares the OCR bridge for a WebView: page script may call the two @JavascriptInterface
 * methods. sendOcrResult carries no such mark, so it is not exposed to script; it takes a scan
 * result made of an auth status, four card number parts, an expiry and a callback name. The shared
 * constants name intent parameters and the possible auth status strings.
 */
package com.telvilia.mobile.domain.rocketpay.common;

import android.webkit.JavascriptInterface;

public interface WebRocketpayOcrInterface {
    String JAVASCRIPT_NAME = "rocketPayOcr";

    String PARAM_AUTH = "param_auth";
    String PARAM_CLICKED_OTHER_PAY = "param_clicked_other_pay";
    String PARAM_CARD_NUM1 = "param_card_num_1";
    String PARAM_CARD_NUM2 = "param_card_num_2";
    String PARAM_CARD_NUM3 = "param_card_num_3";
    String PARAM_CARD_NUM4 = "param_card_num_4";
    String PARAM_EXP_DATE = "param_exp_date";

    String AUTHORIZED = "authorized";
    String DENIED = "denied";
    String DENIED_AUTHORIZED = "deniedAuthorized";
    String NOT_INITIALIZED = "NOT_INITIALIZED";

    @JavascriptInterface
    void isOcrDeviceAvailable(final String callback);

    @JavascriptInterface
    void startOCRToGetCardInfo(final String callback);

    void sendOcrResult(String auth, boolean switchToOthers, String cardNumber1, String cardNumber2,
            String cardNumber3, String cardNumber4, String expireData, String callback);
}
