/*
 * Singleton holding a one-entry header map whose baggage value is enable-upstream-tti-info=true.
 * The map is built once at class load, and every call returns that same read-only instance.
 */
package com.telvilia.mobile.common.tti;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class CollectUpstreamTtiInfo {

    @NotNull
    public static final CollectUpstreamTtiInfo INSTANCE = new CollectUpstreamTtiInfo();

    @NotNull
    private static final Map<String, String> upstreamHeaders =
            MapsKt.mapOf(TuplesKt.to("baggage", "enable-upstream-tti-info=true"));

    private CollectUpstreamTtiInfo() {
    }

    @NotNull
    public final Map<String, String> getUpstreamHeaders() {
        return upstreamHeaders;
    }
}
