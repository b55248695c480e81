/*
 * Declares the entry point through which the activity's Hilt base class injects a
 * TravelPriceCalendarWebPageActivity. It is installed in the activity component, so the injected
 * values come from that component.
 */
package com.telvilia.mobile.domain.travel.web.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelPriceCalendarWebPageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TravelPriceCalendarWebPageActivity_GeneratedInjector {
  void injectTravelPriceCalendarWebPageActivity(
      TravelPriceCalendarWebPageActivity travelPriceCalendarWebPageActivity);
}
