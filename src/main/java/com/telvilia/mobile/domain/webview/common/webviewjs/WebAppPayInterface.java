/*
 * Exposes payment page calls through the JavaScript bridge and passes them to two collaborators.
 * The delegate, set by both constructors, receives results and UI requests. The optional
 * cardInterface receives the four forwarding calls whose names start with cardinal, and each is
 * skipped when it is null. JSON arguments are parsed here into typed values before the delegate
 * sees them, and parse failures are swallowed so the delegate is not called.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs;

import android.webkit.JavascriptInterface;

import androidx.annotation.Nullable;

import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;
import com.telvilia.mobile.payment.internal.webview.jsinterfaces.WebCardinalInterface;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebAppPayInterface {

    WebAppPayInterfaceDelegate delegate;
    private WebCardinalInterface cardinalInterface;

    public WebAppPayInterface(WebAppPayInterfaceDelegate delegate) {
        this.delegate = delegate;
    }

    public WebAppPayInterface(WebAppPayInterfaceDelegate delegate, WebCardinalInterface cardinalInterface) {
        this.delegate = delegate;
        this.cardinalInterface = cardinalInterface;
    }

    /**
     * Copies every top-level key into the map with the value returned by get, so a nested object
     * is stored as a JSONObject and not flattened.
     */
    private void copyJsonToMap(JSONObject alertMessage, HashMap logParamMap) throws JSONException {
        Iterator<String> iter = alertMessage.keys();
        while (iter.hasNext()) {
            String key = iter.next();
            logParamMap.put(key, alertMessage.get(key));
        }
    }

    @JavascriptInterface
    public void cardinalContinue(@Nullable String jsonData) {
        if (cardinalInterface != null) {
            cardinalInterface.cardinalContinue(jsonData);
        }
    }

    @JavascriptInterface
    public void cardinalContinueForCheckout(@Nullable String jsonData) {
        if (cardinalInterface != null) {
            cardinalInterface.cardinalContinueForCheckout(jsonData);
        }
    }

    @JavascriptInterface
    public void cardinalGetSessionId() {
        if (cardinalInterface != null) {
            cardinalInterface.cardinalGetSessionId();
        }
    }

    @JavascriptInterface
    public void cardinalSetup(@Nullable String jsonData) {
        if (cardinalInterface != null) {
            cardinalInterface.cardinalSetup(jsonData);
        }
    }

    @JavascriptInterface
    public void changeCloseButton(String jsonData) {
        WebViewJavaScriptLogger.logCurrentMethod();

        try {
            // alertMessage and alertActionScheme are required and logParamMap is optional; a
            // missing key or bad JSON ends in the empty catch, and the delegate is not called.
            JSONObject alertObject = new JSONObject(jsonData);
            String alertMessage = alertObject.getString("alertMessage");
            String actionScheme = alertObject.getString("alertActionScheme");
            HashMap<String, String> logParamMap = new HashMap<>();
            // Example: alertMessage a, alertActionScheme s and logParamMap with k set to v call
            // the delegate with a, s and a map holding k to v.
            if (alertObject.has("logParamMap")) {
                copyJsonToMap(alertObject.getJSONObject("logParamMap"), logParamMap);
            }
            delegate.changeCloseButton(alertMessage, actionScheme, logParamMap);
        } catch (Exception ignored) {
        }
    }

    @JavascriptInterface
    public void payResult(String parameter) {
        // Passed through unparsed, unlike the other delegate calls.
        delegate.payResult(parameter);
    }

    /**
     * @param jsonData "{title:str, message:str, isShow:bool}"
     */
    @JavascriptInterface
    public void showPaymentProgressMessage(String jsonData) {
        WebViewJavaScriptLogger.logCurrentMethod();

        try {
            JSONObject alertObject = new JSONObject(jsonData);
            String title = alertObject.getString("title");
            String message = alertObject.getString("message");
            // All three fields are required; getBoolean accepts a JSON boolean or the strings true
            // and false.
            boolean isShow = alertObject.getBoolean("isShow");
            delegate.showPaymentProgressMessage(title, message, isShow);

        } catch (Exception ignored) {
        }
    }

    /**
     * Receives calls on the bridge thread, because this class posts nothing to the UI thread.
     */
    public interface WebAppPayInterfaceDelegate {
        String JAVASCRIPT_NAME = "CoupangPay";

        void payResult(String param);
        void showPaymentProgressMessage(String title, String message, boolean isShow);
        void changeCloseButton(String alertMessage, String alertActionScheme, Map<String, String> logParamMap);
    }
}
