/*
 * Builds the intent for the review detail deep link. Setters fill the product, review and
 * seller-review ids, two availability flags and a market. configureIntent copies every field into
 * the intent with its field name as the key, so unset strings arrive as null and unset flags as
 * false. The contribution flag goes through a ContributionIntentProvider instead of an extra.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

public class ReviewDetailRemoteIntentBuilder {
    public static IntentBuilder newBuilder() {
        return new IntentBuilder(ReviewIntentLinkInfo.REVIEW_DETAIL.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        /**
         * Read only in configureIntent, where it becomes the argument of the
         * ContributionIntentProvider.
         */
        private boolean contribution;
        private String productId;
        private String reviewId;
        private String sellerReviewId;
        private boolean surveyAvailable;
        private boolean onlyRatingAvailable;
        private String intentAction;
        private String market;

        IntentBuilder(String path) {
            super(path);
        }

        @Override
        protected void configureIntent(Intent intent) {
            addProvider(new ContributionIntentProvider(contribution));
            intent.putExtra("productId", productId);
            intent.putExtra("reviewId", reviewId);
            intent.putExtra("sellerReviewId", sellerReviewId);
            // Both flags are written with the primitive boolean overload, so they are always
            // present and are false when their setters were not called.
            intent.putExtra("surveyAvailable", surveyAvailable);
            intent.putExtra("onlyRatingAvailable", onlyRatingAvailable);
            intent.putExtra("intentAction", intentAction);
            intent.putExtra("market", market);
        }

        public IntentBuilder setOnlyRatingAvailable(boolean onlyRatingAvailable) {
            this.onlyRatingAvailable = onlyRatingAvailable;
            return this;
        }

        public IntentBuilder setSurveyAvailable(boolean surveyAvailable) {
            this.surveyAvailable = surveyAvailable;
            return this;
        }

        /**
         * Uses the same "market" key as the review image gallery builder.
         */
        public IntentBuilder setMarket(String market) {
            this.market = market;
            return this;
        }

        /**
         * A null productId is stored as given and sent as a null extra; nothing here checks it.
         */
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
