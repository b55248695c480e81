/*
 * Builds a TitleBarBuilder.Factory that depends on a MemberManager. The constructor stores a
 * Provider of MemberManager, and get resolves it per call. The static method passes it to
 * PlpSingletonModule.Companion.provideRluxCenterLogoWithLoginType$search.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlpSingletonModule_Companion_ProvideRluxCenterLogoWithLoginTypeFactory implements Factory<TitleBarBuilder.Factory> {
  /**
   * This is resolved inside get, so each title bar factory is built with whatever MemberManager
   * the graph yields at that moment.
   */
  private final Provider<MemberManager> memberManagerProvider;

  public PlpSingletonModule_Companion_ProvideRluxCenterLogoWithLoginTypeFactory(
      Provider<MemberManager> memberManagerProvider) {
    this.memberManagerProvider = memberManagerProvider;
  }

  @Override
  public TitleBarBuilder.Factory get() {
    return provideRluxCenterLogoWithLoginType(memberManagerProvider.get());
  }

  /**
   * Code that already has a MemberManager can call this directly without constructing the factory.
   */
  public static TitleBarBuilder.Factory provideRluxCenterLogoWithLoginType(
      MemberManager memberManager) {
    return Preconditions.d(PlpSingletonModule.Companion.provideRluxCenterLogoWithLoginType$search(memberManager));
  }
}
