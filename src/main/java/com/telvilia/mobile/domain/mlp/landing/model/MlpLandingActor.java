/*
 * A single entry point that performs a landing for a context that may be null, using a required
 * MlpLandingConfig.
 */
package com.telvilia.mobile.domain.mlp.landing.model;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpLandingActor {
    void landing(@Nullable Context context, @NotNull MlpLandingConfig mlpLandingConfig);
}
