/*
 * Passes text from page JavaScript to WidgetUtil.a together with the Context given at
 * construction.
 */
package com.telvilia.mobile.commonui.web.webviewjs;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.telvilia.mobile.commonui.web.WebViewJavaScriptLogger;
import com.telvilia.mobile.commonui.widget.WidgetUtil;

/**
 * Webview 에서 수행할 수 없는 기능들을 앱 클라이언트에서 수행하기 위함 Interface
 */

public class WebAppUtilInterface {
    public static final String JAVASCRIPT_NAME = "CoupangAppUtil";
    private Context context;

    public WebAppUtilInterface(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void copyTextToClipboard(String text) {
        WebViewJavaScriptLogger.a();

        // Both checks return silently, so WidgetUtil.a only receives a non-null context and text;
        // an empty string still passes.
        if (context == null)
            return;

        if (text == null)
            return;

        WidgetUtil.a(context, text);
    }
}
