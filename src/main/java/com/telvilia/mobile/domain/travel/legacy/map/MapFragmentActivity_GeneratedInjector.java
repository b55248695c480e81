/*
 * Entry point installed in the activity component, with one method that injects the fields of a
 * MapFragmentActivity.
 */
package com.telvilia.mobile.domain.travel.legacy.map;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = MapFragmentActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MapFragmentActivity_GeneratedInjector {

    void injectMapFragmentActivity(MapFragmentActivity activity);
}
