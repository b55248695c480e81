/*
 * Builds the intent for the review write screen, storing product, review, tab, rating, survey and
 * image settings through chained setters and copying each setter's value into an extra in
 * putExtras. ReviewIntentHandler uses it for modify links without a form parameter, setting
 * MODE_MODIFY, the ids, tab and onlyRatingAvailable. A builder that never calls setWriteMode opens
 * in MODE_NEW.
 */
package com.telvilia.mobile.domain.review.landing.intentbuilder;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewIntentLinkInfo;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;

public class ReviewWriteRemoteIntentBuilder {
    private ReviewWriteRemoteIntentBuilder() {
    }

    public static IntentBuilder create() {
        return new IntentBuilder(ReviewIntentLinkInfo.REVIEW_WRITE.getPath());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private boolean contributionEnabled;
        private ReviewProductVO reviewProduct;
        private String productId;
        private String reviewId;
        /**
         * MODE_NEW is the default, so only editing callers set a mode; passing null to
         * setWriteMode puts a null mode into the intent.
         */
        private ReviewConstants.ReviewWriteMode writeMode = ReviewConstants.ReviewWriteMode.MODE_NEW;
        /**
         * tab and vendorItemId stay strings and are forwarded as read from the scheme, without any
         * parsing.
         */
        private String tab;
        private boolean onlyRatingAvailable;
        private String vendorItemId;
        private boolean surveyAvailable;
        private String productImagePath;
        private boolean isFromMyCoupang;


        IntentBuilder(@NonNull final String activityPath) {
            super(activityPath);
        }

        public IntentBuilder setTab(final String tab) {
            this.tab = tab;
            return this;
        }

        public IntentBuilder setVendorItemId(final String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public IntentBuilder setWriteMode(final ReviewConstants.ReviewWriteMode writeMode) {
            this.writeMode = writeMode;
            return this;
        }

        @Override
        protected void putExtras(@NonNull final Intent intent) {
            // A ContributionIntentProvider is added on every putExtras call with
            // contributionEnabled, which starts as false.
            addIntentProvider(new ContributionIntentProvider(contributionEnabled));
            intent.putExtra("reviewProduct", reviewProduct);
            intent.putExtra("productId", productId);
            intent.putExtra("reviewId", reviewId);
            intent.putExtra("writeMode", writeMode);
            intent.putExtra("tab", tab);
            // The boolean extras are always written, so a builder whose setters were skipped sends
            // false rather than leaving the key out.
            intent.putExtra("onlyRatingAvailable", onlyRatingAvailable);
            intent.putExtra("vendorItemId", vendorItemId);
            intent.putExtra("surveyAvailable", surveyAvailable);
            intent.putExtra("productImagePath", productImagePath);
            intent.putExtra("isFromMyCoupang", isFromMyCoupang);
        }

        public IntentBuilder setFromMyCoupang(boolean fromMyCoupang) {
            isFromMyCoupang = fromMyCoupang;
            return this;
        }

        public IntentBuilder setOnlyRatingAvailable(boolean onlyRatingAvailable) {
            this.onlyRatingAvailable = onlyRatingAvailable;
            return this;
        }

        public IntentBuilder setSurveyAvailable(final boolean surveyAvailable) {
            this.surveyAvailable = surveyAvailable;
            return this;
        }

        public IntentBuilder setProductId(final String productId) {
            this.productId = productId;
            return this;
        }

        public IntentBuilder setProductImagePath(final String productImagePath) {
            this.productImagePath = productImagePath;
            return this;
        }

        public IntentBuilder setReviewProduct(ReviewProductVO reviewProduct) {
            this.reviewProduct = reviewProduct;
            return this;
        }

        public IntentBuilder setReviewId(final String reviewId) {
            this.reviewId = reviewId;
            return this;
        }
    }
}
