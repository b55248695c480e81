/*
 * Hilt entry-point interface installed in the fragment component; its one method injects the
 * @Inject fields of TravelDetailItemListFragment, such as the network, providers and event
 * manager.
 */
package com.telvilia.mobile.domain.travel.tdp.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn({FragmentComponent.class})
@OriginatingElement(
    topLevelClass = TravelDetailItemListFragment.class
)
@GeneratedEntryPoint
public interface TravelDetailItemListFragment_GeneratedInjector {
  void injectTravelDetailItemListFragment(TravelDetailItemListFragment travelDetailItemListFragment);
}
