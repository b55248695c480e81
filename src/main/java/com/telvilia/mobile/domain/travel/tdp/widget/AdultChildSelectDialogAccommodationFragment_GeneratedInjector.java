/*
 * Hilt-generated entry point installed in the fragment component; its one method lets Hilt inject
 * AdultChildSelectDialogAccommodationFragment, the class named as its originating element.
 */
package com.telvilia.mobile.domain.travel.tdp.widget;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdultChildSelectDialogAccommodationFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AdultChildSelectDialogAccommodationFragment_GeneratedInjector {
  void injectAdultChildSelectDialogAccommodationFragment(
      AdultChildSelectDialogAccommodationFragment adultChildSelectDialogAccommodationFragment);
}
