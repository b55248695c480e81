/*
 * Entry point in the activity component; Hilt_ContainerActivity casts its component to this type
 * to inject a ContainerActivity.
 */
package com.telvilia.mobile.domain.fbi.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ContainerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface ContainerActivity_GeneratedInjector {
  void injectContainerActivity(ContainerActivity containerActivity);
}
