/*
 * Hilt entry point installed in the fragment component; the component implements its single method
 * to fill a TravelItemDetailPageFragment's injected fields.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelItemDetailPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TravelItemDetailPageFragment_GeneratedInjector {
  void injectTravelItemDetailPageFragment(
      TravelItemDetailPageFragment travelItemDetailPageFragment);
}
