/*
 * Gives a static factory for an intent builder aimed at the theme category menu link URL. The
 * builder carries an optional title, which is put into the intent under the title extra when
 * extras are added.
 */
package com.telvilia.mobile.domain.category.common.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

public class ThemeCategoryMenuRemoteIntetBuilder {

    private ThemeCategoryMenuRemoteIntetBuilder() {}

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(CategoryIntentLinkInfo.THEME_CATEGORY_MENU.getUrl());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        public static final String TITLE = "title";

        private String title;

        IntentBuilder(@NonNull String url) {
            super(url);
        }

        @Override
        protected void addExtras(@NonNull Intent intent) {
            // A contribution intent provider is registered every time extras are added; title is
            // null unless setTitle was called first.
            addIntentProvider(new ContributionIntentProvider(false));
            intent.putExtra(TITLE, title);
        }

        public IntentBuilder setTitle(String title) {
            this.title = title;
            return this;
        }
    }
}
