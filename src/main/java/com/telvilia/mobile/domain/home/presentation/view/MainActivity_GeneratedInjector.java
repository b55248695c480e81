/*
 * Hilt entry point installed in ActivityComponent. Hilt_MainActivity casts its component to this
 * interface and calls injectMainActivity to fill the activity's fields.
 */
package com.telvilia.mobile.domain.home.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = MainActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
