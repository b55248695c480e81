/*
 * Dagger factory for InsertCommonListUseCaseImpl; get resolves a CommonListRepository and hands it
 * to newInstance, which constructs the use case.
 */
package com.telvilia.mobile.domain.search.domain.impl.commonlist;

import com.telvilia.mobile.common.data.repository.CommonListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class InsertCommonListUseCaseImpl_Factory implements Factory<InsertCommonListUseCaseImpl> {
  private Provider<CommonListRepository> repositoryProvider;

  @Override
  public InsertCommonListUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }

  // Static builder for callers that already hold a repository; it bypasses the provider
  // completely.
  public static InsertCommonListUseCaseImpl newInstance(CommonListRepository repository) {
    return new InsertCommonListUseCaseImpl(repository);
  }
}
