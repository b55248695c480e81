/*
 * Builds a remote intent for the offer-list link. newBuilder takes the link URL from
 * SdpIntentLinkInfo.OFFER_LIST, and the chained setters store type, title and url. The putExtras
 * override then copies those three values into the intent under the KEY_ constants.
 */
package com.telvilia.mobile.domain.sdp.common.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;

public class OfferListRemoteIntentBuilder {

    /**
     * These are the extra keys that putExtras writes to, so code reading the intent must use the
     * same keys.
     */
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_URL = "KEY_URL";

    private OfferListRemoteIntentBuilder() {
    }

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(SdpIntentLinkInfo.OFFER_LIST.getLinkUrl());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        @Nullable
        private String type;
        @Nullable
        private String title;
        @Nullable
        private String url;

        /**
         * Package-private, so code outside this package gets a builder only through newBuilder,
         * which supplies the offer-list URL.
         */
        IntentBuilder(@NonNull final String linkUrl) {
            super(linkUrl);
        }

        @Override
        protected void putExtras(@NonNull Intent intent) {
            // Each value is put even when it is null or was never set, so the intent always
            // carries all three keys.
            intent.putExtra(KEY_TYPE, type);
            intent.putExtra(KEY_TITLE, title);
            intent.putExtra(KEY_URL, url);
        }

        @NonNull
        public IntentBuilder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        @NonNull
        public IntentBuilder setType(@Nullable String type) {
            this.type = type;
            return this;
        }

        @NonNull
        public IntentBuilder setUrl(@Nullable String url) {
            this.url = url;
            return this;
        }

    }

}
