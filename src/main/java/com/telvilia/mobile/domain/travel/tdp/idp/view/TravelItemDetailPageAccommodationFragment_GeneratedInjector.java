/*
 * Hilt entry point, installed in the fragment component, that declares the method used to inject
 * the accommodation detail fragment's @Inject fields.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = TravelItemDetailPageAccommodationFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TravelItemDetailPageAccommodationFragment_GeneratedInjector {
  void injectTravelItemDetailPageAccommodationFragment(
      TravelItemDetailPageAccommodationFragment travelItemDetailPageAccommodationFragment);
}
