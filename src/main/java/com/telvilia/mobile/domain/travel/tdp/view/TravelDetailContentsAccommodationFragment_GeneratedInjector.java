/*
 * Hilt entry point installed in FragmentComponent. It exposes the member-injection method for
 * TravelDetailContentsAccommodationFragment, and OriginatingElement ties it to that class, so the
 * fragment's component can fill the fragment's injected fields through
 * injectTravelDetailContentsAccommodationFragment.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelDetailContentsAccommodationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TravelDetailContentsAccommodationFragment_GeneratedInjector {
  void injectTravelDetailContentsAccommodationFragment(
      TravelDetailContentsAccommodationFragment travelDetailContentsAccommodationFragment);
}
