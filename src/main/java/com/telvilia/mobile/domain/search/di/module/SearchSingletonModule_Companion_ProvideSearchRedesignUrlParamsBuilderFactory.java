/*
 * Supplies a UrlParamsBuilderProvider.BuilderFactory that needs no inputs. get delegates straight
 * to the static proxy, which calls the companion module method and returns its result after
 * Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.common.network.url.builder.UrlParamsBuilderProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SearchSingletonModule_Companion_ProvideSearchRedesignUrlParamsBuilderFactory implements Factory<UrlParamsBuilderProvider.BuilderFactory> {
  @Override
  public UrlParamsBuilderProvider.BuilderFactory get() {
    return proxyProvideSearchRedesignUrlParamsBuilder();
  }

  public static UrlParamsBuilderProvider.BuilderFactory proxyProvideSearchRedesignUrlParamsBuilder(
      ) {
    return Preconditions.d(SearchSingletonModule.Companion.provideSearchRedesignUrlParamsBuilder());
  }

  /**
   * Holds one shared factory instance. The JVM creates it the first time InstanceHolder is
   * initialized, so lazy setup needs no explicit locking.
   */
  private static final class InstanceHolder {
    static final SearchSingletonModule_Companion_ProvideSearchRedesignUrlParamsBuilderFactory INSTANCE = new SearchSingletonModule_Companion_ProvideSearchRedesignUrlParamsBuilderFactory();
  }
}
