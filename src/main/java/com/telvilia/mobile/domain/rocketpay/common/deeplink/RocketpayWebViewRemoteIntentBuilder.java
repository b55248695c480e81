/*
 * Builds the Intent that opens the Rocketpay WebView landing page. createIntentBuilder seeds
 * BaseRemoteIntentBuilder with the ROCKETPAY_WEBVIEW path, and callers chain setUrl and
 * setAppUseBi on the result. putExtras overrides the base class hook and copies both values under
 * KEY_URL and KEY_APP_USE_BI.
 */
package com.telvilia.mobile.domain.rocketpay.common.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;

public class RocketpayWebViewRemoteIntentBuilder {
    public static final String KEY_URL = "url";
    public static final String KEY_APP_USE_BI = "app_use_bi";

    private RocketpayWebViewRemoteIntentBuilder() {
        // prevent instantiation
    }

    public static IntentBuilder createIntentBuilder() {
        return new IntentBuilder(RocketpayIntentLinkInfo.ROCKETPAY_WEBVIEW.getPath());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private String url;
        private boolean appUseBi;

        protected IntentBuilder(@NonNull final String landingPath) {
            super(landingPath);
        }

        @Override
        protected void putExtras(@NonNull final Intent intent) {
            // Both extras are written even if never set, so an unset url goes in as null and
            // appUseBi as false.
            intent.putExtra(KEY_URL, url);
            intent.putExtra(KEY_APP_USE_BI, appUseBi);
        }

        public IntentBuilder setUrl(final String url) {
            this.url = url;
            return this;
        }

        public IntentBuilder setAppUseBi(final boolean appUseBi) {
            this.appUseBi = appUseBi;
            return this;
        }
    }
}
