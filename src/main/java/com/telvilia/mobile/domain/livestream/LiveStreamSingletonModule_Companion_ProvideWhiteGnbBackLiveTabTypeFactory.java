/*
 * Supplies the TitleBarBuilder.Factory that LiveStreamSingletonModule's companion method
 * provideWhiteGnbBackLiveTabType builds, passed through Preconditions.d. It shares its return type
 * with the other two title bar factories but draws from a different companion method.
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
public final class LiveStreamSingletonModule_Companion_ProvideWhiteGnbBackLiveTabTypeFactory implements
		Factory<TitleBarBuilder.Factory> {
  /**
   * Keeps no state, and each call goes through the static provider to the companion method.
   */
  @Override
  public TitleBarBuilder.Factory get() {
    return provideWhiteGnbBackLiveTabType();
  }

  public static TitleBarBuilder.Factory provideWhiteGnbBackLiveTabType() {
    return Preconditions.d(LiveStreamSingletonModule.Companion.provideWhiteGnbBackLiveTabType());
  }

  /**
   * Because INSTANCE is set in the holder's static initializer, it is created once and only when
   * InstanceHolder is first loaded.
   */
  private static final class InstanceHolder {
    static final LiveStreamSingletonModule_Companion_ProvideWhiteGnbBackLiveTabTypeFactory INSTANCE = new LiveStreamSingletonModule_Companion_ProvideWhiteGnbBackLiveTabTypeFactory();
  }
}
