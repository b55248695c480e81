/*
 * Contract for turning nullable JSON strings into instances of a given class, in two variants that
 * may return null, and for serializing any value to a non-null string.
 */
package com.telvilia.mobile.domain.webview.common.model;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface JsonParser {

    @Nullable
    <T> T fromJson(@Nullable String json, @NotNull Class<T> cls);

    @Nullable
    <T> T fromJsonWithDefaultGson(@Nullable String json, @NotNull Class<T> cls);

    @NotNull
    <T> String toJson(T data);

}
