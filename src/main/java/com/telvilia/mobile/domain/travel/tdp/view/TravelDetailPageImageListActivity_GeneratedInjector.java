/*
 * Declares the entry point through which the activity-scoped component injects
 * TravelDetailPageImageListActivity. Installing it in ActivityComponent means the injection uses
 * bindings available at activity scope.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelDetailPageImageListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TravelDetailPageImageListActivity_GeneratedInjector {
  void injectTravelDetailPageImageListActivity(
      TravelDetailPageImageListActivity travelDetailPageImageListActivity);
}
