/*
 * Lists web view link destinations, each wrapping an IntentLink built from a path and forwarding
 * its app link, deep link and path getters to it.
 */
package com.telvilia.mobile.domain.webview.common.deeplink;

import com.telvilia.mobile.common.landing.intentbuilder.IntentLink;

public enum WebViewIntentLinkInfo {
    WEB_VIEW_MVP_NEW(new IntentLink("/web_view_mvp_new"));

    public final IntentLink intentLink;

    WebViewIntentLinkInfo(final IntentLink intentLink) {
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
