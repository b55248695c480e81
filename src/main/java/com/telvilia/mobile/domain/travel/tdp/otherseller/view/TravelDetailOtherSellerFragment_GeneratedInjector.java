/*
 * Declares the entry point, installed in the fragment component, through which Hilt injects
 * TravelDetailOtherSellerFragment; its single method receives the fragment to fill.
 */
package com.telvilia.mobile.domain.travel.tdp.otherseller.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = TravelDetailOtherSellerFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface TravelDetailOtherSellerFragment_GeneratedInjector {
    void injectTravelDetailOtherSellerFragment(TravelDetailOtherSellerFragment fragment);
}
