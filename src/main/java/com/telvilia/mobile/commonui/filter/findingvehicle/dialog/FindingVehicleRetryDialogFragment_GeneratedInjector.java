/*
 * Hilt entry point, installed in FragmentComponent, whose single method takes a
 * FindingVehicleRetryDialogFragment and fills its injected members from the fragment's component.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FindingVehicleRetryDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FindingVehicleRetryDialogFragment_GeneratedInjector {
  void injectFindingVehicleRetryDialogFragment(
      FindingVehicleRetryDialogFragment findingVehicleRetryDialogFragment);
}
