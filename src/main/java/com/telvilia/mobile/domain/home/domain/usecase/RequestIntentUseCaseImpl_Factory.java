/*
 * Supplies RequestIntentUseCaseImpl instances wired to a HomeSectionRepository taken from its
 * provider.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.data.repository.HomeSectionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestIntentUseCaseImpl_Factory implements Factory<RequestIntentUseCaseImpl> {
  private Provider<HomeSectionRepository> homeSectionRepositoryProvider;

  @Override
  public RequestIntentUseCaseImpl get() {
    return newInstance(homeSectionRepositoryProvider.get());
  }

  /**
   * Builds directly from a repository in hand; get uses it too, so any change to construction
   * belongs here.
   */
  public static RequestIntentUseCaseImpl newInstance(
      HomeSectionRepository homeSectionRepository) {
    return new RequestIntentUseCaseImpl(homeSectionRepository);
  }
}
