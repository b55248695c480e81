/*
 * Supplies a URL parameter builder factory by delegating to the singleton module's companion, with
 * no injected dependencies.
 */
package com.telvilia.mobile.domain.mycoupang;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyCoupangSingletonModule_Companion_ProvideMyCoupangUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
  @Override
  public UrlParamsBuilderProvider.BuilderFactory get() {
    // Every call goes to the static method, so nothing is cached here and each request asks the
    // companion again.
    return provideMyCoupangUrlParamsBuilder();
  }

  /**
   * The companion's builder factory passes through Preconditions.d before being returned to the
   * caller.
   */
  public static UrlParamsBuilderProvider.BuilderFactory provideMyCoupangUrlParamsBuilder() {
    return Preconditions.d(MyCoupangSingletonModule.Companion.provideMyCoupangUrlParamsBuilder());
  }

  /**
   * Holds one factory instance, created the first time this nested class is used, as JVM class
   * initialization guarantees.
   */
  private static final class InstanceHolder {
    static final MyCoupangSingletonModule_Companion_ProvideMyCoupangUrlParamsBuilderFactory INSTANCE = new MyCoupangSingletonModule_Companion_ProvideMyCoupangUrlParamsBuilderFactory();
  }
}
