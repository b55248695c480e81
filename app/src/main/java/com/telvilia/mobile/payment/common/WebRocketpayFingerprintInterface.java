/*
 * Declares the biometric-token bridge that a web page calls through JavaScript under the name in
 * JAVASCRIPT_NAME. Each method marked @JavascriptInterface takes a nullable callback string, and
 * covers one task: checking availability, removing a token, or starting to listen for a token get
 * or put. Listening ends either when the page calls stopListening or when native code runs the
 * Consumer from createStopListeningAction with a lifecycle event.
 */
package com.telvilia.mobile.payment.common;

import android.webkit.JavascriptInterface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;

import io.reactivex.rxjava3.functions.Consumer;

public interface WebRocketpayFingerprintInterface {
    public static final String JAVASCRIPT_NAME = "RocketpayFingerprint";

    @NonNull
    Consumer<Lifecycle.Event> createStopListeningAction();

    @JavascriptInterface
    @Deprecated
    void isFingerprintAuthAvailable(@Nullable String callback, @Nullable String tokenKey);

    /**
     * Each V2 method takes the same parameters as its deprecated original plus a non-null keyAlias
     * at the end.
     */
    @JavascriptInterface
    void isFingerprintAuthAvailableV2(@Nullable String callback, @Nullable String tokenKey, @NonNull String keyAlias);

    @JavascriptInterface
    void isFingerprintDeviceAvailable(@Nullable String callback);

    @JavascriptInterface
    @Deprecated
    void removeToken(@Nullable String callback);

    @JavascriptInterface
    void removeTokenV2(@Nullable String callback, @NonNull String keyAlias);

    @JavascriptInterface
    @Deprecated
    void startListeningToGetToken(@Nullable String callback, @Nullable String tokenKey);

    @JavascriptInterface
    void startListeningToGetTokenV2(@Nullable String callback, @Nullable String tokenKey, @NonNull String keyAlias);

    @JavascriptInterface
    @Deprecated
    void startListeningToPutToken(@Nullable String callback, @Nullable String tokenKey, @Nullable String token, @Nullable String message);

    @JavascriptInterface
    void startListeningToPutTokenV2(@Nullable String callback, @Nullable String tokenKey, @Nullable String token, @Nullable String message, @NonNull String keyAlias);

    /**
     * Takes no callback, unlike every other method the page can call.
     */
    @JavascriptInterface
    void stopListening();
}
