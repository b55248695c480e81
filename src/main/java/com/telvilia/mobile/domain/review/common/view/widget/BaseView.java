package com.telvilia.mobile.domain.review.common.view.widget;

/**
 * 공통 리뷰 View 들을 사용하기 위한 인터페이스 정의
 */
public interface BaseView {
    void initView();
    /**
     * Takes an untyped model, so each implementation has to check and cast it to the type it
     * expects.
     */
    void update(Object object);
}
