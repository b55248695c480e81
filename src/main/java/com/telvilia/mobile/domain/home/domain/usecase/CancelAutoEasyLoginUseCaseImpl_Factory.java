/*
 * Creates CancelAutoEasyLoginUseCaseImpl from a multi-account repository, the home auto-login
 * repository and the member manager. The constructor only stores providers. get() asks each
 * provider for a value and hands all three to newInstance, which calls the implementation
 * constructor, so each call yields a new instance.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.module.MemberManager;
import com.telvilia.mobile.domain.home.common.data.repository.HomeAutoEasyLoginRepository;
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.MultiAccountsRepository;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CancelAutoEasyLoginUseCaseImpl_Factory implements Factory<CancelAutoEasyLoginUseCaseImpl> {
  // These are held as providers rather than values, so nothing is created until get() runs.
  private final Provider<MultiAccountsRepository> multiAccountsRepositoryProvider;

  private final Provider<HomeAutoEasyLoginRepository> homeAutoEasyLoginRepositoryProvider;

  private final Provider<MemberManager> memberManagerProvider;

  public CancelAutoEasyLoginUseCaseImpl_Factory(
      Provider<MultiAccountsRepository> multiAccountsRepositoryProvider,
      Provider<HomeAutoEasyLoginRepository> homeAutoEasyLoginRepositoryProvider,
      Provider<MemberManager> memberManagerProvider) {
    this.multiAccountsRepositoryProvider = multiAccountsRepositoryProvider;
    this.homeAutoEasyLoginRepositoryProvider = homeAutoEasyLoginRepositoryProvider;
    this.memberManagerProvider = memberManagerProvider;
  }

  @Override
  public CancelAutoEasyLoginUseCaseImpl get() {
    // The argument order must match the implementation constructor: multi-accounts repository,
    // then auto-login repository, then member manager.
    return newInstance(multiAccountsRepositoryProvider.get(), homeAutoEasyLoginRepositoryProvider.get(), memberManagerProvider.get());
  }

  // Builds the use case directly when the three dependencies are already at hand.
  public static CancelAutoEasyLoginUseCaseImpl newInstance(
      MultiAccountsRepository multiAccountsRepository,
      HomeAutoEasyLoginRepository homeAutoEasyLoginRepository, MemberManager memberManager) {
    return new CancelAutoEasyLoginUseCaseImpl(multiAccountsRepository, homeAutoEasyLoginRepository, memberManager);
  }
}
