/*
 * Builds BatchUpdateAccountMarketUseCaseImpl for Dagger from one MultiAccountsRepository provider,
 * which is resolved only when get() runs.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain;

import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * With no scope named and no caching here, every get() call creates a new use case around whatever
 * repository the provider returns.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BatchUpdateAccountMarketUseCaseImpl_Factory implements Factory<BatchUpdateAccountMarketUseCaseImpl> {
  private final Provider<MultiAccountsRepository> multiAccountsRepositoryProvider;

  public BatchUpdateAccountMarketUseCaseImpl_Factory(
      Provider<MultiAccountsRepository> multiAccountsRepositoryProvider) {
    this.multiAccountsRepositoryProvider = multiAccountsRepositoryProvider;
  }

  @Override
  public BatchUpdateAccountMarketUseCaseImpl get() {
    return newInstance(multiAccountsRepositoryProvider.get());
  }

  /**
   * Direct construction path for callers that already hold the repository.
   */
  public static BatchUpdateAccountMarketUseCaseImpl newInstance(
      MultiAccountsRepository multiAccountsRepository) {
    return new BatchUpdateAccountMarketUseCaseImpl(multiAccountsRepository);
  }
}
