package com.telvilia.mobile.common.landing.intentbuilder;

import org.jetbrains.annotations.NotNull;

/**
 * A deeplink path (such as "/product_detail") that an IntentValidator is given to accept.
 */
public class IntentLink {
    @NotNull
    private final String path;

    public IntentLink(@NotNull String path) {
        this.path = path;
    }

    @NotNull
    public String getPath() {
        return path;
    }
}
