/*
 * Collects the query values for the product collection screen and writes them into the launch
 * intent as string extras. productCollectionBuilder() is the only way to get an IntentBuilder from
 * outside the package, and it fixes the link path to PRODUCT_COLLECTION. Callers chain the setters
 * and then start the activity through the inherited BaseRemoteIntentBuilder methods. Values that
 * are never set reach the intent as null extras.
 */
package com.telvilia.mobile.domain.vfp.common.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

public class ProductCollectionRemoteIntentBuilder {

    /**
     * The private constructor means the class only serves as a holder for the static factory and
     * the nested builder.
     */
    private ProductCollectionRemoteIntentBuilder() {
    }

    /**
     * Resolves the path from VfpIntentLinkInfo, so the route string is defined in one place for
     * both the builder and module registration.
     */
    public static IntentBuilder productCollectionBuilder() {
        return new IntentBuilder(VfpIntentLinkInfo.PRODUCT_COLLECTION.getLinkPath());
    }

    /**
     * The self-typed generic parameter lets inherited chain methods such as addFlags return this
     * subclass, so the setters below stay callable after them.
     */
    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private String vendorItemPackageId;

        private String searchKeyword;

        private String categoryId;

        private String searchId;

        private String vendorId;

        private String searchFilter;

        /**
         * No setter writes this field, so its value comes only from the field initialiser.
         */
        private boolean contribution;

        IntentBuilder(String prefixPath) {
            super(prefixPath);
        }

        @Override
        protected void putExtras(Intent launchIntent) {
            addIntentProvider(new ContributionIntentProvider(contribution));

            launchIntent.putExtra("KEY_VENDOR_ITEM_PACKAGE_ID", vendorItemPackageId);
            launchIntent.putExtra("KEY_SEARCH_KEYWORD", searchKeyword);
            launchIntent.putExtra("KEY_CATEGORY_ID", categoryId);
            launchIntent.putExtra("KEY_SEARCH_ID", searchId);
            launchIntent.putExtra("KEY_VENDOR_ID", vendorId);
            launchIntent.putExtra("KEY_SEARCH_FILTER", searchFilter);
        }

        /**
         * Each setter stores its value and returns this, so calls chain in any order and a
         * repeated call keeps the last value.
         */
        public IntentBuilder setVendorItemPackageId(String vendorItemPackageId) {
            this.vendorItemPackageId = vendorItemPackageId;
            return this;
        }

        public IntentBuilder setSearchKeyword(String searchKeyword) {
            this.searchKeyword = searchKeyword;
            return this;
        }

        public IntentBuilder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public IntentBuilder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public IntentBuilder setVendorId(String vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        public IntentBuilder setSearchFilter(String searchFilter) {
            this.searchFilter = searchFilter;
            return this;
        }
    }
}
