/*
 * Declares a Hilt entry point, installed in the fragment component, whose single method injects
 * the fields of a TravelListPageFragment instance.
 */
package com.telvilia.mobile.domain.travel.tlp.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TravelListPageFragment.class
)
@GeneratedEntryPoint
public interface TravelListPageFragment_GeneratedInjector {
  void injectTravelListPageFragment(TravelListPageFragment travelListPageFragment);
}
