/*
 * Builds the remote intent that opens a seller collection list page from its deep link URL through
 * BaseRemoteIntentBuilder. The chained setters store a title and a category id. applyTo registers
 * a contribution provider with false and puts both values as string extras named after the fields.
 */
package com.telvilia.mobile.domain.seller.landing.intentbuilder;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.domain.seller.common.deeplink.SellerIntentLinkInfo;

public class SellerCollectionListRemoteIntentBuilder {
    private SellerCollectionListRemoteIntentBuilder() {
    }

    public static IntentBuilder create() {
        return new IntentBuilder(SellerIntentLinkInfo.SELLER_COLLECTION_LIST_PAGE.getUrl());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private String title;
        private String categoryId;

        IntentBuilder(final String url) {
            super(url);
        }

        @Override
        protected void applyTo(final Intent intent) {
            addIntentProvider(new ContributionIntentProvider(false));

            // Unset values go in as null extras rather than being skipped.
            intent.putExtra("title", title);
            intent.putExtra("categoryId", categoryId);
        }

        public IntentBuilder setTitle(final String title) {
            this.title = title;
            return this;
        }

        public IntentBuilder setCategoryId(final String categoryId) {
            this.categoryId = categoryId;
            return this;
        }
    }
}
