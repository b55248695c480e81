package com.telvilia.mobile.domain.notification.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

// This class represents the base interface that Hilt generates and implements. It is a
// basic interface that is just used for internal code generation and is not meant to be
// used by app code.
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = NotificationCenterFragment.class)
public interface NotificationCenterFragment_GeneratedInjector {
  /**
   * Hilt's fragment component implements this; Hilt_NotificationCenterFragment.inject casts the
   * component to it to set the fragment's fields.
   */
  void injectNotificationCenterFragment(NotificationCenterFragment unsafeFragment);
}
