/*
 * Exposes page controls to script as CoupangWebView: clearing history, closing the screen with or
 * without result data, going back or closing, text zoom and screen size reporting. Work that
 * touches the WebView or activity is moved onto the UI thread with runOnUiThread. Closing goes
 * through the optional close listener when one is set, and otherwise sets the activity result and
 * finishes the activity itself. Text zoom weighs the theme, the font scale flag and the font scale
 * captured at construction.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.di.module.CommonModuleEntryPoint;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.domain.webview.common.WebViewCloseListener;
import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;
import com.telvilia.mobile.domain.webview.common.WebViewThemeProvider;
import com.telvilia.mobile.domain.webview.common.rebuild.WebviewUtil;
import com.telvilia.mobile.domain.webview.common.rebuild.view.WebviewActivityResultObserver;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.device.DeviceInfoUtil;
import com.telvilia.mobile.platform.rds.theme.Theme;

import dagger.hilt.android.EntryPointAccessors;

import org.json.JSONObject;

/**
 * 웹뷰의 Native 함수
 */
public class WebViewInterface {
    public final static String JAVASCRIPT_NAME = "CoupangWebView";

    private Activity activity;
    private WebView webView;

    private WebViewThemeProvider themeProvider;
    /**
     * When null, closing falls back to setting the result and finishing the activity directly.
     */
    @Nullable private final WebViewCloseListener closeListener;
    private final boolean fontScaleEnabled;
    /**
     * Captured once at construction, so later font scale changes are not seen by applyTextZoom.
     */
    private final Float fontScale;

    /**
     * Reads font scale state from the application-level Hilt entry point; themeProvider stays
     * null, so applyTextZoom never takes the RLUX branch for this instance.
     */
    public WebViewInterface(Activity activity, WebView webView) {
        this.activity = activity;
        this.webView = webView;
        this.closeListener = null;
        this.fontScaleEnabled = FontScaleInfoProvider.Companion.isFontScaleEnabled(activity);
        this.fontScale = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(activity, CommonModuleEntryPoint.class)).getFontScaleInfoProvider().getFontScale();
    }

    /**
     * Same as the two-argument form but with a close listener; themeProvider is left null here as
     * well.
     */
    public WebViewInterface(Activity activity, WebView webView, WebViewCloseListener closeListener) {
        this.activity = activity;
        this.webView = webView;
        this.closeListener = closeListener;
        this.fontScaleEnabled = FontScaleInfoProvider.Companion.isFontScaleEnabled(activity);
        this.fontScale = ((CommonModuleEntryPoint) EntryPointAccessors.fromApplication(activity, CommonModuleEntryPoint.class)).getFontScaleInfoProvider().getFontScale();
    }

    /**
     * Takes the theme, font scale provider and enabled flag from the caller instead of looking
     * them up.
     */
    public WebViewInterface(Activity activity, WebView webView, WebViewCloseListener closeListener, WebViewThemeProvider themeProvider,
                     FontScaleInfoProvider fontScaleInfoProvider, boolean fontScaleEnabled) {
        this.activity = activity;
        this.webView = webView;
        this.themeProvider = themeProvider;
        this.closeListener = closeListener;
        this.fontScaleEnabled = fontScaleEnabled;
        this.fontScale = fontScaleInfoProvider.getFontScale();
    }

    @JavascriptInterface
    public void clearHistory() {
        WebViewJavaScriptLogger.logCurrentMethod();

        // Bridge calls run off the main thread while WebView methods must run on it, hence the
        // hop.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(activity != null && webView != null) {
                    webView.clearHistory();
                }
            }
        });
    }

    @JavascriptInterface
    public void closeWebPage() {
        WebViewJavaScriptLogger.logCurrentMethod();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(activity != null && webView != null) {
                    if (closeListener != null) {
                        // The listener receives RESULT_OK with no data and decides how to finish.
                        closeListener.finish(Activity.RESULT_OK, null);
                    } else {
                        activity.setResult(Activity.RESULT_OK);
                        activity.finish();
                    }
                }
            }
        });
    }

    @JavascriptInterface
    public void closeWebPageWithData(@Nullable String data) {
        WebViewJavaScriptLogger.logCurrentMethod();

        // Checked on the calling thread before posting, whereas clearHistory and closeWebPage
        // check inside the posted task.
        if (activity == null || webView == null) {
            return;
        }

        activity.runOnUiThread(() -> finishWithData(data));
    }

    /**
     * Builds the result intent with a data extra only for a non-empty string, tells an observing
     * activity the result was handled, then finishes through the listener or the activity. For
     * data "" the intent goes back with no extras.
     */
    private void finishWithData(String data) {
        Intent intent = new Intent();

        if (data != null && !data.isEmpty()) {
            intent.putExtra("data", data);
        }

        if (activity instanceof WebviewActivityResultObserver) {
            ((WebviewActivityResultObserver)activity).notifyActivityResultHandled();
        }

        if (closeListener != null) {
            closeListener.finish(Activity.RESULT_OK, intent);
        } else {
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
    }

    @JavascriptInterface
    public void historyBackOrCloseWebPage() {
        WebViewJavaScriptLogger.logCurrentMethod();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if(activity != null && webView != null) {
                        // In-page back navigation comes first; the screen closes only when there
                        // is no history to go back to.
                        if(webView.canGoBack()) {
                            webView.goBack();
                        }else {
                            //  back이 안되면 닫는다
                            if (closeListener != null) {
                                // Unlike closeWebPage, no result code is passed, and the activity
                                // path finishes without calling setResult.
                                closeListener.finish(null, null);
                            } else {
                                activity.finish();
                            }
                        }
                    }
                } catch(Exception e) {
                    L.d(JAVASCRIPT_NAME, e.getMessage());
                }
            }
        });
    }

    @JavascriptInterface
    public void setTextZoom(final int zoom) {
        activity.runOnUiThread(() -> applyTextZoom(zoom));
    }

    @JavascriptInterface
    public void getDeviceScreenInfo(@NonNull String callbackName) {
        // Sizes are read on the bridge thread and only the callback is posted to the UI thread;
        // statusBarWidth is filled with the screen width.
        final int webWidth = DeviceInfoUtil.getScreenWidth(activity);
        final int webHeight = DeviceInfoUtil.getScreenHeight(activity);
        final int statusBarHeight = DeviceInfoUtil.getStatusBarHeight(activity);

        JSONObject responseDataJsonObject = new JSONObject();
        // If building the JSON throws, the catch swallows it and the page callback is never
        // called.
        try {
            responseDataJsonObject.put("width", webWidth);
            responseDataJsonObject.put("height", webHeight);
            responseDataJsonObject.put("statusBarWidth", webWidth);
            responseDataJsonObject.put("statusBarHeight", statusBarHeight);

            activity.runOnUiThread(() -> invokeCallback(callbackName, responseDataJsonObject));
        } catch (Exception e) {
        }

    }

    private void invokeCallback(@NonNull String callbackName, @NonNull JSONObject data) {
        WebviewUtil.loadJsWithStringParam(webView, callbackName, data.toString());
    }

    /**
     * The page-requested zoom is applied as is for the RLUX theme or when font scaling is
     * disabled; otherwise the stored font scale wins, so a scale of 1.5 sets 150 percent whatever
     * the page asked. The int cast drops any fraction of a percent.
     */
    private void applyTextZoom(final int zoom) {
        final Theme theme = themeProvider != null ? themeProvider.getThemeInfo() : null;

        if(webView != null) {
            if (theme == Theme.RLUX) {
                webView.getSettings().setTextZoom(zoom);
            } else if (!fontScaleEnabled) {
                webView.getSettings().setTextZoom(zoom);
            } else {
                final int zoomFontScale = (int) (fontScale * 100);
                webView.getSettings().setTextZoom(zoomFontScale);
            }
        }
    }
}
