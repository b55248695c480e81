/*
 * Hilt entry point, installed in the fragment component, through which
 * TravelListSearchInputFragment gets its @Inject fields filled before use.
 */
package com.telvilia.mobile.domain.travel.input.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TravelListSearchInputFragment.class
)
public interface TravelListSearchInputFragment_GeneratedInjector {
  void injectTravelListSearchInputFragment(
      TravelListSearchInputFragment travelListSearchInputFragment);
}
