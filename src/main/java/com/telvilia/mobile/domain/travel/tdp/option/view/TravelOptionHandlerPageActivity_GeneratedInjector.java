/*
 * Hilt entry point in the activity component; calling its one method on a
 * TravelOptionHandlerPageActivity fills that activity's injected fields.
 */
package com.telvilia.mobile.domain.travel.tdp.option.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelOptionHandlerPageActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface TravelOptionHandlerPageActivity_GeneratedInjector {
  void injectTravelOptionHandlerPageActivity(TravelOptionHandlerPageActivity activity);
}
