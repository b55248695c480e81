/*
 * Maps subscription deep links to IntentLink objects; the single SUBSCRIPTION entry uses the
 * "/subscription" path, returned by getLinkUrl.
 */
package com.telvilia.mobile.domain.subscription.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

public enum SubscriptionIntentLinkInfo {

    SUBSCRIPTION(new IntentLink("/subscription"))
    ;

    public final IntentLink link;

    SubscriptionIntentLinkInfo(IntentLink link) {
        this.link = link;
    }

    public String getLinkUrl() {
        return link.getUrl();
    }
}
