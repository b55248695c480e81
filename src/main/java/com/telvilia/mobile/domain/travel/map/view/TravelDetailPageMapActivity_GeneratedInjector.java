/*
 * Hilt entry point, installed in the activity component, through which
 * Hilt_TravelDetailPageMapActivity injects TravelDetailPageMapActivity.
 */
package com.telvilia.mobile.domain.travel.map.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TravelDetailPageMapActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface TravelDetailPageMapActivity_GeneratedInjector {
    void injectTravelDetailPageMapActivity(TravelDetailPageMapActivity injectedParam);
}
