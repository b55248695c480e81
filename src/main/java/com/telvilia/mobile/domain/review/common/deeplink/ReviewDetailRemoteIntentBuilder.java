/*
 * Builds the review detail Intent from the REVIEW_DETAIL path. Setters store the product, review
 * and seller-review ids as strings, plus two boolean flags. The override of c passes r a
 * ContributionIntentProvider from contributionEnabled and then writes six extras from the current
 * field values. Ids that were never set go out as null, and flags that were never set go out as
 * false.
 */
package com.telvilia.mobile.domain.review.common.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

public class ReviewDetailRemoteIntentBuilder {
    private ReviewDetailRemoteIntentBuilder() {
    }

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(ReviewIntentLinkInfo.REVIEW_DETAIL.getPath());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private boolean contributionEnabled;
        /**
         * Both flags default to false here, while the review list builder starts them at true. A
         * detail link therefore sends false unless the setters are called.
         */
        private boolean surveyAvailable;
        private boolean onlyRatingAvailable;
        /**
         * The ids are kept as Strings and are not parsed or validated, so any text, including
         * null, passes straight through to the extras.
         */
        private String productId;
        private String reviewId;
        private String sellerReviewId;
        private String intentAction;

        IntentBuilder(@NonNull String baseArg) {
            super(baseArg);
        }

        @Override
        protected void c(@NonNull Intent intent) {
            r(new ContributionIntentProvider(contributionEnabled));
            // The ids are String extras, so a reader using getLongExtra would not find them. This
            // differs from the long review id sent by the product video builder.
            intent.putExtra("productId", productId);
            intent.putExtra("reviewId", reviewId);
            intent.putExtra("sellerReviewId", sellerReviewId);
            intent.putExtra("surveyAvailable", surveyAvailable);
            intent.putExtra("onlyRatingAvailable", onlyRatingAvailable);
            intent.putExtra("intentAction", intentAction);
        }

        public IntentBuilder setOnlyRatingAvailable(boolean onlyRatingAvailable) {
            this.onlyRatingAvailable = onlyRatingAvailable;
            return this;
        }

        public IntentBuilder setSurveyAvailable(boolean surveyAvailable) {
            this.surveyAvailable = surveyAvailable;
            return this;
        }

        public IntentBuilder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public IntentBuilder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public IntentBuilder setSellerReviewId(String sellerReviewId) {
            this.sellerReviewId = sellerReviewId;
            return this;
        }
    }
}
