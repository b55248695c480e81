package com.telvilia.mobile.domain.review.common.model;

/**
 * DEFAULT is declared first, so its ordinal is 0; reordering shifts every later ordinal.
 */
public enum ReviewActivityType {
    DEFAULT,
    PDP,            // Product Detail Page
    DDP,
    LIST,
    PRODUCT_LIST,
    SELLER_LIST,
    DETAIL,
    REVIEWABLE,     // 작성 가능한 리뷰
    WRITTEN_REVIEW, // 내가 작성한 리뷰
    MY_COUPANG,     // 마이 페이지 내 작성한 리뷰
    REVIEW_BY_ORDER,// 리뷰 작성 가능한 상품 목록(주문별)
    REVIEW_HOME,    // 리뷰 홈
    REVIEW_HOME_DETAIL, // 리뷰 홈(상세)
    SEARCH,
    VIDEO_LIST,
    LIST_REVAMP;
}
