/*
 * Hilt entry point installed in the fragment component, offering one method that injects the
 * fields of the info accommodation fragment; OriginatingElement ties it to that fragment class.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelDetailInfoAccommodationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TravelDetailInfoAccommodationFragment_GeneratedInjector {
  void injectTravelDetailInfoAccommodationFragment(
      TravelDetailInfoAccommodationFragment travelDetailInfoAccommodationFragment);
}
