/*
 * Contract that accepts image profiles one at a time through registerImageProfile.
 */
package com.telvilia.mobile.commonui.filter.tti.logger;

import com.telvilia.mobile.tti.metrics.Profile;

import org.jetbrains.annotations.NotNull;

public interface ImageProfileLogger {
    void registerImageProfile(@NotNull Profile.Image imageProfile);
}
