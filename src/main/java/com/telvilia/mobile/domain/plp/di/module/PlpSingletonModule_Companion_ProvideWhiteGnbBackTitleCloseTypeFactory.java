/*
 * Supplies the TitleBarBuilder.Factory returned by
 * PlpSingletonModule.Companion.provideWhiteGnbBackTitleCloseType$search. Like the other title bar
 * factories in this package, it has no dependencies and keeps nothing between calls.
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
public final class PlpSingletonModule_Companion_ProvideWhiteGnbBackTitleCloseTypeFactory implements Factory<TitleBarBuilder.Factory> {
  @Override
  public TitleBarBuilder.Factory get() {
    return provideWhiteGnbBackTitleCloseType();
  }

  /**
   * This is the only path to the companion for this variant. get and direct callers both pass
   * through it.
   */
  public static TitleBarBuilder.Factory provideWhiteGnbBackTitleCloseType() {
    return Preconditions.d(PlpSingletonModule.Companion.provideWhiteGnbBackTitleCloseType$search());
  }

  private static final class InstanceHolder {
    private static final PlpSingletonModule_Companion_ProvideWhiteGnbBackTitleCloseTypeFactory INSTANCE = new PlpSingletonModule_Companion_ProvideWhiteGnbBackTitleCloseTypeFactory();
  }
}
