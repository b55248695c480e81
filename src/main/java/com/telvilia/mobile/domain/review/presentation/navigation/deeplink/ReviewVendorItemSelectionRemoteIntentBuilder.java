/*
 * Builds the intent for the vendor-item selection step of review writing. create seeds the builder
 * with that deep link's URI. Callers chain the setters to record order, page, product, vendor item
 * and visit key. When the base builder assembles the intent, configureIntent registers a
 * contribution provider and copies each recorded value into a string extra named after its field.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

public class ReviewVendorItemSelectionRemoteIntentBuilder {

    public static IntentBuilder create() {
        return new IntentBuilder(ReviewIntentLinkInfo.REVIEW_VENDOR_ITEM_SELECTION.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private String orderId;
        private String page;
        private String productId;
        private String sdpVisitKey;
        private String vendorItemId;

        IntentBuilder(String uri) {
            super(uri);
        }

        @Override
        protected void configureIntent(Intent intent) {
            // Contribution is fixed to false for this screen, and the provider is added on each
            // configureIntent call.
            addProvider(new ContributionIntentProvider(false));
            // Fields that were never set still go in as keys with null string values, so the
            // receiver sees the key but gets null back.
            intent.putExtra("productId", productId);
            intent.putExtra("page", page);
            intent.putExtra("vendorItemId", vendorItemId);
            intent.putExtra("sdpVisitKey", sdpVisitKey);
            intent.putExtra("orderId", orderId);
        }

        public IntentBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public IntentBuilder setPage(String page) {
            this.page = page;
            return this;
        }

        public IntentBuilder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public IntentBuilder setSdpVisitKey(String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        public IntentBuilder setVendorItemId(String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }

}
