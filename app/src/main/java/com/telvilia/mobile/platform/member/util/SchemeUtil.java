/*
 * Contract for checking whether a scheme string or Uri matches the recognised app schemes, and for
 * reading a value by key from a scheme string; one read variant suppresses exceptions.
 */
package com.telvilia.mobile.platform.member.util;

import android.net.Uri;

import org.jetbrains.annotations.Nullable;

/**
 * URL 스키마 파싱 및 가공 Util
 */
public interface SchemeUtil {
    boolean isCoupangScheme(@Nullable String scheme);
    boolean isCoupangScheme(@Nullable Uri uri);
    boolean isRluxScheme(@Nullable Uri uri);
    @Nullable
    String getValueFromScheme(@Nullable String scheme, @Nullable String key);
    @Nullable
    String getValueFromSchemeIgnoreException(@Nullable String scheme, @Nullable String key);
}
