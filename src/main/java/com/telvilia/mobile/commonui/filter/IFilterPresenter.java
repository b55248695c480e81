package com.telvilia.mobile.commonui.filter;

/**
 * filter 기능을 위한 프리젠터 인터페이스.
 *
 */
public interface IFilterPresenter {


    /**
     * Clears every filter at once; the result is up to the implementing presenter.
     */
    void clearAllFilter();

}
