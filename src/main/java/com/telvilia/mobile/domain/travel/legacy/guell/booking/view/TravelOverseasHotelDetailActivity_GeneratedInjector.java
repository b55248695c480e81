/*
 * Hilt entry point installed in the activity component. Its single method is what the generated
 * base class of the activity calls to inject the activity's members.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = TravelOverseasHotelDetailActivity.class
)
@GeneratedEntryPoint
public interface TravelOverseasHotelDetailActivity_GeneratedInjector {
  void injectTravelOverseasHotelDetailActivity(
      TravelOverseasHotelDetailActivity travelOverseasHotelDetailActivity);
}
