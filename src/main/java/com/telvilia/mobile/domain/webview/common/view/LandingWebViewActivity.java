/*
 * Shows a landing URL taken from the intent in a WebView and closes itself as soon as that visit
 * is over. onCreate reads the LANDING_URL extra and installs LandingWebViewClient. onResume passes
 * the URL through TargetUrlParamsBuilder and loads the result. The client keeps navigation inside
 * the WebView only while it stays internal, meaning the URL starts with the landing URL or carries
 * such a URL in its targetUrl parameter. Any other navigation, a finished page, a load error,
 * back, clear or pause finishes the activity.
 */
package com.telvilia.mobile.domain.webview.common.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.lifecycle.ViewModelProvider;

import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;
import com.telvilia.mobile.common.util.FontScaleInfoProvider;
import com.telvilia.mobile.commonui.architecture.activity.ContextConverterKt;
import com.telvilia.mobile.domain.webview.common.R;
import com.telvilia.mobile.domain.webview.common.WebViewUtil;
import com.telvilia.mobile.domain.webview.common.client.CoupangWebChromeClient;
import com.telvilia.mobile.domain.webview.common.client.CoupangWebViewClient;
import com.telvilia.mobile.domain.webview.common.presenter.LandingWebViewViewModel;
import com.telvilia.mobile.domain.webview.common.url.TargetUrlParamsBuilder;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.version.VersionUtils;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;

@AndroidEntryPoint
public class LandingWebViewActivity extends Hilt_LandingWebViewActivity {
    /**
     * Intent extra key shared by IntentBuilder.configureIntent, which writes it, and onCreate,
     * which reads it.
     */
    public static final String LANDING_URL = "landingUrl";

    @Inject
    UrlParamsBuilderProvider urlParamsBuilderProvider;
    @Inject
    FontScaleInfoProvider fontScaleInfoProvider;

    private String landingUrl;
    private WebView webView;
    private ProgressBar progressBar;

    private LandingWebViewViewModel landingViewModel;

    public static IntentBuilder newIntentBuilder() {
        return new IntentBuilder();
    }

    private boolean isInternalNavigation(String url) {
        return isInternalDeeplink(url) || hasLandingTargetUrl(url);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(ContextConverterKt.convertContext(newBase, this));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (VersionUtils.canLockOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.webview_activity_landing);

        landingViewModel = new ViewModelProvider(this).get(LandingWebViewViewModel.class);

        landingUrl = getIntent().getStringExtra(LANDING_URL);
        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progressBar1);

        configureWebViews();
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before super.onDestroy only when that test flag is on. Otherwise
        // it is left to normal teardown.
        if (CommonABTestMap.applyChromiumCrashFixing()) {
            WebViewUtil.releaseWebView(webView, null);
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and clear both finish the activity, and the event still goes to super, so the
        // default key handling also runs.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_CLEAR) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        // Finishing on pause means this instance never comes back from the background, so
        // onResume, which loads the URL, is not reached again.
        super.onPause();
        this.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        loadTargetUrl();
        fontScaleInfoProvider.setHeaderFontScaleValue(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    private void configureWebViews() {
        webView.setWebViewClient(new LandingWebViewClient(this, progressBar));
        webView.setWebChromeClient(new CoupangWebChromeClient(this));
    }

    /**
     * 타겟 URL 을 로딩한다.
     */
    private void loadTargetUrl() {
        // A missing or empty extra closes the screen instead of loading nothing, for example when
        // IntentBuilder was used without setLandingUrl. An absent webview view does the same.
        if (webView == null || StringUtil.isEmpty(landingUrl)) {
            finish();
            return;
        }

        // What loads is the builder's getUrl result, not landingUrl exactly as given.
        TargetUrlParamsBuilder targetUrlParamsBuilder = urlParamsBuilderProvider.newUrlParamsBuilder(TargetUrlParamsBuilder.class);
        targetUrlParamsBuilder.setTargetUrl(landingUrl);

        webView.loadUrl(targetUrlParamsBuilder.getUrl());
    }

    private boolean isInternalDeeplink(String url) {
        // A null or empty url is never internal. Otherwise this is a plain prefix test: with
        // landingUrl L, both L itself and L followed by any path or query count.
        if (StringUtil.isEmpty(url)) {
            return false;
        }
        return url.startsWith(landingUrl);
    }

    // Checks whether the "targetUrl" query parameter starts with the landing URL.
    private boolean hasLandingTargetUrl(String url) {
        // getQueryParameter returns the decoded value, so a percent-encoded landing URL in
        // targetUrl still passes the prefix test. A missing targetUrl gives null and therefore
        // false.
        String targetUrl = Uri.parse(url).getQueryParameter("targetUrl");
        return StringUtil.isNotEmpty(targetUrl) && isInternalDeeplink(targetUrl);
    }

    public class LandingWebViewClient extends CoupangWebViewClient {

        /**
         * True once the current load has been sent outside. onPageStarted clears it for each new
         * load.
         */
        private boolean urlOverridden;

        public LandingWebViewClient(Context context, ProgressBar progressBar) {
            super(context, progressBar);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // An internal page that finishes without a redirect also ends the activity. When the
            // URL was overridden, shouldOverrideUrlLoading has already called finish.
            if (!urlOverridden) {
                LandingWebViewActivity.this.finish();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            urlOverridden = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LandingWebViewActivity.this.finish();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Returning false lets the WebView load internal URLs itself. With landingUrl L, the
            // URL L plus a query stays, and so does an unrelated URL whose targetUrl parameter
            // starts with L. Anything else is marked, handed to the superclass client, and ends
            // the activity.
            if (isInternalNavigation(url)) {
                return false;
            }

            urlOverridden = true;
            super.shouldOverrideUrlLoading(view, url);

            LandingWebViewActivity.this.finish();

            return true;
        }
    }

    public static class IntentBuilder extends ContributionIntentBuilder<IntentBuilder> {
        private String landingUrl;

        @Override
        protected Class getTargetClass() {
            return LandingWebViewActivity.class;
        }

        @Override
        protected void configureIntent(Intent intent) {
            // landingUrl is put even when it is null. onCreate then reads null, and loadTargetUrl
            // finishes.
            intent.putExtra(LANDING_URL, landingUrl);
        }

        public IntentBuilder setLandingUrl(String landingUrl) {
            this.landingUrl = landingUrl;
            return this;
        }


    }
}
