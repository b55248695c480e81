/*
 * Supplies a SearchTagTypeValidator with no dependencies. Both get and the static proxy end in the
 * companion module method, and the result is passed through Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.presentation.viewmodel.filter.SearchTagTypeValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SearchSingletonModule_Companion_ProvideSearchTagTypeValidatorFactory implements Factory<SearchTagTypeValidator> {
  @Override
  public SearchTagTypeValidator get() {
    return proxyProvideSearchTagTypeValidator();
  }

  public static SearchTagTypeValidator proxyProvideSearchTagTypeValidator() {
    return Preconditions.d(SearchSingletonModule.Companion.provideSearchTagTypeValidator());
  }

  /**
   * Lazily holds a single factory instance, built by JVM class initialization the first time the
   * holder is touched. The validator itself is not stored here.
   */
  private static final class InstanceHolder {
    static final SearchSingletonModule_Companion_ProvideSearchTagTypeValidatorFactory INSTANCE = new SearchSingletonModule_Companion_ProvideSearchTagTypeValidatorFactory();
  }
}
