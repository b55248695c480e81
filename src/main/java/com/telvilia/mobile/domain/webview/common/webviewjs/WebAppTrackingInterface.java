/*
 * Receives tracking calls from page script as CoupangAppTracking and routes them to native
 * loggers. Event JSON becomes an event model that is decorated with the context and sent through
 * the fluent logger. View calls record the page id in the referrer store, and campaign strings
 * with an install log type trigger a Facebook install event. The remaining calls only log that
 * they were invoked.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.logger.FacebookLogger;
import com.telvilia.mobile.common.logger.FluentLogger;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModelDecorator;
import com.telvilia.mobile.common.mornitoring.referrer.ReferrerStore;
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;

import dagger.hilt.android.EntryPointAccessors;

/**
 * 웹뷰의 로깅/추적 Native 함수
 */
public class WebAppTrackingInterface {
    public final static String JAVASCRIPT_NAME = "CoupangAppTracking";

    private final Context context;

    private final EventModelDecorator eventModelDecorator;
    private final FacebookLogger facebookLogger;
    private final ReferrerStore referrerStore;

    public WebAppTrackingInterface(Context context) {
        this.context = context;

        eventModelDecorator = new EventModelDecorator();
        // Both dependencies come from the application-level Hilt entry point, so the context
        // passed in must reach an application that Hilt set up.
        this.referrerStore = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class)).getReferrerStore();
        this.facebookLogger = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(context, CommonModuleEntryPoint.class)).getFacebookLogger();
    }

    @JavascriptInterface
    public void loggingEvent(String category, String action, String label) {
        WebViewJavaScriptLogger.logCurrentMethod();
    }

    @JavascriptInterface
    public void logEvent(String jsonEventModel) {
        WebViewJavaScriptLogger.logCurrentMethod();

        final EventModel eventModel = new EventModel(jsonEventModel);
        eventModelDecorator.decorate(context, eventModel);

        FluentLogger.createEventBuilder()
                .withEventModel(eventModel)
                .send();
    }

    @JavascriptInterface
    public void loggingView(String pageId, String component, String attribute) {
        WebViewJavaScriptLogger.logCurrentMethod();

        // Only the page id is kept; component and attribute are ignored.
        referrerStore.recordTracking(pageId);
    }

    @JavascriptInterface
    public void loggingImpression(final String log) {
        WebViewJavaScriptLogger.logCurrentMethod();
    }

    @JavascriptInterface
    public void loggingTiming(String category, String variable, String value) {
        WebViewJavaScriptLogger.logCurrentMethod();
    }

    @JavascriptInterface
    public void loggingCampaign(String campaign) {
        WebViewJavaScriptLogger.logCurrentMethod();

        if(isInstallCampaign(campaign)) {
            facebookLogger.logInstall();
        }
    }

    /**
     * Scans ampersand-separated name=value pairs and returns true at the first pair whose name is
     * logType in any letter case and whose value is exactly install. For example,
     * utm=a&LogType=install gives true, while logType=Install gives false.
     */
    private boolean isInstallCampaign(String campaign){
        try {
            String[] tokens = campaign.split("&");

            for(String token : tokens) {
                String[] nameValue = token.split("=");

                // A pair with no '=' or with an empty value, such as logType=, splits into one
                // part and is skipped.
                if(nameValue.length == 1){
                    continue;
                }

                if("logType".equalsIgnoreCase(nameValue[0])) {
                    if("install".equals(nameValue[1])) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
            // A null campaign makes split throw, which lands here and counts as not an install.
            return false;
        }
        return false;
    }

}
