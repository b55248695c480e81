/*
 * Contract for landing handlers: handleUrl takes a nullable context and URI with a required config
 * and returns a boolean, and getSchemePrefix gives a non-null prefix.
 */
package com.telvilia.mobile.domain.mlp.landing;

import android.content.Context;
import android.net.Uri;

import com.telvilia.mobile.domain.mlp.common.SchemePrefix;
import com.telvilia.mobile.domain.mlp.landing.model.MlpLandingConfig;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpTargetHandler {
    boolean handleUrl(@Nullable Context context, @Nullable Uri data, @NotNull MlpLandingConfig config);

    @NotNull
    SchemePrefix getSchemePrefix();
}
