/*
 * Opens a hotel description screen from an Intent. Callers chain the IntentBuilder setters and
 * then build the Intent. putExtras writes the title, body text and HTML flag as extras. When the
 * activity starts, it reads the title back for a back-button title bar and adds a content fragment
 * below it. The key "DESCRIPTION_TITLE" is written in putExtras and read in getDescriptionTitle,
 * so both places must use the same string.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.ContributionIntentBuilder;
import com.telvilia.mobile.commonui.architecture.activity.MultiFragmentActivity;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarFragment;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarStyle;
import com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment.TravelOverseasHotelDescriptionFragment;

public class TravelOverseasHotelDescriptionActivity extends MultiFragmentActivity {

    public static IntentBuilder newBuilder() {
        return new IntentBuilder();
    }

    /**
     * Returns null when the intent carries no "DESCRIPTION_TITLE" extra, or when the builder
     * stored a null title because setTitle was never called.
     */
    private String getDescriptionTitle() {
        return getIntent().getStringExtra("DESCRIPTION_TITLE");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title bar is added before the content fragment. Both calls receive
        // savedInstanceState, so the base class can see whether this is a first creation or a
        // restore.
        addTitleBarFragment(savedInstanceState, TitleBarFragment.newInstance(TitleBarStyle.WHITE_GNB_BACK_TITLE, getDescriptionTitle()));
        addContentFragment(savedInstanceState, TravelOverseasHotelDescriptionFragment.newInstance());
    }

    public static class IntentBuilder extends ContributionIntentBuilder<IntentBuilder> {
        private String title;
        private String text;
        private boolean htmlFormat;

        @Override
        @NonNull
        protected Class<?> getTargetActivityClass() {
            return TravelOverseasHotelDescriptionActivity.class;
        }

        /**
         * All three extras are written every time, so an unset title or text goes in as null and
         * an unset htmlFormat goes in as false.
         */
        @Override
        protected void putExtras(@NonNull Intent intent) {
            intent.putExtra("DESCRIPTION_TITLE", title);
            intent.putExtra("DESCRIPTION_TEXT", text);
            intent.putExtra("IS_HTML_FORMAT", htmlFormat);
        }

        /**
         * Each setter only stores its value and returns this, so calls can be chained in any order
         * before the Intent is built.
         */
        public IntentBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public IntentBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public IntentBuilder setHtmlFormat(boolean htmlFormat) {
            this.htmlFormat = htmlFormat;
            return this;
        }

        /**
         * Adds FLAG_ACTIVITY_SINGLE_TOP through the base builder's addFlags and returns this for
         * chaining.
         */
        public IntentBuilder addClearTopFlag() {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return this;
        }
    }
}
