/*
 * Declares the entry point through which the fragment's Hilt base class injects a
 * TravelPriceCalendarWebPageFragment. It is installed in the fragment component, which can also
 * reach the bindings of the activity above it.
 */
package com.telvilia.mobile.domain.travel.web.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelPriceCalendarWebPageFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TravelPriceCalendarWebPageFragment_GeneratedInjector {
  void injectTravelPriceCalendarWebPageFragment(
      TravelPriceCalendarWebPageFragment travelPriceCalendarWebPageFragment);
}
