/*
 * Maps each PageType to a new page of the matching class, built with the given Context, so callers
 * get a BasePageV2 without naming the concrete class; the private constructor leaves only the
 * static factory.
 */
package com.telvilia.mobile.domain.search.searchhome.page;

import android.content.Context;

/**
 * 검색탭 홈 각 섹션의 Page View 를 생성하는 Generator
 */
public class PageViewGenerator {

    private PageViewGenerator() {

    }

    public static BasePageV2 createPage(Context context, PageType pageType) {
        switch(pageType){
            case HOT_KEYWORD:
                return new HotKeywordPageV2(context);
            case RECENT_KEYWORD:
                return new RecentKeywordPageV2(context);
            case FRESH_TRENDING_KEYWORD:
                return new FreshTrendingPage(context);
            case RECOMMENDED_KEYWORD:
                return new RecommendedKeywordPage(context);
            case TARGETED_PROMOTION:
                return new TargetedPromotionPage(context);
            case PRODUCT_BANNER:
                return new ProductBannerPage(context);
            case CATEGORY_TRENDING_KEYWORD:
                return new CategoryTrendingPage(context);
            case CAVENUE_KEYWORD:
                return new CAvenueKeywordPage(context);
            case CAVENUE_CURATION:
                return new CAvenueCurationPage(context);
        }
        // Reached for any PageType the switch does not list, so callers must handle a null page; a
        // null pageType throws NullPointerException at the switch instead.
        return null;
    }
}
