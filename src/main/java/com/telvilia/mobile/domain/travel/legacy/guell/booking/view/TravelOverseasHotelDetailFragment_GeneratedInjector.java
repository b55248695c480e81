/*
 * Declares the Hilt entry point, installed in the fragment component, through which
 * TravelOverseasHotelDetailFragment receives its @Inject fields.
 */
package com.telvilia.mobile.domain.travel.legacy.guell.booking.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelOverseasHotelDetailFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TravelOverseasHotelDetailFragment_GeneratedInjector {
  void injectTravelOverseasHotelDetailFragment(
      TravelOverseasHotelDetailFragment travelOverseasHotelDetailFragment);
}
