/*
 * Builds a CommonListDataSource by taking a CoroutineDispatcher from its provider and handing it
 * to the module's companion method. The result then goes through Preconditions.d before it is
 * returned.
 */
package com.telvilia.mobile.common.di.module;

import com.telvilia.mobile.common.data.datasource.CommonListDataSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The activity-retained scope recorded here gives one instance per activity-retained component,
 * which outlives configuration changes. The factory itself caches nothing: each get() call runs
 * the module method again.
 */
@DaggerGenerated
@QualifierMetadata("com.telvilia.mobile.common.di.qualifier.IODispatcher")
@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
public final class CommonActivityRetainedModule_Companion_ProvideCommonListDataSourceFactory implements Factory<CommonListDataSource> {
  private Provider<CoroutineDispatcher> dispatcherProvider;

  @Override
  public CommonListDataSource get() {
    return provideCommonListDataSource(dispatcherProvider.get());
  }

  public static CommonListDataSource provideCommonListDataSource(CoroutineDispatcher dispatcher) {
    return Preconditions.d(CommonActivityRetainedModule.Companion.provideCommonListDataSource(dispatcher));
  }
}
