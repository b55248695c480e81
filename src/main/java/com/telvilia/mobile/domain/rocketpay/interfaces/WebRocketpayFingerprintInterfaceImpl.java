/*
 * Exposes fingerprint operations to page JavaScript through @JavascriptInterface methods,
 * delegating to a FingerprintHelper created per instance. Results go back to the page through
 * RocketpayJavascript.sendCallback, tagged with the callback id the page supplied. The
 * availability queries reply with a single boolean. The token-listening methods first check
 * availability and reply with an error code when it fails, and otherwise give the helper a
 * WebAuthApiCallback that later turns helper events into a status string plus an optional code.
 * Any lifecycle event delivered through the lifecycle consumer stops listening. The put-token path
 * also stores header data in the shared header manager.
 */
package com.telvilia.mobile.domain.rocketpay.interfaces;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.lifecycle.Lifecycle;

import com.telvilia.mobile.domain.rocketpay.common.WebRocketpayFingerprintInterface;
import com.telvilia.mobile.domain.rocketpay.fingerprint.FingerprintHelper;
import com.telvilia.mobile.domain.rocketpay.util.RocketpayHeaderManager;
import com.telvilia.mobile.domain.rocketpay.vo.response.RocketpayHeaderData;
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;
import com.telvilia.mobile.domain.webview.common.webviewjs.rocketpay.RocketpayJavascript;
import com.telvilia.mobile.domain.webview.common.webviewjs.rocketpay.RocketpayJavascriptParam;

import io.reactivex.functions.Consumer;

public class WebRocketpayFingerprintInterfaceImpl implements WebRocketpayFingerprintInterface {

    /**
     * Codes sent to the page after the "error" status. The page receives these exact numbers, so
     * changing a value changes what it sees.
     */
    public static class WebAuthErrCode {
        private WebAuthErrCode() { }

        public static final int ERROR_UNKNOWN = 1;
        public static final int ERROR_HARDWARE_NOT_SUPPORTED = 2;
        public static final int ERROR_NOT_SECURE_KEYGUARD = 3;
        public static final int ERROR_FINGERPRINT_NOT_ENROLLED = 4;
        public static final int ERROR_CANCELED = 5;
        public static final int ERROR_LOCKOUT = 6;
    }

    /**
     * Codes sent to the page after the "help" status.
     */
    public static class WebHelpCode {
        private WebHelpCode() { }

        public static final int HELP_UNKNOWN = 1;
        public static final int HELP_MANY_FAILURE = 2;
        public static final int HELP_READ_ERROR = 3;
        public static final int HELP_DEVICES_REMOVED = 4;
    }

    public static class WebAuthResultCode {
        private WebAuthResultCode() { }
    }

    /**
     * Every callback is sent to this WebView, and the helper is created once in the constructor.
     */
    protected Context context;
    private WebView webView;
    private FingerprintHelper fingerprintHelper;

    public WebRocketpayFingerprintInterfaceImpl(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;

        this.fingerprintHelper = new FingerprintHelper(context);
    }

    /**
     * Every send helper below follows one shape: the page's callback id, a status string such as
     * "api_requested", "error", "succeeded", "failed", "user_canceled" or "help", and for some
     * statuses an int code or key and data strings.
     */
    private static void sendApiRequested(WebView webView, String callbackId) {
        RocketpayJavascript.sendCallback(webView, callbackId,
                RocketpayJavascriptParam.ofString("api_requested")
        );
    }

    private static void sendError(WebView webView, String callbackId, int errCode) {
        RocketpayJavascript.sendCallback(webView, callbackId,
                RocketpayJavascriptParam.ofString("error"),
                RocketpayJavascriptParam.ofInt(errCode)
        );
    }

    private static void sendSucceeded(WebView webView, String callbackId) {
        RocketpayJavascript.sendCallback(webView, callbackId,
                RocketpayJavascriptParam.ofString("succeeded")
        );
    }

    private static void sendSucceededWithData(WebView webView, String callbackId, String key, String data) {
        RocketpayJavascript.sendCallback(webView, callbackId,
                RocketpayJavascriptParam.ofString("succeeded"),
                RocketpayJavascriptParam.ofString(key),
                RocketpayJavascriptParam.ofString(data)
        );
    }

    private static void sendFailed(WebView webView, String callbackId) {
        RocketpayJavascript.sendCallback(webView, callbackId,
                RocketpayJavascriptParam.ofString("failed")
        );
    }

    private static void sendUserCanceled(WebView webView, String callbackId) {
        RocketpayJavascript.sendCallback(webView, callbackId,
                RocketpayJavascriptParam.ofString("user_canceled")
        );
    }

    private static void sendHelp(WebView webView, String callbackId, int helpCode) {
        RocketpayJavascript.sendCallback(webView, callbackId,
                RocketpayJavascriptParam.ofString("help"),
                RocketpayJavascriptParam.ofInt(helpCode)
        );
    }

    /**
     * Sends only a boolean with no status string, and is used by the availability queries.
     */
    private static void sendResult(WebView webView, String callbackId, boolean result) {
        RocketpayJavascript.sendCallback(webView, callbackId, RocketpayJavascriptParam.ofBoolean(result));
    }

    // ///////////////////////////////////////////////////////////
    // // Consumers for lifecycle events
    // //////////////////////////////////////////////////////////
    @Override
    public Consumer<Lifecycle.Event> getLifecycleConsumer() {
        // The event type is ignored, so every lifecycle event delivered, not only pause or
        // destroy, stops listening.
        return this::onLifecycleEvent;
    }

    private void onLifecycleEvent(Lifecycle.Event event) throws Exception {
        stopListening();
    }

    /**
     * Any other code, including AVAILABLE, maps to ERROR_UNKNOWN. Callers only reach this after a
     * result other than AVAILABLE.
     */
    private static int toAvailableErrorCode(FingerprintHelper.AuthAvailableCode availableCode) {
        int errorCode;
        switch (availableCode) {
            case NOT_SECURE_KEYGUARD:
                errorCode = WebAuthErrCode.ERROR_NOT_SECURE_KEYGUARD;
                break;

            case HARDWARE_NOT_SUPPORTED:
                errorCode = WebAuthErrCode.ERROR_HARDWARE_NOT_SUPPORTED;
                break;

            case FINGERPRINT_NOT_ENROLLED:
                errorCode = WebAuthErrCode.ERROR_FINGERPRINT_NOT_ENROLLED;
                break;

            default:
                errorCode = WebAuthErrCode.ERROR_UNKNOWN;
        }
        return errorCode;
    }

    /**
     * Called from JavaScript on the WebView's background thread rather than the UI thread. Replies
     * with whether the device supports fingerprint use at all.
     */
    @Override
    @JavascriptInterface
    public void isFingerprintDeviceAvailable(String callbackId) {
        WebViewJavaScriptLogger.logCall();

        boolean isDeviceAvailable = fingerprintHelper.isDeviceAvailable();
        sendResult(webView, callbackId, isDeviceAvailable);
    }

    /**
     * Unlike the device check, this asks whether authentication is possible for the given key.
     */
    @Override
    @JavascriptInterface
    public void isFingerprintAuthAvailable(String callbackId, String authKey) {
        WebViewJavaScriptLogger.logCall();

        boolean isAuthAvailable = fingerprintHelper.isAuthAvailable(authKey);
        sendResult(webView, callbackId, isAuthAvailable);
    }

    /**
     * The availability check runs first, so a device with no enrolled fingerprint replies
     * ("error", 4) without starting the helper. If the helper refuses to start, the reply is
     * ERROR_UNKNOWN (1).
     */
    @Override
    @JavascriptInterface
    public void startListeningToGetToken(String callbackId, String authKey) {
        WebViewJavaScriptLogger.logCall();

        FingerprintHelper.AuthAvailableCode availableCode = fingerprintHelper.checkAuthAvailable();
        if (availableCode != FingerprintHelper.AuthAvailableCode.AVAILABLE) {
            sendError(webView, callbackId, toAvailableErrorCode(availableCode));
            return;
        }

        if (!fingerprintHelper.startListeningToGetToken(new WebAuthApiCallback(webView, callbackId), authKey)) {
            sendError(webView, callbackId, WebAuthErrCode.ERROR_UNKNOWN);
        }
    }

    /**
     * Header data is stored before the availability check, so it is kept even when the reply is an
     * error. For example, a device without a secure keyguard replies ("error", 3).
     */
    @Override
    @JavascriptInterface
    public void startListeningToPutToken(String callbackId, String authKey, String value, String headerData) {
        WebViewJavaScriptLogger.logCall();

        // set header data
        RocketpayHeaderData rocketpayHeaderData = RocketpayHeaderManager.createHeaderData(headerData);
        RocketpayHeaderManager.getInstance().setHeaderData(rocketpayHeaderData);

        FingerprintHelper.AuthAvailableCode availableCode = fingerprintHelper.checkAuthAvailable();
        if (availableCode != FingerprintHelper.AuthAvailableCode.AVAILABLE) {
            sendError(webView, callbackId, toAvailableErrorCode(availableCode));
            return;
        }

        if (!fingerprintHelper.startListeningToPutToken(new WebAuthApiCallback(webView, callbackId), authKey, value)) {
            sendError(webView, callbackId, WebAuthErrCode.ERROR_UNKNOWN);
        }
    }

    /**
     * Reached both from JavaScript and from the lifecycle consumer.
     */
    @Override
    @JavascriptInterface
    public void stopListening() {
        WebViewJavaScriptLogger.logCall();

        fingerprintHelper.stopListening();
    }

    /**
     * No callback is sent, so the page gets no confirmation.
     */
    @Override
    @JavascriptInterface
    public void removeToken(String authKey) {
        WebViewJavaScriptLogger.logCall();
        fingerprintHelper.removeToken(authKey);
    }

    /**
     * Maps platform FingerprintManager error constants to page codes, so FINGERPRINT_ERROR_LOCKOUT
     * becomes 6. Any unlisted platform error becomes ERROR_UNKNOWN (1).
     */
    private static int toAuthErrorCode(int errorCode) {
        switch (errorCode) {
            case FingerprintManager.FINGERPRINT_ERROR_LOCKOUT:
                return WebAuthErrCode.ERROR_LOCKOUT;

            case FingerprintManager.FINGERPRINT_ERROR_HW_UNAVAILABLE:
                return WebAuthErrCode.ERROR_HARDWARE_NOT_SUPPORTED;

            case FingerprintManager.FINGERPRINT_ERROR_CANCELED:
                return WebAuthErrCode.ERROR_CANCELED;

            default:
                return WebAuthErrCode.ERROR_UNKNOWN;
        }
    }

    /**
     * Incoming values and outgoing codes differ: 4 becomes 3, 3 becomes 2, 5 becomes 4, and
     * everything else becomes 1.
     */
    private static int toAuthHelpCode(int helpCode) {
        switch (helpCode) {
            case 4:
                return WebHelpCode.HELP_READ_ERROR;

            case 3:
                return WebHelpCode.HELP_MANY_FAILURE;

            case 5:
                return WebHelpCode.HELP_DEVICES_REMOVED;

            default:
                return WebHelpCode.HELP_UNKNOWN;
        }
    }

    /**
     * Bound to one callback id, so each listening request gets its own instance. Helper events
     * become page callbacks through the send helpers.
     */
    public static class WebAuthCallback implements FingerprintHelper.TokenCallback {

        protected WebView webView;
        String callbackId;

        WebAuthCallback(WebView webView, String callbackId) {
            this.webView = webView;
            this.callbackId = callbackId;
        }

        @Override
        public void onAuthenticationError(boolean cancelAll, int errorCode, CharSequence errString) {
            if (cancelAll) {
                sendUserCanceled(webView, callbackId);
            } else {
                sendError(webView, callbackId, toAuthErrorCode(errorCode));
            }
        }

        /**
         * A pay authentication replies with a plain "succeeded". Otherwise the helpCode and
         * helpString arguments are forwarded as the key and data strings and may be null.
         */
        @Override
        public void onSuccess(FingerprintManagerCompat.AuthenticationResult result, boolean isPayAuth, @Nullable String helpCode, @Nullable String helpString) {
            if (isPayAuth) {
                sendSucceeded(webView, callbackId);
            } else {
                sendSucceededWithData(webView, callbackId, helpCode, helpString);
            }
        }

        @Override
        public void onAuthenticationFailed() {
            sendFailed(webView, callbackId);
        }

        /**
         * Only the mapped code is sent, and the help text is dropped.
         */
        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            sendHelp(webView, callbackId, toAuthHelpCode(helpMsgId));
        }

        @Override
        public void onFailure() {
            sendError(webView, callbackId, WebAuthErrCode.ERROR_UNKNOWN);
        }

        String getCallbackId() {
            return callbackId;
        }
    }

    /**
     * Adds two entry points the helper can call: onErrorResult replies ERROR_UNKNOWN, and
     * onApiRequested replies "api_requested".
     */
    public static class WebAuthApiCallback extends WebAuthCallback {

        WebAuthApiCallback(WebView webView, String callbackId) {
            super(webView, callbackId);
        }

        public void onErrorResult() {
            sendError(webView, getCallbackId(), WebAuthErrCode.ERROR_UNKNOWN);
        }

        public void onApiRequested() {
            sendApiRequested(webView, getCallbackId());
        }
    }
}
