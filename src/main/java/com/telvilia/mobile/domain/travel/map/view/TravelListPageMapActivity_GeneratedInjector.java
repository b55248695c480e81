/*
 * Hilt entry point, installed in the activity component, through which
 * Hilt_TravelListPageMapActivity injects TravelListPageMapActivity.
 */
package com.telvilia.mobile.domain.travel.map.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TravelListPageMapActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface TravelListPageMapActivity_GeneratedInjector {
    void injectTravelListPageMapActivity(TravelListPageMapActivity injectedParam);
}
