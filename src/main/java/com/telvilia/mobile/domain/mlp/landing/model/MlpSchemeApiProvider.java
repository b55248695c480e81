/*
 * The contract for turning a landing Uri and an optional context into an API URL, returning null
 * when no URL applies.
 */
package com.telvilia.mobile.domain.mlp.landing.model;

import android.content.Context;
import android.net.Uri;

import org.jetbrains.annotations.Nullable;

public interface MlpSchemeApiProvider {
    @Nullable
    String getUrl(@Nullable Context context, @Nullable Uri uri);
}
