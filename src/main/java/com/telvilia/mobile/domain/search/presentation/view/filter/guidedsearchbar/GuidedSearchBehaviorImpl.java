/*
 * Shrinks the guided search bar's height as the results scroll, in proportion to how far through
 * the scroll range the offset is. It marks the bar as scrolled the first time the offset reaches
 * the bar's full height. lastBarHeight carries the clamped scroll amount from the previous call.
 */
package com.telvilia.mobile.domain.search.presentation.view.filter.guidedsearchbar;

import android.view.ViewGroup;

import androidx.core.math.MathUtils;

public final class GuidedSearchBehaviorImpl implements GuidedSearchBehavior {
    private int lastBarHeight = 0;

    @Override
    public void handleGuidedSearchBarVisibility(
            final GuidedSearchBar guidedSearchBar,
            final int verticalOffset,
            final int scrollRange) {
        if (guidedSearchBar == null) {
            return;
        }
        int barHeight = guidedSearchBar.getBarHeight();
        if (scrollRange > 0) {
            // 검색 결과의 전체 영역 대비 움직임 비율 (절대값)
            float trackScrollRate =
                    MathUtils.clamp((float) Math.abs(verticalOffset) / (float) scrollRange, 0f, 1f);
            // GuidedSearchBar 높이로 제한한 스크롤 양 (절대값)
            int barScrollAmt = MathUtils.clamp(Math.abs(verticalOffset), 0, barHeight);
            if (barHeight > 0) {
                // 스크롤 양이 이번에 처음 GuidedSearchBar 높이에 도달한 경우
                if (barScrollAmt == barHeight && lastBarHeight < barHeight) {
                    guidedSearchBar.markScrolled();
                }

                // Example: bar height 120, range 600 and offset -150 give a rate of 0.25 and a
                // height of 90; the layout changes only when this differs from the current height.
                int offset = (int) (barHeight * (1 - trackScrollRate));
                if (offset != guidedSearchBar.getHeight()) {
                    ViewGroup.LayoutParams params = guidedSearchBar.getLayoutParams();
                    if (!(params instanceof ViewGroup.LayoutParams)) {
                        params = null; // case fail, drop the setter below.
                    }
                    if (params != null) {
                        params.height = offset;
                        guidedSearchBar.setLayoutParams(params);
                    }
                }

                lastBarHeight = barScrollAmt;
            }
        }
    }
}
