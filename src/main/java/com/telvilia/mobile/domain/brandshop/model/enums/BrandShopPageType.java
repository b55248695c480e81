/*
 * Lists the brand shop page kinds. Each one carries a page name, a path-like page type and the
 * name of the logging key. The latency tracker reads these values: it logs the page name and page
 * type for every page, and the logging key name only for the collection page.
 */
package com.telvilia.mobile.domain.brandshop.model.enums;

public enum BrandShopPageType {
    BRAND_SHOP("BrandShop", "/brand_shop", "BrandName"),
    BRAND_SHOP_NEW_PRODUCT("BrandShop", "/brand_shop_new_product_list", "BrandName"),
    BRAND_SHOP_DISCOUNT_PRODUCT("BrandShop", "/brand_shop_discount_product_list", "BrandName"),
    BRAND_SHOP_SEARCH_RESULT("BrandShop", "/brand_shop_search_result_list", "BrandName"),
    BRAND_SHOP_SUB_CATEGORY("BrandShop", "/brand_shop_sub_category", "BrandName"),
    /**
     * The only entry with its own page name and a "BrandType" logging key. Every other entry uses
     * "BrandShop" and "BrandName".
     */
    BRAND_SHOP_COLLECTION("BrandShopCollection", "/brand_shop_collection", "BrandType"),
    BRAND_SHOP_ROCKET_WIDGET("BrandShop", "/brand_shop_widget", "BrandName");

    private String pageName;
    private String pageType;
    private String loggingKeyName;

    private BrandShopPageType(String pageName, String pageType, String loggingKeyName)
    {
        this.pageName = pageName;
        this.pageType = pageType;
        this.loggingKeyName = loggingKeyName;
    }

    public String getLoggingKeyName()
    {
        return loggingKeyName;
    }

    public String getPageName()
    {
        return pageName;
    }

    public String getPageType()
    {
        return pageType;
    }
}
