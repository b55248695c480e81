/*
 * Entry-point interface installed in the fragment component; through it the component injects the
 * fields of TravelDetailFacilityDialogFragment.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelDetailFacilityDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TravelDetailFacilityDialogFragment_GeneratedInjector {
  void injectTravelDetailFacilityDialogFragment(
      TravelDetailFacilityDialogFragment travelDetailFacilityDialogFragment);
}
