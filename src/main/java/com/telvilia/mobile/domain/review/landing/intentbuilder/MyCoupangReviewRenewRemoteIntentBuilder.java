/*
 * Builds the remote intent for the review-renew link, using the URL taken from
 * ReviewIntentLinkInfo. Callers obtain a builder from createBuilder, chain setters for tab, the
 * video-uploaded flag and the review product, and the base class uses applyExtras to write those
 * values into the Intent.
 */
package com.telvilia.mobile.domain.review.landing.intentbuilder;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.domain.review.common.deeplink.ReviewIntentLinkInfo;
import com.telvilia.mobile.domain.review.common.model.dto.ReviewProductVO;

public class MyCoupangReviewRenewRemoteIntentBuilder {

    private MyCoupangReviewRenewRemoteIntentBuilder() {
    }

    public static IntentBuilder createBuilder() {
        return new IntentBuilder(ReviewIntentLinkInfo.MY_COUPANG_REVIEW_RENEW.getUrl());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        /**
         * Stays Integer.MIN_VALUE unless setTab is called, and it is put into the intent either
         * way.
         */
        private int tab = Integer.MIN_VALUE;
        private String reviewVideoUploaded;
        private ReviewProductVO reviewProduct;

        IntentBuilder(String url) {
                super(url);
            }

        @Override
        protected void applyExtras(final Intent intent) {
            // Writes all three extras on every call, including null ones and an unset tab.
            intent.putExtra("tab", tab);
            intent.putExtra("reviewVideoUploaded", reviewVideoUploaded);
            intent.putExtra("reviewProduct", reviewProduct);
        }

        /**
         * Each setter returns this so that calls can be chained.
         */
        public IntentBuilder setTab(final int tab) {
            this.tab = tab;
            return this;
        }

        public IntentBuilder setReviewVideoUploaded(final String reviewVideoUploaded) {
            this.reviewVideoUploaded = reviewVideoUploaded;
            return this;
        }

        public IntentBuilder setReviewProduct(final ReviewProductVO reviewProduct) {
            this.reviewProduct = reviewProduct;
            return this;
        }
    }

}
