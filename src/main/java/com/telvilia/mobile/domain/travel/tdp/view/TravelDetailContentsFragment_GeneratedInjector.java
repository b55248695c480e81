/*
 * Hilt entry point installed in the fragment component; calling its method fills a
 * TravelDetailContentsFragment's fields from that component's bindings.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelDetailContentsFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TravelDetailContentsFragment_GeneratedInjector {
  void injectTravelDetailContentsFragment(TravelDetailContentsFragment travelDetailContentsFragment);
}
