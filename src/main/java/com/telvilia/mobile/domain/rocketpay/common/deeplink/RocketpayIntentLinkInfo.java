/*
 * Maps each Rocketpay deep-link target to its IntentLink; the single constant uses the path
 * /rocketpay_webview, which getPath returns through that IntentLink.
 */
package com.telvilia.mobile.domain.rocketpay.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

public enum RocketpayIntentLinkInfo {

    ROCKETPAY_WEBVIEW(new IntentLink("/rocketpay_webview"));

    public final IntentLink intentLink;

    RocketpayIntentLinkInfo(final IntentLink intentLink) {
        this.intentLink = intentLink;
    }

    public String getPath() {
        return intentLink.getPath();
    }
}
