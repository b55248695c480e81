/*
 * Builds the intent for the tabbed review screen at its ReviewIntentLinkInfo path. Chained setters
 * collect the tab, image pop-up, gained score text, uploaded video value and review product, and
 * putExtras writes each of them into the Intent. ReviewIntentHandler uses it with tabs 0, 1 and 2.
 */
package com.telvilia.mobile.domain.review.landing.intentbuilder;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewIntentLinkInfo;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewImageDialogVO;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;

public class MyCoupangReviewRemoteIntentBuilder {
    private MyCoupangReviewRemoteIntentBuilder() {}

    public static IntentBuilder create() {
        return new IntentBuilder(ReviewIntentLinkInfo.MY_COUPANG_REVIEW.getPath());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private boolean contributionEnabled;
        /**
         * Integer.MIN_VALUE marks that no tab was chosen; it is written to the intent unchanged
         * when setTab is never called.
         */
        private int tab = Integer.MIN_VALUE;
        @Nullable
        private ReviewImageDialogVO reviewImagePopUp;
        @Nullable
        private String gainedScoreText;
        private String reviewVideoUploaded;
        private ReviewProductVO reviewProduct;

        IntentBuilder(@NonNull final String activityPath) {
            super(activityPath);
        }

        @Override
        protected void putExtras(@NonNull Intent intent) {
            // Each putExtras call registers a new ContributionIntentProvider carrying
            // contributionEnabled, which starts as false.
            addIntentProvider(new ContributionIntentProvider(contributionEnabled));

            intent.putExtra("tab", tab);
            // The pop-up uses the upper-case key REVIEW_IMAGE_POP_UP while the other extras use
            // camelCase keys; the receiving screen must read the same exact strings.
            intent.putExtra("REVIEW_IMAGE_POP_UP", reviewImagePopUp);
            intent.putExtra("gainedScoreText", gainedScoreText);
            // Holds the raw videoUpload query value handed over by openVideoUpload, or null when
            // the link had none.
            intent.putExtra("reviewVideoUploaded", reviewVideoUploaded);
            intent.putExtra("reviewProduct", reviewProduct);
        }

        @NonNull
        public IntentBuilder setGainedScoreText(@Nullable String gainedScoreText) {
            this.gainedScoreText = gainedScoreText;
            return this;
        }

        @NonNull
        public IntentBuilder setReviewImagePopUp(@Nullable ReviewImageDialogVO reviewImagePopUp) {
            this.reviewImagePopUp = reviewImagePopUp;
            return this;
        }

        public IntentBuilder setReviewProduct(ReviewProductVO reviewProduct) {
            this.reviewProduct = reviewProduct;
            return this;
        }

        public IntentBuilder setTab(int tab) {
            this.tab = tab;
            return this;
        }

        public IntentBuilder setReviewVideoUploaded(String reviewVideoUploaded) {
            this.reviewVideoUploaded = reviewVideoUploaded;
            return this;
        }
    }
}
