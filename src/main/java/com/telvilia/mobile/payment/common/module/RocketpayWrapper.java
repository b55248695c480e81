/*
 * Links the web view payment flow to native features: it classifies URIs and URLs by host or path,
 * supplies request headers and endpoint URLs, runs payment scripts and default handling for web
 * actions, creates fingerprint and OCR JavaScript bridges, logs failures and SSL errors, and
 * checks whether two packages are installed.
 */
package com.telvilia.mobile.payment.common.module;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvilia.mobile.payment.common.IRocketpayUrl;
import com.telvilia.mobile.payment.common.RocketpayActionDataInterface;
import com.telvilia.mobile.payment.common.WebRocketpayFingerprintInterface;
import com.telvilia.mobile.payment.common.WebRocketpayOcrInterface;

import java.util.Map;

public interface RocketpayWrapper {

    boolean isRocketpayHost(@NonNull final Uri uri);

    boolean isRocketpayActionHost(@NonNull final Uri uri);

    /**
     * Null is allowed, as in IClientInfoProvider.accessTokenUpdate.
     */
    void accessTokenUpdate(@Nullable String accessToken);

    @NonNull
    Map<String, String> getHeader(@Nullable final Context context);

    void handleActionJavaScriptForResult(@NonNull final Fragment fragment, @NonNull final String paymentScript,
            final int requestCode);

    /**
     * The WebView and action data may be null here, unlike createFingerprintInterface and
     * createOcrInterface, which require a WebView.
     */
    boolean handleDefaultForActivityResult(@NonNull final Fragment fragment,
            @Nullable final WebView webView, @Nullable final RocketpayActionDataInterface actionData,
            @NonNull final Uri uri, final int requestCode);

    void handleDefault(@NonNull final Activity activity, @Nullable final WebView webView,
            @NonNull final Uri uri);

    void loggingFailure(@NonNull final Activity activity, @NonNull final String message,
            @NonNull final String response);

    boolean isMyPagePathContained(@NonNull final String containPath);

    boolean isRocketpayVerificationCompleteHost(@NonNull final String url);

    void loggingForWebviewSslError(@NonNull final Activity activity, @NonNull final SslError error);

    @NonNull
    String getRocketpayManagementLoginUrl();

    @NonNull
    String getRocketpayMobileApiSslUrl();

    @NonNull
    String getRocketpayMobileWebUrl();

    WebRocketpayFingerprintInterface createFingerprintInterface(
            @NonNull final Context context, @NonNull final WebView webView);

    WebRocketpayOcrInterface createOcrInterface(
            @NonNull final Context context, @NonNull final WebView webView);

    boolean isSmartXpayPackageInstalled();

    boolean isIspPackageInstalled();

    /**
     * Declared nullable here, while IRocketpayUrlManager.getUrls is non-null, so callers of this
     * one must check for null.
     */
    @Nullable
    IRocketpayUrl getUrls();
}
