/*
 * Declares the Hilt entry point, installed in the activity component, through which
 * TravelOverseasHotelMainImageListActivity receives its dependencies.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelOverseasHotelMainImageListActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TravelOverseasHotelMainImageListActivity_GeneratedInjector {
  void injectTravelOverseasHotelMainImageListActivity(
      TravelOverseasHotelMainImageListActivity travelOverseasHotelMainImageListActivity);
}
