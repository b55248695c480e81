/*
 * Dagger Hilt entry point, installed in the fragment component, through which
 * TravelCalendarSelectDialogFragment gets its injected members; the originating-element annotation
 * ties it to that class.
 */
package com.telvilia.mobile.domain.travel.widget.calendar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TravelCalendarSelectDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface TravelCalendarSelectDialogFragment_GeneratedInjector {
  void injectTravelCalendarSelectDialogFragment(
      TravelCalendarSelectDialogFragment travelCalendarSelectDialogFragment);
}
