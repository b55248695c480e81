package com.telvilia.mobile.domain.webview.common;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.webkit.WebSettingsCompat;
import androidx.webkit.WebViewFeature;

import com.telvilia.mobile.platform.webview.util.WebviewUtil;

/**
 * Settings and release steps shared by the web view screens. Every method does nothing when the
 * WebView is null.
 */
public final class WebViewUtil {

    private WebViewUtil() {
    }

    /**
     * Settings for a WebView made by the screen itself, such as a window.open child.
     */
    public static void initSettings(WebView webView) {
        if (webView == null) {
            return;
        }
        final WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);
        settings.setAllowFileAccess(false);
    }

    /**
     * Runs after loadUrl: the page gets the focus, so its inputs can take the keyboard.
     */
    public static void onUrlLoaded(WebView webView) {
        if (webView == null) {
            return;
        }
        webView.requestFocus(View.FOCUS_DOWN);
    }

    /**
     * Algorithmic darkening is allowed only where the screen's theme permits it.
     */
    public static void applyThemeSetting(WebView webView, boolean allowDarkening) {
        if (webView == null) {
            return;
        }
        if (WebViewFeature.isFeatureSupported(WebViewFeature.ALGORITHMIC_DARKENING)) {
            WebSettingsCompat.setAlgorithmicDarkeningAllowed(webView.getSettings(), allowDarkening);
        }
    }

    public static void destroyWebView(WebView webView, ViewGroup container) {
        WebviewUtil.INSTANCE.destroyWebView(webView, container);
    }
}
