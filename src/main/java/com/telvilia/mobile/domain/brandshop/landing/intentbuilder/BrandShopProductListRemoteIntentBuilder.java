/*
 * Builds the launch intent for the brand shop product list. Setters fill a SectionVO that
 * describes what to load; it is either given directly or assembled from a brand name and a request
 * URI template read from NetworkSharedPref. Other setters add page type, search, category and
 * navigation values. configureIntent then writes all of them as extras. Call order matters:
 * setBaseFilter only edits an existing section, and setPageType must come before
 * withSceneTransition because it sets the shared element name that the transition uses.
 */
package com.telvilia.mobile.domain.brandshop.landing.intentbuilder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.telvilia.mobile.common.dto.search.SearchOption;
import com.telvilia.mobile.common.dto.widget.SectionVO;
import com.telvilia.mobile.common.landing.intentbuilder.BaseRemoteIntentBuilder;
import com.telvilia.mobile.common.landing.intentbuilder.provider.ContributionIntentProvider;
import com.telvilia.mobile.common.network.data.sharedpref.legacy.NetworkSharedPref;
import com.telvilia.mobile.domain.brandshop.common.deeplink.BrandshopIntentLinkInfo;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.foundation.util.UrlUtil;
import com.telvilia.mobile.foundation.util.view.ActivityUtil;

public class BrandShopProductListRemoteIntentBuilder {
    /**
     * Placeholders in the request URI templates from NetworkSharedPref; setBrandName fills the
     * first, and setSubCategory fills both.
     */
    public static final String REPLACE_BRAND_NAME = "{brandName}";
    public static final String REPLACE_COMPONENT = "{componentId}";
    public static final String KEY_SECTION_INFO = "section_info";
    public static final String KEY_FALLBACK_KEYWORD = "fallback_keyword";
    public static final String KEY_SOURCE_TYPE = "source_type";
    public static final String KEY_CATEGORY_ID = "category_id";
    public static final String KEY_IS_NEW_NAVIGATION = "isNewNavigation";
    public static final String KEY_SEARCH_OPTION = "search_option";
    public static final String KEY_BRAND_SHOP_PAGE_TYPE = "brand_shop_page_type";

    public static IntentBuilder newBuilder() {
        return new IntentBuilder(BrandshopIntentLinkInfo.BRANDSHOP_LIST.getDeepLink());
    }

    public static class IntentBuilder extends BaseRemoteIntentBuilder<IntentBuilder> {
        /**
         * Shared element name handed to the scene transition; it stays empty unless setPageType
         * selects the sub category page.
         */
        private String fields = "";
        private boolean newNavigation;
        /**
         * Defaults to the plain brand shop page, so a caller that never calls setPageType still
         * sends a page type.
         */
        private BrandShopPageType pageType = BrandShopPageType.BRAND_SHOP;
        private SectionVO sectionInfo;
        private String fallbackKeyword;
        private String sourceType;
        private String categoryId;
        private SearchOption searchOption;

        IntentBuilder(String aDeepLink) {
            super(aDeepLink);
        }

        /**
         * Writes every field whether or not it was set, so unset values arrive as null, or as
         * false for newNavigation. A ContributionIntentProvider is added on each call.
         */
        @Override
        protected void configureIntent(Intent anIntent) {
            addProvider(new ContributionIntentProvider(false));
            anIntent.putExtra(KEY_BRAND_SHOP_PAGE_TYPE, pageType);
            anIntent.putExtra(KEY_SECTION_INFO, sectionInfo);
            anIntent.putExtra(KEY_SOURCE_TYPE, sourceType);
            anIntent.putExtra(KEY_CATEGORY_ID, categoryId);
            anIntent.putExtra(KEY_SEARCH_OPTION, searchOption);
            anIntent.putExtra(KEY_FALLBACK_KEYWORD, fallbackKeyword);
            anIntent.putExtra(KEY_IS_NEW_NAVIGATION, newNavigation);
        }

        public IntentBuilder setSectionInfo(SectionVO sectionInfo) {
            this.sectionInfo = sectionInfo;
            return this;
        }

        /**
         * 브랜드명으로 브랜드샵 이동하는 경우
         * 대체안 : setSectionInfo()
         */
        public IntentBuilder setBrandName(String brandName) {
            // An empty or null brand name leaves sectionInfo as it was, which may be null or a
            // section set earlier. Otherwise the encoded name replaces the placeholder; for
            // example, template 'shop/{brandName}' with encoded name E gives 'shop/E'. An empty
            // template is stored unchanged as the request URI.
            if (StringUtil.isNotEmpty(brandName)) {
                sectionInfo = new SectionVO();
                String brandEncodingUrl = UrlUtil.encodeUrl(brandName);

                String requestUrl = NetworkSharedPref.getRequestUris().getBrandShop();
                if (StringUtil.isNotEmpty(requestUrl)) {
                    requestUrl = requestUrl.replace(REPLACE_BRAND_NAME, brandEncodingUrl);
                }
                sectionInfo.setRequestUri(requestUrl);
                sectionInfo.setTitle(brandName);
                sectionInfo.setBrandName(brandName);
            }
            return this;
        }

        /**
         * 섹션 정보의 기본 필터를 설정한다.
         */
        public IntentBuilder setBaseFilter(final String baseFilter) {
            // No-op when no section exists yet, so this must follow setSectionInfo, setBrandName
            // or setSubCategory. BrandshopSchemeHandler relies on that order and drops the filter
            // when brandName is empty.
            if (sectionInfo != null) {
                sectionInfo.setBaseFilter(baseFilter);
            }
            return this;
        }

        public IntentBuilder setPageType(BrandShopPageType pageType) {
            this.pageType = pageType;
            // Only the sub category page gets a shared element name; any other page type keeps
            // whatever fields already holds.
            if (pageType == BrandShopPageType.BRAND_SHOP_SUB_CATEGORY) {
                setFields("title:banner:image:name");
            }
            return this;
        }

        /**
         * 브랜드샵 소분류 전용 setter
         */
        public IntentBuilder setSubCategory(String brandName, String componentId, String imageRequestUri, String title) {
            final String encodedBrandName = UrlUtil.encodeUrl(brandName);
            // Always replaces any earlier section, unlike setBrandName. The title falls back to
            // brandName when empty. The request URI is set only when the sub category template is
            // non-empty, so an empty template leaves the section without one.
            sectionInfo = new SectionVO();
            sectionInfo.setTitle(StringUtil.isEmpty(title) ? brandName : title);
            sectionInfo.setBrandName(brandName);
            sectionInfo.setImageCateRequestUri(imageRequestUri);
            sectionInfo.setId(componentId);

            String brandSubcategoryRequestUri = NetworkSharedPref.getRequestUris().getBrandShopSubCategory();
            if (StringUtil.isNotEmpty(brandSubcategoryRequestUri)) {
                // The brand placeholder takes the encoded name and the component placeholder takes
                // the id as given; for example, 'sub/{brandName}/{componentId}' with encoded brand
                // E and id 7 gives 'sub/E/7'.
                brandSubcategoryRequestUri = brandSubcategoryRequestUri.replace(REPLACE_BRAND_NAME, encodedBrandName).replace(REPLACE_COMPONENT, componentId);
                sectionInfo.setRequestUri(brandSubcategoryRequestUri);
            }
            return this;
        }

        public IntentBuilder setCategoryId(String categoryId) {
            this.categoryId = categoryId;
            return this;
        }

        public IntentBuilder setFallbackKeyword(String fallbackKeyword) {
            this.fallbackKeyword = fallbackKeyword;
            return this;
        }

        public IntentBuilder setNewNavigation(boolean intentLinkValue) {
            newNavigation = intentLinkValue;
            return this;
        }

        public IntentBuilder setSearchOption(SearchOption searchOption) {
            this.searchOption = searchOption;
            return this;
        }

        public IntentBuilder setSourceType(String sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        /**
         * 공유 요소 전환 애니메이션 옵션을 설정한다.
         */
        public IntentBuilder withSceneTransition(View anchorView) {
            // Does nothing when the view is null or no Activity can be found from its context, so
            // no activity options are added in those cases.
            if (anchorView != null) {
                Activity activity = ActivityUtil.findActivity(anchorView.getContext());
                if (activity != null) {
                    activityOptions(ActivityOptionsCompat.makeSceneTransitionAnimation(activity, anchorView, fields).toBundle());
                }
            }
            return this;
        }

        /**
         * Package-private; setPageType calls it for the sub category page.
         */
        IntentBuilder setFields(String fields) {
            this.fields = fields;
            return this;
        }
    }

}
