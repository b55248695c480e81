/*
 * Dagger factory that supplies the concrete FilterRepositoryImpl in activity-retained scope
 * through RepositoryModule.Companion.provideFilterRepositoryImpl, which takes no arguments. get
 * simply forwards to the static create, so each call asks the module again; any reuse within the
 * scope comes from the component, not from this class.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.data.repository.impl.exposedfilter.FilterRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_Companion_ProvideFilterRepositoryImplFactory implements Factory<FilterRepositoryImpl> {
  @Override
  public FilterRepositoryImpl get() {
    return create();
  }

  public static FilterRepositoryImpl create() {
    return (FilterRepositoryImpl) Preconditions.d(RepositoryModule.Companion.provideFilterRepositoryImpl());
  }

  private static final class InstanceHolder {
    static final RepositoryModule_Companion_ProvideFilterRepositoryImplFactory INSTANCE = new RepositoryModule_Companion_ProvideFilterRepositoryImplFactory();
  }
}
