/*
 * Declares the Hilt entry point, installed in the fragment component, through which the rental-car
 * calendar dialog receives its injected fields.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = TravelCalendarRentalCarDialogFragment.class
)
public interface TravelCalendarRentalCarDialogFragment_GeneratedInjector {
  void injectTravelCalendarRentalCarDialogFragment(
      TravelCalendarRentalCarDialogFragment travelCalendarRentalCarDialogFragment);
}
