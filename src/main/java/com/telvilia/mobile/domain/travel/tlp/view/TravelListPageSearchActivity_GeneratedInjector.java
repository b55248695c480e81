/*
 * Declares a Hilt entry point, installed in the activity component, whose single method injects
 * the fields of a TravelListPageSearchActivity instance.
 */
package com.telvilia.mobile.domain.travel.tlp.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = TravelListPageSearchActivity.class
)
@GeneratedEntryPoint
public interface TravelListPageSearchActivity_GeneratedInjector {
  void injectTravelListPageSearchActivity(TravelListPageSearchActivity travelListPageSearchActivity);
}
