/*
 * Declares the OCR bridge bound to the page as rocketPayOcr. The page can check whether OCR is
 * available and start card or ID OCR. The navigate-back and send methods have no
 * @JavascriptInterface, so only native code can call them to push results or close data back into
 * the WebView.
 */
package com.telvilia.mobile.payment.common;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.payment.vo.data.RocketPayCardOcrResult;
import com.telvilia.mobile.payment.vo.data.RocketPayIdOcrModel;

public interface WebRocketpayOcrInterface {
    public static final String JAVASCRIPT_NAME = "rocketPayOcr";

    @JavascriptInterface
    void isOcrDeviceAvailable(@Nullable String callback);

    void navigateBack(@Nullable String callback, @Nullable RocketPayIdOcrModel.CloseData closeData);

    /**
     * This is the only method here whose callback is declared non-null.
     */
    void sendCardDataToWebView(@NonNull String callback, @NonNull RocketPayCardOcrResult rocketPayCardOcrResult);

    void sendSecureIdDataToWebview(@Nullable String callback, @NonNull RocketPayIdOcrModel.SecureIdData secureIdData);

    @JavascriptInterface
    void startOCRToGetCardInfo(@Nullable String callback);

    @JavascriptInterface
    void startOCRToGetIdInfo(@Nullable String callback);
}
