/*
 * Holds the wish domain's page and domain names, UI key strings and filter query parameter names,
 * plus the server paths for listing, counting, adding, checking and deleting wish items.
 */
package com.telvilia.mobile.domain.wish.common;

public final class WishConstants {

    public static final String WISH_PAGE_NAME = "wishlist";
    public static final String WISH_DOMAIN = "wish";

    public static final String WISH_CHECKBOX = "WISH_CHECKBOX";
    public static final String WISH_MESSAGEBOX = "WISH_MESSAGEBOX";
    public static final String WISH_LIST = "_wishlist";
    public static final String PARAM_OOS_FILTER = "filterOos";
    public static final String PARAM_PRICE_DROP_FILTER = "filterPriceDrop";

    public static final String WISH_LIST_NEW = "/modular/v1/endpoints/12940/v3/members/wish-items-v2";
    public static final String WISH_COUNT = "/modular/v1/endpoints/12944/v3/wishlist/count";

    /**
     * The insert, check and delete ddp paths end the same way and differ only in their endpoint
     * prefix, so the prefix selects the operation.
     */
    public static final String WISH_DDP_INSERT = "/modular/v1/endpoints/12951/api/v3/wishlist/items/ddp";
    // 찜에 등록된 여부 확인하는 경로
    public static final String WISH_DDP_CHECK = "/modular/v1/endpoints/12946/api/v3/wishlist/items/ddp";
    public static final String WISH_DDP_DELETE = "/modular/v1/endpoints/12649/api/v3/wishlist/items/ddp";
    public static final String WISH_SDP_DELETE = "/modular/v1/endpoints/12647/api/v3/wishlist/items/sdp";
    //맞춤상품
    public static final String WISH_YOU_MAY_LIKE = "/modular/v1/endpoints/125722/v3/products/wish-list/you-may-like";

    /**
     * Unlike the other paths, MAPI_WISH has no endpoint prefix.
     */
    public static final String MAPI_WISH_NEW = "/modular/v1/endpoints/12364/v3/members";
    public static final String MAPI_WISH = "/v3/wishlist";
}
