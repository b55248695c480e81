/*
 * Ties each screen constant to an IntentLink built from a fixed path, and exposes that link's app
 * link, deep link and path through getters.
 */
package com.telvilia.mobile.domain.sdp.interfaces.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

public enum SdpIntentLinkInfo {

    PRODUCT_DETAIL(new IntentLink("/product_detail")),
    VIDEO_LIST(new IntentLink("/video_list")),
    CRMM(new IntentLink("/crmm")),
    OFFER_LIST(new IntentLink("/offer_list")),
    ALTERNATIVE_PRODUCTS(new IntentLink("/alternative_products")),
    QUICK_VIEW(new IntentLink("/quick_view"));

    public final IntentLink intentLink;

    SdpIntentLinkInfo(IntentLink intentLink) {
        this.intentLink = intentLink;
    }

    /**
     * Each getter delegates to intentLink, so the link formats come from IntentLink, not from this
     * enum.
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
