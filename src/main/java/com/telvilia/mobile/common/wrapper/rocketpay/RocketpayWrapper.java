/*
 * Declares the Rocketpay operations a WebView screen uses: request headers, version, host and
 * scheme, recognising Rocketpay URLs and action or verification-complete URIs, handling actions,
 * SSL errors and page opening, and creating the fingerprint and OCR JavaScript bridges.
 */
package com.telvilia.mobile.common.wrapper.rocketpay;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.support.v4.app.Fragment;
import android.webkit.WebView;

import java.util.Map;

public interface RocketpayWrapper {

    /**
     * Host values for the two URI kinds, action and verification complete, that the URI checks
     * below tell apart.
     */
    String HOST_ROCKETPAY_ACTION = "rocketpayAction";
    String HOST_ROCKETPAY_VERIFICATION_COMPLETE = "rocketpayVerificationComplete";

    String getRocketpayVersion();
    Map<String, String> getRocketpayHeaders(Context context);
    String getRocketpayHost();
    String getRocketpayScheme();
    boolean isRocketpayHostUrl(String url);
    boolean isRocketpayActionUri(Uri uri);
    boolean isRocketpayActionUrl(String url);
    boolean isVerificationCompleteUri(Uri uri);
    boolean handleRocketpayAction(Fragment fragment, WebView webView, RocketpayActionDataInterface actionData, Uri uri, int requestCode);
    void openUrlInWebView(Activity activity, WebView webView, Uri uri);
    void handleSslError(Activity activity, SslError error);
    void openRocketpayPage(Activity activity, String title, String url);
    WebRocketpayFingerprintInterface createFingerprintInterface(Context context, WebView webView);
    WebRocketpayOcrInterface createOcrInterface(Context context, WebView webView);
}
