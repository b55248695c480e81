/*
 * Hilt entry point installed in the activity component. Hilt_AddressEditActivity casts its
 * component to this type and calls injectAddressEditActivity to fill the activity's fields.
 */
package com.telvilia.mobile.domain.address.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = AddressEditActivity.class)
public interface AddressEditActivity_GeneratedInjector {
  void injectAddressEditActivity(AddressEditActivity addressEditActivity);
}
