/*
 * Entry-point interface installed in the activity component; Hilt_TravelMvpBasedCommonActivity
 * casts its component to it to inject the activity's fields.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelMvpBasedCommonActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TravelMvpBasedCommonActivity_GeneratedInjector {
  void injectTravelMvpBasedCommonActivity(TravelMvpBasedCommonActivity travelMvpBasedCommonActivity);
}
