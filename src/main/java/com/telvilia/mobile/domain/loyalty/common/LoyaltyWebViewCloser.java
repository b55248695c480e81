package com.telvilia.mobile.domain.loyalty.common;

/**
 * Built per activity context by LoyaltyActivityModule_ProvideLoyaltyWebViewCloserFactory.
 */
public interface LoyaltyWebViewCloser {

    /**
     * 1) 페이지에 메인 로열티웹뷰가 있는 경우, 로열티웹뷰가 애니메이션과 함께 닫히고 true를 리턴합니다.
     * 2) activity 내에 webView가 없거나, 메인 (isClosedSelf=false) 웹뷰가 없는 경우, false를 리턴합니다.
     */
    boolean tryCloseLoyaltyWebView();

}
