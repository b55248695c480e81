/*
 * Builds the intent for a reviewer's page. memberId, memberName and theme are always sent. The
 * review, vendor item and ranking extras, plus isMyReview, are added only when
 * CommonABTest.isReviewMemberSrlMigrationEnabled returns true. Inside that check each Long is
 * written only when non-null, so an unset id shows up as a missing key rather than a default
 * number.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.module.CommonABTest;
import com.telvilia.mobile.platform.rds.theme.Theme;

@SuppressWarnings("unused")
public class ReviewerPageRemoteIntentBuilder {

    public static IntentBuilder create() {
        return new IntentBuilder(ReviewIntentLinkInfo.REVIEWER_PAGE.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private boolean isMyReview;

        /**
         * Boxed so that null can mean not provided; configureIntent then skips the extra instead
         * of writing a value.
         */
        private Long rankingId;
        private Long rankingScore;
        private Long reviewId;
        private Long vendorItemId;

        private String memberId;
        private String memberName;

        private Theme theme;

        IntentBuilder(String uri) {
            super(uri);
        }

        @Override
        protected void configureIntent(Intent intent) {
            intent.putExtra("memberId", memberId);
            intent.putExtra("memberName", memberName);
            // Theme is sent even when null, so the receiver must handle a present key with no
            // theme.
            intent.putExtra("theme", theme);

            // With the check off, reviewId, vendorItemId, ranking values and isMyReview are all
            // dropped even if they were set.
            if (CommonABTest.isReviewMemberSrlMigrationEnabled()) {
                if (reviewId != null) {intent.putExtra("reviewId", reviewId);}
                if (vendorItemId != null) {intent.putExtra("vendorItemId", vendorItemId);}
                if (rankingId != null) {intent.putExtra("rankingId", rankingId);}
                if (rankingScore != null) {intent.putExtra("rankingScore", rankingScore);}
                // Unlike the Longs this is always written under the check, so false is sent when
                // setMyReview was never called.
                intent.putExtra("isMyReview", isMyReview);
            }
        }

        public IntentBuilder setMyReview(boolean value) {
            this.isMyReview = value;
            return this;
        }

        public IntentBuilder setRankingId(Long rankingId) {
            this.rankingId = rankingId;
            return this;
        }

        public IntentBuilder setRankingScore(Long rankingScore) {
            this.rankingScore = rankingScore;
            return this;
        }

        public IntentBuilder setReviewId(Long reviewId) {
            this.reviewId = reviewId;
            return this;
        }

        public IntentBuilder setMemberId(String memberId) {
            this.memberId = memberId;
            return this;
        }

        public IntentBuilder setMemberName(String memberName) {
            this.memberName = memberName;
            return this;
        }

        public IntentBuilder setTheme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public IntentBuilder setVendorItemId(Long vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }
    }

}
