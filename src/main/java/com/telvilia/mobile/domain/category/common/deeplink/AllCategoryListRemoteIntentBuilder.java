/*
 * Builds the intent that opens the all-category list screen and carries a request URL, a category
 * id and a pop-up flag as extras under the public key constants. The static builder() seeds the
 * base builder with the predefined link for the all-category list. Callers chain the setters,
 * which only store values, and addExtras copies those values into the intent.
 */
package com.telvilia.mobile.domain.category.common.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

public class AllCategoryListRemoteIntentBuilder {
    public static final String EXTRA_REQUEST_URL = "requestUrl";
    public static final String EXTRA_CATEGORY_ID = "categoryId";
    public static final String EXTRA_IS_POPUP = "isPopUp";

    /**
     * Private, so the class serves only as a holder for the key constants and the builder() entry
     * point.
     */
    private AllCategoryListRemoteIntentBuilder() {
    }

    public static IntentBuilder builder() {
        return new IntentBuilder(CategoryIntentLinkInfo.ALL_CATEGORY_LIST.getLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private String requestUrl;
        private String categoryId;
        private boolean popUp;
        IntentBuilder(String predefinedLink) {
            super(predefinedLink);
        }

        public AllCategoryListRemoteIntentBuilder.IntentBuilder setRequestUrl(String requestUrl) {
            this.requestUrl = requestUrl;
            return this;
        }


        public AllCategoryListRemoteIntentBuilder.IntentBuilder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public AllCategoryListRemoteIntentBuilder.IntentBuilder setPopUp(boolean popUp) {
            this.popUp = popUp;
            return this;
        }

        @Override
        protected void addExtras(Intent intent) {
            // Each addExtras call registers a contribution provider built with false before the
            // extras are written. Setters that were never called leave requestUrl and categoryId
            // null and popUp false.
            addIntentProvider(new ContributionIntentProvider(false));
            intent.putExtra(EXTRA_REQUEST_URL, requestUrl);
            intent.putExtra(EXTRA_CATEGORY_ID, categoryId);
            intent.putExtra(EXTRA_IS_POPUP, popUp);
        }
    }

}
