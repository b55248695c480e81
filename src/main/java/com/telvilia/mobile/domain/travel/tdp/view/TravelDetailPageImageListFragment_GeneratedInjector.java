/*
 * Declares the entry point through which the fragment-scoped component injects
 * TravelDetailPageImageListFragment. Its single method takes the fragment whose injected fields
 * are to be filled.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelDetailPageImageListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TravelDetailPageImageListFragment_GeneratedInjector {
  void injectTravelDetailPageImageListFragment(
      TravelDetailPageImageListFragment travelDetailPageImageListFragment);
}
