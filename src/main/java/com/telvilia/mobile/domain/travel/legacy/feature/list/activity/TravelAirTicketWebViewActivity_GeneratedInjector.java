/*
 * Declares the entry point that the activity's base casts its component to, so injectActivity can
 * fill TravelAirTicketWebViewActivity's injected fields in one call.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.list.activity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelAirTicketWebViewActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface TravelAirTicketWebViewActivity_GeneratedInjector {
    void injectTravelAirTicketWebViewActivity(TravelAirTicketWebViewActivity activity);
}
