/*
 * Builds the intent for the reviewable product list screen. create seeds the builder with that
 * deep link's URI. The setters record order, product, vendor item, item list, origin, close
 * behavior, page name and entry point as strings. configureIntent registers a contribution
 * provider and writes each of these values as a string extra named after its field. Unset values
 * are sent as null.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

@SuppressWarnings("unused")
public class ReviewableProductListMvpRemoteIntentBuilder {

    public static IntentBuilder create() {
        return new IntentBuilder(ReviewIntentLinkInfo.REVIEWABLE_PRODUCT_LIST_MVP.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        /**
         * Stays false unless changed elsewhere, and is passed to the contribution provider when
         * the intent is built.
         */
        private boolean contributionEnabled;

        private String closeBehavior;
        private String entryPoint;
        /**
         * Kept and sent as a single string; this builder neither parses nor splits it, so any list
         * encoding is up to the caller and the receiver.
         */
        private String items;
        private String orderId;
        private String pageName;
        private String productId;
        private String vendorItemId;
        private String writeReviewFrom;

        IntentBuilder(String uri) {
            super(uri);
        }

        @Override
        protected void configureIntent(Intent intent) {
            // The provider is registered on each configureIntent run, before the extras are added.
            addProvider(new ContributionIntentProvider(contributionEnabled));
            // The eight extras are written in a fixed order, but order does not matter to the
            // receiver because each is looked up by key.
            intent.putExtra("orderId", orderId);
            intent.putExtra("productId", productId);
            intent.putExtra("vendorItemId", vendorItemId);
            intent.putExtra("items", items);
            intent.putExtra("writeReviewFrom", writeReviewFrom);
            intent.putExtra("closeBehavior", closeBehavior);
            intent.putExtra("pageName", pageName);
            intent.putExtra("entryPoint", entryPoint);
        }

        public IntentBuilder setCloseBehavior(String closeBehavior) {
            this.closeBehavior = closeBehavior;
            return this;
        }

        public IntentBuilder setEntryPoint(String entryPoint) {
            this.entryPoint = entryPoint;
            return this;
        }

        public IntentBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public IntentBuilder setPageName(String pageName) {
            this.pageName = pageName;
            return this;
        }

        public IntentBuilder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public IntentBuilder setItems(String items) {
            this.items = items;
            return this;
        }

        public IntentBuilder setWriteReviewFrom(String writeReviewFrom) {
            this.writeReviewFrom = writeReviewFrom;
            return this;
        }

        public IntentBuilder setVendorItemId(String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }

}
