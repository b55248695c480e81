/*
 * Builds the vendor item selection Intent for a product. setProductId and setPage store two
 * strings, and the override of c passes r a ContributionIntentProvider created with false, then
 * writes both strings, as null when unset.
 */
package com.telvilia.mobile.domain.review.common.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

public class ReviewVendorItemSelectionRemoteIntentBuilder {
    private ReviewVendorItemSelectionRemoteIntentBuilder() {
    }

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(ReviewIntentLinkInfo.REVIEW_VENDOR_ITEM_SELECTION.getPath());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private String productId;
        private String page;

        IntentBuilder(@NonNull String baseArg) {
            super(baseArg);
        }

        @Override
        protected void c(@NonNull Intent intent) {
            // The provider flag is the constant false, not a field, so no builder state can change
            // it.
            r(new ContributionIntentProvider(false));
            intent.putExtra("productId", productId);
            // page is a String extra, so a number has to be supplied as text and read back with
            // getStringExtra.
            intent.putExtra("page", page);
        }

        public IntentBuilder setPage(String page) {
            this.page = page;
            return this;
        }

        public IntentBuilder setProductId(String productId) {
            this.productId = productId;
            return this;
        }
    }
}
