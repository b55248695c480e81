package com.kakao.sdk.template.model;

/**
 * Stand-in for the Kakao SDK's template Link (com.kakao.sdk, not served by any registry): the web
 * and mobile-web URLs a template opens.
 */
public final class Link {
    public final String webUrl;
    public final String mobileWebUrl;

    public Link(String webUrl, String mobileWebUrl) {
        this.webUrl = webUrl;
        this.mobileWebUrl = mobileWebUrl;
    }
}
