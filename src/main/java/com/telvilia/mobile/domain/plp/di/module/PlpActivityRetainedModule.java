/*
 * Empty Hilt module installed in the activity-retained component, so it adds no bindings to that
 * component.
 */
package com.telvilia.mobile.domain.plp.di.module;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;

@InstallIn(ActivityRetainedComponent.class)
@Module
public abstract class PlpActivityRetainedModule {
}
