package com.telvilia.mobile.domain.review.common.view.widget;

/**
 * 구현한 View 를 StickyView 의 기준 View 로 표시하는 마커 인터페이스
 */
public interface StickyViewAnchorView {

}
