/*
 * Declares the entry point that the fragment's base casts its component to, letting injectFragment
 * fill TravelAirTicketWebViewFragment's injected fields in one call.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.list.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelAirTicketWebViewFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TravelAirTicketWebViewFragment_GeneratedInjector {
    void injectTravelAirTicketWebViewFragment(TravelAirTicketWebViewFragment fragment);
}
