/*
 * Contract for gathering image-load profiles from a view tree into a TtiLogger, and for telling
 * which Profile.Image entries are product images.
 */
package com.telvilia.mobile.domain.mlp.main.view.common;

import android.view.ViewGroup;

import com.telvilia.mobile.tti.TtiLogger;
import com.telvilia.mobile.tti.metrics.Profile;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface MlpImageProfilerCollector {

    void collectProfileFromView(@Nullable TtiLogger ttiLogger, @Nullable ViewGroup view);

    boolean isProductImageProfile(@NotNull Profile.Image image);
}
