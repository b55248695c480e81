/*
 * Hilt entry point installed in the activity component; it declares the single method that injects
 * a TravelItemDetailPageActivity.
 */
package com.telvilia.mobile.domain.travel.tdp.idp.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelItemDetailPageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TravelItemDetailPageActivity_GeneratedInjector {
  void injectTravelItemDetailPageActivity(TravelItemDetailPageActivity travelItemDetailPageActivity);
}
