/*
 * Lists every deal type name the app recognises, with NONE as the no-type value. findDealType
 * turns a string into one of these constants and falls back to NONE instead of throwing.
 */
package com.telvilia.mobile.common.dto.product;

import com.telvilia.mobile.foundation.util.L;

/**
 * 상품 타입 정의
 */

public enum DealType {
    NONE,   // 딜 타입이 없음

    PRODUCT,
    MIXED_PRODUCT_GROUP,
    PRODUCT_GROUP,
    PRODUCT_VITAMIN_GROUP,
    PRODUCT_VITAMIN,
    BEST_CATEGORY_GROUP,
    LINK,
    LINK_GROUP,
    CATEGORY_UNIT,
    PROMOTION,
    BANNER,
    PRODUCT_BANNER,
    MULTIPLE_LINK,
    KEYWORD_LINK,
    PRODUCT_REDWOOD,
    HOME_TITLE,
    LINK_CATEGORY,
    LINK_CATEGORY_GROUP,
    REVIEW_GROUP,
    SHOP_BY_LINK,
    BRAND_SHOP_BANNER,
    PD_CATEGORY_GROUP,
    PD_TAB_GROUP,
    TRAVEL_BOOKING,
    BRAND_SHOP,
    DUMMY,
    FEEDBACK_LOOP,
    CATEGORY_TOP_PRODUCT_GROUP,
    CATEGORT_TOP_PRODUCT,
    GUIDED_SEARCH,
    TRAVEL_SEARCH_KEYWORD_BANNER,
    SELLER_COLLECTION,
    SELLER_COLLECTION_GROUP,
    EATS_DELIVERY_ADDRESS,
    EATS_SECTION_HEADER,
    EATS_STORE,
    EATS_STORE_GROUP,
    CATEGORY_TEXT_LINK,
    CATEGORY_COLLECTION_IMAGE,
    CATEGORY_COLLECTION_TEXT,
    ;

    /**
     * valueOf needs the exact, case-sensitive constant name, so "PRODUCT" gives PRODUCT while
     * "product" gives NONE. An unknown name throws IllegalArgumentException and a null throws
     * NullPointerException. Both are caught, logged through L.e, and end in NONE. Renaming a
     * constant changes which strings map to it.
     */
    public static DealType findDealType(String name) {
        try {
            return DealType.valueOf(name);
        } catch (Exception e) {
            L.e(DealType.class.getSimpleName(), e);
        }
        return DealType.NONE;
    }

}
