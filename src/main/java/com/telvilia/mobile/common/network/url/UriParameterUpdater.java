/*
 * Sets one query parameter to a value, with one overload for a URL String and one for an Android
 * Uri, each returning the same type.
 */
package com.telvilia.mobile.common.network.url;

import android.net.Uri;

import org.jetbrains.annotations.NotNull;

public interface UriParameterUpdater {
    @NotNull
    String updateQueryParams(@NotNull String url, @NotNull String param, @NotNull String paramValue);

    @NotNull
    Uri updateQueryParams(@NotNull Uri uri, @NotNull String param, @NotNull String paramValue);
}
