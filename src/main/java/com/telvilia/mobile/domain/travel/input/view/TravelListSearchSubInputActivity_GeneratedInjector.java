/*
 * A Hilt entry point installed in the activity component. Through it, the generated base class
 * asks the component to inject this activity's fields.
 */
package com.telvilia.mobile.domain.travel.input.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelListSearchSubInputActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TravelListSearchSubInputActivity_GeneratedInjector {
  /**
   * The component's implementation of this method runs the activity's members injector on the
   * given instance.
   */
  void injectTravelListSearchSubInputActivity(
      TravelListSearchSubInputActivity travelListSearchSubInputActivity);
}
