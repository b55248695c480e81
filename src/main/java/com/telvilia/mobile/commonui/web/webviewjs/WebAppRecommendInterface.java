/*
 * Bridge for recommendation actions. Link-opening calls go to the WebViewBehavior fetched from the
 * module registry once, at construction.
 */
package com.telvilia.mobile.commonui.web.webviewjs;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.module.CommonUiModule;
import com.telvilia.mobile.commonui.web.WebViewBehavior;
import com.telvilia.mobile.commonui.web.WebViewJavaScriptLogger;

public class WebAppRecommendInterface {

    private final Context context;
    private final WebViewBehavior webViewBehavior;

    public WebAppRecommendInterface(final Context context) {
        this.context = context;
        this.webViewBehavior = ModuleManager.get(CommonUiModule.WEB_VIEW_BEHAVIOR);
    }

    @JavascriptInterface
    public void addRecommendDeal(final String recommendedItemId, final String recommendedItemName) {
        WebViewJavaScriptLogger.logCallerMethod();
        // only logs the call
    }

    /**
     * Hands link and id to WebViewBehavior.openUrlWithTitle with the stored context.
     */
    @JavascriptInterface
    public void removeRecommendDeal(final String link, final String id) {
        WebViewJavaScriptLogger.logCallerMethod();
        webViewBehavior.openUrlWithTitle(context, link, id);
    }

    /**
     * Opens the link through WebViewBehavior with the stored context.
     */
    @JavascriptInterface
    public void setRecommendProductList(final String link) {
        WebViewJavaScriptLogger.logCallerMethod();
        webViewBehavior.openUrl(context, link);
    }
}
