/*
 * Defines the two link paths this module routes and wraps each in an IntentLink for the builders
 * and the exporter.
 */
package com.telvilia.mobile.domain.vfp.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

public enum  VfpIntentLinkInfo {
    PRODUCT_COLLECTION(new IntentLink("/product_collection")),
    VFP(new IntentLink("/vfp"));

    /**
     * The exporter publishes this public field, while the builders read the path through
     * getLinkPath.
     */
    public final IntentLink link;

    VfpIntentLinkInfo(IntentLink link) {
        this.link = link;
    }

    public String getLinkPath() {
        return link.getPath();
    }
}
