/*
 * Hilt entry point in the fragment component; its single method fills the injected fields of a
 * TravelSelectProductFragment, here its title bar builder.
 */
package com.telvilia.mobile.domain.travel.tdp.option.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelSelectProductFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TravelSelectProductFragment_GeneratedInjector {
  void injectTravelSelectProductFragment(TravelSelectProductFragment fragment);
}
