package com.telvilia.mobile.domain.category.common.fragment.adapter;

/**
 * 카테고리 뷰 아이템 내부 이벤트 리스너
 */
public interface CategoryViewItemInnerEventListener {

    /**
     * 뷰 아이템 내부 이벤트.
     */
    void onInnerEvent(Object eventData, TargetType target);


    /**
     * Identifies which inner event eventData belongs to.
     */
    enum TargetType{
        CLICK_THEME_LINK_MORE,       // 테마 링크 더보기 클릭
        THEME_SWIPE_PAGE_SELECT,     // 테마 스와이프 페이지 선택
        EXPOSURE_CATEGORY_GROUP,     // 카테고리 그룹 노출
        CLICK_FAMILY_ITEM,           // 패밀리 아이템 클릭
    }

}
