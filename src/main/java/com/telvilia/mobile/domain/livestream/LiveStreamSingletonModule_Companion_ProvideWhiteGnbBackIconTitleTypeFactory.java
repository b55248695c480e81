/*
 * Supplies the TitleBarBuilder.Factory that LiveStreamSingletonModule's companion method
 * provideWhiteGnbBackIconTitleType builds, after passing it through Preconditions.d. It is one of
 * three factories in this package that return that same type.
 */
package com.telvilia.mobile.domain.livestream;

import com.telvilia.mobile.commonui.gnb.titlebar.TitleBarBuilder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class LiveStreamSingletonModule_Companion_ProvideWhiteGnbBackIconTitleTypeFactory implements
		Factory<TitleBarBuilder.Factory> {
  /**
   * Has no fields, so each get() repeats the delegation to the companion provider.
   */
  @Override
  public TitleBarBuilder.Factory get() {
    return provideWhiteGnbBackIconTitleType();
  }

  public static TitleBarBuilder.Factory provideWhiteGnbBackIconTitleType() {
    return Preconditions.d(LiveStreamSingletonModule.Companion.provideWhiteGnbBackIconTitleType());
  }

  /**
   * The JVM runs this initializer once, on first access to InstanceHolder, so the factory is built
   * lazily.
   */
  private static final class InstanceHolder {
    static final LiveStreamSingletonModule_Companion_ProvideWhiteGnbBackIconTitleTypeFactory INSTANCE = new LiveStreamSingletonModule_Companion_ProvideWhiteGnbBackIconTitleTypeFactory();
  }
}
