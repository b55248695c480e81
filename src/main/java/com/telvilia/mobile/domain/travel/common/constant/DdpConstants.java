/*
 * String constants for the deal detail screen: request keys, relative API paths with brace
 * placeholders, flag values, a funnel prefix and an HTML wrapper for a map image.
 */
package com.telvilia.mobile.domain.travel.common.constant;

public final class DdpConstants {
    public final static String ENHANCED_COUPON_CODE = "manageCode";
    public final static String ENHANCED_COUPANG_SRL = "coupangSrl";
    public final static String MAB_ITEM_ID = "mabItemId";
    public final static String COUPANG_STR_TRUE = "true";
    public final static String LEGACY_TOS_REVIEW_LIST ="/v3/review/list";
    public final static String LEGACY_TOS_DDP_REVIEW_LIST ="/v3/review/ddp-slot-list";
    /**
     * The {coupangSrl} placeholder is the same text as ENHANCED_COUPANG_SRL, so one key can fill
     * both the path and a map entry.
     */
    public final static String LEGACY_TOS_COUPON_LST_BY_DEAL ="/v3/coupons/deal/{coupangSrl}";
    /**
     * The {manageCode} placeholder matches ENHANCED_COUPON_CODE in the same way.
     */
    public final static String LEGACY_TOS_COUPON_DOWNLOAD_BY_CODE ="/v3/coupon/{manageCode}";
    public final static String LEGACY_TOS_INSERT_COMMENT="/v3/deal/insertComment.pang";
    public final static String LEGACY_TOS_DELETE_COMMENT="/v3/deal/deleteComment.pang";
    public final static String LEGACY_TOS_GET_COMMENTLIST="/v3/deal/getCommentList.pang";
    public static final String LEGACY_TOS_DDP_CART_ADD_ITEM = "/user/addCartItem.pang";
    public static final String LEGACY_TOS_DETAIL_COUPANG = "/v3/deal/{coupangSrl}";

    /**
     * These are compared as strings, so the case must be upper "Y" or "N".
     */
    public static final String ADULT_DEAL_CODE_CONCEAL = "Y";
    public static final String ADULT_DEAL_CODE_FREE = "N";

    public static final String FUNNEL_PREFIX = "app_android_";

    public static final String INIT_DETAIL_IMAGE_RESOLUTION = "-1";

    /**
     * Build prefix + imageUrl + MAP_IMAGE_POSTFIX_TAG to get a page that shows one image at full
     * width with no body margin. The URL sits inside single quotes, so it must not contain a
     * single quote.
     */
    public static final String MAP_IMAGE_PREFIX_TAG = "<!DOCTYPE HTML PUBLIC '-//W3C//DTD HTML 4.01 Transitional//EN' 'http://www.w3.org/TR/html4/loose.dtd'>"
            + "<html><head><style> img {width:100%} body {margin: 0; padding: 0;} </style></head><body><img src='";
    public static final String MAP_IMAGE_POSTFIX_TAG = "'/></body></html>";
    public static final String RGB_GRAY = "#333333";
}
