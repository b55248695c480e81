/*
 * Declares the Hilt entry point, installed in the activity component, through which
 * TravelGatewaySearchInputActivity has its fields injected; its single method takes the activity
 * instance to fill.
 */
package com.telvilia.mobile.domain.travel.input.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = TravelGatewaySearchInputActivity.class
)
public interface TravelGatewaySearchInputActivity_GeneratedInjector {
  void injectTravelGatewaySearchInputActivity(
      TravelGatewaySearchInputActivity travelGatewaySearchInputActivity);
}
