/*
 * Contract for building a Volley request that yields raw bytes for a URL, given a future to
 * complete with an InputStream, a priority and request headers.
 */
package com.telvilia.mobile.image.config;

import com.android.volley.Request;

import java.io.InputStream;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface VolleyRequestFactory {
    @NotNull
    Request<byte[]> create(@NotNull String url, @NotNull VolleyRequestFuture<InputStream> future, @NotNull Request.Priority priority,
                           @NotNull Map<String, String> headers);
}
