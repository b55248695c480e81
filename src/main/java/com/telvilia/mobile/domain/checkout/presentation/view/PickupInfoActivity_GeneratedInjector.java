/*
 * Hilt entry point in the activity component whose one method injects a PickupInfoActivity;
 * Hilt_PickupInfoActivity casts its component to this type.
 */
package com.telvilia.mobile.domain.checkout.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
   topLevelClass = PickupInfoActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface PickupInfoActivity_GeneratedInjector {
   void injectPickupInfoActivity(PickupInfoActivity activity);
}
