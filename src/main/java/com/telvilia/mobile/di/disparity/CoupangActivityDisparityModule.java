/*
 * Empty Hilt module installed in the activity component; it contributes no bindings.
 */
package com.telvilia.mobile.di.disparity;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;

@Module
@InstallIn(ActivityComponent.class)
public interface CoupangActivityDisparityModule {

}
