package com.telvilia.mobile.domain.review.common.widget;

/**
 * 일반적으로 사용되는 View 들 Interface
 */
public interface BaseView {
    /**
     * View data binding
     * Entity registration when implementing.
     * @param param data to bind
     */
    void bind(Object param);

    /**
     * Common interface about View reset
     * Default implementation of data initialization and view reset.
     */
    void reset();
}
