/*
 * Builds a NotificationPermissionPopupViewDelegateImpl from a Context, a PushBehavior and a
 * RequestNotificationPermissionLogger. get() draws one object from each provider and passes them
 * to newInstance, which calls the constructor, so every get() returns a new delegate. newInstance
 * also lets callers build a delegate from objects they already hold. The qualifier metadata marks
 * the Context as the activity context.
 */
package com.telvilia.mobile.domain.notification.view;

import android.content.Context;

import com.telvilia.mobile.domain.notification.interfaces.mvvm.mornitoring.logger.RequestNotificationPermissionLogger;
import com.telvilia.mobile.domain.notification.interfaces.push.PushBehavior;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@DaggerGenerated
public final class NotificationPermissionPopupViewDelegateImpl_Factory implements Factory<NotificationPermissionPopupViewDelegateImpl> {
  private final Provider<Context> contextProvider;

  private final Provider<PushBehavior> pushBehaviorProvider;

  private final Provider<RequestNotificationPermissionLogger> loggerProvider;

  public NotificationPermissionPopupViewDelegateImpl_Factory(Provider<Context> contextProvider,
      Provider<PushBehavior> pushBehaviorProvider,
      Provider<RequestNotificationPermissionLogger> loggerProvider) {
    this.contextProvider = contextProvider;
    this.pushBehaviorProvider = pushBehaviorProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NotificationPermissionPopupViewDelegateImpl get() {
    // The providers are read in constructor-argument order: context first, then push behavior,
    // then logger.
    return newInstance(contextProvider.get(), pushBehaviorProvider.get(), loggerProvider.get());
  }

  public static NotificationPermissionPopupViewDelegateImpl newInstance(Context context,
      PushBehavior pushBehavior, RequestNotificationPermissionLogger logger) {
    return new NotificationPermissionPopupViewDelegateImpl(context, pushBehavior, logger);
  }
}
