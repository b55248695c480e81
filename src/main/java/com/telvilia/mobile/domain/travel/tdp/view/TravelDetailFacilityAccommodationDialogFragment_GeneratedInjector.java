/*
 * Hilt entry point installed in the fragment component, with a single method that performs field
 * injection on TravelDetailFacilityAccommodationDialogFragment.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = TravelDetailFacilityAccommodationDialogFragment.class)
@GeneratedEntryPoint
public interface TravelDetailFacilityAccommodationDialogFragment_GeneratedInjector {
  void injectTravelDetailFacilityAccommodationDialogFragment(
      TravelDetailFacilityAccommodationDialogFragment travelDetailFacilityAccommodationDialogFragment);
}
