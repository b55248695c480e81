package com.telvilia.mobile.commonui.architecture.fragment;

/**
 * 기본적으로 onBackPressed 사용을 위한 인터페이스
 */
public interface BackPressable {
    /**
     * The base fragments here return false unless a subclass overrides this.
     */
    boolean onBackPressed();
}
