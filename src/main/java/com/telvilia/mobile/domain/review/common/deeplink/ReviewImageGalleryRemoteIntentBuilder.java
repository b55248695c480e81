/*
 * Builds the review image gallery Intent for one product. Setters store the column count (default
 * 3), product and vendor ids, an invoker string, a role code and a title. The override of c passes
 * r a ContributionIntentProvider from contributionEnabled and then writes six extras. Unset
 * strings travel as null.
 */
package com.telvilia.mobile.domain.review.common.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

public class ReviewImageGalleryRemoteIntentBuilder {
    private ReviewImageGalleryRemoteIntentBuilder() {
    }

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(ReviewIntentLinkInfo.REVIEW_IMAGE_GALLERY.getPath());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private boolean contributionEnabled;
        /**
         * The default of 3 is a literal, not ImageGalleryRemoteIntentBuilder.DEFAULT_COLUMN_NUM,
         * so changing that constant does not change this default.
         */
        private int columnNum = 3;
        private String productId;
        private String invoker;
        private String roleCode;
        private String vendorId;
        private String title;

        IntentBuilder(@NonNull String baseArg) {
            super(baseArg);
        }

        @Override
        protected void c(@NonNull Intent intent) {
            // The provider is created from the current field value on every call to c.
            r(new ContributionIntentProvider(contributionEnabled));
            intent.putExtra("productId", productId);
            // The key here is "columnNum", while ImageGalleryRemoteIntentBuilder writes
            // "columnCount". A reader has to use the key of the builder that produced the Intent.
            intent.putExtra("columnNum", columnNum);
            intent.putExtra("invoker", invoker);
            intent.putExtra("roleCode", roleCode);
            intent.putExtra("vendorId", vendorId);
            // A null title is written as a null extra, not omitted.
            intent.putExtra("title", title);
        }

        public IntentBuilder setColumnNum(int columnNum) {
            this.columnNum = columnNum;
            return this;
        }

        public IntentBuilder setInvoker(String invoker) {
            this.invoker = invoker;
            return this;
        }

        public IntentBuilder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public IntentBuilder setRoleCode(String roleCode) {
            this.roleCode = roleCode;
            return this;
        }

        public IntentBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public IntentBuilder setVendorId(String vendorId) {
            this.vendorId = vendorId;
            return this;
        }
    }
}
