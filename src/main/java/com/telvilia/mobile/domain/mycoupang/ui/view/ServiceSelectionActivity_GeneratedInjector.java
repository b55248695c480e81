/*
 * Hilt entry point in ActivityComponent; the generated activity component implements it, and
 * calling injectServiceSelectionActivity injects the fields of a ServiceSelectionActivity.
 */
package com.telvilia.mobile.domain.mycoupang.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(value = ActivityComponent.class )
@OriginatingElement(
    topLevelClass = ServiceSelectionActivity.class
)
public interface ServiceSelectionActivity_GeneratedInjector {
  void injectServiceSelectionActivity(ServiceSelectionActivity serviceSelectionActivity);
}
