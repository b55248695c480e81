/*
 * Maps the two category screens to their link paths. Each constant wraps an IntentLink, and the
 * getters forward to it.
 */
package com.telvilia.mobile.domain.category.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

public enum CategoryIntentLinkInfo {
    CATEGORY_MENU(new IntentLink("/category")),
    THEME_CATEGORY_MENU(new IntentLink("/theme_category_menu"));

    public final IntentLink intentLink;

    CategoryIntentLinkInfo(final IntentLink intentLink) {
        this.intentLink = intentLink;
    }

    /**
     * Each of these three getters delegates to the wrapped IntentLink and adds no logic of its
     * own.
     */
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
