/*
 * Hilt entry point in the activity component; Hilt_CvsActivity casts its component to this
 * interface and calls injectCvsActivity once per activity object.
 */
package com.telvilia.mobile.domain.address.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(topLevelClass = CvsActivity.class)
public interface CvsActivity_GeneratedInjector {
  void injectCvsActivity(CvsActivity cvsActivity);
}
