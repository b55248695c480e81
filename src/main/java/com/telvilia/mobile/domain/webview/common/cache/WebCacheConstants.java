/*
 * Holds fixed values for the web cache: an on/off switch, a log tag and a sentinel for an unknown
 * version id.
 */
package com.telvilia.mobile.domain.webview.common.cache;

import org.jetbrains.annotations.NotNull;

public final class WebCacheConstants {
    public static final boolean WEB_CACHE_ENABLED = true;

    @NotNull
    public static final String LOG_TAG = "WebCache";

    public static final long UNKNOWN_VERSION_ID = -1L;

    /**
     * A single instance is exposed alongside the static fields, and the private constructor blocks
     * any other instances.
     */
    @NotNull
    public static final WebCacheConstants INSTANCE = new WebCacheConstants();

    private WebCacheConstants() {
    }
}
