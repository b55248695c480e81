/*
 * Builds the review list Intent from the REVIEW_LIST_MVP path. Callers chain setters for ids,
 * search text, sort order, display flags and a numeric vendor item id. The override of c then
 * passes r a ContributionIntentProvider from contributionEnabled and writes fifteen extras from
 * the current field values. Because c reads the fields only when it runs, the order of setter
 * calls does not matter; the last call to each setter wins.
 */
package com.telvilia.mobile.domain.review.common.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

public class ReviewListMvpRemoteIntentBuilder {
    private ReviewListMvpRemoteIntentBuilder() {
    }

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(ReviewIntentLinkInfo.REVIEW_LIST_MVP.getPath());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private boolean contributionEnabled;
        /**
         * Unlike every other flag here, these two start true. A builder with no setter calls sends
         * onlyRatingAvailable and surveyAvailable as true, so turning them off requires an
         * explicit false.
         */
        private boolean onlyRatingAvailable = true;
        private boolean surveyAvailable = true;

        private String productId;
        private String reviewId;
        private String vendorId;
        private String reviewCategoryId;
        /**
         * Nullable and passed through unchanged, so setSortBy(null), or never calling it, produces
         * a null "sortBy" extra.
         */
        @Nullable
        private String sortBy;
        /**
         * A long that defaults to 0. ReviewableProductListMvpRemoteIntentBuilder sends
         * "vendorItemId" as a String, so readers have to use the getter that matches the builder.
         */
        private long vendorItemId;

        private boolean sizeReviewShown;
        private String invoker;
        /**
         * The ddp, popup, sizeReviewShown and expandSurvey flags default to false and are sent as
         * false unless their setters are called.
         */
        private boolean ddp;
        private boolean popup;
        private String search;
        private boolean expandSurvey;
        private String roleCode;

        IntentBuilder(@NonNull String baseArg) {
            super(baseArg);
        }

        public IntentBuilder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public IntentBuilder setReviewCategoryId(String reviewCategoryId) {
            this.reviewCategoryId = reviewCategoryId;
            return this;
        }

        public IntentBuilder setReviewId(String reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public IntentBuilder setRoleCode(String roleCode) {
            this.roleCode = roleCode;
            return this;
        }

        public IntentBuilder setSearch(String search) {
            this.search = search;
            return this;
        }

        @NonNull
        public IntentBuilder setSortBy(@Nullable String sortBy) {
            this.sortBy = sortBy;
            return this;
        }

        public IntentBuilder setVendorId(String vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        @NonNull
        public IntentBuilder setVendorItemId(long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        @Override
        protected void c(@NonNull final Intent intent) {
            r(new ContributionIntentProvider(contributionEnabled));

            intent.putExtra("productId", this.productId);
            intent.putExtra("reviewId", this.reviewId);
            intent.putExtra("vendorId", this.vendorId);
            intent.putExtra("sortBy", this.sortBy);
            intent.putExtra("onlyRatingAvailable", this.onlyRatingAvailable);
            intent.putExtra("surveyAvailable", this.surveyAvailable);
            intent.putExtra("reviewCategoryId", this.reviewCategoryId);
            intent.putExtra("ddp", this.ddp);
            // The key does not follow the field name: popup is written as "ispopup", so readers
            // have to use that exact string.
            intent.putExtra("ispopup", this.popup);
            intent.putExtra("invoker", this.invoker);
            intent.putExtra("search", this.search);
            intent.putExtra("expandSurvey", this.expandSurvey);
            intent.putExtra("roleCode", this.roleCode);
            // Likewise, sizeReviewShown is written under "isSizeReviewShown" rather than its field
            // name.
            intent.putExtra("isSizeReviewShown", this.sizeReviewShown);
            // Sent as a long extra; for example setVendorItemId(12L) is read back only through
            // getLongExtra with the key "vendorItemId".
            intent.putExtra("vendorItemId", this.vendorItemId);
        }

        public IntentBuilder setExpandSurvey(boolean expandSurvey) {
            this.expandSurvey = expandSurvey;
            return this;
        }

        public IntentBuilder setInvoker(String invoker) {
            this.invoker = invoker;
            return this;
        }

        public IntentBuilder setDdp(boolean ddp) {
            this.ddp = ddp;
            return this;
        }

        public IntentBuilder setPopup(boolean popup) {
            this.popup = popup;
            return this;
        }

        public IntentBuilder setOnlyRatingAvailable(boolean onlyRatingAvailable) {
            this.onlyRatingAvailable = onlyRatingAvailable;
            return this;
        }

        public IntentBuilder setSizeReviewShown(boolean sizeReviewShown) {
            this.sizeReviewShown = sizeReviewShown;
            return this;
        }

        public IntentBuilder setSurveyAvailable(boolean surveyAvailable) {
            this.surveyAvailable = surveyAvailable;
            return this;
        }
    }
}
