/*
 * Sets up the time-to-interactive logger for a brand shop page with extras describing the page.
 * The base class creates the logger, and initTTILogger then adds the page name, type, key and
 * value. The search result page also gets its own analyzer and calculator.
 */
package com.telvilia.mobile.domain.brandshop.model.interactor;

import com.telvilia.mobile.common.domainmodel.product.interactor.logger.LatencyTrackerInteractor;
import com.telvilia.mobile.common.tti.TTILoggerProvider;
import com.telvilia.mobile.domain.brandshop.collection.BrandSortType;
import com.telvilia.mobile.domain.brandshop.model.enums.BrandShopPageType;
import com.telvilia.mobile.domain.brandshop.tti.BrandShopSearchResultAnalyzer;
import com.telvilia.mobile.domain.brandshop.tti.BrandShopSearchResultCalculator;
import com.telvilia.mobile.foundation.util.StringUtil;
import com.telvilia.mobile.tti.TtiLogger;

public class BrandShopLatencyTrackerInteractor extends LatencyTrackerInteractor {

    private BrandShopPageType pageType;
    private String brandName;
    private String collectionType;
    private BrandSortType sortType;

    public BrandShopLatencyTrackerInteractor(BrandShopPageType pageType, String brandName, String collectionType, BrandSortType sortType, TTILoggerProvider TTILoggerProvider) {
        // The base tracker is named by the page name, so every page except the collection page
        // shares "BrandShop".
        super(pageType.getPageName(), TTILoggerProvider);

        this.pageType = pageType;
        this.brandName = brandName;
        this.collectionType = collectionType;
        this.sortType = sortType;
    }

    @Override
    public void initTTILogger() {
        // The base setup must run first, because the logger is read back through getTTILogger
        // right after.
        super.initTTILogger();
        TtiLogger tti = getTTILogger();

        tti.putExtra("page", pageType.getPageName());
        tti.putExtra("type", pageType.getPageType());

        if (pageType == BrandShopPageType.BRAND_SHOP_COLLECTION) {
            if (sortType != null) {
                // Replaces the "type" extra set above. For example, a collection page with a sort
                // type logs the sort type's page type instead of the path-like page type.
                tti.putExtra("type", sortType.getPageType());
            }
            // Gives the collection page the key "BrandType", with the collection type as the
            // value, even when the collection type is null.
            tti.putExtra("key", pageType.getLoggingKeyName());
            tti.putExtra("value", collectionType);
        } else {
            // On other pages, key and value are added only when a brand name is present; otherwise
            // neither extra is set.
            if (StringUtil.isNotEmpty(brandName)) {
                tti.putExtra("key", "BrandName");
                tti.putExtra("value", brandName);
            }
        }

        // Applies on top of the key and value extras, and only to the search result page.
        if (pageType == BrandShopPageType.BRAND_SHOP_SEARCH_RESULT) {
            tti.setAnalyzer(new BrandShopSearchResultAnalyzer());
            tti.setCalculator(new BrandShopSearchResultCalculator());
        }
    }
}
