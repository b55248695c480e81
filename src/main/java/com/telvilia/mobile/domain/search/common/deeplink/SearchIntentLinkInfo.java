/*
 * Maps each search destination to an IntentLink built from a path string, and exposes three link
 * forms by delegating to that object.
 */
package com.telvilia.mobile.domain.search.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

public enum SearchIntentLinkInfo {
    /**
     * 검색
     */
    SEARCH_REDESIGN(new IntentLink("/search_redesign")),

    /**
     * 지도
     */
    MAP_FRAGMENT(new IntentLink("/map_fragment"));

    /**
     * Set once in the constructor; all three getters read only this field.
     */
    public final IntentLink intentLink;


    SearchIntentLinkInfo(IntentLink intentLink) {
        this.intentLink = intentLink;
    }


    /**
     * @return app link
     */
    public String getAppLink() {
        return intentLink.a();
    }

    /**
     * @return deep link
     */
    public String getDeepLink() {
        return intentLink.b();
    }

    /**
     * @return app 내부 목적지 주소
     */
    public String getPath() {
        return intentLink.c();
    }

}
