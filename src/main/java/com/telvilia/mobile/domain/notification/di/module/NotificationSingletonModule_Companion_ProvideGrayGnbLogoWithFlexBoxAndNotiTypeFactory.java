/*
 * Dagger factory for a TitleBarBuilder.Factory variant. get() fetches a MemberManager from its
 * provider and passes it to the companion of NotificationSingletonModule, whose result is returned
 * through Preconditions.d.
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
public final class NotificationSingletonModule_Companion_ProvideGrayGnbLogoWithFlexBoxAndNotiTypeFactory implements Factory<TitleBarBuilder.Factory> {
  private Provider<MemberManager> memberManagerProvider;

  @Override
  public TitleBarBuilder.Factory get() {
    return provideGrayGnbLogoWithFlexBoxAndNotiType(memberManagerProvider.get());
  }

  /**
   * Static entry point that callers can use without a factory instance, passing their own
   * MemberManager. Nothing is stored here between calls.
   */
  public static TitleBarBuilder.Factory provideGrayGnbLogoWithFlexBoxAndNotiType(
      MemberManager memberManager) {
    return Preconditions.d(NotificationSingletonModule.Companion.provideGrayGnbLogoWithFlexBoxAndNotiType(memberManager));
  }
}
