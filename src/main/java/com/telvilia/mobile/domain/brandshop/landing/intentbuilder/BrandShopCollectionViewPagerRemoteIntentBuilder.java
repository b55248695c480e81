/*
 * Builds the launch intent for the brand shop collection pager. newBuilder binds the collection
 * deep link, and the chained setters store a code id, a component id and a type. configureIntent
 * copies those into extras next to a fixed collection page type. The three key constants are also
 * the query parameter names that BrandshopCollectionSchemeHandler reads, so renaming one changes
 * both the URI contract and the extras.
 */
package com.telvilia.mobile.domain.brandshop.landing.intentbuilder;

import android.content.Intent;

import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.domain.brandshop.common.deeplink.BrandshopIntentLinkInfo;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;

public class BrandShopCollectionViewPagerRemoteIntentBuilder {
    public static final String KEY_CODE_ID = "codeId";
    public static final String COMPONENT_ID = "componentId";
    public static final String KEY_TYPE = "type";

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(BrandshopIntentLinkInfo.BRANDSHOP_COLLECTION_VIEWPAGER.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        private String codeId;
        private String componentId;
        private String type;

        IntentBuilder(String aDeepLink) {
            super(aDeepLink);
        }

        /**
         * Adds a new ContributionIntentProvider on each call and writes every field, nulls
         * included, so an unset field still arrives as a null extra. The literal page type key
         * equals KEY_BRAND_SHOP_PAGE_TYPE in the product list builder.
         */
        @Override
        protected void configureIntent(Intent anIntent) {
            addProvider(new ContributionIntentProvider(false));
            anIntent.putExtra("brand_shop_page_type", BrandShopPageType.BRAND_SHOP_COLLECTION);
            anIntent.putExtra(KEY_CODE_ID, codeId);
            anIntent.putExtra(KEY_TYPE, type);
            anIntent.putExtra(COMPONENT_ID, componentId);
        }

        public IntentBuilder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public IntentBuilder setComponentId(String componentId) {
            this.componentId = componentId;
            return this;
        }

        public IntentBuilder setType(String type) {
            this.type = type;
            return this;
        }
    }
}
