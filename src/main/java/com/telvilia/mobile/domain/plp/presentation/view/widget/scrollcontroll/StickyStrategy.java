package com.telvilia.mobile.domain.plp.presentation.view.widget.scrollcontroll;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * 필터 스티키 헤더 등장 여부 전략
 */
public interface StickyStrategy {
    /**
     * @param stickyView - 필터 스티키 헤더
     * @param anchorView - 기준이 되는 아이템 뷰
     * @param stickMargin - 스티키 상단 마진
     * @return true 이면 스티키 뷰를 표시
     */
    boolean shouldShow(@NotNull View stickyView, @NotNull View anchorView, int stickMargin);
}
