package com.telvilia.mobile.commonui.widgetplatform.util;

import com.telvilia.mobile.commonui.widget.commonlist.CommonListAdapter;

import org.jetbrains.annotations.NotNull;

/**
 * Lets list content be measured at one fixed width. The computed height is then handed back
 * through applyMaxHeight.
 */
public interface PreMeasureListView {
    /**
     * 공통 어댑터
     *
     * @return 공통 어댑터
     */
    @NotNull
    CommonListAdapter getListAdapter();
    /**
     * 계산할 가로 너비 값
     *
     * @return 가로 너비
     */
    int getFixedWidth();
    /**
     * 높이 계산 결과 적용
     *
     * @param height 계산된 높이
     */
    void applyMaxHeight(int height);
}
