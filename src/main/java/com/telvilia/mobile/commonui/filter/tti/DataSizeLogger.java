/*
 * Contract that takes API profiles through registerApiProfile and adds a size entry to a log for a
 * given nowScreen value.
 */
package com.telvilia.mobile.commonui.filter.tti;

import com.telvilia.mobile.tti.metrics.Profile;

import org.jetbrains.annotations.NotNull;

public interface DataSizeLogger {
    void registerApiProfile(@NotNull Profile.Api apiProfile);

    void addSizeToLog(int nowScreen);
}
