/*
 * Maps each brand shop screen to an IntentLink built from its path. The getters pass straight
 * through to that link, so the app link, deep link and path all come from it.
 */
package com.telvilia.mobile.domain.brandshop.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

public enum BrandshopIntentLinkInfo {
    BRANDSHOP_COLLECTION_VIEWPAGER( new IntentLink("/brandshop_collection_viewpager")),
    BRANDSHOP_LIST(new IntentLink("/brandshop_list"))
    ;
    /**
     * The link is created once per constant and shared by every caller.
     */
    public final IntentLink intentLink;

    BrandshopIntentLinkInfo(final IntentLink intentLink) {
        this.intentLink = intentLink;
    }

    public String getAppLink() {
        return this.intentLink.getAppLink();
    }

    public String getDeepLink() {
        return this.intentLink.getDeepLink();
    }

    public String getPath() {
        return this.intentLink.getPath();
    }
}
