/*
 * Hilt entry point, installed in the activity component, through which
 * TravelListSearchInputActivity gets its @Inject fields filled.
 */
package com.telvilia.mobile.domain.travel.input.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = TravelListSearchInputActivity.class
)
public interface TravelListSearchInputActivity_GeneratedInjector {
  void injectTravelListSearchInputActivity(TravelListSearchInputActivity travelListSearchInputActivity);
}
