/*
 * Dagger factory for the AdultOptInCache, scoped to the retained activity. It takes no
 * dependencies, so create calls RepositoryModule.Companion.provideAdultOptInCache directly. The
 * stateless factory is kept as one instance in InstanceHolder, built when that nested class is
 * first accessed.
 */
package com.telvilia.mobile.domain.search.di.module;

import com.telvilia.mobile.domain.search.data.repository.contract.adultOptIn.AdultOptInCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityRetainedScoped")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_Companion_ProvideAdultOptInCacheFactory implements Factory<AdultOptInCache> {
  @Override
  public AdultOptInCache get() {
    return create();
  }

  public static AdultOptInCache create() {
    return (AdultOptInCache) Preconditions.d(RepositoryModule.Companion.provideAdultOptInCache());
  }

  private static final class InstanceHolder {
    static final RepositoryModule_Companion_ProvideAdultOptInCacheFactory INSTANCE = new RepositoryModule_Companion_ProvideAdultOptInCacheFactory();
  }
}
