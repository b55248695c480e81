/*
 * Turns a JSON message from page script, sent as CoupangWebEvent, into a WebEvent holding the
 * event name, its parameters flattened to strings and the time of receipt, and hands it to the
 * delegate.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs;

import android.webkit.JavascriptInterface;

import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 웹과 앱간 이벤트 전달 인터페이스
 */
public class WebEventInterface {
    public final static String JAVASCRIPT_NAME = "CoupangWebEvent";

    private final WebEventInterfaceDelegate delegate;

    public WebEventInterface(WebEventInterfaceDelegate delegate) {
        this.delegate = delegate;
    }

    @JavascriptInterface
    public void notifyEvent(String data) {
        WebViewJavaScriptLogger.logCurrentMethod();

        try {
            JSONObject jsonObject = new JSONObject(data);
            // Text that is not JSON, or a missing eventName or params object, throws here; the
            // catch below drops the message and the delegate is not notified.
            String eventName = jsonObject.getString("eventName");
            JSONObject params = jsonObject.getJSONObject("params");

            HashMap<String, String> paramMap = new HashMap<>(1);
            putAllParams(params, paramMap);

            WebEvent webEvent = new WebEvent(eventName, paramMap, System.currentTimeMillis());
            delegate.notifyEvent(webEvent);
        } catch (Exception ignored) {

        }
    }

    /**
     * Copies every key; non-string values become their toString text, so 3 becomes "3", true
     * becomes "true" and a nested object becomes its JSON text.
     */
    private void putAllParams(JSONObject params, HashMap<String, String> paramMap) throws JSONException {
        Iterator<String> iterator = params.keys();

        while(iterator.hasNext()) {
            String key = iterator.next();
            Object value = params.get(key);

            if (value instanceof String) {
                paramMap.put(key, (String) value);
            } else {
                paramMap.put(key, value.toString());
            }
        }
    }

    public interface WebEventInterfaceDelegate {
        void notifyEvent(WebEvent webEvent);
    }
}
