/*
 * Hilt entry point, installed in the activity component, that lets code outside injection fetch
 * the activity-level ULayoutMapConfigurationStore.
 */
package com.telvilia.mobile.commonui.rds.renderengine.di;

import com.telvilia.mobile.commonui.rds.renderengine.template.layoutmap.ULayoutMapConfigurationStore;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

import org.jetbrains.annotations.NotNull;

@EntryPoint
@InstallIn(ActivityComponent.class)
public interface ULayoutMapEntryPoint {

    @NotNull
    ULayoutMapConfigurationStore getULayoutMapConfigurationStore();
}
