/*
 * Declares link utilities: adding query parameters, encoding and decoding URLs, reading the host,
 * query values, scheme values and key-value pairs, and stripping the query. Most methods accept
 * null input and may return null. The exceptions are getHostName, which is annotated never to
 * return null, and getBooleanFromScheme, which returns a primitive and takes an extra boolean
 * argument.
 */
package com.telvilia.mobile.common.network.url;

import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LinkParser {

    public static final class DefaultImpls {

    }

    @Nullable
    String appendQueryParameter(@Nullable String str, @NotNull String str2, @NotNull String str3);

    @Nullable
    String appendQueryParameters(@Nullable String str, @NotNull Map<String, String> map);

    @Nullable
    String decodeURL(@Nullable String str);

    @Nullable
    String encodeURL(@Nullable String str);

    boolean getBooleanFromScheme(@Nullable String str, @Nullable String str2, boolean z);

    @NotNull
    String getHostName(@Nullable String str);

    @Nullable
    Map<String, String> getKeyValuePairsFromParam(@Nullable String str);

    @Nullable
    String getQueryParameter(@Nullable String str, @NotNull String str2);

    @Nullable
    String getValueFromScheme(@Nullable String str, @Nullable String str2);

    @Nullable
    String urlWithoutQuery(@Nullable String str);
}
