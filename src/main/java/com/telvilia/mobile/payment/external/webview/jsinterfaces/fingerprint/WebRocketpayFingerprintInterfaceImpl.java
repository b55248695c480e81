/*
 * Bridges a WebView page to fingerprint authentication. The page calls the @JavascriptInterface
 * methods, which check device availability through FingerprintHelper, start a token read or write,
 * or remove stored credentials. Results go back asynchronously as calls to a JavaScript function
 * named by the accountName argument, built with RocketpayJavascript.callJavascript.
 * WebAuthCallback turns each FingerprintHelper.TokenCallback event into one such call, with a
 * status string and, where needed, a mapped integer code. Error and failure replies are also
 * logged as availability events. createStopListeningAction gives the host a Consumer that stops
 * listening whenever its lifecycle emits an event.
 */
package com.telvilia.mobile.payment.external.webview.jsinterfaces.fingerprint;

import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.lifecycle.Lifecycle;

import com.telvilia.mobile.payment.available.PaymentAvailabilityLogger;
import com.telvilia.mobile.payment.common.WebRocketpayFingerprintInterface;
import com.telvilia.mobile.payment.external.webview.jsinterfaces.IRocketpayHeaderManager;
import com.telvilia.mobile.payment.internal.fingerprint.FingerprintHelper;
import com.telvilia.mobile.payment.internal.schema.CspUnavailableEvent;
import com.telvilia.mobile.payment.internal.utils.WebViewJavaScriptLogger;

import io.reactivex.rxjava3.functions.Consumer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

import static com.telvilia.mobile.payment.external.webview.jsinterfaces.fingerprint.rocketpay.RocketpayJavascript.callJavascript;
import static com.telvilia.mobile.payment.external.webview.jsinterfaces.fingerprint.rocketpay.RocketpayJavascriptParam.ofBoolean;
import static com.telvilia.mobile.payment.external.webview.jsinterfaces.fingerprint.rocketpay.RocketpayJavascriptParam.ofInt;
import static com.telvilia.mobile.payment.external.webview.jsinterfaces.fingerprint.rocketpay.RocketpayJavascriptParam.ofString;

public class WebRocketpayFingerprintInterfaceImpl implements WebRocketpayFingerprintInterface {
    protected Context context;
    /**
     * Built in the constructor from the same context. Every availability check, authentication
     * start and credential removal goes through it, and stopListening delegates to it.
     */
    private final FingerprintHelper fingerprintHelper;
    /**
     * Target of every reply. Each WebAuthApiCallback also captures it, so asynchronous results
     * reach the same page that made the request.
     */
    private final WebView webView;
    /**
     * Only the put-token methods use it, passing originToken on each call.
     */
    private final IRocketpayHeaderManager headerManager;

    public WebRocketpayFingerprintInterfaceImpl(Context context, WebView webView, IRocketpayHeaderManager headerManager) {
        this.context = context;
        this.webView = webView;
        this.fingerprintHelper = new FingerprintHelper(context);
        this.headerManager = headerManager;
    }

    @Override
    public Consumer createStopListeningAction() {
        // The cast assumes every emitted item is a Lifecycle.Event; any other item throws
        // ClassCastException inside the consumer.
        return event -> handleLifecycleEvent((Lifecycle.Event) event);
    }

    private void handleLifecycleEvent(Lifecycle.Event event) {
        // The event kind is not inspected, so every event delivered to the consumer stops
        // listening; which events arrive depends on how the consumer is subscribed.
        stopListening();
    }

    @Override
    @JavascriptInterface
    public void startListeningToGetTokenV2(@Nullable String accountName, @Nullable String key, @NonNull String callbackNameFromGetPaymentRequestKey) {
        WebViewJavaScriptLogger.logJavascriptCall();
        // Gate shared by every start method: any code other than AVAILABLE is mapped by
        // toJsAvailableCode and sent as an 'error' reply, and no authentication starts. For
        // example, FINGERPRINT_NOT_ENROLLED yields accountName('error',4).
        FingerprintHelper.AuthAvailableCode code = fingerprintHelper.getAuthAvailableCode();
        if (code != FingerprintHelper.AuthAvailableCode.AVAILABLE) {
            notifyBiometryError(webView, accountName, toJsAvailableCode(code));
            return;
        }
        // Runs only once the device passes the gate. Both keys are handed over first, and
        // authenticateToken then receives callbackNameFromGetPaymentRequestKey rather than key.
        fingerprintHelper.copyPreferences(key, callbackNameFromGetPaymentRequestKey);
        boolean authStarted = fingerprintHelper.authenticateToken(new WebAuthApiCallback(webView, accountName), callbackNameFromGetPaymentRequestKey);
        // A false return means FingerprintHelper did not begin authentication, and the page gets
        // error code 1 right away.
        if (!authStarted) {
            notifyBiometryError(webView, accountName, JS_AUTH_ERROR_CODE_HARDWARE_NOT_AVAILABLE);
        }
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void startListeningToGetToken(@Nullable String accountName, @Nullable String key) {
        WebViewJavaScriptLogger.logJavascriptCall();
        FingerprintHelper.AuthAvailableCode code = fingerprintHelper.getAuthAvailableCode();
        if (code != FingerprintHelper.AuthAvailableCode.AVAILABLE) {
            notifyBiometryError(webView, accountName, toJsAvailableCode(code));
            return;
        }
        // Single-key form: key goes straight to authenticateToken, with no copyPreferences step.
        boolean authStarted = fingerprintHelper.authenticateToken(new WebAuthApiCallback(webView, accountName), key);
        if (!authStarted) {
            notifyBiometryError(webView, accountName, JS_AUTH_ERROR_CODE_HARDWARE_NOT_AVAILABLE);
        }
    }

    @Override
    @JavascriptInterface
    public void isFingerprintAuthAvailableV2(@Nullable String accountName, @Nullable String key, @NonNull String callbackNameFromGetPaymentRequestKey) {
        WebViewJavaScriptLogger.logJavascriptCall();
        // No getAuthAvailableCode check comes first here, so this copy runs even on a device that
        // cannot authenticate.
        fingerprintHelper.copyPreferences(key, callbackNameFromGetPaymentRequestKey);
        boolean isAuthAvailable = fingerprintHelper.isPairAuthAvailable(key, callbackNameFromGetPaymentRequestKey);
        // Availability replies carry only a bare boolean, such as accountName(false);, with no
        // status string in front.
        notifyAvailability(webView, accountName, isAuthAvailable);
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void isFingerprintAuthAvailable(@Nullable String accountName, @Nullable String key) {
        WebViewJavaScriptLogger.logJavascriptCall();
        // Checks key alone, while the V2 method checks the pair of key and
        // callbackNameFromGetPaymentRequestKey.
        boolean isAuthAvailable = fingerprintHelper.isTokenAuthAvailable(key);
        notifyAvailability(webView, accountName, isAuthAvailable);
    }

    @Override
    @JavascriptInterface
    public void isFingerprintDeviceAvailable(@Nullable String accountName) {
        WebViewJavaScriptLogger.logJavascriptCall();
        // Checks the device only; no stored key is involved.
        boolean isAuthAvailable = fingerprintHelper.isAuthAvailable();
        notifyAvailability(webView, accountName, isAuthAvailable);
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void removeToken(@Nullable String accountName) {
        WebViewJavaScriptLogger.logJavascriptCall();
        // No JavaScript reply is made, so the page gets no confirmation of removal.
        fingerprintHelper.removeStoredCredentials(accountName);
    }

    @Override
    @JavascriptInterface
    public void removeTokenV2(@Nullable String accountName, @NonNull String key) {
        WebViewJavaScriptLogger.logJavascriptCall();
        // Like removeToken, this sends nothing back to the page.
        fingerprintHelper.clearCredentials(accountName, key);
    }

    @Override
    @JavascriptInterface
    @Deprecated
    public void startListeningToPutToken(@Nullable String accountName, @Nullable String key, @Nullable String token, @Nullable String originToken) {
        WebViewJavaScriptLogger.logJavascriptCall();
        // Runs before the availability check, so the header token changes even when authentication
        // is refused with an error reply. A null originToken is passed on as is.
        headerManager.updateToken(originToken);
        FingerprintHelper.AuthAvailableCode code = fingerprintHelper.getAuthAvailableCode();
        if (code != FingerprintHelper.AuthAvailableCode.AVAILABLE) {
            notifyBiometryError(webView, accountName, toJsAvailableCode(code));
            return;
        }
        // Passes key together with the new token; the V2 method passes
        // callbackNameFromGetPaymentRequestKey in its place.
        boolean authStarted = fingerprintHelper.authenticateTokenPair(new WebAuthApiCallback(webView, accountName), key, token);
        if (!authStarted) {
            notifyBiometryError(webView, accountName, JS_AUTH_ERROR_CODE_HARDWARE_NOT_AVAILABLE);
        }
    }

    @Override
    @JavascriptInterface
    public void startListeningToPutTokenV2(@Nullable String accountName, @Nullable String key, @Nullable String token, @Nullable String originToken, @NonNull String callbackNameFromGetPaymentRequestKey) {
        WebViewJavaScriptLogger.logJavascriptCall();
        // The same ordering as the single-key form applies: the header token is updated before the
        // gate can reject the call.
        headerManager.updateToken(originToken);
        FingerprintHelper.AuthAvailableCode code = fingerprintHelper.getAuthAvailableCode();
        if (code != FingerprintHelper.AuthAvailableCode.AVAILABLE) {
            notifyBiometryError(webView, accountName, toJsAvailableCode(code));
            return;
        }
        fingerprintHelper.copyPreferences(key, callbackNameFromGetPaymentRequestKey);
        // The second callback key, not key, goes with the token here, after copyPreferences has
        // received both keys.
        boolean authStarted = fingerprintHelper.authenticateTokenPair(new WebAuthApiCallback(webView, accountName), callbackNameFromGetPaymentRequestKey, token);
        if (!authStarted) {
            notifyBiometryError(webView, accountName, JS_AUTH_ERROR_CODE_HARDWARE_NOT_AVAILABLE);
        }
    }

    @Override
    @JavascriptInterface
    public void stopListening() {
        // Reached both from the page and from the lifecycle consumer, so each lifecycle stop is
        // logged as a JavaScript call too.
        WebViewJavaScriptLogger.logJavascriptCall();
        fingerprintHelper.stopListening();
    }

    private static final int RESULT_SUCCEEDED = 1;
    private static final int RESULT_FAILED = 2;
    private static final int RESULT_USER_CANCELED = 3;
    private static final int RESULT_API_REQUESTED = 4;
    private static final int RESULT_SUCCEEDED_WITH_TOKEN = 5;

    @IntDef({
            RESULT_SUCCEEDED, RESULT_FAILED,
            RESULT_USER_CANCELED, RESULT_API_REQUESTED,
            RESULT_SUCCEEDED_WITH_TOKEN
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebAuthResultCode {}

    /**
     * Second argument of an 'error' reply. The page receives these as raw integers, so renumbering
     * them changes what it sees.
     */
    private static final int JS_AUTH_ERROR_CODE_HARDWARE_NOT_AVAILABLE = 1;
    private static final int JS_AUTH_ERROR_CODE_HARDWARE_OR_KEYGUARD_NOT_AVAILABLE = 2;
    private static final int JS_AUTH_ERROR_CODE_NOT_SECURE_KEYGUARD = 3;
    private static final int JS_AUTH_ERROR_CODE_ENROLLMENT_REQUIRED = 4;
    private static final int JS_AUTH_ERROR_CODE_CANCELED = 5;
    private static final int JS_AUTH_ERROR_CODE_INVALID_AUTH = 6;
    private static final int JS_AUTH_ERROR_CODE_AUTH_FAILED = 7;

    @IntDef({
            JS_AUTH_ERROR_CODE_HARDWARE_NOT_AVAILABLE,
            JS_AUTH_ERROR_CODE_HARDWARE_OR_KEYGUARD_NOT_AVAILABLE,
            JS_AUTH_ERROR_CODE_NOT_SECURE_KEYGUARD,
            JS_AUTH_ERROR_CODE_ENROLLMENT_REQUIRED,
            JS_AUTH_ERROR_CODE_CANCELED,
            JS_AUTH_ERROR_CODE_INVALID_AUTH,
            JS_AUTH_ERROR_CODE_AUTH_FAILED,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebAuthErrCode {
    }
    /**
     * Second argument of a 'help' reply; 1 is also the fallback for any unmapped help code.
     */
    private static final int JS_HELP_CODE_PARTIAL_DETECTED = 1;

    private static final int JS_HELP_CODE_FAST_INTERACTION = 2;
    private static final int JS_HELP_CODE_MOVE_FINGER_UPWARD = 3;
    private static final int JS_HELP_CODE_CLEAN_SENSOR = 4;
    @IntDef({
            JS_HELP_CODE_PARTIAL_DETECTED,
            JS_HELP_CODE_FAST_INTERACTION,
            JS_HELP_CODE_MOVE_FINGER_UPWARD,
            JS_HELP_CODE_CLEAN_SENSOR
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface WebHelpCode {
    }

    /**
     * Callers only pass codes other than AVAILABLE. HARDWARE_NOT_SUPPORTED maps to 2,
     * NOT_SECURE_KEYGUARD to 3, FINGERPRINT_NOT_ENROLLED to 4, and every other value falls to 1.
     */
    private static int toJsAvailableCode(FingerprintHelper.AuthAvailableCode error) {
        switch (error) {
            case HARDWARE_NOT_SUPPORTED:
                return JS_AUTH_ERROR_CODE_HARDWARE_OR_KEYGUARD_NOT_AVAILABLE;
            case NOT_SECURE_KEYGUARD:
                return JS_AUTH_ERROR_CODE_NOT_SECURE_KEYGUARD;
            case FINGERPRINT_NOT_ENROLLED:
                return JS_AUTH_ERROR_CODE_ENROLLMENT_REQUIRED;
            default:
                return JS_AUTH_ERROR_CODE_HARDWARE_NOT_AVAILABLE;
        }
    }

    // Maps fingerprint framework error codes to the codes the web page expects
    private static int toJsErrorCode(int error) {
        // Only three inputs are told apart: 1 becomes 2, 5 stays 5 and 7 becomes 6. Any other
        // value, such as 3, is reported as 1.
        switch (error) {
            case 1:
                return JS_AUTH_ERROR_CODE_HARDWARE_OR_KEYGUARD_NOT_AVAILABLE;
                case 5:
                return JS_AUTH_ERROR_CODE_CANCELED;
            case 7:
                return JS_AUTH_ERROR_CODE_INVALID_AUTH;
            default:
                return JS_AUTH_ERROR_CODE_HARDWARE_NOT_AVAILABLE;
        }
    }

    // Maps fingerprint framework help codes to the codes the web page expects
    private static int toJsHelpCode(int error) {
        // 3 becomes 2, 4 becomes 3 and 5 becomes 4. Everything else, including 1 and 2, is
        // reported as 1.
        switch (error) {
            case 3:
                return JS_HELP_CODE_FAST_INTERACTION;
            case 4:
                return JS_HELP_CODE_MOVE_FINGER_UPWARD;
            case 5:
                return JS_HELP_CODE_CLEAN_SENSOR;
            default:
                return JS_HELP_CODE_PARTIAL_DETECTED;
        }
    }

    /**
     * Reply shape accountName('api_requested'); only WebAuthApiCallback.reportApiRequested
     * triggers it.
     */
    private static void notifyApiRequested(WebView webView, String accountName) {
        callJavascript(
                webView,
                accountName,
                ofString(API_REQUEST));
    }

    /**
     * Every error reply passes through here. Each one is first logged as an actionable
     * availability event carrying the callback name and mapped code, and then posted as
     * accountName('error',code).
     */
    private static void notifyBiometryError(WebView webView, String accountName, @WebAuthErrCode int error) {
        PaymentAvailabilityLogger.logCspUnavailableEvent(
                CspUnavailableEvent.EventType.ACTIONABLE,
                "biometry", "activateBiometryError",
                "callbackName: " + accountName + " jsAuthErrorCode: " + error,
                CspUnavailableEvent.Source.SERVER, "apiError", new HashMap<>(), "NewWebViewActivity");

        callJavascript(
                webView,
                accountName,
                ofString(ERROR),
                ofInt(error));
    }

    /**
     * Reply shape accountName('failed'). It is logged the same way as errors but with no code.
     */
    private static void notifyBiometryFailed(WebView webView, String accountName) {
        PaymentAvailabilityLogger.logCspUnavailableEvent(
                CspUnavailableEvent.EventType.ACTIONABLE,
                "biometry",  "activateBiometryFailed",
                "callbackName: " + accountName,
                CspUnavailableEvent.Source.SERVER,"apiError",new HashMap<>(), "NewWebViewActivity");

        callJavascript(
                webView,
                accountName,
                ofString(FAILED));
    }

    /**
     * Help replies are not logged; their shape is callbackToken('help',code).
     */
    private static void notifyHelp(WebView webView, String callbackToken, @WebHelpCode int error) {
        callJavascript(
                webView,
                callbackToken,
                ofString(HELP),
                ofInt(error));
    }

    private static void notifySucceeded(WebView webView, String accountName) {
        callJavascript(
                webView,
                accountName,
                ofString(SUCCEEDED));
    }

    /**
     * Sends three quoted arguments, such as cb('succeeded','t1','o1'). A null token or originToken
     * arrives as the string 'null', because the escaping step appends null that way.
     */
    private static void notifySucceededWithToken(WebView webView, String accountName, String token, String originToken) {
        callJavascript(
                webView,
                accountName,
                ofString(SUCCEEDED),
                ofString(token),
                ofString(originToken));
    }

    private static void notifyUserCanceled(WebView webView, String accountName) {
        callJavascript(
                webView,
                accountName,
                ofString(USER_CANCELED));
    }

    private static void notifyAvailability(WebView webView, String accountName, boolean available) {
        callJavascript(
                webView,
                accountName,
                ofBoolean(available));
    }

    /**
     * Replies differ only by these exact strings, sent as the first quoted argument.
     */
    private static final String SUCCEEDED = "succeeded";
    private static final String FAILED = "failed";
    private static final String ERROR = "error";
    private static final String HELP = "help";
    private static final String USER_CANCELED = "user_canceled";
    private static final String API_REQUEST = "api_requested";

    /**
     * Turns FingerprintHelper events for one callback name into replies to one WebView. The name
     * is fixed at construction, and every start method builds a new instance.
     */
    public static class WebAuthCallback implements FingerprintHelper.TokenCallback {
        String callbackName;
        protected WebView webView;

        WebAuthCallback(WebView webView, String callbackName) {
            this.webView = webView;
            this.callbackName = callbackName;
        }

        String getCallbackName() {
            return callbackName;
        }

        @Override
        public void onAuthenticationError(boolean isPass, int errorCode, CharSequence errString) {
            // When isPass is true, the page gets a user cancel with no code. Otherwise errorCode
            // is mapped by toJsErrorCode, so 7, for example, reaches the page as error 6.
            if (isPass) {
                notifyUserCanceled(webView, callbackName);
            } else {
                notifyBiometryError(
                        webView,
                        callbackName,
                        toJsErrorCode(errorCode));
            }
        }

        @Override
        public void onAuthenticationFailed() {
            notifyBiometryFailed(webView, callbackName);
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            // The help string is dropped; only the mapped code reaches the page.
            notifyHelp(
                    webView,
                    callbackName,
                    toJsHelpCode(helpMsgId));
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result, boolean isSingleAuth, String token, String originToken) {
            // isSingleAuth chooses between a bare 'succeeded' and one that also carries token and
            // originToken. For a single auth, both tokens are left out even if set.
            if (isSingleAuth) {
                notifySucceeded(webView, callbackName);
            } else {
                notifySucceededWithToken(webView, callbackName, token, originToken);
            }
        }

        @Override
        public void onEtcError() {
            // There is no framework code to map here, so this always sends 1.
            notifyBiometryError(
                    webView,
                    callbackName,
                    JS_AUTH_ERROR_CODE_HARDWARE_NOT_AVAILABLE);
        }
    }

    /**
     * Adds two public reports beyond the TokenCallback methods; both use the callback name given
     * at construction.
     */
    public static class WebAuthApiCallback extends WebAuthCallback {

        WebAuthApiCallback(WebView webView, String callbackName) {
            super(webView, callbackName);
        }

        /**
         * Same reply as onEtcError: error code 1, logged like any other error.
         */
        public void reportBiometryError() {
            notifyBiometryError(
                    webView,
                    getCallbackName(),
                    JS_AUTH_ERROR_CODE_HARDWARE_NOT_AVAILABLE);
        }

        /**
         * Not logged, unlike the error report.
         */
        public void reportApiRequested() {
            notifyApiRequested(webView, getCallbackName());
        }
    }
}
