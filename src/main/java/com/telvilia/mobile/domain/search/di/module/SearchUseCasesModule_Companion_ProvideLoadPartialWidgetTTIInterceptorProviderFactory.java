/*
 * Supplies a Provider of LoadPartialWidgetTTIInterceptor, using the app's own Provider type rather
 * than Dagger's, so the value returned is a provider object rather than an interceptor. get
 * delegates to the static proxy, which calls the companion module method and passes the result
 * through Preconditions.d.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.common.module.di.Provider;
import com.telvilia.mobile.common.tti.LoadPartialWidgetTTIInterceptor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ViewModelScoped")
@QualifierMetadata
@DaggerGenerated
public final class SearchUseCasesModule_Companion_ProvideLoadPartialWidgetTTIInterceptorProviderFactory implements Factory<Provider<LoadPartialWidgetTTIInterceptor>> {
  @Override
  public Provider<LoadPartialWidgetTTIInterceptor> get() {
    return proxyProvideLoadPartialWidgetTTIInterceptorProvider();
  }

  public static Provider<LoadPartialWidgetTTIInterceptor> proxyProvideLoadPartialWidgetTTIInterceptorProvider(
      ) {
    return Preconditions.d(SearchUseCasesModule.Companion.provideLoadPartialWidgetTTIInterceptorProvider());
  }

  /**
   * Holds a single factory instance, created on the first initialization of this nested class.
   */
  private static final class InstanceHolder {
    static final SearchUseCasesModule_Companion_ProvideLoadPartialWidgetTTIInterceptorProviderFactory INSTANCE = new SearchUseCasesModule_Companion_ProvideLoadPartialWidgetTTIInterceptorProviderFactory();
  }
}
