/*
 * Dagger factory for the server-driven TitleBarBuilder.Factory. get() reads a MemberManager from
 * its provider and hands it to provideServerDrivenGnbType on the NotificationSingletonModule
 * companion.
 */
package com.telvilia.mobile.domain.notification.di.module;

import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class NotificationSingletonModule_Companion_ProvideServerDrivenGnbTypeFactory implements Factory<TitleBarBuilder.Factory> {
  private Provider<MemberManager> memberManagerProvider;

  @Override
  public TitleBarBuilder.Factory get() {
    return provideServerDrivenGnbType(memberManagerProvider.get());
  }

  /**
   * The companion's value passes through Preconditions.d on the way out, and nothing is cached, so
   * every call asks the companion again.
   */
  public static TitleBarBuilder.Factory provideServerDrivenGnbType(MemberManager memberManager) {
    return Preconditions.d(NotificationSingletonModule.Companion.provideServerDrivenGnbType(memberManager));
  }
}
