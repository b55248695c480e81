/*
 * Declares the bridge a WebView exposes to page script for fingerprint checks and token handling,
 * plus a hook for native lifecycle events. On Android, page script can reach only the methods
 * marked @JavascriptInterface. getLifecycleConsumer carries no such mark, so page script cannot
 * call it; native code uses it to get a Consumer that receives Lifecycle events. The JavaScript
 * methods all return void, so none hands a value straight back to the calling script.
 */
package com.telvilia.mobile.domain.rocketpay.common;

import android.webkit.JavascriptInterface;

import androidx.lifecycle.Lifecycle;

import io.reactivex.functions.Consumer;

public interface WebRocketpayFingerprintInterface {

    /**
     * Name for the JavaScript global through which the page reaches this interface.
     */
    String JAVASCRIPT_NAME = "RocketpayFingerprint";

    // //////////////////////////////////////////////////////////////////////////
    // Javascript Interface
    // //////////////////////////////////////////////////////////////////////////
    @JavascriptInterface
    void isFingerprintDeviceAvailable(String jsCallback);

    @JavascriptInterface
    void startListeningToGetToken(String uuid, String jsCallback);

    @JavascriptInterface
    void removeToken(String jsCallback);

    @JavascriptInterface
    void isFingerprintAuthAvailable(String callback, String token);

    @JavascriptInterface
    void startListeningToPutToken(String callback, String jsCallback, String uuid, String token);

    @JavascriptInterface
    void stopListening();

    // //////////////////////////////////////////////////////////////////////////
    // Native Callback
    // //////////////////////////////////////////////////////////////////////////
    Consumer<Lifecycle.Event> getLifecycleConsumer();
}
