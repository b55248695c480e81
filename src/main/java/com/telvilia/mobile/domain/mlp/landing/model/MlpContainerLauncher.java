/*
 * A single callback that opens a landing from a context that may be null and a required
 * MlpLandingConfig.
 */
package com.telvilia.mobile.domain.mlp.landing.model;

import android.content.Context;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpContainerLauncher {
    void onLanding(@Nullable Context context, @NotNull MlpLandingConfig mlpLandingConfig);
}
