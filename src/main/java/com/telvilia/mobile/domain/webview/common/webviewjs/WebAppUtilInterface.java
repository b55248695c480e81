/*
 * Gives page script, as CoupangAppUtil, clipboard copy and paste and the system language. Paste
 * reads the clipboard, Base64-encodes the text as UTF-8 and returns it by calling a page function
 * named in the request. Only an instance built with a WebView can answer paste requests.
 */
package com.telvilia.mobile.domain.webview.common.webviewjs;

import android.content.Context;
import android.content.res.Resources;
import android.util.Base64;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.telvilia.mobile.domain.webview.common.WebViewJavaScriptLogger;
import com.telvilia.mobile.foundation.util.L;

import java.nio.charset.StandardCharsets;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class WebAppUtilInterface {

    public static final String JAVASCRIPT_NAME = "CoupangAppUtil";

    private final ClipboardService clipboardService;
    private Context context;

    private WebView webView;

    public WebAppUtilInterface(Context context, WebView webView) {
        this.context = context;
        this.webView = webView;
        clipboardService = new DefaultClipboardService();
    }

    /**
     * Leaves webView null, so pasteTextFromClipboard returns early for instances built this way.
     */
    public WebAppUtilInterface(Context context) {
        this.context = context;
        clipboardService = new DefaultClipboardService();
    }

    @JavascriptInterface
    public void copyTextToClipboard(@Nullable String text) {
        WebViewJavaScriptLogger.logCurrentMethod();
        if (context == null || clipboardService == null || text == null) {
            return;
        }

        clipboardService.copyTextToClipboard(context, text);
    }

    @NonNull
    @JavascriptInterface
    public String getSystemLanguage() {
        WebViewJavaScriptLogger.logCurrentMethod();
        // Reads the device-wide configuration rather than the app's, so an app-level locale
        // override does not change the answer.
        @NonNull final LocaleListCompat localeListCompat = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
        @Nullable final Locale systemLocale = localeListCompat.isEmpty() ? null : localeListCompat.get(0);

        if(systemLocale != null) {
            systemLocale.getLanguage();
        }
        // Returns the first system locale's language code, or an empty string when the locale list
        // is empty.
        return systemLocale == null ? "" : systemLocale.getLanguage();
    }

    @JavascriptInterface
    public void pasteTextFromClipboard(@NonNull String callbackJsonString) {
        WebViewJavaScriptLogger.logCurrentMethod();
        if (context == null || webView == null || clipboardService == null) {
            return;
        }

        try {
            JSONObject jsonObject = new JSONObject(callbackJsonString);
            // optString yields an empty string for a missing key, which ends the call before the
            // clipboard is read.
            String callbackName = jsonObject.optString("callbackName");

            if (callbackName.isEmpty()) {
                return;
            }

            String clipData = clipboardService.pasteTextFromClipboard(context);
            byte[] pastedByteStream = clipData.getBytes(StandardCharsets.UTF_8);
            // NO_WRAP keeps the Base64 text on one line so it fits in a single JavaScript string
            // literal.
            final String pastedBase64EncodedList = Base64.encodeToString(pastedByteStream, Base64.NO_WRAP);

            // Bridge calls arrive off the main thread, so the callback is posted to the WebView's
            // thread before script is evaluated.
            webView.post(() -> invokeJsCallback(callbackName, pastedBase64EncodedList));
        }catch (JSONException jsonException) {
            L.d(JAVASCRIPT_NAME, jsonException);
        }

    }

    /**
     * Walks the dotted callback path from window and calls its last part with the data; for
     * app.cb.done it resolves window.app.cb and calls done on it. Both values go through
     * JSONObject.quote, so they enter the script as quoted, escaped string literals.
     */
    private void invokeJsCallback(String callbackName, String data) {
        final String script = "(function(n,d){var o=window,p=n.split('.');"
                + "for(var i=0;i<p.length-1;i++){o=o[p[i]];}"
                + "o[p[p.length-1]](d);})("
                + JSONObject.quote(callbackName) + "," + JSONObject.quote(data) + ")";
        webView.evaluateJavascript(script, null);
    }

}
