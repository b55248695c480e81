/*
 * Dagger factory for UpdateNoticePopupImpressionCountUseCaseImpl, pairing a NoticePopupRepository
 * with an EpochSecondProvider; get resolves both providers and newInstance passes them to the
 * constructor in that order.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.data.repository.NoticePopupRepository;
import com.telvilia.mobile.domain.home.util.EpochSecondProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UpdateNoticePopupImpressionCountUseCaseImpl_Factory implements Factory<UpdateNoticePopupImpressionCountUseCaseImpl> {
  private final Provider<NoticePopupRepository> repositoryProvider;

  /**
   * Holds a Provider wrapping the EpochSecondProvider, resolved only when get runs; newInstance
   * uses the same name for the unwrapped value.
   */
  private final Provider<EpochSecondProvider> epochSecondProvider;

  public UpdateNoticePopupImpressionCountUseCaseImpl_Factory(
      Provider<NoticePopupRepository> repositoryProvider,
      Provider<EpochSecondProvider> epochSecondProvider) {
    this.repositoryProvider = repositoryProvider;
    this.epochSecondProvider = epochSecondProvider;
  }

  @Override
  public UpdateNoticePopupImpressionCountUseCaseImpl get() {
    // The repository is resolved first, then the EpochSecondProvider; each call builds a new use
    // case.
    return newInstance(repositoryProvider.get(), epochSecondProvider.get());
  }

  public static UpdateNoticePopupImpressionCountUseCaseImpl newInstance(
      NoticePopupRepository repository, EpochSecondProvider epochSecondProvider) {
    return new UpdateNoticePopupImpressionCountUseCaseImpl(repository, epochSecondProvider);
  }
}
