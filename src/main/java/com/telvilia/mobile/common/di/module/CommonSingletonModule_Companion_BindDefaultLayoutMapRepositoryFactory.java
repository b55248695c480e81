/*
 * Produces the DefaultLayoutMapRepository binding. get() hands the module's companion method a
 * dagger.Lazy, made from repositoryProvider by DoubleCheck.b, plus the wrapper resolved from the
 * second provider. Because the repository arrives as a Lazy, the module method controls whether
 * and when it is built, and a Lazy returns the same value on every later get().
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.data.repository.DefaultLayoutMapRepository;
import com.telvilia.mobile.common.wrapper.CrashlyticsWrapper;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope metadata means the component keeps one result per component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CommonSingletonModule_Companion_BindDefaultLayoutMapRepositoryFactory implements Factory<DefaultLayoutMapRepository> {
  private Provider repositoryProvider;

  private Provider<CrashlyticsWrapper> crashlyticsWrapperProvider;

  @Override
  public DefaultLayoutMapRepository get() {
    return provideDefaultLayoutMapRepository(DoubleCheck.b(repositoryProvider), crashlyticsWrapperProvider.get());
  }

  public static DefaultLayoutMapRepository provideDefaultLayoutMapRepository(
      Lazy repository, CrashlyticsWrapper crashlyticsWrapper) {
    return Preconditions.d(CommonSingletonModule.Companion.bindDefaultLayoutMapRepository(repository, crashlyticsWrapper));
  }
}
