/*
 * Builds GetPickUpWhereYouLeftUseCaseImpl objects for the Dagger graph: get() pulls a
 * PickUpWhereYouLeftRepository from its provider and passes it to newInstance, which calls the
 * constructor.
 */
package com.telvilia.mobile.domain.search.domain.impl.pickupwhereyouleft;

import com.telvilia.mobile.domain.search.data.repository.contract.pickupwhereyouleft.PickUpWhereYouLeftRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetPickUpWhereYouLeftUseCaseImpl_Factory implements Factory<GetPickUpWhereYouLeftUseCaseImpl> {
  private Provider<PickUpWhereYouLeftRepository> repositoryProvider;

  /**
   * Each call constructs a fresh use case, and code that already holds a repository can call this
   * directly without going through a provider.
   */
  public static GetPickUpWhereYouLeftUseCaseImpl newInstance(PickUpWhereYouLeftRepository repository) {
    return new GetPickUpWhereYouLeftUseCaseImpl(repository);
  }

  @Override
  public GetPickUpWhereYouLeftUseCaseImpl get() {
    return newInstance(repositoryProvider.get());
  }
}
