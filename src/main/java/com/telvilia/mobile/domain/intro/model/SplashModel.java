/*
 * Immutable settings for splash handling: whether to skip the splash, whether the launch came from
 * a push, and an optional deep-link URL, all set through a builder.
 */
package com.telvilia.mobile.domain.intro.model;

public class SplashModel {
    public static Builder builder() {
        return new Builder();
    }


    private final boolean skipSplash;
    private final boolean fromPush;
    private final String deepLinkUrl;

    public String getDeepLinkUrl() {
        return deepLinkUrl;
    }

    public boolean isSkipSplash() {
        return skipSplash;
    }

    public boolean isFromPush() {
        return fromPush;
    }

    private SplashModel(boolean skipSplash, boolean fromPush, String deepLinkUrl) {
        this.skipSplash = skipSplash;
        this.fromPush = fromPush;
        this.deepLinkUrl = deepLinkUrl;
    }


    /**
     * Fields left unset build as false, false and null. Each build() produces an independent
     * model, so the builder can be reused.
     */
    public static class Builder {
        private boolean skipSplash;
        private boolean fromPush;
        private String deepLinkUrl;

        public SplashModel build() {
            return new SplashModel(skipSplash, fromPush, deepLinkUrl);
        }

        public Builder setSkipSplash(boolean skipSplash) {
            this.skipSplash = skipSplash;
            return this;
        }

        public Builder setFromPush(boolean fromPush) {
            this.fromPush = fromPush;
            return this;
        }

        public Builder setDeepLinkUrl(String deepLinkUrl) {
            this.deepLinkUrl = deepLinkUrl;
            return this;
        }

        /**
         * Only builder() can create a Builder, which keeps construction going through the static
         * entry point.
         */
        private Builder() {
        }
    }
}
