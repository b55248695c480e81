/*
 * Service contract that answers boolean switches, which callers read to choose between two
 * behaviours. Most switches have a fixed getter; getFeatureControlConfigure looks one up by a
 * string key instead.
 */
package com.telvilia.mobile.platform.rds.service;

import android.content.Context;

import com.telvilia.mobile.rds.foundation.Service;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface RdsABTestProvider extends Service {

    boolean getRds6117Fix();

    boolean applyMinMaxWidth();

    /**
     * The key must be non-null; what an unknown key returns is left to the implementation.
     */
    boolean getFeatureControlConfigure(@NotNull String key);

    boolean shouldAddImageBackgroundOverlay();

    boolean shouldAddGifSupport();

    /**
     * Context may be null, so implementations must still answer without one.
     */
    boolean shouldApplyFontScale(@Nullable Context context);

    boolean shouldFixRdsImageIssue();

    boolean shouldFixImageCornerRadii();

    boolean isRecreateRectShapeDrawable();

    public static final class DefaultImpls {
    }
}
