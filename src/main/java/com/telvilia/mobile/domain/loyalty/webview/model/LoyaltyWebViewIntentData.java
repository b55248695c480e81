/*
 * Holds the data for opening a loyalty web view: a web event ID, a title, a URL and an external
 * flag, all final once built. Instances come only from the nested Builder. The Builder can start
 * from an existing instance through copyFrom and then change single fields before build.
 */
package com.telvilia.mobile.domain.loyalty.webview.model;

import com.telvilia.mobile.common.event.webevent.IWebEventId;

public class LoyaltyWebViewIntentData {

    public final IWebEventId webEventId;
    public final String title;
    public final String url;
    public final boolean isExternal;

    /**
     * Private so that every instance goes through Builder.build.
     */
    private LoyaltyWebViewIntentData(IWebEventId webEventId, String title, String url, boolean isExternal) {
        this.webEventId = webEventId;
        this.title = title;
        this.url = url;
        this.isExternal = isExternal;
    }

    public static class Builder {
        private IWebEventId webEventId;
        private String title;
        private String url;
        /**
         * Defaults to false, so a build without setExternal gives a non-external entry; the other
         * fields stay null until they are set.
         */
        private boolean isExternal = false;

        public LoyaltyWebViewIntentData build() {
            // Each call makes a new instance from the builder's current values, so one builder can
            // produce several variants in turn.
            return new LoyaltyWebViewIntentData(webEventId, title, url, isExternal);
        }

        /**
         * Overwrites all four builder fields with those of wrapper. Setters called before copyFrom
         * are therefore lost, and only those called after it take effect. A null wrapper throws
         * NullPointerException.
         */
        public LoyaltyWebViewIntentData.Builder copyFrom(LoyaltyWebViewIntentData wrapper) {
            this.webEventId = wrapper.webEventId;
            this.title = wrapper.title;
            this.url = wrapper.url;
            this.isExternal = wrapper.isExternal;
            return this;
        }

        public LoyaltyWebViewIntentData.Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public LoyaltyWebViewIntentData.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public LoyaltyWebViewIntentData.Builder setExternal(boolean external) {
            this.isExternal = external;
            return this;
        }

        public LoyaltyWebViewIntentData.Builder setWebEventId(IWebEventId webEventId) {
            this.webEventId = webEventId;
            return this;
        }
    }
}
