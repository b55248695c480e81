/*
 * Hilt entry point installed in the fragment component, with a single method that performs field
 * injection on TravelDetailDefaultContentsFragment.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = TravelDetailDefaultContentsFragment.class)
@GeneratedEntryPoint
public interface TravelDetailDefaultContentsFragment_GeneratedInjector {
  void injectTravelDetailDefaultContentsFragment(
      TravelDetailDefaultContentsFragment travelDetailDefaultContentsFragment);
}
