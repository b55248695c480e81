package com.telvilia.mobile.domain.notification.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// This class represents the base interface that Hilt generates and implements. It is a
// basic interface that is just used for internal code generation and is not meant to be
// used by app code.
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = NotificationCenterActivity.class)
public interface NotificationCenterActivity_GeneratedInjector {
  /**
   * Hilt's activity component implements this; Hilt_NotificationCenterActivity.inject casts the
   * component to it to set the activity's fields.
   */
  void injectNotificationCenterActivity(NotificationCenterActivity unsafeActivity);
}
