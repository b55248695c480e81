package com.telvilia.mobile.domain.rocketpay.url;

/**
 * {@link KeyValueUrlParamsBuilder} 의 구현체 <br>
 * Rocketpay WebView 를 위한 기본 쿼리 파라미터 (isApp=Y) 를 추가함
 */
public class WebUrlParamsBuilder extends KeyValueUrlParamsBuilder {

    public WebUrlParamsBuilder() {
        initDefaults();
    }

    /**
     * Runs after the base constructor has created the params map, so this default is kept.
     */
    private void initDefaults() {
        addParam("isApp", "Y");
    }
}
