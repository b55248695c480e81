/*
 * Supplies RequestNoticePopupUseCaseImpl instances built from five dependencies: a
 * NoticePopupRepository, a HomeUrlProvider, a DeviceUser, an EpochSecondProvider and a
 * HomeLingoRepository. Each get call queries all five providers in that order and passes the
 * results straight to the constructor.
 */
package com.telvilia.mobile.domain.home.domain.usecase;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.domain.home.common.domain.repository.HomeLingoRepository;
import com.telvilia.mobile.domain.home.data.repository.NoticePopupRepository;
import com.telvilia.mobile.domain.home.data.sharedpref.HomeUrlProvider;
import com.telvilia.mobile.domain.home.util.EpochSecondProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RequestNoticePopupUseCaseImpl_Factory implements Factory<RequestNoticePopupUseCaseImpl> {
  private Provider<NoticePopupRepository> noticePopupRepositoryProvider;

  private Provider<HomeUrlProvider> homeUrlProvider;

  private Provider<DeviceUser> deviceUserProvider;

  /**
   * Provider of the EpochSecondProvider object handed to the use case, not of a time value itself.
   */
  private Provider<EpochSecondProvider> epochSecondProvider;

  private Provider<HomeLingoRepository> homeLingoRepositoryProvider;

  @Override
  public RequestNoticePopupUseCaseImpl get() {
    return newInstance(noticePopupRepositoryProvider.get(), homeUrlProvider.get(), deviceUserProvider.get(), epochSecondProvider.get(), homeLingoRepositoryProvider.get());
  }

  public static RequestNoticePopupUseCaseImpl newInstance(
      NoticePopupRepository noticePopupRepository, HomeUrlProvider homeUrlProvider,
      DeviceUser deviceUser, EpochSecondProvider epochSecondProvider,
      HomeLingoRepository homeLingoRepository) {
    // The arguments keep the parameter order, so adding a dependency means changing this call, the
    // parameter list and get together.
    return new RequestNoticePopupUseCaseImpl(noticePopupRepository, homeUrlProvider, deviceUser, epochSecondProvider, homeLingoRepository);
  }
}
