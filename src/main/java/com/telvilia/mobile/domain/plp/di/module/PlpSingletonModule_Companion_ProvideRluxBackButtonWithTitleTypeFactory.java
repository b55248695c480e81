/*
 * Supplies the TitleBarBuilder.Factory returned by
 * PlpSingletonModule.Companion.provideRluxBackButtonWithTitleType$search. It carries no qualifier
 * or scope of its own and keeps no state between calls.
 */
package com.telvilia.mobile.domain.plp.di.module;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PlpSingletonModule_Companion_ProvideRluxBackButtonWithTitleTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideRluxBackButtonWithTitleType();
  }

  /**
   * Both get and direct callers come through here. Changing which title bar variant this binding
   * yields means changing the companion method, not this class.
   */
  public static TitleBarBuilder.Factory provideRluxBackButtonWithTitleType() {
    return Preconditions.d(PlpSingletonModule.Companion.provideRluxBackButtonWithTitleType$search());
  }

  private static final class InstanceHolder {
    private static final PlpSingletonModule_Companion_ProvideRluxBackButtonWithTitleTypeFactory INSTANCE = new PlpSingletonModule_Companion_ProvideRluxBackButtonWithTitleTypeFactory();
  }
}
