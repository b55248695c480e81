/*
 * Turns a given Context into a non-null Context that callers use in its place.
 */
package com.telvilia.mobile.paybox.foundation.config;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface FontScaledContextFactory {
    @NotNull
    Context create(@NotNull Context context);
}
