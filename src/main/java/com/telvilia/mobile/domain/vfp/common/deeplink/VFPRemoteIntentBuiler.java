/*
 * Fills the launch intent for the VFP screen with a package id and search context. vfpBuilder()
 * binds the builder to the VFP link path. Callers chain setters and then start it through
 * BaseRemoteIntentBuilder. Compared with the product collection builder, it carries no category or
 * vendor id.
 */
package com.telvilia.mobile.domain.vfp.common.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;

public class VFPRemoteIntentBuiler {

    private VFPRemoteIntentBuiler() {
    }

    /**
     * Every builder created here targets VfpIntentLinkInfo.VFP, so the route is not hard coded.
     */
    public static IntentBuilder vfpBuilder() {
        return new IntentBuilder(VfpIntentLinkInfo.VFP.getLinkPath());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {

        private String vendorItemPackageId;

        private String searchId;

        private String searchKeyword;

        private String searchFilter;

        /**
         * No setter exists for this field, so the provider added in putExtras always gets its
         * initial value.
         */
        private boolean contribution;

        IntentBuilder(String prefixPath) {
            super(prefixPath);
        }

        @Override
        protected void putExtras(Intent launchIntent) {
            addIntentProvider(new ContributionIntentProvider(contribution));

            launchIntent.putExtra("KEY_VENDOR_ITEM_PACKAGE_ID", vendorItemPackageId);
            launchIntent.putExtra("KEY_SEARCH_ID", searchId);
            launchIntent.putExtra("KEY_SEARCH_KEYWORD", searchKeyword);
            launchIntent.putExtra("KEY_SEARCH_FILTER", searchFilter);
        }

        public IntentBuilder setVendorItemPackageId(String vendorItemPackageId) {
            this.vendorItemPackageId = vendorItemPackageId;
            return this;
        }

        public IntentBuilder setSearchId(String searchId) {
            this.searchId = searchId;
            return this;
        }

        public IntentBuilder setSearchKeyword(String searchKeyword) {
            this.searchKeyword = searchKeyword;
            return this;
        }

        public IntentBuilder setSearchFilter(String searchFilter) {
            this.searchFilter = searchFilter;
            return this;
        }
    }
}
