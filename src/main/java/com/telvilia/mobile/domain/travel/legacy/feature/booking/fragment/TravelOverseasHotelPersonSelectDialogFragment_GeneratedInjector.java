/*
 * Hilt entry point in the fragment component; it declares the method that injects dependencies
 * into the person-select dialog fragment.
 */
package com.telvilia.mobile.domain.travel.legacy.feature.booking.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TravelOverseasHotelPersonSelectDialogFragment.class
)
public interface TravelOverseasHotelPersonSelectDialogFragment_GeneratedInjector {
  void injectTravelOverseasHotelPersonSelectDialogFragment(TravelOverseasHotelPersonSelectDialogFragment travelOverseasHotelPersonSelectDialogFragment);
}
