package com.telvilia.mobile.commonui.preload;

/**
 * INPUT is whatever the implementation needs to decide which views to preload.
 */
public interface ViewPreloader<INPUT> {

    /**
     * input 을 기반으로 view 를 preload 한다.
     */
    void preload(INPUT input);
}
