/*
 * Receives tracking calls from page JavaScript and passes them to app-side logging parts. logEvent
 * builds an EventModel from JSON, runs it through the shared EventModelDecorator with the held
 * Activity, then into the FluentLogger chain. loggingView forwards its JSON to the ReferrerStore
 * fetched in the constructor, and loggingCampaign reaches FluentLogger.b() only for install
 * campaigns. Every bridge method first calls WebViewJavaScriptLogger.a().
 */
package com.telvilia.mobile.commonui.web.webviewjs;

import android.app.Activity;
import android.webkit.JavascriptInterface;

import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.TrackingKey;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModelDecorator;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.common.referrer.ReferrerStore;
import com.telvilia.mobile.commonui.web.WebViewJavaScriptLogger;

import java.util.HashMap;
import java.util.Map;

public class WebAppTrackingInterface {
    private final ReferrerStore referrerStore;
    private final Activity activity;
    private final EventModelDecorator eventDecorator;

    public WebAppTrackingInterface(Activity activity) {
        this.activity = activity;
        this.eventDecorator = new EventModelDecorator();
        // Resolved once here, so every loggingView call reuses this same store.
        this.referrerStore = ModuleManager.a(CommonModule.REFERRER_STORE);
    }

    @JavascriptInterface
    public void logEvent(String json) {
        WebViewJavaScriptLogger.a();
        EventModel eventModel = new EventModel(json);
        // The model reaches the decorator before it is handed to the logger chain on the next
        // line.
        eventDecorator.a(activity, eventModel);
        FluentLogger.c().a(eventModel).a();
    }

    @JavascriptInterface
    public void loggingView(String json, String canonical_url, String referrer) {
        WebViewJavaScriptLogger.a();
        referrerStore.d(json);
    }

    @JavascriptInterface
    public void loggingEvent(String names, String label, String rtn_value) {
        WebViewJavaScriptLogger.a();
    }

    @JavascriptInterface
    public void loggingTiming(String category, String var, String time) {
        WebViewJavaScriptLogger.a();
    }

    @JavascriptInterface
    public void loggingCampaign(String attributes) {
        WebViewJavaScriptLogger.a();
        // The match is exact and case-sensitive. A missing LOG_TYPE gives null, which fails
        // equals, so "Install" also returns early.
        if (!"install".equals(parseTrackingParams(attributes).get(TrackingKey.LOG_TYPE))) {
            return;
        }
        FluentLogger.b();
    }

    @JavascriptInterface
    public void loggingImpression(String attributes) {
        WebViewJavaScriptLogger.a();
    }

    /**
     * Splits on & into pairs, and each pair on =. A pair is kept when its key matches a
     * TrackingKey's a() value ignoring case; the first matching constant wins, and a repeated key
     * keeps its last value. Pairs without a value are skipped, because both k and k= split to one
     * element; in a=b=c only b is kept. A null input throws inside the try, so an empty map is
     * returned.
     */
    private static Map<TrackingKey, String> parseTrackingParams(String attributes) {
        Map<TrackingKey, String> trackingParams = new HashMap<>();
        try {
            String params[] = attributes.split("&");
            for (String param : params) {
                String keyValue[] = param.split("=");
                if (keyValue.length == 1) {
                    continue;
                }

                for (int i = 0; i < TrackingKey.values().length; i++) {
                    TrackingKey trackingKey = TrackingKey.values()[i];
                    if (trackingKey.a().equalsIgnoreCase(keyValue[0])) {
                        trackingParams.put(trackingKey, keyValue[1]);
                        break;
                    }
                }
            }
        } catch (Exception e) {
        }
        return trackingParams;
    }
}
