package com.telvilia.mobile.domain.plp.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

/**
 * Each constant wraps one IntentLink, and the getters only delegate to it.
 */
public enum PlpIntentLinkInfo {
    CATEGORY_HOME(new IntentLink("/category_home"))
    ;

    public final IntentLink intentLink;

    PlpIntentLinkInfo(IntentLink intentLink) {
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
