/*
 * Builds the intent for the user's review screen from its review deep link. Setters record a tab,
 * a product, pop-up data, a gained-score text, a push type and several origin strings.
 * configureIntent writes all of them as extras and passes the contribution flag through a
 * ContributionIntentProvider. The tab is stored as an enum ordinal, so the int that is sent
 * depends on the declaration order of the tab enum.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.domain.review.common.ReviewConstants;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;

public class MyCoupangReviewRemoteIntentBuilder {
    public static IntentBuilder newBuilder() {
        return new IntentBuilder(ReviewIntentLinkInfo.MY_COUPANG_REVIEW.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        /**
         * Integer.MIN_VALUE marks that setTab was never called. Any real ordinal is zero or more,
         * so the reading side can tell the two cases apart.
         */
        private int tab = Integer.MIN_VALUE;
        private boolean contribution;
        private String reviewVideoUploaded;
        private ReviewProductVO product;
        private String writeReviewFrom;
        private String detailWriteReviewFrom;

        IntentBuilder(String path) {
            super(path);
        }

        @Override
        protected void configureIntent(Intent intent) {
            addProvider(new ContributionIntentProvider(contribution));
            // Sent as a plain int, including Integer.MIN_VALUE when no tab was chosen.
            intent.putExtra("tab", tab);
            // The key is the upper-case REVIEW_IMAGE_POP_UP, while the field and setter use camel
            // case.
            intent.putExtra("REVIEW_IMAGE_POP_UP", reviewImagePopUp);
            intent.putExtra("gainedScoreText", gainedScoreText);
            intent.putExtra("reviewVideoUploaded", reviewVideoUploaded);
            // The product goes under the key "reviewProduct", not "product" as in the gallery
            // builder.
            intent.putExtra("reviewProduct", product);
            intent.putExtra("writeReviewFrom", writeReviewFrom);
            intent.putExtra("pushType", pushType);
            intent.putExtra("detailWriteReviewFrom", detailWriteReviewFrom);
        }

        /**
         * These three fields are declared after configureIntent but are ordinary instance fields,
         * so where they are declared has no effect on what it writes.
         */
        private ReviewImageDialogVO reviewImagePopUp;
        private String gainedScoreText;
        private String pushType;

        public IntentBuilder setDetailWriteReviewFrom(String detailWriteReviewFrom) {
            this.detailWriteReviewFrom = detailWriteReviewFrom;
            return this;
        }

        public IntentBuilder setGainedScoreText(String gainedScoreText) {
            this.gainedScoreText = gainedScoreText;
            return this;
        }

        public IntentBuilder setPushType(String pushType) {
            this.pushType = pushType;
            return this;
        }

        public IntentBuilder setReviewImagePopUp(ReviewImageDialogVO reviewImagePopUp) {
            this.reviewImagePopUp = reviewImagePopUp;
            return this;
        }

        public IntentBuilder setProduct(ReviewProductVO product) {
            this.product = product;
            return this;
        }

        public IntentBuilder setTab(ReviewConstants.MyCoupangReviewTab tab) {
            // Stores only the ordinal. For example, the first declared tab becomes 0 and the third
            // becomes 2. Reordering the enum changes the value that is sent, and a null tab throws
            // NullPointerException here.
            this.tab = tab.ordinal();
            return this;
        }

        public IntentBuilder setReviewVideoUploaded(String reviewVideoUploaded) {
            this.reviewVideoUploaded = reviewVideoUploaded;
            return this;
        }

        public IntentBuilder setWriteReviewFrom(String writeReviewFrom) {
            this.writeReviewFrom = writeReviewFrom;
            return this;
        }
    }
}
