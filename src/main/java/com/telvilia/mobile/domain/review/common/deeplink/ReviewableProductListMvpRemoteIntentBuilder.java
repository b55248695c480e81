/*
 * Builds the reviewable product list Intent from the REVIEWABLE_PRODUCT_LIST_MVP path. Setters
 * store the order, product and vendor item ids as strings. The override of c passes r a
 * ContributionIntentProvider from contributionEnabled, then writes the three ids, as null when
 * unset.
 */
package com.telvilia.mobile.domain.review.common.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

public class ReviewableProductListMvpRemoteIntentBuilder {
    private ReviewableProductListMvpRemoteIntentBuilder() {
    }

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(ReviewIntentLinkInfo.REVIEWABLE_PRODUCT_LIST_MVP.getPath());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private boolean contributionEnabled;
        private String orderId;
        private String productId;
        /**
         * Kept as a String, so the "vendorItemId" extra here has to be read with getStringExtra.
         * The review list builder writes the same key as a long.
         */
        private String vendorItemId;

        IntentBuilder(@NonNull String baseArg) {
            super(baseArg);
        }

        @Override
        protected void c(@NonNull Intent intent) {
            r(new ContributionIntentProvider(contributionEnabled));
            intent.putExtra("orderId", orderId);
            intent.putExtra("productId", productId);
            // Every id is written even when null, so a reader sees the key present with a null
            // value rather than missing.
            intent.putExtra("vendorItemId", vendorItemId);
        }

        public IntentBuilder setOrderId(String orderId) {
            this.orderId = orderId;
            return this;
        }

        public IntentBuilder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public IntentBuilder setVendorItemId(String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }
}
