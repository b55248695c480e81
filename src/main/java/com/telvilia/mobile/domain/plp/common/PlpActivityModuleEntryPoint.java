/*
 * Hilt entry point installed in the activity component, letting code outside constructor injection
 * fetch the activity-scoped horizontal widget impression handler.
 */
package com.telvilia.mobile.domain.plp.common;

import com.telvilia.mobile.domain.plp.common.util.HorizontalWidgetImpressionHandler;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface PlpActivityModuleEntryPoint {

    @NotNull
    HorizontalWidgetImpressionHandler getHorizontalWidgetImpressionHandler();
}
