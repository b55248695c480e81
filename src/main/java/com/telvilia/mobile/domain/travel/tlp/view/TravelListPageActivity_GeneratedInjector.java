/*
 * Declares a Hilt entry point, installed in the activity component, whose one method injects the
 * dependencies of a TravelListPageActivity instance.
 */
package com.telvilia.mobile.domain.travel.tlp.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = TravelListPageActivity.class
)
@GeneratedEntryPoint
public interface TravelListPageActivity_GeneratedInjector {
  void injectTravelListPageActivity(TravelListPageActivity travelListPageActivity);
}
