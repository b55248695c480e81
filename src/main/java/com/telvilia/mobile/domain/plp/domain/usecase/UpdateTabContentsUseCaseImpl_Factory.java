/*
 * Builds UpdateTabContentsUseCaseImpl instances for dependency injection. get() pulls a
 * CommonListRepository and an UpdateTabContentRepository from its two providers and passes them to
 * newInstance, which calls the constructor. newInstance can also be called directly with
 * repositories already in hand.
 */
package com.telvilia.mobile.domain.plp.domain.usecase;

import com.telvilia.mobile.common.data.repository.CommonListRepository;
import com.telvilia.mobile.domain.plp.data.repository.UpdateTabContentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateTabContentsUseCaseImpl_Factory implements Factory<UpdateTabContentsUseCaseImpl> {
  private Provider<CommonListRepository> commonListRepositoryProvider;

  private Provider<UpdateTabContentRepository> updateTabContentRepositoryProvider;

  public static UpdateTabContentsUseCaseImpl newInstance(CommonListRepository paramCommonListRepository, UpdateTabContentRepository paramUpdateTabContentRepository) {
    return new UpdateTabContentsUseCaseImpl(paramCommonListRepository, paramUpdateTabContentRepository);
  }

  @Override
  public UpdateTabContentsUseCaseImpl get() {
    // Each call asks both providers again, in constructor-argument order, so whether repositories
    // are shared between use cases depends on how the providers are scoped.
    return newInstance(this.commonListRepositoryProvider.get(), this.updateTabContentRepositoryProvider.get());
  }
}
