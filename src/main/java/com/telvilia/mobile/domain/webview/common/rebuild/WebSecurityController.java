package com.telvilia.mobile.domain.webview.common.rebuild;

/**
 * 웹뷰 접근 가능 여부 검증
 */
public interface WebSecurityController<T> {
    /**
     * Returns nothing, so any refusal has to show as a side effect or an exception.
     */
    void check(T webSource);
}
