/*
 * Builds RequestCategoryUseCaseImpl objects for Dagger from two dependencies, a
 * RequestCategoryRepository and a NetworkSharedPreference, each drawn from its own provider.
 */
package com.telvilia.mobile.common.domain;

import com.telvilia.mobile.common.data.repository.RequestCategoryRepository;
import com.telvilia.mobile.common.network.data.sharedpref.NetworkSharedPreference;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestCategoryUseCaseImpl_Factory implements Factory<RequestCategoryUseCaseImpl> {
  private Provider<RequestCategoryRepository> repositoryProvider;

  private Provider<NetworkSharedPreference> preferenceProvider;

  @Override
  public RequestCategoryUseCaseImpl get() {
    // Argument order matters: repository first, preference second, matching newInstance and the
    // constructor. Both providers are read on every call, so neither dependency is cached here.
    return newInstance(repositoryProvider.get(), preferenceProvider.get());
  }

  public static RequestCategoryUseCaseImpl newInstance(RequestCategoryRepository repository,
      NetworkSharedPreference preference) {
    return new RequestCategoryUseCaseImpl(repository, preference);
  }
}
