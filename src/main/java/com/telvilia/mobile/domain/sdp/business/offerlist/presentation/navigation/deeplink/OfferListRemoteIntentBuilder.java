/*
 * Builds the intent that opens the offer list through its deep link. create() seeds an
 * IntentBuilder with the OFFER_LIST deep link, the chained setters record type, title and url, and
 * configureIntent copies them into extras under the KEY_* names. The receiving screen has to read
 * these same three keys.
 */
package com.telvilia.mobile.domain.sdp.business.offerlist.presentation.navigation.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.sdp.interfaces.deeplink.SdpIntentLinkInfo;

public class OfferListRemoteIntentBuilder {
    public static final String KEY_TYPE = "KEY_TYPE";
    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_URL = "KEY_URL";

    public static IntentBuilder create() {
        return new IntentBuilder(SdpIntentLinkInfo.OFFER_LIST.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private String type;
        private String title;
        private String url;

        IntentBuilder(String deepLinkUrl) {
            super(deepLinkUrl);
        }

        /**
         * Fields that were never set go in as null String extras under their keys, so a reader
         * sees null for them.
         */
        @Override
        protected void configureIntent(Intent intent) {
            intent.putExtra(KEY_TYPE, type);
            intent.putExtra(KEY_TITLE, title);
            intent.putExtra(KEY_URL, url);
        }

        /**
         * Each setter returns this so calls can be chained, and a later call overwrites the
         * earlier value.
         */
        public IntentBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public IntentBuilder setType(String type) {
            this.type = type;
            return this;
        }

        public IntentBuilder setUrl(String url) {
            this.url = url;
            return this;
        }
    }
}
