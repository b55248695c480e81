/*
 * Builds a read-only, single-entry header map whose name and value both come from lazy strings in
 * LazySingletonRegistry.
 */
package com.alvotia.internal;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class HeaderMap2 {
    public final Map headers;

    public HeaderMap2() {
        headers =
                MapsKt.mapOf(TuplesKt.to((String) LazySingletonRegistry.headerName.getValue(),
                        (String) LazySingletonRegistry.headerValue.getValue()));
    }
}
