/*
 * Hilt entry point, installed in FragmentComponent, whose single method fills the injected members
 * of a FindingVehicleInputDialogFragment; Hilt_FindingVehicleInputDialogFragment casts its
 * component to this type and calls it once from onAttach.
 */
package com.telvilia.mobile.commonui.filter.findingvehicle.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = FindingVehicleInputDialogFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FindingVehicleInputDialogFragment_GeneratedInjector {
  void injectFindingVehicleInputDialogFragment(
      FindingVehicleInputDialogFragment findingVehicleInputDialogFragment);
}
