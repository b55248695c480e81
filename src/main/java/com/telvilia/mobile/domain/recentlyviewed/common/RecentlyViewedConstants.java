/*
 * Holds the relative request paths and query parameter names used for recently viewed product
 * requests.
 */
package com.telvilia.mobile.domain.recentlyviewed.common;

public final class RecentlyViewedConstants {

    /**
     * These paths carry no host. The V2 path puts a fixed prefix in front of the same
     * /v3/viewed-products path.
     */
    public static final String MAPI_RECENT_VIEWED_PRODUCT_URL = "/v3/viewed-products";
    public static final String MAPI_RECENT_VIEWED_PRODUCT_URL_V2 = "/modular/v1/endpoints/12949/v3/viewed-products";
    public static final String MAPI_RECENT_VIEWED_PRODUCT_LIST_URL = "/v3/viewed-products/list";

    public static final String PARAMETER_PRODUCT_ID = "productId";
    public static final String PARAMETER_PRODUCT_TYPE = "productType";
    public static final String PARAMETER_SOURCE_TYPE = "sourceType";
    public static final String PARAMETER_CART_SESSION = "cartSessionId";
    public static final String PARAMETER_MEMBER_SRL = "memberSrl";
}
