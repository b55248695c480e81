/*
 * Builds CheckReloadHomeUseCaseImpl from a user certificate repository and a promotion header
 * repository. The two providers are stored at construction and only dereferenced in get(). get()
 * forwards the values to newInstance and so to the constructor, producing a new instance on each
 * call.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.account.UserCertificateRepository;
import com.telvilia.mobile.commonui.promotionheader.interfaces.PromotionHeaderRepository;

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
public final class CheckReloadHomeUseCaseImpl_Factory implements Factory<CheckReloadHomeUseCaseImpl> {
  // Of the two repositories, only the promotion header one comes from commonui; the certificate
  // repository comes from common.account.
  private final Provider<UserCertificateRepository> userCertificateRepositoryProvider;

  private final Provider<PromotionHeaderRepository> promotionHeaderRepositoryProvider;

  public CheckReloadHomeUseCaseImpl_Factory(
      Provider<UserCertificateRepository> userCertificateRepositoryProvider,
      Provider<PromotionHeaderRepository> promotionHeaderRepositoryProvider) {
    this.userCertificateRepositoryProvider = userCertificateRepositoryProvider;
    this.promotionHeaderRepositoryProvider = promotionHeaderRepositoryProvider;
  }

  @Override
  public CheckReloadHomeUseCaseImpl get() {
    // The certificate repository is resolved before the promotion header repository.
    return newInstance(userCertificateRepositoryProvider.get(), promotionHeaderRepositoryProvider.get());
  }

  public static CheckReloadHomeUseCaseImpl newInstance(
      UserCertificateRepository userCertificateRepository,
      PromotionHeaderRepository promotionHeaderRepository) {
    return new CheckReloadHomeUseCaseImpl(userCertificateRepository, promotionHeaderRepository);
  }
}
