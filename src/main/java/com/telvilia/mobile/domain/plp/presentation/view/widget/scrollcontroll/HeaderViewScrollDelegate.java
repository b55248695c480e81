package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * 배너 스크롤 연계
 */
public interface HeaderViewScrollDelegate {
    /** RecyclerView 스크롤 연동 제어 */
    void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy);

    /** @param forceCollapsingRatio
     *            강제로 설정할 접힘 비율
     * */
    void forceRatio(float forceCollapsingRatio);
}
