package com.telvilia.mobile.domain.notification.view;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

// This class represents the base interface that Hilt generates and implements. It is a
// basic interface that is just used for internal code generation and is not meant to be
// used by app code.
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(topLevelClass = CarouselNotificationReceiver.class)
public interface CarouselNotificationReceiver_GeneratedInjector {
  /**
   * Hilt's singleton component implements this; the receiver's base class casts the component to
   * it to fill the receiver's fields.
   */
  void injectCarouselNotificationReceiver(CarouselNotificationReceiver unsafeBroadcastReceiver);
}
