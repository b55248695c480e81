/*
 * Supplies RequestMessageBoxNudgingUseCaseImpl instances wired to a MessageBoxNudgingRepository
 * and a HomeUrlProvider, both drawn from providers.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.domain.home.data.repository.MessageBoxNudgingRepository;
import com.telvilia.mobile.domain.home.data.sharedpref.HomeUrlProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestMessageBoxNudgingUseCaseImpl_Factory implements Factory<RequestMessageBoxNudgingUseCaseImpl> {
  private Provider<MessageBoxNudgingRepository> messageBoxNudgingRepositoryProvider;

  /**
   * Provider of HomeUrlProvider objects; the field name drops the usual Provider suffix, but it is
   * still a provider.
   */
  private Provider<HomeUrlProvider> homeUrlProvider;

  @Override
  public RequestMessageBoxNudgingUseCaseImpl get() {
    // The repository comes first and the URL provider second, matching the constructor's order;
    // each is fetched fresh on every call.
    return newInstance(messageBoxNudgingRepositoryProvider.get(), homeUrlProvider.get());
  }

  public static RequestMessageBoxNudgingUseCaseImpl newInstance(
      MessageBoxNudgingRepository messageBoxNudgingRepository, HomeUrlProvider homeUrlProvider) {
    return new RequestMessageBoxNudgingUseCaseImpl(messageBoxNudgingRepository, homeUrlProvider);
  }
}
