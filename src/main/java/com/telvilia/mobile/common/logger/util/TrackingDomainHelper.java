/*
 * String keys for tracking data about searches, products, items, ranks, ratings, prices, sources
 * and stores. Unlike the other constant holders here, this class is not final and has no private
 * constructor, so it can be instantiated and extended.
 */
package com.telvilia.mobile.common.logger.util;

public class TrackingDomainHelper {

    /**
     * Each value equals its constant name, with one exception, KEY_OUTBOUND_CENTER_ID.
     */
    public static final String KEY_SEARCH_ID = "KEY_SEARCH_ID";
    public static final String KEY_SEARCH_KEYWORD = "KEY_SEARCH_KEYWORD";
    public static final String KEY_PREVIOUS_KEYWORD = "KEY_PREVIOUS_KEYWORD";
    public static final String KEY_PREVIOUS_CATEGORY_ID = "KEY_PREVIOUS_CATEGORY_ID";
    public static final String KEY_SEARCH_KEYWORD_FOR_PAC = "KEY_SEARCH_KEYWORD_FOR_PAC";
    public static final String KEY_SEARCH_COUNT = "KEY_SEARCH_COUNT";
    public static final String KEY_KAN_3_CATEGORY_ID_FOR_PAC = "KEY_KAN_3_CATEGORY_ID_FOR_PAC";
    /**
     * Identifier and ranking keys for products, items, vendor items, promotions and campaigns.
     */
    public static final String KEY_VIP_ID = "KEY_VIP_ID";
    public static final String KEY_CATEGORY_ID = "KEY_CATEGORY_ID";
    public static final String KEY_PRODUCT_ID = "KEY_PRODUCT_ID";
    public static final String KEY_ITEM_PRODUCT_ID = "KEY_ITEM_PRODUCT_ID";
    public static final String KEY_VENDOR_ITEM_PACKAGE_ID = "KEY_VENDOR_ITEM_PACKAGE_ID";
    public static final String KEY_VENDOR_ITEM_ID = "KEY_VENDOR_ITEM_ID";
    public static final String KEY_ITEM_ID = "KEY_ITEM_ID";
    public static final String KEY_SEARCH_RANK = "KEY_SEARCH_RANK";
    public static final String KEY_RANK = "KEY_RANK";
    public static final String KEY_PROMOTION_ID = "KEY_PROMOTION_ID";
    public static final String KEY_CAMPAIGN_ID = "KEY_CAMPAIGN_ID";
    public static final String KEY_PRODUCT_NAME = "KEY_PRODUCT_NAME";
    /**
     * Keys for rating, price and thumbnail display data.
     */
    public static final String KEY_RATING_HIGHLIGHT = "KEY_RATING_HIGHLIGHT";
    public static final String KEY_RATING_COUNT = "KEY_RATING_COUNT";
    public static final String KEY_RATING_AVERAGE = "KEY_RATING_AVERAGE";
    public static final String KEY_SALE_PRICE = "KEY_SALE_PRICE";
    public static final String KEY_SALE_PRICE_WRAPPER = "KEY_SALE_PRICE_WRAPPER";
    public static final String KEY_THUMBNAIL_IMAGE = "KEY_THUMBNAIL_IMAGE";
    /**
     * Keys for source type, launch kind, store, style and pick type.
     */
    public static final String KEY_SOURCE_TYPE = "KEY_SOURCE_TYPE";
    public static final String KEY_SUB_SOURCE_TYPE = "KEY_SUB_SOURCE_TYPE";
    public static final String KEY_IS_ORGANIC_LAUNCH = "KEY_IS_ORGANIC_LAUNCH";
    public static final String KEY_STORE = "KEY_STORE";
    public static final String KEY_STORE_ID = "KEY_STORE_ID";
    public static final String KEY_STYLE = "KEY_STYLE";
    public static final String KEY_PICK_TYPE = "KEY_PICK_TYPE";
    public static final String KEY_QUALITY_SELLER = "KEY_QUALITY_SELLER";
    public static final String KEY_FILTER_KEY = "KEY_FILTER_KEY";
    public static final String KEY_SIMILAR_SEARCH_KEYWORD = "KEY_SIMILAR_SEARCH_KEYWORD";
    public static final String KEY_RECOMMEND_ID = "KEY_RECOMMEND_ID";
    public static final String KEY_VENDOR_ID = "KEY_VENDOR_ID";
    /**
     * The value is "KEY_OUTBOUND_SHIPPING_PLACE_ID", not the constant's own name, so it cannot be
     * derived from the name.
     */
    public static final String KEY_OUTBOUND_CENTER_ID = "KEY_OUTBOUND_SHIPPING_PLACE_ID";
    public static final String KEY_SIMILAR_CATEGORY_ID = "KEY_SIMILAR_CATEGORY_ID";
    public static final String KEY_SIMILAR_SEARCH_KEYWORD_TYPE = "KEY_SIMILAR_SEARCH_KEYWORD_TYPE";
}
