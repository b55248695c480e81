/*
 * Dagger factory for the left-aligned TitleBarBuilder.Factory variant. get() obtains a
 * MemberManager from its provider and passes it to the companion of NotificationSingletonModule,
 * then returns the result through Preconditions.d.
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
public final class NotificationSingletonModule_Companion_ProvideLeftGrayGnbLogoWithFlexBoxTypeFactory implements Factory<TitleBarBuilder.Factory> {
  private Provider<MemberManager> memberManagerProvider;

  @Override
  public TitleBarBuilder.Factory get() {
    return provideLeftGrayGnbLogoWithFlexBoxType(memberManagerProvider.get());
  }

  /**
   * Static form of get() that takes the MemberManager directly instead of reading a provider. Each
   * call reaches the companion again.
   */
  public static TitleBarBuilder.Factory provideLeftGrayGnbLogoWithFlexBoxType(
      MemberManager memberManager) {
    return Preconditions.d(NotificationSingletonModule.Companion.provideLeftGrayGnbLogoWithFlexBoxType(memberManager));
  }
}
