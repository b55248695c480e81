/*
 * Declares a Hilt entry point, installed in the activity component, whose single method injects
 * the fields of a TravelListPageCategoryActivity instance.
 */
package com.telvilia.mobile.domain.travel.tlp.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = TravelListPageCategoryActivity.class
)
@GeneratedEntryPoint
public interface TravelListPageCategoryActivity_GeneratedInjector {
  void injectTravelListPageCategoryActivity(TravelListPageCategoryActivity travelListPageCategoryActivity);
}
