/*
 * Builds the intent that opens the review write screen. create seeds the builder with the
 * review-write deep link. The fluent setters store product, review, mode and display options.
 * configureIntent, run by the base builder while assembling the intent, copies every stored value
 * into an extra. Booleans default to false and object fields to null, and these defaults are sent
 * as they are.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.AttachmentDisclaimerVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;

@SuppressWarnings("unused")
public class ReviewWriteRemoteIntentBuilder {

    public static IntentBuilder create() {
        return new IntentBuilder(ReviewIntentLinkInfo.REVIEW_WRITE.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private boolean attachMedia;
        private boolean contributionEnabled;
        private boolean onlyRatingAvailable;
        private boolean surveyAvailable;

        private AttachmentDisclaimerVO disclaimer;
        /**
         * Starts as MODE_NEW, so a caller writing a fresh review can skip setWriteMode; passing
         * null to setWriteMode replaces this and sends a null writeMode extra.
         */
        private ReviewConstants.ReviewWriteMode writeMode = ReviewConstants.ReviewWriteMode.MODE_NEW;
        private ReviewProductVO reviewProduct;

        private String entryPageName;
        private String productImagePath;
        private String productId;
        private String reviewId;
        private String tab;
        private String vendorItemId;
        /**
         * Sent under a key that differs from the field name; see the isFrom… key in
         * configureIntent.
         */
        private boolean fromMyCoupang;

        IntentBuilder(String uri) {
            super(uri);
        }

        @Override
        protected void configureIntent(final Intent intent) {
            // The provider is built from the current contributionEnabled value and registered
            // before the extras are written.
            addProvider(new ContributionIntentProvider(contributionEnabled));
            // reviewProduct, writeMode and disclaimer travel as object extras rather than strings,
            // so the receiver must read them back with the matching typed getter.
            intent.putExtra("reviewProduct", reviewProduct);
            intent.putExtra("productId", productId);
            intent.putExtra("reviewId", reviewId);
            intent.putExtra("writeMode", writeMode);
            intent.putExtra("tab", tab);
            intent.putExtra("onlyRatingAvailable", onlyRatingAvailable);
            intent.putExtra("vendorItemId", vendorItemId);
            intent.putExtra("surveyAvailable", surveyAvailable);
            intent.putExtra("productImagePath", productImagePath);
            // The key carries an is prefix unlike the field, so receivers must read this exact
            // key, not fromMyCoupang-style field naming.
            intent.putExtra("isFromMyCoupang", fromMyCoupang);
            intent.putExtra("disclaimer", disclaimer);
            // Also is-prefixed: the key is isAttachMedia, while the field and setter use
            // attachMedia.
            intent.putExtra("isAttachMedia", attachMedia);
            intent.putExtra("entryPageName", entryPageName);
        }

        public IntentBuilder setAttachMedia(boolean value) {
            this.attachMedia = value;
            return this;
        }

        public IntentBuilder setFromMyCoupang(boolean value) {
            this.fromMyCoupang = value;
            return this;
        }

        public IntentBuilder setOnlyRatingAvailable(boolean available) {
            this.onlyRatingAvailable = available;
            return this;
        }

        public IntentBuilder setSurveyAvailable(boolean value) {
            this.surveyAvailable = value;
            return this;
        }

        public IntentBuilder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public IntentBuilder setProductImagePath(String productImagePath) {
            this.productImagePath = productImagePath;
            return this;
        }

        public IntentBuilder setReviewProduct(ReviewProductVO reviewProduct) {
            this.reviewProduct = reviewProduct;
            return this;
        }

        public IntentBuilder setReviewId(String value) {
            this.reviewId = value;
            return this;
        }

        public IntentBuilder setTab(String tab) {
            this.tab = tab;
            return this;
        }

        public IntentBuilder setVendorItemId(String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        /**
         * Overrides the MODE_NEW default; the last call before the intent is built wins.
         */
        public IntentBuilder setWriteMode(ReviewConstants.ReviewWriteMode mode) {
            this.writeMode = mode;
            return this;
        }
    }

}
