/*
 * Wraps a nested builder that writes web view options as extras onto a target Intent. Fields that
 * were never set go out with Java defaults: null strings, false flags and a view type of 0.
 */
package com.telvilia.mobile.commonui.web.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

public class WebViewRemoteIntentBuilder
{
    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder>
    {
        private String webUrl;
        private String atTitle;
        private String accessType;
        private String backType;
        private boolean titlebarShow;
        private String bannerId;
        private boolean tabmenuShow;
        private int viewType;
        private boolean returnResult;
        private boolean closeButtonShow;
        private boolean contribution;

        @Override
        protected void putExtras(Intent targetIntent)
        {
            // The contribution provider is replaced on every call, built from the current
            // contribution flag, before any extra is written.
            setContributionTagIntentProvider(new ContributionIntentProvider(contribution));
            targetIntent.putExtra("web_url", webUrl);
            targetIntent.putExtra("at_title", atTitle);
            targetIntent.putExtra("titlebar_show", titlebarShow);
            targetIntent.putExtra("banner_id", bannerId);
            targetIntent.putExtra("view_type", viewType);
            targetIntent.putExtra("tabmenu_show", tabmenuShow);
            targetIntent.putExtra("returnResult", returnResult);
            targetIntent.putExtra("closebutton_show", closeButtonShow);
            targetIntent.putExtra("access_type", accessType);
            targetIntent.putExtra("back_type", backType);
        }

        /**
         * Protected, so only this package and subclasses can create one; it passes null to the
         * BaseRemoteIntentBuilder constructor.
         */
        protected IntentBuilder()
        {
            super(null);
        }
    }
}
