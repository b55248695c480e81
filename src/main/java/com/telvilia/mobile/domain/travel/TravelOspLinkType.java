package com.telvilia.mobile.domain.travel;

/**
 * Where an OSP link leads; each constant notes its target page.
 */
public enum TravelOspLinkType {
    OPTION_SELECT_PAGE, // 옵션선택 페이지로 연결
    ITEM_DETAIL_PAGE    // 아이템 상세 페이지로 연결
}
