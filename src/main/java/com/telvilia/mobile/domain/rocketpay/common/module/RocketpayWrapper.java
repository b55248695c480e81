/*
 * Declares the contract a WebView host uses for Rocketpay. It covers checking whether hosts, URLs
 * and URIs belong to Rocketpay, opening internal and external links, and reacting to SSL errors,
 * deep links and action URIs. It also supplies request headers for a Context and creates the OCR
 * and fingerprint bridges bound to a given WebView.
 */
package com.telvilia.mobile.domain.rocketpay.common.module;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.domain.rocketpay.common.RocketpayActionDataInterface;
import com.telvilia.mobile.domain.rocketpay.common.WebRocketpayFingerprintInterface;
import com.telvilia.mobile.domain.rocketpay.common.WebRocketpayOcrInterface;

import java.util.Map;

public interface RocketpayWrapper {

    String HOST_ROCKETPAY_ACTION = "rocketpayAction";
    String HOST_ROCKETPAY_VERIFICATION_COMPLETE = "rocketpayVerificationComplete";

    boolean isRocketpayHost(String host);

    boolean isVerificationUri(final Uri uri);

    boolean isRocketpayUrl(String url);

    String getActionHost();

    String getVerificationCompleteHost();

    String getAuthHost();

    void openUrl(Activity activity, String url, String title);

    /**
     * Callers may pass a null WebView here.
     */
    void openExternalUri(Activity activity, @Nullable WebView webView, Uri uri);

    void handleSslError(Activity activity, SslError error);

    boolean handleDeepLink(Uri uri);

    /**
     * Both webView and actionDataInterface are marked nullable, so implementations must work
     * without either of them.
     */
    boolean handleActionUri(Fragment fragment, @Nullable WebView webView,
            @Nullable RocketpayActionDataInterface actionDataInterface, Uri uri, int requestCode);

    Map<String, String> getHeaders(Context context);

    WebRocketpayOcrInterface createOcrInterface(Context context, WebView webView);

    WebRocketpayFingerprintInterface createFingerprintInterface(Context context, WebView webView);

}
