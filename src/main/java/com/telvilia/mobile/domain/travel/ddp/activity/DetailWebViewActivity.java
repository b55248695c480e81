/*
 * Shows web content passed in the launch intent, either loading it as a URL or rendering it as an
 * HTML string, and closes itself when none is given. onCreate inflates the layout, finds the views
 * and applies WebView settings through initView and configureWebView, then attaches the injected
 * cart-count observer to this activity. It then loads the content and can scroll down once the
 * page finishes. Lifecycle callbacks forward pause and resume to the WebView by reflection and
 * clear the page on destroy; the close button and the back key both just finish the activity.
 */
package com.telvilia.mobile.domain.travel.ddp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.telvilia.mobile.common.clickhook.ClickHookDispatcher;
import com.telvilia.mobile.commonui.widget.WidgetUtil;
import com.telvilia.mobile.commonui.widget.progressbar.CoupangProgressBar;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountMvpView;
import com.telvilia.mobile.domain.notification.interfaces.badge.CartCountObserver;
import com.telvilia.mobile.domain.travel.R;
import com.telvilia.mobile.domain.webview.common.client.CoupangWebViewClient;
import com.telvilia.mobile.domain.webview.common.view.CoupangWebView;
import com.telvilia.mobile.foundation.util.L;
import com.telvilia.mobile.foundation.util.UrlUtil;

import dagger.hilt.android.AndroidEntryPoint;

import java.lang.reflect.InvocationTargetException;

@AndroidEntryPoint
public class DetailWebViewActivity extends Hilt_DetailWebViewActivity
        implements View.OnClickListener, CartCountMvpView {

    /**
     * Set in initView and used by every later step; invokeWebViewMethod and onDestroy still check
     * it for null.
     */
    private CoupangWebView webView;
    private RelativeLayout layout;
    /**
     * Holds this activity, assigned in onCreate, and serves as the context for the reflection
     * error logs.
     */
    private Context context;

    /**
     * Filled by Hilt before onCreate's body runs; onCreate and updateCartCount call it without a
     * null check, while onResume checks first.
     */
    public CartCountObserver cartCountObserver;

    /**
     * Exposed to page JavaScript; it keeps the WebView so a script can ask it to jump to a
     * vertical position.
     */
    private static class ScrollWebAppInterfaceImpl {
        private WebView webView;

        ScrollWebAppInterfaceImpl(WebView webView) {
            this.webView = webView;
        }

        /**
         * Converts the script's y with pxToDp and clamps a negative result to 0, keeping
         * horizontal scroll at 0. Any exception is logged and swallowed, so a bad call does not
         * propagate back to the page.
         */
        @JavascriptInterface
        public void scrollTo(int y) {
            if (webView != null) {
                try {
                    int newY = WidgetUtil.pxToDp(y);
                    if (newY < 0) {
                        newY = 0;
                    }

                    webView.scrollTo(0, newY);
                } catch (Exception e) {
                    L.logTagged(getClass().getSimpleName(), e);
                }
            }
        }
    }

    /**
     * Must run after setContentView because every lookup reads the inflated layout;
     * configureWebView in turn needs webView already found.
     */
    private void initView() {
        layout = findViewById(R.id.webViewLayout);
        webView = findViewById(R.id.webView);
        webView.setProgressBar((CoupangProgressBar) findViewById(R.id.progressBar1));
        webView.setVerticalScrollbarOverlay(true);

        configureWebView();

        ClickHookDispatcher.setOnClickListener(findViewById(R.id.close_btn), this);
    }

    // Calls the named no-argument WebView method by reflection.
    private void invokeWebViewMethod(String methodName) {
        // Does nothing before initView has set webView; each reflection failure is only logged, so
        // a missing method leaves the lifecycle call without effect.
        if (webView != null) {
            try {
                WebView.class.getMethod(methodName).invoke(webView);
            } catch (NoSuchMethodException e) {
                L.logWithContext(context, e.getMessage(), e);
            } catch (IllegalAccessException e) {
                L.logWithContext(context, e.getMessage(), e);
            } catch (InvocationTargetException e) {
                L.logWithContext(context, e.getMessage(), e);
            }
        }
    }

    /**
     * Uses the default cache policy, stops scripts from opening windows on their own, enables
     * zoom, turns plugins off, then registers the scroll bridge under the name the page must call.
     */
    private void configureWebView() {
        WebSettings mWebSettings = webView.getSettings();
        mWebSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setSupportZoom(true);
        mWebSettings.setPluginState(WebSettings.PluginState.OFF);

        webView.addJavascriptInterface(new ScrollWebAppInterfaceImpl(webView), "CoupangScrollApp");
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_btn) {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_webview);

        context = this;
        // Null when the extra is absent, which leads to the finish branch at the end.
        String data = getIntent().getStringExtra("web_data");

        initView();

        cartCountObserver.setCartCountMvpView(this);

        if (null != data) {
            try {
                // A valid URL is loaded as a page; anything else is rendered as UTF-8 HTML text
                // with no base URL.
                if (UrlUtil.isValidUrl(data)) {
                    webView.loadUrl(data);
                } else {
                    webView.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
                }
            } catch (Exception e) {
                // Load failures are only logged; the activity stays open with whatever the WebView
                // shows.
                L.logError(getClass().getSimpleName(), e);
            }
            webView.setVerticalScrollbarOverlay(true);
            // Defaults to 0, and only a positive value installs the client below; for example,
            // scroll_y of 300 scrolls down 300 from wherever the page ends up once loading
            // finishes.
            final int scrollY = getIntent().getIntExtra("scroll_y", 0);
            if (scrollY > 0) {
                webView.setWebViewClient(new CoupangWebViewClient(activity) {
                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Posting puts the scroll after work already queued on the view, and
                        // scrollBy is relative, so it adds to any scroll already applied.
                        webView.post(new Runnable() {
                            @Override
                            public void run() {
                                webView.scrollBy(0, scrollY);
                            }
                        });
                    }
                });
            }
        } else {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        if (layout != null) {
            layout.removeAllViews();
        }

        if (webView != null) {
            webView.resetPage();
        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        invokeWebViewMethod("onPause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        invokeWebViewMethod("onResume");
        // Subscribes again on every resume; skipped if injection left the observer null.
        if (cartCountObserver != null) {
            cartCountObserver.subscribeToCartCount();
        }
    }

    @Override
    public void updateCartCount(long cartCount) {
        cartCountObserver.updateCartCount(this, cartCount);
    }
}
