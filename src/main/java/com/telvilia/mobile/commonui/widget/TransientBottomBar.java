package com.telvilia.mobile.commonui.widget;

/**
 * CoordinatorLayout Behavior 에서 스낵바처럼 의존 대상으로 인식하기 위한 마커 인터페이스.
 */
public interface TransientBottomBar {
}
