/*
 * Declares the entry point, installed in the activity component, through which Hilt injects
 * TravelDetailOtherSellerPageActivity; its single method receives the activity to fill.
 */
package com.telvilia.mobile.domain.travel.tdp.otherseller.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = TravelDetailOtherSellerPageActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface TravelDetailOtherSellerPageActivity_GeneratedInjector {
    void injectTravelDetailOtherSellerPageActivity(TravelDetailOtherSellerPageActivity activity);
}
