/*
 * Entry point installed in the activity component; the activity's abstract parent casts its
 * component to this type and calls its one method to fill the activity's fields.
 */
package com.telvilia.mobile.domain.travel.gateway.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelGatewayPageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TravelGatewayPageActivity_GeneratedInjector {
  void injectTravelGatewayPageActivity(TravelGatewayPageActivity travelGatewayPageActivity);
}
