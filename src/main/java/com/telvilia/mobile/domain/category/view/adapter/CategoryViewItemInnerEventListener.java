/*
 * Callback for events raised inside category view items; each call passes an untyped data object
 * and a TargetType naming what happened.
 */
package com.telvilia.mobile.domain.category.view.adapter;

public interface CategoryViewItemInnerEventListener {

    enum TargetType {
        /**
         * 카테고리 테마 링크의 클릭 이벤트
         */
        CLICK_THEME_LINK_MORE,

        THEME_SWIPE_PAGE_SELECT,

        EXPOSURE_CATEGORY_GROUP,

        CLICK_FAMILY_ITEM,

        EXPOSURE_SQUARE_CATEGORY,

        EXPOSURE_SCROLLABLE_CATEGORY_LIST
    }

    void onInnerEvent(Object data, TargetType targetType);
}
