/*
 * Turns a JSON message from page JavaScript into a WebEvent and gives it to the delegate set at
 * construction. fillParams flattens the params object into a string map. The event is stamped with
 * the arrival time. Any failure drops the message before the delegate sees it.
 */
package com.telvilia.mobile.commonui.web.webviewjs;

import android.webkit.JavascriptInterface;

import com.telvilia.mobile.common.event.webevent.dto.WebEvent;
import com.telvilia.mobile.commonui.web.WebViewJavaScriptLogger;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class WebEventInterface {
    public static final String JAVASCRIPT_NAME = "CoupangWebEvent";

    private WebEventInterfaceDelegate delegate;

    public WebEventInterface(WebEventInterfaceDelegate delegate) {
        this.delegate = delegate;
    }

    @JavascriptInterface
    public void notifyEvent(String receivedEvent) {
        WebViewJavaScriptLogger.a();

        try {
            // Expected shape: {"eventName":"x","params":{"a":"1"}}, which yields WebEvent("x",
            // {a=1}, now). Malformed JSON, or a missing eventName or params, throws and is
            // swallowed below.
            JSONObject jsonObject = new JSONObject(receivedEvent);
            String eventName = jsonObject.getString("eventName");
            JSONObject params = jsonObject.getJSONObject("params");
            HashMap<String, String> flatParam = new HashMap<>(1);
            fillParams(params, flatParam);
            WebEvent webEvent = new WebEvent(eventName, flatParam, System.currentTimeMillis());
            delegate.onEvent(webEvent);
        } catch (Exception e) {
        }
    }

    private void fillParams(JSONObject jsonObject, HashMap<String, String> map) throws JSONException {
        Iterator<String> keys = jsonObject.keys();

        while (keys.hasNext()) {
            String key =  keys.next();
            // The cast requires every value to be a JSON string. A value such as 1, true or a
            // nested object throws ClassCastException, which notifyEvent catches, so the whole
            // event is dropped.
            map.put(key, (String) jsonObject.get(key));
        }
    }

    public interface WebEventInterfaceDelegate {
        void onEvent(WebEvent event);
    }
}
