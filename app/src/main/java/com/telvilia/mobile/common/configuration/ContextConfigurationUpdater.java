/*
 * Contract for turning a base Context into a non-null replacement Context.
 */
package com.telvilia.mobile.common.configuration;

import android.content.Context;

import org.jetbrains.annotations.NotNull;

public interface ContextConfigurationUpdater {
    @NotNull
    Context update(@NotNull Context baseContext);
}
