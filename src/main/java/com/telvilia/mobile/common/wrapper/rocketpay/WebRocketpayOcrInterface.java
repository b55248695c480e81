/*
 * Declares the JavaScript-callable OCR availability check and card scan start. It also holds the
 * status strings and parameter keys that go with sendOcrResult.
 */
package com.telvilia.mobile.common.wrapper.rocketpay;

import android.webkit.JavascriptInterface;

public interface WebRocketpayOcrInterface {

    String JAVASCRIPT_NAME = "rocketPayOcr";
    String NOT_INITIALIZED = "NOT_INITIALIZED";
    String AUTHORIZED = "authorized";
    String DENIED = "denied";
    String DENIED_AUTHORIZED = "deniedAuthorized";
    String PARAM_AUTH = "param_auth";
    String PARAM_CLICKED_OTHER_PAY = "param_clicked_other_pay";
    String PARAM_CARD_NUM1 = "param_card_num_1";
    String PARAM_CARD_NUM2 = "param_card_num_2";
    String PARAM_CARD_NUM3 = "param_card_num_3";
    String PARAM_CARD_NUM4 = "param_card_num_4";
    String PARAM_EXP_DATE = "param_exp_date";

    void sendOcrResult(String auth, boolean isClickedOtherPay, String cardNum1, String cardNum2, String cardNum3, String cardNum4, String expYear, String expMonth);

    @JavascriptInterface
    void isOcrDeviceAvailable(String callback);

    @JavascriptInterface
    void startOCRToGetCardInfo(String callback);
}
