/*
 * Wraps IntentLink values in an enum. Each constant returns its app link, deep link and path by
 * passing the call to the wrapped link.
 */
package com.telvilia.mobile.domain.home.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

public enum HomeIntentLinkInfo {
    /**
     * NONE is the only constant, built from the path "/none".
     */
    NONE(new IntentLink("/none"));


    public final IntentLink intentLink;

    HomeIntentLinkInfo(IntentLink intentLink) {
        this.intentLink = intentLink;
    }

    public String getAppLink() {
        return intentLink.getAppLink();
    }

    public String getDeepLink() {
        return intentLink.getDeepLink();
    }

    public String getPath() {
        return intentLink.getPath();
    }
}
