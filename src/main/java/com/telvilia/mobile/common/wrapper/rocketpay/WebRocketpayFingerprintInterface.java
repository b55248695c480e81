/*
 * Declares methods that web page script may call, since they are marked @JavascriptInterface:
 * fingerprint hardware and auth checks, putting, getting and removing tokens, and stopListening.
 */
package com.telvilia.mobile.common.wrapper.rocketpay;

import android.arch.lifecycle.Lifecycle;
import android.webkit.JavascriptInterface;

import io.reactivex.functions.Consumer;

public interface WebRocketpayFingerprintInterface {

    String JAVASCRIPT_NAME = "RocketpayFingerprint";

    @JavascriptInterface
    void isFingerprintAuthAvailable(String callback, String eventKey);

    @JavascriptInterface
    void isFingerprintDeviceAvailable(String callback);

    @JavascriptInterface
    void removeToken(String key);

    @JavascriptInterface
    void startListeningToGetToken(String callback, String fingerprintMsg);

    @JavascriptInterface
    void startListeningToPutToken(String callback, String key, String token, String fingerprintMsg);

    @JavascriptInterface
    void stopListening();

    /**
     * Not annotated, so page script cannot call it; native code uses the returned Consumer to feed
     * in lifecycle events.
     */
    Consumer<Lifecycle.Event> getLifecycleEvents();
}
