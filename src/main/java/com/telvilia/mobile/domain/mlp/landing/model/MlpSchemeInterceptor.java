/*
 * The contract that maps a Uri, which may be null, to a fallback scheme string or null.
 */
package com.telvilia.mobile.domain.mlp.landing.model;

import android.net.Uri;

import org.jetbrains.annotations.Nullable;

public interface MlpSchemeInterceptor {
    @Nullable
    String intercept(@Nullable Uri uri);
}
