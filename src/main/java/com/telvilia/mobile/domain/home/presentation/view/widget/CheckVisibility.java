package com.telvilia.mobile.domain.home.presentation.view.widget;

/**
 * 뷰의 gone 처리 여부를 확인/설정하기 위한 인터페이스
 */
public interface CheckVisibility {
    /**
     * viewgone 처리 값 반환
     * - true : gone
     * - false : visible or invisible
     */
    boolean isViewGone();

    /**
     * viewgone 처리 값 설정
     * @param viewGone true 이면 gone
     */
    void setViewGone(boolean viewGone);
}
