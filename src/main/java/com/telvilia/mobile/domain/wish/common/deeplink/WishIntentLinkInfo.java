/*
 * Holds the wish pager's IntentLink and exposes its app link, deep link and path by delegating to
 * it.
 */
package com.telvilia.mobile.domain.wish.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

public enum WishIntentLinkInfo {
    /**
     * WishPagerRemoteIntentBuilder.Companion keeps its own IntentLink with the same path, so the
     * two must change together.
     */
    WISH_PAGER(new IntentLink("/wish_pager")),
    ;

    public final IntentLink intentLink;

    WishIntentLinkInfo(IntentLink intentLink) {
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
