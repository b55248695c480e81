/*
 * Builds the intent for the review image gallery deep link, carrying product, vendor and display
 * options. newBuilder starts from the REVIEW_IMAGE_GALLERY link, and callers chain any of the
 * setters, each of which returns the same builder. configureIntent then writes all fields as
 * extras under keys equal to their field names, so unset strings arrive as null and columnNum
 * arrives as 3. The contribution flag is the exception and goes through a
 * ContributionIntentProvider.
 */
package com.telvilia.mobile.domain.review.presentation.navigation.deeplink;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.platform.rds.theme.Theme;

public class ReviewImageGalleryRemoteIntentBuilder {
    public static IntentBuilder newBuilder() {
        return new IntentBuilder(ReviewIntentLinkInfo.REVIEW_IMAGE_GALLERY.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private String productId;
        private String vendorItemId;
        private String sdpVisitKey;
        /**
         * Three columns unless setColumnNum changes it. No range is checked, so zero or negative
         * values are sent as given.
         */
        private int columnNum = 3;
        private boolean contribution;
        private String invoker;
        private String showDesc;
        private String roleCode;
        private String vendorId;
        private String title;
        private String sourceType;
        private String market;
        private String selectedTab;
        /**
         * Travels as one string; this builder neither parses nor validates it.
         */
        private String reviewExtraParams;
        /**
         * A theme that is never set is sent as a null extra.
         */
        private Theme theme;
        /**
         * Sent under its own key, separate from vendorItemId, and both may be set on the same
         * builder.
         */
        private String vendorItemIds;
        private String backDestination;

        IntentBuilder(String path) {
            super(path);
        }

        @Override
        protected void configureIntent(Intent intent) {
            // The contribution flag is handed to addProvider rather than being put as an extra.
            addProvider(new ContributionIntentProvider(contribution));
            intent.putExtra("productId", productId);
            intent.putExtra("vendorItemId", vendorItemId);
            intent.putExtra("sdpVisitKey", sdpVisitKey);
            // Written as an int, so the default of 3 is sent even when setColumnNum was never
            // called.
            intent.putExtra("columnNum", columnNum);
            intent.putExtra("invoker", invoker);
            intent.putExtra("showDesc", showDesc);
            intent.putExtra("roleCode", roleCode);
            intent.putExtra("vendorId", vendorId);
            intent.putExtra("title", title);
            intent.putExtra("market", market);
            intent.putExtra("selectedTab", selectedTab);
            intent.putExtra("reviewExtraParams", reviewExtraParams);
            intent.putExtra("theme", theme);
            intent.putExtra("vendorItemIds", vendorItemIds);
            intent.putExtra("backDestination", backDestination);
            // sourceType is written last although it is declared earlier. The order of the
            // putExtra calls does not matter because every key is distinct.
            intent.putExtra("sourceType", sourceType);
        }

        public IntentBuilder setBackDestination(String backDestination) {
            this.backDestination = backDestination;
            return this;
        }

        /**
         * Replaces the default of 3 with no bounds check.
         */
        public IntentBuilder setColumnNum(int columnNum) {
            this.columnNum = columnNum;
            return this;
        }

        public IntentBuilder setInvoker(String invoker) {
            this.invoker = invoker;
            return this;
        }

        public IntentBuilder setMarket(String market) {
            this.market = market;
            return this;
        }

        public IntentBuilder setProductId(String productId) {
            this.productId = productId;
            return this;
        }

        public IntentBuilder setReviewExtraParams(String reviewExtraParams) {
            this.reviewExtraParams = reviewExtraParams;
            return this;
        }

        public IntentBuilder setRoleCode(String roleCode) {
            this.roleCode = roleCode;
            return this;
        }

        public IntentBuilder setSdpVisitKey(String sdpVisitKey) {
            this.sdpVisitKey = sdpVisitKey;
            return this;
        }

        /**
         * Stored and sent as a raw string; no tab value is checked here.
         */
        public IntentBuilder setSelectedTab(String selectedTab) {
            this.selectedTab = selectedTab;
            return this;
        }

        public IntentBuilder setShowDesc(String showDesc) {
            this.showDesc = showDesc;
            return this;
        }

        public IntentBuilder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        /**
         * A later call replaces the earlier theme; only the last value set is written into the
         * intent.
         */
        public IntentBuilder setTheme(Theme theme) {
            this.theme = theme;
            return this;
        }

        public IntentBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public IntentBuilder setVendorId(String vendorId) {
            this.vendorId = vendorId;
            return this;
        }

        public IntentBuilder setVendorItemId(String vendorItemId) {
            this.vendorItemId = vendorItemId;
            return this;
        }

        public IntentBuilder setVendorItemIds(String vendorItemIds) {
            this.vendorItemIds = vendorItemIds;
            return this;
        }
    }
}
