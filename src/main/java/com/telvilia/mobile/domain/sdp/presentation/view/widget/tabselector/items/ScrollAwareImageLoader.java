package com.telvilia.mobile.domain.sdp.presentation.view.widget.tabselector.items;

/**
 * 스크롤이 멈췄을 때 이미지를 로드하는 View가 구현하는 인터페이스.
 */
public interface ScrollAwareImageLoader {
    /**
     * 스크롤이 IDLE 상태로 전환된 후 호출된다.
     */
    void onScrollIdle();
}
