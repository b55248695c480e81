/*
 * Entry-point interface installed in the fragment component; through it the component injects the
 * fields of TravelDetailImageBannerFragment.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelDetailImageBannerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TravelDetailImageBannerFragment_GeneratedInjector {
  void injectTravelDetailImageBannerFragment(
      TravelDetailImageBannerFragment travelDetailImageBannerFragment);
}
