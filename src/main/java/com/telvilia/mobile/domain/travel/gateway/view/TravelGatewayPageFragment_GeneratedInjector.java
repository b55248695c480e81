/*
 * Entry point installed in the fragment component; the fragment's abstract parent casts its
 * component to this type and calls its one method to fill the fragment's fields.
 */
package com.telvilia.mobile.domain.travel.gateway.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelGatewayPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TravelGatewayPageFragment_GeneratedInjector {
  void injectTravelGatewayPageFragment(TravelGatewayPageFragment travelGatewayPageFragment);
}
