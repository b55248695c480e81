/*
 * Builds the intent for the reviewer page deep link and carries a member id and name as extras.
 * The static factory gives the reviewer-page path to a nested fluent builder. Its setters store
 * values until putExtras writes them onto the intent.
 */
package com.telvilia.mobile.domain.review.common.deeplink;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;

public class ReviewerPageRemoteIntentBuilder {

    private ReviewerPageRemoteIntentBuilder() {
    }

    public static IntentBuilder newIntentBuilder() {
        return new IntentBuilder(ReviewIntentLinkInfo.REVIEWER_PAGE.getPath());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private String memberId;
        private String memberName;

        IntentBuilder(@NonNull String deepLink) {
            super(deepLink);
        }

        /**
         * Returns this so setters can be chained. A null id is kept and later put as a null
         * "memberId" extra.
         */
        public IntentBuilder setMemberId(String id) {
            this.memberId = id;
            return this;
        }

        public IntentBuilder setMemberName(String name) {
            this.memberName = name;
            return this;
        }

        @Override
        protected void putExtras(@NonNull Intent intent) {
            // The extra keys match the field names, so a receiver must read exactly "memberId" and
            // "memberName".
            intent.putExtra("memberId", memberId);
            intent.putExtra("memberName", memberName);
        }
    }

}
