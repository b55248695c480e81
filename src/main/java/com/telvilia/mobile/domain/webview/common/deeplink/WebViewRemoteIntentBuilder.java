/*
 * Builds a launch intent for a web view from stored settings. configureIntent writes each field
 * under a fixed extra key and registers a contribution provider.
 */
package com.telvilia.mobile.domain.webview.common.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

public class WebViewRemoteIntentBuilder {
    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private boolean contribution;
        private String webUrl;
        private String atTitle;
        private boolean titlebarShow;
        private String bannerId;
        private int viewType;
        private boolean tabmenuShow;
        private boolean returnResult;
        private boolean closebuttonShow;
        private String accessType;
        private String backType;

        @Override
        protected void configureIntent(final Intent intent) {
            // The provider gets the contribution value held at the moment configureIntent runs, so
            // later changes to the flag do not reach this intent.
            addProvider(new ContributionIntentProvider(contribution));
            intent.putExtra("web_url", webUrl);
            intent.putExtra("at_title", atTitle);
            intent.putExtra("titlebar_show", titlebarShow);
            intent.putExtra("banner_id", bannerId);
            intent.putExtra("view_type", viewType);
            intent.putExtra("tabmenu_show", tabmenuShow);
            // This key is camelCase while the others use underscores, so readers must use this
            // exact spelling.
            intent.putExtra("returnResult", returnResult);
            intent.putExtra("closebutton_show", closebuttonShow);
            intent.putExtra("access_type", accessType);
            intent.putExtra("back_type", backType);
        }

        /**
         * The base builder receives a null class rather than a target activity. The protected
         * constructor limits creation to subclasses and this package.
         */
        protected IntentBuilder() {
            super((Class) null);
        }
    }
}
