/*
 * Supplies the TitleBarBuilder.Factory for the graduated header. Each request goes straight to
 * PlpSingletonModule.Companion, and no state is held between calls.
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
public final class PlpSingletonModule_Companion_ProvideGraduatedHeaderFactory implements Factory<TitleBarBuilder.Factory> {
  /**
   * get adds nothing of its own, so whatever the companion returns is what the Dagger graph
   * receives for this binding.
   */
  @Override
  public TitleBarBuilder.Factory get() {
    return provideGraduatedHeader();
  }

  /**
   * This static entry point works without a factory instance. get and any direct caller share this
   * one path, which returns the companion's value after passing it through Preconditions.d.
   */
  public static TitleBarBuilder.Factory provideGraduatedHeader() {
    return Preconditions.d(PlpSingletonModule.Companion.provideGraduatedHeader$search());
  }

  private static final class InstanceHolder {
    private static final PlpSingletonModule_Companion_ProvideGraduatedHeaderFactory INSTANCE = new PlpSingletonModule_Companion_ProvideGraduatedHeaderFactory();
  }
}
