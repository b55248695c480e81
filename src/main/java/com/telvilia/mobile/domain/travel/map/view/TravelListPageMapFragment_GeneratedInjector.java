/*
 * Declares the Hilt entry point, installed in the fragment component, through which generated code
 * hands a TravelListPageMapFragment to its members injector.
 */
package com.telvilia.mobile.domain.travel.map.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = TravelListPageMapFragment.class)
@GeneratedEntryPoint
public interface TravelListPageMapFragment_GeneratedInjector {
  void injectTravelListPageMapFragment(TravelListPageMapFragment travelListPageMapFragment);
}
