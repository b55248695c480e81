/*
 * Supplies a TitleBarBuilder.Factory taken from LiveStreamSingletonModule's companion method
 * provideLiveSearchHomeCartType, passed through Preconditions.d. Two other factories here also
 * produce a TitleBarBuilder.Factory, each from a different companion method.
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
public final class LiveStreamSingletonModule_Companion_ProvideLiveSearchHomeCartTypeFactory implements
		Factory<TitleBarBuilder.Factory> {
  /**
   * Delegates straight to the static provider and caches nothing between calls.
   */
  @Override
  public TitleBarBuilder.Factory get() {
    return provideLiveSearchHomeCartType();
  }

  public static TitleBarBuilder.Factory provideLiveSearchHomeCartType() {
    return Preconditions.d(LiveStreamSingletonModule.Companion.provideLiveSearchHomeCartType());
  }

  /**
   * The factory instance is created only when InstanceHolder is first loaded, and the JVM's class
   * initialization makes that happen once.
   */
  private static final class InstanceHolder {
    static final LiveStreamSingletonModule_Companion_ProvideLiveSearchHomeCartTypeFactory INSTANCE = new LiveStreamSingletonModule_Companion_ProvideLiveSearchHomeCartTypeFactory();
  }
}
