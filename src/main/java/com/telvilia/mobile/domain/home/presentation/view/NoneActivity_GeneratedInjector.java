/*
 * Hilt entry point in ActivityComponent. Hilt_NoneActivity casts its component to this interface
 * and calls injectNoneActivity to fill NoneActivity's fields.
 */
package com.telvilia.mobile.domain.home.presentation.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
  topLevelClass = NoneActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NoneActivity_GeneratedInjector {
  void injectNoneActivity(NoneActivity noneActivity);
}
