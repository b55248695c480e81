/*
 * Payment bridge that parses JSON strings from page script and forwards the fields to a delegate.
 * The delegate shows payment progress or changes what the close button does. Any parse failure,
 * missing field or delegate exception is swallowed, so the call then does nothing.
 */
package com.telvilia.mobile.commonui.web.webviewjs;

import android.webkit.JavascriptInterface;

import com.telvilia.mobile.commonui.web.WebViewJavaScriptLogger;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebAppPayInterface {

    /**
     * Implemented by the host screen. The bridge only parses and forwards, and leaves all UI work
     * to this delegate.
     */
    public static interface WebAppPayInterfaceDelegate {
        public final static String JAVASCRIPT_NAME = "CoupangPay";

        public void setCloseButton(String alertMessage, final String alertActionScheme, Map<String, String> logParams);
        public void showPaymentProgress(final String title, final String message, boolean isShow);
    }

    WebAppPayInterfaceDelegate delegate;

    public WebAppPayInterface(WebAppPayInterfaceDelegate delegate) {
        this.delegate = delegate;
    }

    /**
     * title, message and isShow are all required. For example,
     * {"title":"Paying","message":"Wait","isShow":true} shows the progress with that title and
     * message.
     */
    @JavascriptInterface
    public void showPaymentProgressMessage(final String jsonString) {
        WebViewJavaScriptLogger.logCallerMethod();
        try {
            final JSONObject jsonObject = new JSONObject(jsonString);

            final String title = jsonObject.getString("title");
            final String message = jsonObject.getString("message");
            final boolean isShow = jsonObject.getBoolean("isShow");

            delegate.showPaymentProgress(title, message, isShow);

        } catch (final Exception e) {
            // ignored
        }
    }

    /**
     * alertMessage and alertActionScheme are required. logParamMap is optional and leaves the map
     * empty when absent, so the delegate always receives a non-null map.
     */
    @JavascriptInterface
    public void changeCloseButton(final String jsonString) {
        WebViewJavaScriptLogger.logCallerMethod();
        try {
            final JSONObject jsonObject = new JSONObject(jsonString);

            String alertMessage = jsonObject.getString("alertMessage");
            String alertActionScheme = jsonObject.getString("alertActionScheme");

            HashMap<String, String> logParamMap = new HashMap<>();
            if (jsonObject.has("logParamMap")) {
                JSONObject logParamJSONObject = jsonObject.getJSONObject("logParamMap");
                putJsonEntries(logParamJSONObject, logParamMap);
            }

            delegate.setCloseButton(alertMessage, alertActionScheme, logParamMap);

        } catch (final Exception ignored) {
            // ignored
        }
    }

    /**
     * Copies each top-level key with its value exactly as returned by get. Nested objects are not
     * flattened.
     */
    private void putJsonEntries(JSONObject logParamJSONObject, HashMap logParamMap) throws JSONException {
        Iterator<String> keys = logParamJSONObject.keys();
        while( keys.hasNext() ) {
            String key = (String)keys.next();
            logParamMap.put(key, logParamJSONObject.get(key));
        }
    }
}
