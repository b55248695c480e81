/*
 * A short-lived activity that shows one landing URL, taken from the LANDING_URL extra that
 * IntentBuilder sets, and then closes itself. onCreate sets up the WebView and its clients, and
 * onResume loads the URL after passing it through TargetUrlParamsBuilder. LandingWebViewClient
 * lets the WebView follow links that start with the landing URL, or whose targetUrl query
 * parameter does. Any other navigation goes to CoupangWebViewClient and the activity finishes. It
 * also finishes when a page completes without such a redirect, on a load error, on the back or
 * clear key, and in onPause, so it never stays behind in the background.
 */
package com.telvilia.mobile.commonui.web.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.common.module.CommonModule;
import com.telvilia.mobile.common.module.ModuleManager;
import com.telvilia.mobile.commonui.R;
import com.telvilia.mobile.commonui.web.client.CoupangWebChromeClient;
import com.telvilia.mobile.commonui.web.client.CoupangWebViewClient;
import com.telvilia.mobile.commonui.web.url.TargetUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;

public class LandingWebViewActivity extends Activity {

    /**
     * Intent extra key under which IntentBuilder stores the landing URL that onCreate reads back.
     */
    public static final String LANDING_URL = "landingUrl";

    private WebView webView;
    private ProgressBar progressBar;

    private String landingUrl;

    /**
     * putExtras writes landingUrl under LANDING_URL. If setLandingUrl is never called the extra is
     * null, and loadLandingUrl then finishes at once.
     */
    public static class IntentBuilder extends ContributionIntentBuilder<IntentBuilder> {
        private String landingUrl;

        public IntentBuilder setLandingUrl(String landingUrl) {
            this.landingUrl = landingUrl;
            return this;
        }

        @Override
        protected void putExtras(Intent intent) {
            intent.putExtra(LANDING_URL, landingUrl);
        }

        @Override
        protected Class<?> getTargetClass() {
            return LandingWebViewActivity.class;
        }
    }

    public static IntentBuilder intentBuilder() {
        return new IntentBuilder();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            // api 26 인 경우는 화면 방향을 고정하지 않는다.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.landing_webview_layout);
        landingUrl = getIntent().getStringExtra(LANDING_URL);
        webView = (WebView)findViewById(R.id.webview);
        progressBar = (ProgressBar)findViewById(R.id.progressBar1);

        // The clients are installed here, before the load in onResume, so the first navigation
        // already goes through LandingWebViewClient.
        setupWebView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading happens on every resume. Because onPause finishes the activity, an instance
        // normally loads only once.
        loadLandingUrl();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Finishing on pause means the activity ends whenever it leaves the foreground.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void loadLandingUrl() {
        // With no WebView or an empty URL the activity closes without loading anything.
        if(webView == null || StringUtil.isEmpty(landingUrl)) {
            finish();
            return;
        }
        final TargetUrlParamsBuilder targetUrlParamsBuilder = ModuleManager.get(CommonModule.URL_PARAMS_BUILDER_FACTORY)
                .create(TargetUrlParamsBuilder.class);
        targetUrlParamsBuilder.setTargetUrl(landingUrl);
        webView.loadUrl(targetUrlParamsBuilder.buildUrl());
    }

    private void setupWebView() {
        webView.setWebViewClient(new LandingWebViewClient(this, progressBar));
        webView.setWebChromeClient(new CoupangWebChromeClient(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent msg) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_CLEAR:
                // For back and clear the activity finishes, and the key event is still passed on
                // to super.
                finish();
                break;
        }
        return super.onKeyDown(keyCode, msg);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Example: if landingUrl is L, then a URL L?page=2 stays, and so does a URL R?targetUrl=L/x,
     * because its decoded targetUrl starts with L. A URL R?targetUrl=M leaves.
     */
    private boolean shouldStayInApp(String url) {
        return startsWithLandingUrl(url) || hasTargetUrlInLanding(url);
    }

    private boolean startsWithLandingUrl(String url) {
        if(StringUtil.isEmpty(url)) {
            return false;
        }
        // landingUrl is non-empty here, because loadLandingUrl finishes before any load when it is
        // empty.
        return url.startsWith(landingUrl);
    }

    private boolean hasTargetUrlInLanding(String url) {
        Uri uri = Uri.parse(url);
        String targetUrl = uri.getQueryParameter("targetUrl");
        return StringUtil.isNotEmpty(targetUrl) && startsWithLandingUrl(targetUrl);
    }

    public class LandingWebViewClient extends CoupangWebViewClient {

        public LandingWebViewClient(Context context, ProgressBar progressBar) {
            super(context, progressBar);
        }

        /**
         * Set when a navigation leaves the landing URLs, and cleared at each page start.
         * onPageFinished reads it to decide whether to close.
         */
        private boolean redirected;

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if(shouldStayInApp(url)) {
                // Returning false lets the WebView load the in-app URL itself.
                return false;
            }
            redirected = true;
            // The super call's result is ignored. This method always returns true, so the WebView
            // does not load the URL and the activity closes.
            super.shouldOverrideUrlLoading(view, url);
            LandingWebViewActivity.this.finish();
            return true;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Cleared at every page start. Example: an in-app redirect starts a new page, and when
            // that page finishes it closes the activity.
            redirected = false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // A page that finishes with no outside navigation during its load closes the activity.
            // If one happened, it has already been finished in shouldOverrideUrlLoading.
            if(!redirected) {
                LandingWebViewActivity.this.finish();
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Any load error closes the activity without calling super.
            LandingWebViewActivity.this.finish();
        }

    }

}
