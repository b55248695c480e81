/*
 * Dagger factory that supplies a TitleBarBuilder.Factory by calling provideAddressWithNotiType on
 * the companion of NotificationSingletonModule. It needs no inputs, so get() and the static method
 * give the same result.
 */
package com.telvilia.mobile.domain.notification.di.module;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationSingletonModule_Companion_ProvideAddressWithNotiTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideAddressWithNotiType();
  }

  /**
   * The companion's value is passed through Preconditions.d before it is returned. Nothing is
   * cached, so each call asks the companion again.
   */
  public static TitleBarBuilder.Factory provideAddressWithNotiType() {
    return Preconditions.d(NotificationSingletonModule.Companion.provideAddressWithNotiType());
  }

  private static final class InstanceHolder {
    static final NotificationSingletonModule_Companion_ProvideAddressWithNotiTypeFactory INSTANCE = new NotificationSingletonModule_Companion_ProvideAddressWithNotiTypeFactory();
  }
}
