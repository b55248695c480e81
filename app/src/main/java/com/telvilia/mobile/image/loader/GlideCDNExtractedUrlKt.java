/*
 * Holds one shared Glide Headers instance whose header map is always empty, for requests that need
 * no extra HTTP headers.
 */
package com.telvilia.mobile.image.loader;

import com.bumptech.glide.load.model.Headers;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class GlideCDNExtractedUrlKt {
    /**
     * Built once as a lambda and handed out by getHeaders, so every caller shares the same
     * instance.
     */
    private static final Headers headers = () -> emptyHeaders();

    private static final Map emptyHeaders() {
        return MapsKt.emptyMap();
    }

    public static final Headers getHeaders() {
        return headers;
    }
}
