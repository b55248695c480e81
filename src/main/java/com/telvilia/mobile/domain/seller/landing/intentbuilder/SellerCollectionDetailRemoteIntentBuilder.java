/*
 * Builds the remote intent that opens a seller collection detail page from its deep link URL
 * through BaseRemoteIntentBuilder. Callers chain the setters to record the page's strings. applyTo
 * registers a contribution provider with false and then writes each string as an extra named after
 * its field.
 */
package com.telvilia.mobile.domain.seller.landing.intentbuilder;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.domain.seller.common.deeplink.SellerIntentLinkInfo;

/**
 * CDP deep link 정의
 */
public class SellerCollectionDetailRemoteIntentBuilder {
    private SellerCollectionDetailRemoteIntentBuilder() {
    }

    public static IntentBuilder create() {
        return new IntentBuilder(SellerIntentLinkInfo.SELLER_COLLECTION_DETAIL_PAGE.getUrl());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private String title;
        private String collectionId;
        private String requestUri;
        private String vendorId;
        private String cdpEntryType;

        IntentBuilder(final String url) {
            super(url);
        }

        @Override
        protected void applyTo(final Intent intent) {
            // Each field is written even when its setter was never called, and in that case the
            // extra holds null.
            addIntentProvider(new ContributionIntentProvider(false));

            // The extra keys are the plain field names, so the receiving screen has to read the
            // same strings.
            intent.putExtra("title", title);
            intent.putExtra("collectionId", collectionId);
            intent.putExtra("requestUri", requestUri);
            intent.putExtra("vendorId", vendorId);
            intent.putExtra("cdpEntryType", cdpEntryType);
        }

        public IntentBuilder setTitle(final String title) {
            this.title = title;
            return this;
        }

        public IntentBuilder setCollectionId(final String collectionId) {
            this.collectionId = collectionId;
            return this;
        }

        public IntentBuilder setRequestUri(final String requestUri) {
            this.requestUri = requestUri;
            return this;
        }

        public IntentBuilder setVendorId(final String vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        public IntentBuilder setCdpEntryType(final String cdpEntryType) {
            this.cdpEntryType = cdpEntryType;
            return this;
        }
    }
}
