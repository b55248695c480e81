/*
 * Declares the Hilt entry point, in the fragment component, that generated code uses to inject a
 * TravelPageCommonMapFragment.
 */
package com.telvilia.mobile.domain.travel.map.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = TravelPageCommonMapFragment.class)
@GeneratedEntryPoint
public interface TravelPageCommonMapFragment_GeneratedInjector {
  void injectTravelPageCommonMapFragment(TravelPageCommonMapFragment travelPageCommonMapFragment);
}
